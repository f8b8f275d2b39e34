// Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves. Only the
// members the app calls: each returns a plain Toast with the text, for the caller to show.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT

    fun success(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    fun error(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    fun warning(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
