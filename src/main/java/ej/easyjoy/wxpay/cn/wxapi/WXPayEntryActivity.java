/*
 * Receives WeChat payment results and turns a successful payment into either a thank-you toast or
 * a VIP membership recharge, depending on which screen started it. Both onCreate and onNewIntent
 * hand the incoming intent to the API object, which calls back onResp. onResp reads static flags
 * on DonateUsActivity and DonateUs, writes the membership period to the database and to
 * CalApplication's static fields, then clears both flags and closes.
 */
package ej.easyjoy.wxpay.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ej.easyjoy.cal.CalApplication;
import ej.easyjoy.cal.activity.DonateUs;
import ej.easyjoy.cal.activity.DonateUsActivity;
import ej.easyjoy.cal.constant.TimeUtils;
import ej.easyjoy.cal.database.DBService;
import ej.easyjoy.wxpay.cn.R;

import java.util.Date;

/**
 * Entry activity that receives WeChat Pay results.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // APP_ID is the appid with WeChat registered
    public static String WX_APPID;
    // MCH_ID is the ID of Merchant with WeChat registered
    public static String WX_MCHID;
    // API_KEY is the secret key of Merchant with WeChat registered
    public static String WX_KEY;

    static {
        // Set once at class load; createWXAPI in onCreate reads WX_APPID, so it must hold the
        // registered app id by then.
        WX_APPID = "YOUR_WX_APP_ID";
        WX_KEY = "YOUR_WX_API_KEY";
        WX_MCHID = "YOUR_WX_MCH_ID";
    }

    /**
     * IWXAPI is the WeChat App interface for Android
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created per instance; onNewIntent relies on this having run first.
        api = WXAPIFactory.createWXAPI(this, WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery rather than the intent that launched
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Handles the response WeChat sends back to the app; for a payment response it
     * records a successful recharge or shows the donation thanks, then closes.
     *
     * @param resp The result data sent back by WeChat
     */

    @Override
    public void onResp(BaseResp resp) {
        // Only pay-type responses close the activity; any other type is logged and leaves it open.
        Log.d("hhhhhh", "onPayFinish, errCode = " + resp.errCode);
        //支付回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // Checked first, so if both flags are set only the thank-you toast shows and no
                // membership is recorded.
                if (DonateUsActivity.showPayToast) {
                    Toast.makeText(this, getString(R.string.toast_support_us_success_warn), Toast.LENGTH_LONG).show();
                } else if (DonateUs.showPayToast) {
                    CalApplication.rechargeSuccess = true;
                    Log.d("hhhhhh", "支付成功" + resp.errCode);
                    DBService dbService = DBService.getInstance(this);
                    // Both period strings come from the same network time, so the start and next
                    // dates stay consistent.
                    Date date = TimeUtils.getNetTime();
                    String rechargeTime = TimeUtils.getRechargeTime(date);
                    String nextTime = TimeUtils.getnextTime(date);
                    Log.e("hhhhhh", "rechargeTime=" + rechargeTime);
                    Log.e("hhhhhh", "nextTime=" + nextTime);
                    // A member with no state gets a new VIP record; an existing one is switched to
                    // "vip" with the new period.
                    if (dbService.getMember().getMemberState() == null) {
                        Log.e("hhhhhh", "member null");
                        dbService.rechargeVip(rechargeTime, nextTime);
                    } else {
                        Log.e("hhhhhh", "member not null and =" + dbService.getMember().getMemberState());
                        dbService.setVipOrNormal("vip", rechargeTime, nextTime);
                    }
                    CalApplication.member = "vip";
                    CalApplication.rechargeTime = rechargeTime;
                    CalApplication.nextTime = nextTime;
                    Toast.makeText(this, getString(R.string.toast_recharge_warn) + rechargeTime + "-" + nextTime, Toast.LENGTH_LONG).show();
                }
            } else {
                Log.d("hhhhhh", "支付失败" + resp.errCode);
            }
            // Cleared after every pay response, success or failure, so a later result is not
            // routed by a stale flag.
            DonateUsActivity.showPayToast = false;
            DonateUs.showPayToast = false;
            finish();
        }

    }

}
