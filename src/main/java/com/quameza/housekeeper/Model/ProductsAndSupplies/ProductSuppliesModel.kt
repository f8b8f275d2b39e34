/*
 * Groups ProductList and CheckList entries; either list may be null as well as empty.
 */
package com.quameza.housekeeper.Model.ProductsAndSupplies

data class ProductSuppliesModel(
    var productlist: List<ProductList>?,
    var checklist: List<CheckList>?
)
