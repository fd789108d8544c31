/*
 * Holds a sync's overall status plus string lists grouped by outcome, each empty by default.
 */
package remotedata

public data class NmAppDataSyncResult(
    val status: SyncStatus,
    val updated: List<String> = emptyList(),
    val unsupportedSchema: List<String> = emptyList(),
    val failed: List<String> = emptyList(),
)
