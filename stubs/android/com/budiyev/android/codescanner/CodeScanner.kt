// Stand-in for the code scanner library's scanner. While the preview runs it decodes the code held
// in front of its CodeScannerView and hands it to decodeCallback off the main thread; after a
// decode the preview stops until startPreview is called again.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(context: Context, private val view: CodeScannerView) {
    var decodeCallback: DecodeCallback? = null
    private var previewing = false

    init {
        view.scanner = this
    }

    fun startPreview() {
        previewing = true
        decode()
    }

    fun releaseResources() {
        previewing = false
    }

    internal fun decode() {
        val text = view.code ?: return
        val callback = decodeCallback ?: return
        if (!previewing) return
        previewing = false
        Thread { callback.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE)) }.start()
    }
}
