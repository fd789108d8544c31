/*
 * Provides typed lookups on a JsonObject. A missing key, a value of the wrong JSON kind or an
 * unparsable value gives null, or an empty list for arrays.
 */
package app.net

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * An empty string is treated the same as an absent one.
 */
fun JsonObject.getString(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }

fun JsonObject.getLong(key: String): Long? {
    val primitive = this[key] as? JsonPrimitive ?: return null
    // Falls back to the double form and truncates toward zero, so 2.9 gives 2.
    return primitive.longOrNull ?: primitive.doubleOrNull?.toLong() ?: primitive.contentOrNull?.toLongOrNull()
}

fun JsonObject.getDouble(key: String): Double? {
    val primitive = this[key] as? JsonPrimitive ?: return null
    return primitive.doubleOrNull ?: primitive.contentOrNull?.toDoubleOrNull()
}

fun JsonObject.getBoolean(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull

fun JsonObject.getObject(key: String): JsonObject? = this[key] as? JsonObject

fun JsonObject.getObjectList(key: String): List<JsonObject> = (this[key] as? JsonArray)
    ?.mapNotNull { it as? JsonObject }
    ?: emptyList()
