package com.quameza.housekeeper.Retrofit

import com.quameza.housekeeper.Model.Verify.VerifyBaseModel
import com.quameza.housekeeper.Utils.SharedPref

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

interface VerifyApiRequestInterface {

    companion object{
         /**
          * The licence server's host, unless a stored "VerifyUrl" points elsewhere; it ignores the
          * stored base URL, and default Gson parsing is not lenient.
          */
         operator fun invoke() : VerifyApiRequestInterface{

            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(SharedPref.read("VerifyUrl", "https://store.example/").toString())
                    .build()
                    .create(VerifyApiRequestInterface::class.java)
        }
    }

    /**
     * Every value travels in the query string, and this POST sends no form body.
     */
    @POST("class.api.php?")
    fun getVerified(
        @Query("domain")domainName:String?,
        @Query("product_key")productKey:String?,
        @Query("purchase_key")purchaseKey:String?
    ):Call<VerifyBaseModel>


}
