package com.quameza.housekeeper.Retrofit

import com.quameza.housekeeper.Model.Verify.VerifyBaseModel

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

interface VerifyApiRequestInterface {

    companion object{
         /**
          * The host is fixed here and ignores the stored base URL, and default Gson parsing is not
          * lenient.
          */
         operator fun invoke() : VerifyApiRequestInterface{

            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://store.example/")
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
