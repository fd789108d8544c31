/*
 * Callback base for ad events: every method is a no-op and adLoaded returns false, so subclasses
 * override only the callbacks they need.
 */
package ej.easyjoy.cal.ads;

import android.view.View;

public abstract class AdInterface {
    public void returnBanner(View banner){

    }
    public void adShow(boolean isShow){

    }
    public void adLoadFailed() {

    }
    public void adDismiss(){

    }
    public boolean adLoaded(){
        return false;
    }
    public void adClick(){

    }
}
