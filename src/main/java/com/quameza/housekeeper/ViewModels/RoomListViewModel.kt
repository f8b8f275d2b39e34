/*
 * Loads a room's assigned-room data and its products list, and exposes each as read-only LiveData.
 * launchApiCall runs the two requests one after the other while a shared progress dialog is shown.
 * Each helper builds its call, then suspends on it in an IO-dispatcher context.
 */
package com.quameza.housekeeper.ViewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductSuppliesBaseModel
import com.quameza.housekeeper.Model.Room.AssignedRoomModel
import com.quameza.housekeeper.Retrofit.ApiRequestInterface
import com.quameza.housekeeper.Utils.CustomDialog
import com.quameza.housekeeper.Utils.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class RoomListViewModel (application: Application) : AndroidViewModel(application) {

    private val assignedRoomLiveData = MutableLiveData<AssignedRoomModel>()
    val assignedRoomResponse : LiveData<AssignedRoomModel>
        get() = assignedRoomLiveData


    private val productsListLiveData = MutableLiveData<ProductSuppliesBaseModel>()
    val productsListResponse : LiveData<ProductSuppliesBaseModel>
        get() = productsListLiveData

    suspend fun launchApiCall() {
        try {
            CustomDialog.show()
            // Assigned rooms are fetched before products. If this call throws, the products
            // request is skipped and productsListResponse keeps its previous value. Assigning
            // value directly requires a main-thread caller.
            assignedRoomLiveData.value = getAssignedRoomList()
            productsListLiveData.value = getProductsList()
            CustomDialog.dismiss()
        }catch (e : Exception){
            // The dialog is dismissed on the error path too, so a failed request does not leave it
            // open. The exception is logged and not rethrown.
            CustomDialog.dismiss()
            Log.wtf("LoginViewModel Exception", e.message)
        }
    }

    private suspend fun getProductsList(): ProductSuppliesBaseModel {
        val callResponse = ApiRequestInterface.invoke(getApplication<Application>().applicationContext).getAllProductsAndSupplies(1)

        return withContext(Dispatchers.IO) {
            callResponse.await()
        }
    }

    private suspend fun getAssignedRoomList(): AssignedRoomModel {
        // The user id and date are read from SharedPref under the keys "UID" and "onlyDate", then
        // turned into the strings the request takes.
        val callResponse = ApiRequestInterface.invoke(getApplication<Application>().applicationContext).getAssignedRoom(
            SharedPref.read(
                "UID",
                ""
            ).toString(),
            SharedPref.read(
                "onlyDate",
                ""
            ).toString(),
        )
        return withContext(Dispatchers.IO) {
            callResponse.await()
        }
    }



}
