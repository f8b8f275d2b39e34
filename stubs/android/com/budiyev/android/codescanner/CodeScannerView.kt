// Stand-in for the code scanner library's camera view. The camera is a device: a run or a test
// holds a code in front of it with showCode, in place of a camera frame.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    internal var scanner: CodeScanner? = null
    internal var code: String? = null

    /** The code stays in view until another is shown; a running preview decodes it. */
    fun showCode(text: String) {
        code = text
        scanner?.decode()
    }
}
