/*
 * Handle that AdManager2's show methods return unchanged from the AdNetwork create calls.
 */
package ads.mediation

interface AdHandle {
    fun destroy()
}
