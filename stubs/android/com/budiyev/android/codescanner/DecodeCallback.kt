// Stand-in for the code scanner library (com.budiyev.android.codescanner), which no registry here
// serves: told of each decoded code, off the main thread.
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
