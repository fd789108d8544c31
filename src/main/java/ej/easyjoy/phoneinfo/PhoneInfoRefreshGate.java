/*
 * Decides when a heavy refresh may start and whether its result may be applied: tryStart consumes
 * a pending request, and any switch from active to inactive during the load makes
 * finishAndShouldApply reject the result and re-arm the request.
 */
package ej.easyjoy.phoneinfo;

public class PhoneInfoRefreshGate {

    private boolean active;
    private boolean refreshRequested;
    private boolean loading;
    private long generation;
    private long startedGeneration;

    public void setActive(boolean active) {
        // Only an active-to-inactive transition bumps generation; reactivating does not, so a load
        // begun before going inactive stays stale.
        if (this.active && !active) {
            generation++;
        }
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void requestRefresh() {
        refreshRequested = true;
    }

    public boolean tryStart(boolean hasHeavyContent) {
        if (!active || loading || !refreshRequested || !hasHeavyContent) {
            return false;
        }

        loading = true;
        startedGeneration = generation;
        refreshRequested = false;
        return true;
    }

    public boolean finishAndShouldApply() {
        loading = false;
        if (active && startedGeneration == generation) {
            return true;
        }
        refreshRequested = true;
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshRequested() {
        return refreshRequested;
    }
}
