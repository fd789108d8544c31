/*
 * Lists the overall outcomes a sync result can report.
 */
package remotedata

public enum class SyncStatus { SKIPPED, UP_TO_DATE, UPDATED, PARTIAL, FAILED }
