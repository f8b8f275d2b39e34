package com.quameza.housekeeper.Utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.quameza.housekeeper.databinding.ProgressLoaderBinding

/**
 * The loading dialog the view models show around each call. init must run, with the screen's own
 * context, before show.
 */
object CustomDialog {
    private var dialog: Dialog? = null

    fun init(context: Context) {
        dialog = Dialog(context).apply {
            setContentView(ProgressLoaderBinding.inflate(LayoutInflater.from(context)).root)
            setCancelable(false)
        }
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
