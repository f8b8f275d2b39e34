/*
 * Declares the form-encoded POST calls the app makes to its housekeeping server: sign-in, the
 * rooms assigned for a date, the product and supply lists, and a cleaning update. Each returns a
 * Call that Gson parses into a model class. The companion builds the client from a stored base
 * URL, so that URL must be saved before the first request.
 */
package com.quameza.housekeeper.Retrofit

import android.content.Context

import com.quameza.housekeeper.Model.Login.LoginModel
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductSuppliesBaseModel
import com.quameza.housekeeper.Model.Room.AssignedRoomModel
import com.quameza.housekeeper.Model.Submission.SubmissionBaseModel
import com.quameza.housekeeper.Utils.SharedPref
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiRequestInterface {

    companion object{

        /**
         * Lenient parsing lets Gson accept loosely formed JSON replies instead of failing on them.
         */
        var gson : Gson = GsonBuilder().setLenient().create()


        /**
         * Builds a new Retrofit client on every call and reads "BaseUrl" at that moment, so a
         * changed URL takes effect for the next client built. Retrofit rejects a base URL that
         * does not end in a slash.
         */
        operator fun invoke(applicationContext: Context) : ApiRequestInterface{

            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(SharedPref.read("BaseUrl","").toString())
                    .build()
                    .create(ApiRequestInterface::class.java)
        }
    }

    @FormUrlEncoded
    @POST("app/sign_in")
    fun getLoggedIn(
            @Field("email") email: String?,
            @Field("password") password: String?,
            @Field("type") type: Int,
            @Field("device_token") deviceToken: String?,
            @Field("pos_id") posId: Int
            ): Call<LoginModel>

    @FormUrlEncoded
    @POST("app/hkroomlist")
    fun getAssignedRoom(
        @Field("employee_id") employeeId:String?,
        @Field("date") date:String?
        ):Call<AssignedRoomModel>

    @FormUrlEncoded
    @POST("app/alllist")
    fun getAllProductsAndSupplies(
            @Field("listid") productSuppliesType:Int
    ):Call<ProductSuppliesBaseModel>

    /**
     * Every field is sent as a form string, so the product details and the checklist must each be
     * encoded into one string before the call.
     */
    @FormUrlEncoded
    @POST("app/cleaning_update")
    fun updateRoomStatus(
            @Field("date_start") dateStart:String?,
            @Field("date_end")dateEnd:String?,
            @Field("hkeeper_id") hkeeperId:String?,
            @Field("room_no") roomNo:String?,
            @Field("employee_id") employeeId:String?,
            @Field("product_details") productDetails:String?,
            @Field("checklist") checkList:String?

    ):Call<SubmissionBaseModel>




}
