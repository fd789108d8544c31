/*
 * Ad entry point whose initScreenOnOffTTAd does nothing with its arguments and whose
 * showScreenOffQQ returns true unconditionally.
 */
package ej.easyjoy.cal.ads;

import android.app.Activity;

public class BaseAD {
    private boolean isQQScreenOffAdLoaded;

    public BaseAD() {
        this.isQQScreenOffAdLoaded = false;
    }

    public void initScreenOnOffTTAd(Activity context, AdInterface adInterface) {

    }

    public boolean showScreenOffQQ() {
       return true;
    }
}
