/*
 * Supplies a dataset's JSON text by key and language through one method; null means none.
 */
package remotedata

/**
 * Where [AppDataStore] reads a dataset it has no synced copy of, e.g. a file shipped with the app.
 * Returns the dataset document's JSON text, or null when there is none for [key] and [lang].
 */
fun interface FallbackSource {
    fun read(key: String, lang: String): String?
}
