/*
 * A single public static flag that other classes read and write directly, with no methods around
 * it.
 */
package ej.easyjoy.cal.activity;

/**
 * The older "remove ads" WeChat payment. WXPayEntryActivity records a VIP period for a
 * successful WeChat payment only while showPayToast is set; nothing in this version starts that
 * payment, so it stays false.
 */
public class DonateUs {
    public static boolean showPayToast = false;
}
