/*
 * Fetches a verification result for a domain and purchase key and publishes it to observers
 * through LiveData. launchApiCall shows a dialog, awaits the private fetch, stores the result and
 * dismisses the dialog. The fetch builds the request, then waits for it on the IO dispatcher. On
 * any exception the dialog is dismissed and the error is only logged.
 */
package com.quameza.housekeeper.ViewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.housekeeper.Model.Verify.VerifyBaseModel
import com.quameza.housekeeper.Retrofit.VerifyApiRequestInterface
import com.quameza.housekeeper.Utils.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class VerifyViewModel(application: Application) : AndroidViewModel(application) {

    private val verifyResponse = MutableLiveData<VerifyBaseModel>()
    fun getVerifyResponse() : LiveData<VerifyBaseModel> {
        return verifyResponse
    }


    suspend fun launchApiCall(domain: String, purchaseKey: String) {
        try {

            CustomDialog.show()
            // Assigning value directly requires calling this from the main thread; withContext
            // hands control back to the caller's context after the IO wait.
            verifyResponse.value = getVerifyResponse(domain, purchaseKey)

            CustomDialog.dismiss()

        } catch (e: Exception) {
            // On failure the stored value stays unchanged, so observers receive no update.
            CustomDialog.dismiss()
            Log.wtf("VerifyFragment Exception", e.message)
        }
    }

    private suspend fun getVerifyResponse(domain: String, purchaseKey: String): VerifyBaseModel {
        val api = VerifyApiRequestInterface()
        val getResponseDeferredObject = api.getVerified(domain, "31264738", purchaseKey)
        return withContext(Dispatchers.IO) {
            getResponseDeferredObject.await()
        }
    }

}
