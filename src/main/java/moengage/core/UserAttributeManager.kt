/*
 * Checks user attribute values by type and stores the accepted ones in a private AttributeStore.
 * addAttribute rejects blank names, nulls and unlisted types. addAttributeInternal then routes
 * each value to a store method chosen by its kind. Exceptions from the store are logged, not
 * thrown. resetCacheState only marks the store's cache invalid.
 */
package moengage.core

import android.location.Location
import app.geo.GeoLocation
import attributes.AttributeStore
import logging.Logger
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

internal class UserAttributeManager {
    private val tag = "Core_Properties"

    private val attributeStore = AttributeStore()

    fun addAttribute(value: Any?, attributeName: String) {
        if (attributeName.isBlank()) return
        // Values of any type not listed below, such as a Short or a List, match no branch and are
        // dropped without a log.
        when (value) {
            null -> return
            is String,
            is Int,
            is Long,
            is Double,
            is Float,
            is Boolean,
            is Date,
            is GeoLocation,
            is JSONArray,
            is JSONObject,
            is Location,
            -> {
                addAttributeInternal(value = value, attributeName = attributeName)
            }
        }
    }

    fun resetCacheState() {
        attributeStore.isCacheValid = false
    }

    private fun addAttributeInternal(value: Any?, attributeName: String) {
        try {
            if (attributeName.isBlank()) return

            // GeoLocation, Date and Location have their own store methods; every other accepted
            // type, such as String or JSONObject, goes to putAttribute.
            when (value) {
                is GeoLocation -> {
                    attributeStore.putGeoLocation(name = attributeName, value = value)
                }

                is Date -> {
                    attributeStore.putDate(value, attributeName)
                }

                is Location -> {
                    attributeStore.putLocation(attributeName, value)
                }

                else -> {
                    attributeStore.putAttribute(value, attributeName)
                }
            }
        } catch (exception: Exception) {
            // The failure is logged at level 1 with the tag and swallowed, so callers of
            // addAttribute never see it.
            Logger.print(1, exception) {
                " addAttributeInternal() : " + tag
            }
        }
    }
}
