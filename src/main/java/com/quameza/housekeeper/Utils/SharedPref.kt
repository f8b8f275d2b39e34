/*
 * Keeps the app's strings in one private preferences file named after the app package, and stores
 * product and checklist lists as JSON text under a key. The list methods go through write and
 * read, so saving a list replaces whatever the key held before. Reading parses the text back with
 * the one shared Gson instance.
 */
package com.quameza.housekeeper.Utils

import android.content.Context
import android.content.SharedPreferences
import com.quameza.housekeeper.Model.ProductsAndSupplies.CheckList
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's stored values. init must run before any read or write; writing null removes the key.
 */
object SharedPref {
    /**
     * Any read or write before init has assigned this throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun read(key: String, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    fun write(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun saveProductObject(key: String, list: List<ProductList>) {
        write(key, gson.toJson(list))
    }

    fun getProductObject(key: String, defValue: List<ProductList>?): List<ProductList>? {
        // Only a missing key gives defValue. A saved empty list is stored as "[]" and comes back
        // as an empty list, not as defValue.
        val json = read(key, null) ?: return defValue
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // ProductList objects instead of plain maps.
        return gson.fromJson(json, object : TypeToken<List<ProductList>>() {}.type)
    }

    fun saveCheckObject(key: String, list: List<CheckList>) {
        write(key, gson.toJson(list))
    }

    fun getCheckObject(key: String, defValue: List<CheckList>?): List<CheckList>? {
        val json = read(key, null) ?: return defValue
        return gson.fromJson(json, object : TypeToken<List<CheckList>>() {}.type)
    }
}
