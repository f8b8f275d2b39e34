/*
 * Sends one room-status update built from seven nullable strings and publishes the server's reply
 * through submissionResponse. launchApiCall keeps the shared progress dialog open around the
 * request. getSubmissionResponse creates the call and suspends on it in an IO-dispatcher context.
 */
package com.quameza.housekeeper.ViewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.housekeeper.Model.Submission.SubmissionBaseModel
import com.quameza.housekeeper.Retrofit.ApiRequestInterface
import com.quameza.housekeeper.Utils.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class SubmissionViewModel (application: Application) : AndroidViewModel(application) {


    private val submissionLiveData = MutableLiveData<SubmissionBaseModel>()
    val submissionResponse : LiveData<SubmissionBaseModel>
        get() = submissionLiveData



    suspend fun launchApiCall(
        finalStartDate: String?,
        finalEndDate: String?,
        keeperId: String?,
        roomNo: String?,
        employeeId: String?,
        productObject: String?,
        checkingObject: String?
    ) {
        try {
            CustomDialog.show()
            // The reply is assigned with value, so launchApiCall must run in a main-thread
            // coroutine. On failure the LiveData is left unchanged and observers get no new
            // emission.
            submissionLiveData.value = getSubmissionResponse(
                finalStartDate,
                finalEndDate,
                keeperId,
                roomNo,
                employeeId,
                productObject,
                checkingObject
            )

            CustomDialog.dismiss()
        }catch (e : Exception){
            // The exception is only logged and not rethrown, so launchApiCall returns normally
            // even when the submission fails.
            CustomDialog.dismiss()
            Log.wtf("SubmissionFragment Exception", e.message)
        }
    }



    private suspend fun getSubmissionResponse(
        finalStartDate: String?,
        finalEndDate: String?,
        keeperId: String?,
        roomNo: String?,
        employeeId: String?,
        productObject: String?,
        checkingObject: String?
    ) : SubmissionBaseModel{
        // The arguments go to updateRoomStatus unchanged and in this order, so the order here must
        // match that method's parameters.
        val callResponse = ApiRequestInterface.invoke(getApplication<Application>().applicationContext).updateRoomStatus(
            finalStartDate,
            finalEndDate,
            keeperId,
            roomNo,
            employeeId,
            productObject,
            checkingObject
        )

        return withContext(Dispatchers.IO) {
            callResponse.await()
        }
    }

}
