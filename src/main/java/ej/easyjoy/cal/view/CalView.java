/*
 * A calculator screen that inflates its tab bar and hosts a BzFragment at index 0 and a KxFragment
 * at index 1 in the R.id.fragment container of the hosting MainActivity. Tab taps and
 * changeFragment calls record the current index in mIndex, notify MainActivity through
 * onTabIndexChanged, swap the fragment and move the highlight color and underline. The back
 * control and onKeyDown's press-twice-to-exit guard act only when the stored defaultLunch value is
 * 1.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import ej.easyjoy.cal.activity.MainActivity;
import ej.easyjoy.cal.activity.HistoryActivity;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.calculator.BzFragment;
import ej.easyjoy.calculator.KxFragment;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;

public class CalView extends LinearLayout implements View.OnClickListener {
    private BzFragment mBzFragment;
    private KxFragment mKxFragement;
    private LinearLayout mKxItem;
    private LinearLayout mBzItem;
    private View mBack;
    private View mAds;
    private boolean bInit = false;
    private TextView mBzText;
    private TextView mKxText;
    private View mkx_line;
    private View mBz_line;
    /**
     * 0 for the Bz tab, 1 for the Kx tab; starts at 0 and drives both the toggle and
     * updateThemeByDark.
     */
    private int mIndex;
    private Handler mHandler = new Handler();
    private boolean mIsKx;
    private View history;
    /**
     * Set on the first key press and cleared 2 seconds later by a posted runnable.
     */
    private boolean bIsKeyClicked = false;
    /**
     * Must be a MainActivity whenever changeFragment runs, because it is cast to one there.
     */
    private Activity mContext;

    /**
     * Only the two-argument constructor, used for XML inflation, stores the Activity and calls
     * init; the other two leave every view and fragment field null.
     */
    public CalView(Context context) {
        super(context);
    }

    public CalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        init();
    }

    public CalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void init() {
        Log.e("huajie", "calview init");

        LayoutInflater.from(mContext).inflate(R.layout.activity_cal_layout, this);

        mBack = findViewById(R.id.backbtn);

        // Both fragments are created once here and reused on every tab switch rather than
        // recreated.
        mKxFragement = new KxFragment();
        mBzFragment = new BzFragment();

        mKxItem = (LinearLayout) findViewById(R.id.kx_item_layout);
        mBzItem = (LinearLayout) findViewById(R.id.bz_item_layout);
        mBzText = (TextView) findViewById(R.id.bz_item_text);
        mKxText = (TextView) findViewById(R.id.kx_item_text);
        mAds = (View) findViewById(R.id.ads);
        mkx_line = (View) findViewById(R.id.kx_line);
        mBz_line = (View) findViewById(R.id.bz_line);
        history = (View) findViewById(R.id.history);
        history.setOnClickListener(this);
        mKxItem.setOnClickListener(this);
        mBzItem.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mAds.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mBzItem) {
            changeFragment(0);
        } else if (v == mKxItem) {
            changeFragment(1);
        } else if (v == mBack) {
            int defaultLunch = (int) DataShare.getValue("defaultLunch");
            if (defaultLunch == 1) {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
            }
        } else if (v == mAds) {

        } else if (v == history) {
            // The stored list is forwarded unchanged to the history screen under the "history"
            // extra.
            ArrayList<String> historylist = (ArrayList<String>) DataShare.getSharedPreference("history");
            Intent intent = new Intent(mContext, HistoryActivity.class);
            intent.putStringArrayListExtra("history", historylist);
            mContext.startActivity(intent);
        }
    }

    /**
     * Toggles tabs. Going from Bz to Kx, 20 ms later the Bz result is copied into Kx unless it is
     * empty or "0", and the Kx text size is reset either way. Example: Bz shows "12", so Kx gets
     * "12"; Bz shows "0", so Kx keeps its own value.
     */
    public void changeFragment() {
        if (mIndex == 0) {
            changeFragment(1);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String bzText = mBzFragment.getResult();
                    if (!TextUtils.isEmpty(bzText) && !bzText.equals("0"))
                        mKxFragement.setResult(mBzFragment.getResult());
                    mKxFragement.resetTextSize();
                }
            }, 20);
        } else {
            changeFragment(0);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 20);
        }
    }

    /**
     * Any index other than 0 selects the Kx tab; MainActivity is told 0 for Bz and 4 for Kx, not
     * the local index.
     */
    public void changeFragment(int index) {
        mIndex = index;
        FragmentTransaction bt =
                ((MainActivity) mContext).getSupportFragmentManager().i();
        if (index == 0) {
            ((MainActivity) mContext).onTabIndexChanged(0);
            bt.q(R.id.fragment, mBzFragment);
            bt.j();
            mBzText.setTextColor(this.getResources().getColor(R.color.sel_high_color));
            mKxText.setTextColor(this.getResources().getColor(R.color.sel_normal_color));

            mkx_line.setVisibility(INVISIBLE);
            mBz_line.setVisibility(VISIBLE);

        } else {
            ((MainActivity) mContext).onTabIndexChanged(4);
            bt.q(R.id.fragment, mKxFragement);
            bt.j();
            mBzText.setTextColor(this.getResources().getColor(R.color.sel_normal_color));
            mKxText.setTextColor(this.getResources().getColor(R.color.sel_high_color));
            mkx_line.setVisibility(VISIBLE);
            mBz_line.setVisibility(INVISIBLE);
        }
    }

    /**
     * Example: index 0 with from 2 notifies MainActivity with 0 and then 4; with from 1 only the 0
     * from changeFragment(index) is sent.
     */
    public void changeFragment(int index, int from) {
        changeFragment(index);
        if (from != 1) {
            ((MainActivity) mContext).onTabIndexChanged(4);
        }
    }

    public void setBzFragmentResult(String value) {
        mBzFragment.setResult(value);
    }

    public String getBzFragmentResult() {
        return mBzFragment.getResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first key press only shows the exit toast; a second press within 2000 ms falls
        // through to the default handling.
        if ((int) DataShare.getValue("defaultLunch") == 1) {
            if (bIsKeyClicked) {
                return super.onKeyDown(keyCode, event);
            }
            bIsKeyClicked = true;
            Toast.makeText(mContext, getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bIsKeyClicked = false;
                }
            }, 2000);
            return true;// 拦截掉，不会执行super.onKeyDown()
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("", "onConfigurationChanged = " + newConfig.orientation);
    }

    /**
     * Only the fragment matching the current index is re-themed here.
     */
    public void updateThemeByDark() {
        if (mIndex == 0) {
            mBzFragment.updateTheme();
        } else if (mIndex == 1) {
            mKxFragement.updateTheme();
        }
    }
}
