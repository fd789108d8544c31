/*
 * Holds shared ad constants: an app key, integer codes for logo (splash) ad events and for a
 * request/result pair, and the ad-unit id strings for the QQ ad network. It also offers one lazily
 * created shared instance, which carries no state of its own.
 */
package ej.easyjoy.cal.newAd;

public class CalAdManager {

    public static final String CAL_APP_KEY = "YOUR_CAL_APP_KEY";

    //logo ad click identifier
    public static final int LOGO_AD_CLICK = 3;
    //logo ad skip identifier
    public static final int LOGO_AD_SKIP = 1;
    //logo ad refresh time identifier
    public static final int LOGO_AD_UPDATE_TIME = 2;

    /**
     * This request and result pair (4 and 5) does not overlap the logo ad event codes 1 to 3.
     */
    public static final int AD_REQUEST_CODE = 4;
    public static final int AD_RESULT_CODE = 5;

    //qq ad app id
    public static final String QQ_AD_APP_ID = "YOUR_QQ_AD_APP_ID";
    //单品普通信息流广告位id
    public static final String NATIVE_QQ_AD_ID = "YOUR_NATIVE_QQ_AD_ID";
    //计算器全屏视频广告
    public static final String FULLSCREEN_VIDEO_QQ_AD_ID = "YOUR_FULLSCREEN_VIDEO_QQ_AD_ID";
    //计算器插屏广告ID
    public static final String INTERSTITIAL_QQ_AD_ID = "YOUR_INTERSTITIAL_QQ_AD_ID";
    //计算器banner广告ID
    public static final String BANNER_QQ_AD_ID = "YOUR_BANNER_QQ_AD_ID";
    //开屏广告id
    public static final String SPLASH_QQ_AD_ID = "YOUR_SPLASH_QQ_AD_ID";
    //一键记账广告id
    public static final String NATIVE_QQ_AD_ID_1 = "YOUR_NATIVE_QQ_AD_ID_1";
    //财小二广告id
    public static final String NATIVE_QQ_AD_ID_2 = "YOUR_NATIVE_QQ_AD_ID_2";

    private static CalAdManager adManager;

    /**
     * Checks for null once without locking, then again inside the class lock, so threads racing on
     * first use construct only one instance.
     */
    public static CalAdManager getInstance(){
        if (adManager == null)
            synchronized (CalAdManager.class){
                if (adManager == null)
                    adManager = new CalAdManager();
            }
        return adManager;
    }

}
