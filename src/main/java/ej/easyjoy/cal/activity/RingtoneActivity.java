/*
 * Shows a title bar and a WebView that loads one fixed web page with JavaScript enabled. The page
 * is loaded once in onCreate.
 */
package ej.easyjoy.cal.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ej.easyjoy.cal.view.TitleBarView;
import ej.easyjoy.wxpay.cn.R;

public class RingtoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
        TitleBarView titleBarView = findViewById(R.id.titleBar);
        titleBarView.setTitle(getResources().getString(R.string.item_ringtone));

        WebView ringtoneView = findViewById(R.id.ringtone_view);
        WebSettings webSettings = ringtoneView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        ringtoneView.loadUrl("https://iring.diyring.cc/friend/YOUR_FRIEND_ID/");
    }
}
