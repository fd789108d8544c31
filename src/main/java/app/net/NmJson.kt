/*
 * Parses text into a JsonElement through one shared Json instance that accepts relaxed, lenient
 * syntax.
 */
package app.net

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object NmJson {
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    fun parseJson(text: String): JsonElement = json.parseToJsonElement(text)
}
