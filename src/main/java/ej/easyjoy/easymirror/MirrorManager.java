/*
 * Keeps one shared set of on/off flags for the mirror's shake, face check, age check and watermark
 * features, plus a preview flag, in a single lazily created instance. The constructor initializes
 * DataShare and loads the four feature flags from Utils' stored values, while every setter changes
 * only the in-memory copy. isFaceCheck and isAgeCheck reload storage on each call, so a value set
 * through their setters lasts only until the next read. Shake and watermark keep whatever their
 * setter last wrote.
 */
package ej.easyjoy.easymirror;

import android.content.Context;

import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.easymirror.common.Utils;

public class MirrorManager {
    private Context mContext;
    private static MirrorManager mInstance;
    /**
     * Not loaded from storage, so it starts false in each new process until a caller sets it.
     */
    private boolean isPreViewing = false;
    private boolean isShakeOn = false;
    private boolean isFaceCheck = false;
    private boolean isAgeCheck = false;
    private boolean isEasyJoyWaterMarkOpen = true;

    private MirrorManager(Context context) {
        // Only the first call's context is kept, since later getInstance calls return the existing
        // instance and ignore their argument.
        mContext = context;
        DataShare.init(context);
        isShakeOn = Utils.isShakeOpenON(mContext);
        isFaceCheck = Utils.isFaceCheckOpenON(mContext);
        isAgeCheck = Utils.isFaceAgeCheckOpenON(mContext);
        isEasyJoyWaterMarkOpen = Utils.isWaterMarkOpenON(mContext);
    }

    public static MirrorManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MirrorManager.class) {
                // Checking again inside the lock stops two threads that both saw null from each
                // building an instance.
                if (mInstance == null) {
                    mInstance = new MirrorManager(context);
                }
            }
        }
        return mInstance;
    }

    public boolean isPreViewing() {
        return isPreViewing;
    }

    public void setPreViewing(boolean preViewing) {
        isPreViewing = preViewing;
    }

    public boolean isShakeOn() {
        return isShakeOn;
    }

    public void setIsShakeOn(boolean isShakeOn) {
        this.isShakeOn = isShakeOn;
    }

    public boolean isFaceCheck() {
        // MirrorActivity's face and age buttons write storage only, so the flag follows storage.
        isFaceCheck = Utils.isFaceCheckOpenON(mContext);
        return isFaceCheck;
    }

    public void setFaceCheck(boolean faceCheck) {
        isFaceCheck = faceCheck;
    }

    public boolean isAgeCheck() {
        // Same reload as isFaceCheck: a prior setAgeCheck value is replaced by the stored one
        // here.
        isAgeCheck = Utils.isFaceAgeCheckOpenON(mContext);
        return isAgeCheck;
    }

    public void setAgeCheck(boolean ageCheck) {
        isAgeCheck = ageCheck;
    }

    public boolean isEasyJoyWaterMarkOpen() {
        return isEasyJoyWaterMarkOpen;
    }

    public void setEasyJoyWaterMarkOpen(boolean easyJoyWaterMarkOpen) {
        isEasyJoyWaterMarkOpen = easyJoyWaterMarkOpen;
    }
}
