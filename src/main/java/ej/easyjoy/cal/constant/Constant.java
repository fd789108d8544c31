/*
 * Holds app-wide string constants: two app-store page URL prefixes, event name strings grouped
 * under FIREBASE, and app and slot identifiers for the QQ and TT ad setups.
 */
package ej.easyjoy.cal.constant;

public class Constant {

    /**
     * Both prefixes end at a query parameter's equals sign, so a package name is appended directly
     * to form the page URL.
     */
    public static final String EASY_NOTE_DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";
    public static final String EASY_NOTE_DOWNLOAD_URL_GOOGLE = "https://play.google.com/store/apps/details?id=";

    /**
     * Interface fields are implicitly public static final, so these names are read as, for
     * example, Constant.FIREBASE.OPEN_APP.
     */
    public interface FIREBASE {
        String OPEN_APP = "open app";//打开app
        String MODIFY_SEX = "modify sex";
        String MODIFY_BIRTHDAY = "modify birthday";
        String MODIFY_NICKNAME = "modify nickname";
        String MODIFY_LOCATION = "modify location";
        String MODIFY_REMARK = "modify remark";
        String OPEN_SETTING = "open setting";
        String HIGH_OPINION = "high opinion";
        String SEND_PIC = "send pictures";
        String SEND_OTHER = "send other files";
    }

    public static final String QQ_AD_APP_ID = "YOUR_QQ_AD_APP_ID";

    public static final String QQ_AD_SCREEN_OFF_ID = "YOUR_QQ_AD_SCREEN_OFF_ID";
    public static final String QQ_AD_SPLASH_CODE_ID = "YOUR_QQ_AD_SPLASH_CODE_ID";

    public static final String TT_AD_APP_ID = "YOUR_TT_AD_APP_ID";
    public static final String TT_AD_SPLASH_CODE_ID = "YOUR_TT_AD_SPLASH_CODE_ID";
    public static final String TT_AD_INTERACTION_CODE_ID = "YOUR_TT_AD_INTERACTION_CODE_ID";

}
