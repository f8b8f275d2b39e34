/*
 * Holds the licence-check reply; status is its only non-nullable field.
 */
package com.quameza.housekeeper.Model.Verify

data class VerifyBaseModel(

	val domain: String?,
	val msg: String?,
	val product_key: String?,
	val status: Boolean
)
