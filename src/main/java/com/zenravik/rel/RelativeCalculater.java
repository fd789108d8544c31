/*
 * Builds a relative-relationship calculator panel by inflating guanxi_cal into this LinearLayout,
 * wiring the buttons to one shared ButtonListener and styling them for dark or light mode. The
 * views, the lookup table and the calculation state are static, so every instance and other code
 * in the package share them, and the views always belong to the most recently built panel.
 * Construction must come first: it assigns the button fields that disableButton and enableButton
 * use, and it fills dataHashtable from the data.txt asset through initData.
 */
package com.zenravik.rel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * 亲戚关系计算器
 * <p>
 * 用法 传入context new一个对象 把它当做view add到任何的viewgroup里面即可
 * <p>
 * 类成员用static修饰
 */

public class RelativeCalculater extends LinearLayout {

    /**
     * Static, so any code in the package can reach the expression and result views; each
     * constructor call replaces them with the newest panel's views.
     */
    static TextView inpuTextArea, resultTextArea;
    private static CalKxButton fu, mu, zhangfu, qi, xiong, hucha, equal, mei, er, nv, di, jie, back, clear;
    private Context mContext;
    /**
     * Helper that initData uses to cut the key and the value out of each data line.
     */
    StringSubClass ss = new StringSubClass();

    /**
     * Static and never cleared here, so building another panel reads data.txt again and each
     * repeated key just overwrites its earlier value.
     */
    static Hashtable<String, String> dataHashtable = new Hashtable<String, String>();
    static String now = "我";//当前的自己

    static boolean isOlder = true;

    static int mode;


    /**
     * isDark selects the dark drawables; in light mode the hucha button's look also depends on the
     * stored USER_THEME value.
     */
    public RelativeCalculater(Context context, boolean isDark) {
        super(context);

        mContext = context;
        // This single listener is registered on all thirteen buttons below.
        ButtonListener listener = new ButtonListener(context);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children to the panel, which is
        // why findViewById can locate them next.
        mInflater.inflate(R.layout.guanxi_cal, this);
        inpuTextArea = (TextView) findViewById(R.id.input);
        resultTextArea = (TextView) findViewById(R.id.result);


        fu = (CalKxButton) findViewById(R.id.fu);
        mu = (CalKxButton) findViewById(R.id.mu);
        back = (CalKxButton) findViewById(R.id.back);
        clear = (CalKxButton) findViewById(R.id.clear);
        xiong = (CalKxButton) findViewById(R.id.xiong);
        di = (CalKxButton) findViewById(R.id.di);
        zhangfu = (CalKxButton) findViewById(R.id.zhangfu);
        jie = (CalKxButton) findViewById(R.id.jie);
        mei = (CalKxButton) findViewById(R.id.mei);
        qi = (CalKxButton) findViewById(R.id.qi);
        hucha = (CalKxButton) findViewById(R.id.hucha);
        er = (CalKxButton) findViewById(R.id.er);
        nv = (CalKxButton) findViewById(R.id.nv);

        mu.setOnClickListener(listener);
        fu.setOnClickListener(listener);
        back.setOnClickListener(listener);
        clear.setOnClickListener(listener);
        xiong.setOnClickListener(listener);
        di.setOnClickListener(listener);
        zhangfu.setOnClickListener(listener);
        jie.setOnClickListener(listener);
        mei.setOnClickListener(listener);
        qi.setOnClickListener(listener);
        hucha.setOnClickListener(listener);
        er.setOnClickListener(listener);
        nv.setOnClickListener(listener);

        // Dark mode ignores the theme: the ten relation buttons share one background, clear and
        // back share a second, and hucha gets a third.
        if(isDark){

            mu.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            fu.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            xiong.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            di.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            zhangfu.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            jie.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            mei.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            qi.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            er.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            nv.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
            clear.setBackgroundResource(R.drawable.cal_num_button_bg_3_2);
            back.setBackgroundResource(R.drawable.cal_num_button_bg_3_2);

            hucha.setBackgroundResource(R.drawable.cal_num_button_bg_5_1);
        }else{

            mu.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            fu.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            xiong.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            di.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            zhangfu.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            jie.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            mei.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            qi.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            er.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            nv.setBackgroundResource(R.drawable.cal_num_button_bg_1);
            clear.setBackgroundResource(R.drawable.cal_num_button_bg_3_1);
            back.setBackgroundResource(R.drawable.cal_num_button_bg_3_1);


            // Theme value 2 and theme value 1 each map to their own hucha drawable; any other
            // value falls back to the drawable dark mode uses.
            if(DataShare.getValue("USER_THEME") == 2){
                hucha.setBackgroundResource(R.drawable.cal_num_button_bg_5_2);
            }else if(DataShare.getValue("USER_THEME") == 1){
                hucha.setBackgroundResource(R.drawable.cal_num_button_bg_5_3);
            }else{
                hucha.setBackgroundResource(R.drawable.cal_num_button_bg_5_1);
            }

        }

        // Long-pressing the display copies the expression and, on the next line, the result to the
        // clipboard, then shows a toast; returning true consumes the event so no click follows.
        findViewById(R.id.input_layout).setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("text",
                        inpuTextArea.getText().toString() + "\n" + resultTextArea.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, mContext.getString(R.string.al_copy), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // Start state: the expression shows only 我 and the result view is hidden. Data loading
        // runs last, after every view has been found.
        inpuTextArea.setText("我");
        resultTextArea.setVisibility(GONE);
        initData();//读入数据
    }


    /**
     * Switches off the ten relation buttons and hucha but leaves back and clear working. Call it
     * only after a panel has been built, because until then the static button fields are null.
     */
    public static void disableButton() {
        fu.setState(false);
        mu.setState(false);
        zhangfu.setState(false);
        qi.setState(false);
        xiong.setState(false);
        di.setState(false);
        jie.setState(false);
        mei.setState(false);
        er.setState(false);
        nv.setState(false);
        hucha.setState(false);

    }

    /**
     * Turns the same eleven buttons back on.
     */
    public static void enableButton() {
        fu.setState(true);
        mu.setState(true);
        zhangfu.setState(true);
        qi.setState(true);
        xiong.setState(true);
        di.setState(true);
        jie.setState(true);
        mei.setState(true);
        er.setState(true);
        nv.setState(true);
        hucha.setState(true);
    }


    /**
     * For each line of data.txt, stores what ss.subStringOne extracts with the [ ] delimiters as
     * the key and with the { } delimiters as the value.
     */
    private void initData() {

        AssetManager am = mContext.getAssets();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(am.open("data.txt")));
        } catch (Exception e) {
        }

        try {
            String s = br.readLine();

            // Loading also stops at the first line of three characters or fewer, so a short or
            // blank line ends the table even if more lines follow.
            while (s.length() > 3) {
                System.out.println(s.length());
                dataHashtable.put(ss.subStringOne(s, "[", "]"),
                        ss.subStringOne(s, "{", "}"));
                s = br.readLine();
            }
        } catch (Exception e) {
            // reading past the end of the file lands here
            System.out.println("数据载入完成->共加载数据" + (dataHashtable.size() + 1) + "条");
            System.out.println("亲戚计算器 ver1.0  BY:Alder");
            System.out.println("exception = " + e.getCause() + "  "
                    + e.getMessage());

        }


    }

}
