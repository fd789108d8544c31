/*
 * Takes a donation amount, either typed or from four preset buttons, and starts an in-app payment
 * with it. Each amount goes to getPayInfo, which runs a TaskManager task that posts an XML order,
 * built and signed by getXML, and hands the XML reply to parseXMLAndPay. That method keeps
 * nonce_str and prepay_id, signs a second parameter set with a fresh timestamp, and sends a PayReq
 * through IWXAPI. Amounts are whole hundredths of the entered value. Both signatures are the
 * uppercased MD5Utils digest of ascending key=value pairs that end with the merchant key.
 */
package ej.easyjoy.cal.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.faceeyekey.TaskManager;
import ej.easyjoy.cal.constant.DateUtils;
import ej.easyjoy.wxpay.cn.R;
import ej.easyjoy.wxpay.cn.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.io.StringReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DonateUsActivity extends BaseModuleActivity {

    /**
     * Signature of the most recent order XML; getXML writes it, and afterwards it is only logged.
     */
    private String mSign = "";
    private EditText payEditText;

    /**
     * Raised when a payment request starts and lowered only when that request fails with an
     * IOException; being static, it is shared by every instance of this activity.
     */
    public static boolean showPayToast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_donate_us, null);
        setModuleContentView(contentView);
        setModuleTitle(getString(R.string.item_support_us));
        payEditText = findViewById(R.id.pay_fee_edit);
        // The cursor stays hidden until the field is tapped, and that tap also clears the hint.
        payEditText.setCursorVisible(false);
        payEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payEditText.setCursorVisible(true);
                payEditText.setHint("");
            }
        });
        // Custom amount flow. The checks run in this order, and each failure shows a toast or a
        // permission prompt and stops: free storage, read permission, empty text, then a parsed
        // amount below 1.
        findViewById(R.id.to_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String sdcard = Environment.getExternalStorageDirectory().getPath();
                    double avaA = getStorageFileSize(sdcard);
                    if (avaA < 1) {
                        Toast.makeText(DonateUsActivity.this, "内存空间不足", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // When the permission is missing, the request with code 3 is raised and this
                    // tap ends, so the user must tap again once the permission is granted.
                    if (!checkSomePermission()) {
                        ActivityCompat.requestPermissions(DonateUsActivity.this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 3);
                        return;
                    }
                    if (payEditText.getText().toString() == null || payEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(DonateUsActivity.this, getResources().getString(R.string.fee_p_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Converts to hundredths and truncates: "12.5" gives 1250, while "0.004" gives
                    // 0 and is rejected below. Non-numeric text throws NumberFormatException,
                    // which the catch turns into the fee_error toast.
                    int payFee = (int) (Float.valueOf(payEditText.getText().toString()) * 100);
                    if (payFee < 1) {
                        Toast.makeText(DonateUsActivity.this, getResources().getString(R.string.fee_p_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getPayInfo(payFee);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DonateUsActivity.this, getResources().getString(R.string.fee_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Preset amounts are in hundredths (100 means 1.00) and go straight to getPayInfo,
        // skipping the storage, permission and amount checks of the custom flow.
        findViewById(R.id.reward_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo(100);
            }
        });
        findViewById(R.id.reward_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo(200);
            }
        });
        findViewById(R.id.reward_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo(500);
            }
        });
        findViewById(R.id.reward_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo(1000);
            }
        });
    }

    /**
     * Below API 23 this always returns true; from 23 on it reflects the runtime grant of
     * READ_EXTERNAL_STORAGE.
     */
    private boolean checkSomePermission() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }
        return flag;
    }

    private String getTimeStamp() {
        long time = new Date().getTime();
        return "" + time / 10;
    }

    /**
     * Order nonce: a decimal string from 0 to 9999, new on each call.
     */
    private String getRoundString() {
        return "" + new Random().nextInt(10000);
    }

    /**
     * out_trade_no is the MD5 of the package name plus DateUtils.getDate(), so calls made while
     * that date string is unchanged produce the same order number.
     */
    private String getOrderNumber() {
        String order = MD5Utils.MD5Encode(getPackageName() + DateUtils.getDate(), "UTF-8");
        Log.i("DonateUsActivity", "order:" + order);
        return order;
    }

    private SSLContext getSSLContext(X509TrustManager x509TrustManager) {
        TrustManager[] tm = { x509TrustManager };
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tm, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * Builds the order and performs the blocking execute() call and the reply parsing inside a
     * Runnable handed to TaskManager, so all of that runs wherever TaskManager runs the task.
     */
    public void getPayInfo(final int payFee) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Raised before the request. Only an IOException lowers it again, so a failure
                    // in parsing or in the payment SDK leaves it true.
                    showPayToast = true;
                    OkHttpClient client = new OkHttpClient();
                    // getXML runs here, inside the task, so mSign is also written on that task.
                    RequestBody body = RequestBody.create(MediaType.parse("application/xml;charset=utf-8"), getXML(payFee));
                    Request request = new Request.Builder().addHeader("Content-Type", "text/xml")
                            .url("https://api.mch.weixin.qq.com/pay/unifiedorder")
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    // The whole reply body is read as a string. Any exception thrown by
                    // parseXMLAndPay lands in the generic catch below.
                    parseXMLAndPay(response.body().string());
                } catch (IOException e) {
                    showPayToast = false;
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        TaskManager.getManager().executeTask(runnable);
    }

    /**
     * The nonce, order number and IP are each fetched once and reused in both the signature string
     * and the XML. The signature has to cover exactly the values that are sent, and fetching twice
     * could give a different random nonce.
     */
    private String getXML(int payFee) {
        String round = getRoundString();
        String order = getOrderNumber();
        String ip = getIPAddress();
        // Keys are in ascending order, joined as key=value with &, with the merchant key appended
        // last. Changing a value or the order here without matching the XML below invalidates the
        // signature.
        String signOri = "appid=" + WXPayEntryActivity.WX_APPID + "&body=" + getString(R.string.item_support_us) + "&mch_id=" + WXPayEntryActivity.WX_MCHID + "&nonce_str=" + round + "&notify_url=http://pay.example/pay.php&out_trade_no=" + order + "&spbill_create_ip=" + ip + "&total_fee=" + payFee + "&trade_type=APP&key=" + WXPayEntryActivity.WX_KEY;
        // The sign field is the uppercased output of MD5Utils.MD5Encode over that string.
        mSign = MD5Utils.MD5Encode(signOri, "UTF-8").toUpperCase();
        Log.i("DonateUsActivity", "---sign---:" + mSign);
        String xml = "<xml>\n" +
                "   <appid>" + WXPayEntryActivity.WX_APPID + "</appid>\n" +
                "   <body>" + getString(R.string.item_support_us) + "</body>\n" +
                "   <mch_id>" + WXPayEntryActivity.WX_MCHID + "</mch_id>\n" +
                "   <nonce_str>" + round + "</nonce_str>\n" +
                "   <notify_url>http://pay.example/pay.php</notify_url>\n" +
                "   <out_trade_no>" + order + "</out_trade_no>\n" +
                "   <spbill_create_ip>" + ip + "</spbill_create_ip>\n" +
                "   <total_fee>" + payFee + "</total_fee>\n" +
                "   <trade_type>APP</trade_type>\n" +
                "   <sign>" + mSign + "</sign>\n" +
                "</xml>";
        Log.i("DonateUsActivity", "req data:" + xml);
        return xml;
    }

    /**
     * 获取ip地址
     **/
    public static String getIPAddress() {
        // Stays "none" when no address qualifies or when enumeration throws.
        String ipStr = "none";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address) && !"127.0.0.1".equals(ip.getHostAddress())) {
                        ipStr = ip.getHostAddress();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipStr;
    }

    /**
     * Parses the order reply and launches payment. appid, mch_id and sign are only logged;
     * nonce_str and prepay_id are kept. If either tag is absent, its empty default still goes into
     * the PayReq.
     */
    public void parseXMLAndPay(String result) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(result));
        int event = parser.getEventType();
        String nonceStr = "";
        String prepayId = "";
        while (event != XmlPullParser.END_DOCUMENT) {
            String nodeName = parser.getName();
            switch (event) {
                case XmlPullParser.START_TAG:
                    if ("appid".equals(nodeName)) {
                        // nextText reads the element's text and leaves the parser on its END_TAG,
                        // so the next() at the bottom of the loop moves past the whole element.
                        String appId = parser.nextText();
                        Log.i("DonateUsActivity", "xml appid:" + appId);
                    } else if ("mch_id".equals(nodeName)) {
                        String mchId = parser.nextText();
                        Log.i("DonateUsActivity", "xml mch_id:" + mchId);
                    } else if ("nonce_str".equals(nodeName)) {
                        nonceStr = parser.nextText();
                        Log.i("DonateUsActivity", "xml nonce_str:" + nonceStr);
                    } else if ("sign".equals(nodeName)) {
                        String sign = parser.nextText();
                        Log.i("DonateUsActivity", "xml sign:" + sign);
                    } else if ("prepay_id".equals(nodeName)) {
                        prepayId = parser.nextText();
                        Log.i("DonateUsActivity", "xml prepay_id:" + prepayId);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            event = parser.next();
        }
        // The app id is registered with IWXAPI before sendReq is called.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.WX_APPID);
        wxapi.registerApp(WXPayEntryActivity.WX_APPID);
        PayReq req = new PayReq();
        // The payment request gets its own timestamp and a separate signature; mSign from the
        // order step is not reused.
        String timeStamp = getTimeStamp();
        // Uses different key names than the order (noncestr, partnerid, prepayid, timestamp) and a
        // fixed package of Sign=WXPay. Keys are again in ascending order with the merchant key
        // last, and every value must equal the PayReq field set below.
        String signSource = "appid=" + WXPayEntryActivity.WX_APPID + "&noncestr=" + nonceStr + "&package=Sign=WXPay&partnerid=" + WXPayEntryActivity.WX_MCHID + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=" + WXPayEntryActivity.WX_KEY;
        req.appId = WXPayEntryActivity.WX_APPID;
        req.partnerId = WXPayEntryActivity.WX_MCHID;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = MD5Utils.MD5Encode(signSource, "UTF-8").toUpperCase();
        Log.i("DonateUsActivity", "---mSign----:" + mSign);
        wxapi.sendReq(req);
    }

    /**
     * 获取可用存储空间大小
     */
    private double getStorageFileSize(String filePath) {
        // Reads block statistics for the path onCreate passes, the external storage directory.
        StatFs sf = new StatFs(filePath);
        //获取单个数据块的大小
        long blockSizeL = sf.getBlockSize();
        //获取所有数据块的数量
        long blockCountL = sf.getBlockCount();
        //可用数据块数量
        long availableCountL = sf.getAvailableBlocks();

        // Computed in long arithmetic, so the fraction is dropped before widening to double. For
        // example, 1000 available blocks of 4096 bytes give 2000.0. onCreate refuses to pay when
        // the result is below 1.
        double availableSize = availableCountL * blockSizeL / 2048;
        Log.e("hhhhhh", "avaMemory=" + availableSize);
        return availableSize;
    }

}
