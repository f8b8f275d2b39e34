/*
 * Holds one product's fields; stock, used and is_active are nullable strings, not numbers or
 * booleans.
 */
package com.quameza.housekeeper.Model.ProductsAndSupplies

data class ProductList(
    var id:String?,
    var product_name:String?,
    var category_id:String?,
    var uom_id:String?,
    var stock:String?,
    var used:String?,
    var is_active:String?
)
