/*
 * Pairs a status, an integer status code and a message with a ProductSuppliesModel, which is not
 * nullable.
 */
package com.quameza.housekeeper.Model.ProductsAndSupplies

data class ProductSuppliesBaseModel(
    var status:String?,
    var status_code:Int?,
    var message:String?,
    var data:ProductSuppliesModel
)
