/*
 * Holds a conditional fetch result: a not-modified flag, an entity tag and an optional JSON body.
 */
package app.net

import kotlinx.serialization.json.JsonElement

data class NmConditionalResponse(
    val notModified: Boolean,
    val etag: String?,
    val data: JsonElement?,
) {
    /** Same as [notModified]. */
    val isNotModified: Boolean get() = notModified
}
