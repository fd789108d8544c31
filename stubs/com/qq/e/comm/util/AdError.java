// Stand-in for the Tencent GDT ads SDK (com.qq.e, not on a public registry): called members only.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's code for "no ad to serve". */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The answer every stand-in load gives. */
    public static AdError noAd() {
        return new AdError(NO_AD, "no ad");
    }
}
