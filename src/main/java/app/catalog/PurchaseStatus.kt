/*
 * Enumerates the four states a purchase result can be reported in.
 */
package app.catalog

enum class PurchaseStatus {
    VERIFY,
    CANCELLED,
    FAILED,
    UNAVAILABLE,
}
