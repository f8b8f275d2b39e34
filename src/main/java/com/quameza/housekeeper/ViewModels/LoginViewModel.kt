/*
 * Sends the sign-in request and publishes the server's parsed reply to observers of loginResponse.
 * launchApiCall wraps getLoginResponse in the shared loading dialog. getLoginResponse gets the
 * call from ApiRequestInterface using the application context, not a screen's, and suspends on the
 * IO dispatcher until the reply arrives. On any exception the dialog is closed, the message is
 * logged, and loginResponse keeps its previous value.
 */
package com.quameza.housekeeper.ViewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.housekeeper.Model.Login.LoginModel
import com.quameza.housekeeper.Retrofit.ApiRequestInterface
import com.quameza.housekeeper.Utils.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val loginLiveData = MutableLiveData<LoginModel>()
    val loginResponse : LiveData<LoginModel>
        get() = loginLiveData

    /**
     * Must be called on the main thread, because the result is set with LiveData.value.
     */
    suspend fun launchApiCall(email: String?, password: String?, type: Int, token: String?, posId: Int) {
        try {
            CustomDialog.show()
            // If await throws, this assignment is skipped, so observers get nothing for a failed
            // call.
            loginLiveData.value = getLoginResponse(email, password, type, token, posId)
            CustomDialog.dismiss()
        } catch (e: Exception) {
            // The dialog cannot be cancelled by the user, so it must be dismissed here as well or
            // it would stay on screen after a failure.
            CustomDialog.dismiss()
            Log.wtf("LoginViewModel Exception", e.message)
        }
    }

    private suspend fun getLoginResponse(
        email: String?,
        password: String?,
        type: Int,
        token: String?,
        posId: Int
    ): LoginModel {
        val callResponse = ApiRequestInterface.invoke(getApplication<Application>().applicationContext)
            .getLoggedIn(email, password, type, token, posId)
        return withContext(Dispatchers.IO) {
            // await throws for a failed connection or an unsuccessful HTTP status, and that ends
            // up in the catch in launchApiCall.
            callResponse.await()
        }
    }
}
