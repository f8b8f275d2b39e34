/*
 * Pairs a product id with its quantity, both kept as strings.
 */
package com.quameza.housekeeper.Model.Submission

data class ProductWithQty(
    var id:String?,
    var qty:String?
)
