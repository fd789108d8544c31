/*
 * Shows device and battery details in seven stacked lists and refreshes them off the main thread.
 * A battery broadcast supplies the intent that each collection run needs, and the refresh gate
 * decides whether a run may start. A single background thread calls PhoneInfoCollector, and the
 * result is posted back to the main thread, where applyResult fills the seven adapters.
 * Identifiers, plus the CPU and camera strings resolved in one run, are kept in fields and handed
 * to the next run. The gate is switched on in onResume and off in onPause, paired with registering
 * and unregistering the battery receiver.
 */
package ej.easyjoy.phoneinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.wxpay.cn.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhoneInfoActivity extends BaseModuleActivity {

    private PhoneInfoAdapter phoneInfoAdapter;
    private PhoneInfoAdapter phoneInfoAdapter_2;
    private PhoneInfoAdapter phoneInfoAdapter_3;
    private PhoneInfoAdapter phoneInfoAdapter_4;
    private PhoneInfoAdapter phoneInfoAdapter_5;
    private PhoneInfoAdapter phoneInfoAdapter_6;
    private PhoneInfoAdapter phoneInfoAdapter_7;
    private DisplayMetrics dm;

    private RendererUtil mRendererUtil;
    private BatteryChangedReceiver receiver = new BatteryChangedReceiver();
    private Intent batteryIntent;
    private ImageView loadingView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by menu clicks, battery broadcasts, resumes and finished runs. Every start and finish
     * of a collection run goes through it, and all of those calls happen on the main thread.
     */
    private final PhoneInfoRefreshGate refreshGate = new PhoneInfoRefreshGate();
    /**
     * Created in onCreate with one thread, so collection runs execute one after another; shut down
     * in onDestroy.
     */
    private ExecutorService backgroundExecutor;
    /**
     * Written by the worker thread and read by later runs, hence volatile. The three identifiers
     * are fetched again on any run where imei1 is still null.
     */
    private volatile String imei1;
    private volatile String imei2;
    private volatile String imsi;
    /**
     * Filled from each applied result and passed back into the collector on the next run.
     */
    private String cachedCpuArch;
    private String cachedBackCameraInfo;
    private String cachedFrontCameraInfo;
    /**
     * Set in onDestroy and checked by the worker before posting, and again in applyResult before
     * any view is touched.
     */
    private volatile boolean isDestroyed = false;

    /**
     * Tapping the refresh entry asks the gate for a refresh, shows the spinner at once, closes the
     * menu and then tries to start a run, subject to the gate.
     */
    private void addElementMenuItem(){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.phoneinfo_menu_item_layout, null, false);
        addCalMenuItem(dialogView);
        ((TextView)dialogView.findViewById(R.id.refresh_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshGate.requestRefresh();
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                dismissMenu();
                maybeStartCollection();
            }
        });
    }

    /**
     * Keeps the latest battery-changed intent and treats each arrival as a chance to start a run.
     * The low and okay actions in the filter also reach onReceive but are ignored here.
     */
    class BatteryChangedReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is dropped rather than compared.
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)){
                batteryIntent = intent;
                maybeStartCollection();
            }
        }
    }

    private IntentFilter getFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        return intentFilter;
    }

    private void maybeStartCollection() {
        // The gate is told whether a battery intent exists yet. When it refuses, nothing is
        // scheduled; a later broadcast, menu tap, resume or finished run calls here again.
        if (!refreshGate.tryStart(batteryIntent != null)) {
            return;
        }
        // The copy gives the worker a fixed snapshot even if the receiver replaces batteryIntent
        // while the run is in progress.
        final Intent intentSnapshot = new Intent(batteryIntent);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        backgroundExecutor.execute(() -> {
            PhoneInfoCollector.Result result;
            try {
                // The identifiers are read once and then reused across runs.
                if (imei1 == null) {
                    imei1 = PhoneInfoUtils.getImei1(PhoneInfoActivity.this);
                    imei2 = PhoneInfoUtils.getImei2(PhoneInfoActivity.this);
                    imsi = PhoneInfoUtils.getImsiNumber(PhoneInfoActivity.this);
                }
                result = PhoneInfoCollector.collect(
                        getApplicationContext(),
                        intentSnapshot,
                        imei1,
                        imei2,
                        imsi,
                        dm,
                        mRendererUtil,
                        cachedCpuArch,
                        cachedBackCameraInfo,
                        cachedFrontCameraInfo
                );
            } catch (Exception e) {
                Log.w("PhoneInfo", "Could not collect device information", e);
                // A failed run still yields an empty Result, so applyResult runs and reports the
                // finish to the gate.
                result = new PhoneInfoCollector.Result();
            }
            PhoneInfoCollector.Result finalResult = result;
            // No post is made once the activity is destroyed. A post made just before onDestroy is
            // cleared by removeCallbacksAndMessages or stopped by the check in applyResult.
            if (!isDestroyed) {
                handler.post(() -> applyResult(finalResult));
            }
        });
    }

    private void applyResult(PhoneInfoCollector.Result result) {
        // The finish is reported to the gate before the destroyed check, so the gate learns of it
        // even when the activity is going away.
        boolean shouldApply = refreshGate.finishAndShouldApply();
        if (isDestroyed || isFinishing()) {
            return;
        }
        // If the gate says this result should not be shown, it is dropped and a fresh run is
        // attempted instead.
        if (!shouldApply) {
            maybeStartCollection();
            return;
        }
        cachedCpuArch = result.resolvedCpuArch;
        cachedBackCameraInfo = result.resolvedBackCameraInfo;
        cachedFrontCameraInfo = result.resolvedFrontCameraInfo;
        // group1 to group7 map in order onto the lists phone_info_list_1 to phone_info_list_7.
        swap(phoneInfoAdapter, result.group1);
        swap(phoneInfoAdapter_2, result.group2);
        swap(phoneInfoAdapter_3, result.group3);
        swap(phoneInfoAdapter_4, result.group4);
        swap(phoneInfoAdapter_5, result.group5);
        swap(phoneInfoAdapter_6, result.group6);
        swap(phoneInfoAdapter_7, result.group7);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Another attempt follows, so a refresh requested while this run was working can start
        // now.
        maybeStartCollection();
    }

    /**
     * Each list starts with an empty list, so getItemCount is zero until the first result arrives.
     */
    private PhoneInfoAdapter setupList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        PhoneInfoAdapter adapter = new PhoneInfoAdapter(this, new java.util.ArrayList<>());
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void swap(PhoneInfoAdapter adapter, List<PhoneInfoModel> data) {
        if (adapter == null) {
            return;
        }
        // The whole list is replaced, so every row is redrawn rather than individual changes.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onResume can call maybeStartCollection, which needs the executor.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        setModuleContentView(LayoutInflater.from(this).inflate(R.layout.activity_phone_info, null));
        setModuleTitle(getString(R.string.mobile_phone_battery));
        addElementMenuItem();
        // The first run is requested here, before onResume makes the gate active and tries to
        // start it.
        refreshGate.requestRefresh();

        RecyclerView recyclerView_1 = findViewById(R.id.phone_info_list_1);
        RecyclerView recyclerView_2 = findViewById(R.id.phone_info_list_2);
        RecyclerView recyclerView_3 = findViewById(R.id.phone_info_list_3);
        RecyclerView recyclerView_4 = findViewById(R.id.phone_info_list_4);
        RecyclerView recyclerView_5 = findViewById(R.id.phone_info_list_5);
        RecyclerView recyclerView_6 = findViewById(R.id.phone_info_list_6);
        RecyclerView recyclerView_7 = findViewById(R.id.phone_info_list_7);
        phoneInfoAdapter = setupList(recyclerView_1);
        phoneInfoAdapter_2 = setupList(recyclerView_2);
        phoneInfoAdapter_3 = setupList(recyclerView_3);
        phoneInfoAdapter_4 = setupList(recyclerView_4);
        phoneInfoAdapter_5 = setupList(recyclerView_5);
        phoneInfoAdapter_6 = setupList(recyclerView_6);
        phoneInfoAdapter_7 = setupList(recyclerView_7);

        LinearLayout linearLayout = findViewById(R.id.ad_container);
        AdManager.Companion.getInstance().showQQNativeAd(this, linearLayout, "YOUR_QQ_NATIVE_AD_ID",
                new AdListener() {
                    @Override
                    public void adError(String message) {
                        super.adError(message);
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void adShow() {
                        super.adShow();
                    }
                });
        // A stored hide flag hides the ad container regardless of whether the ad loads.
        if (DataShare.getValue("ad_hide_state", false)) {
            linearLayout.setVisibility(View.GONE);
        }
        loadingView = findViewById(R.id.loading_view);
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // The spinner is an animated GIF and stays visible until a result is applied.
        Glide.with(this)
                .asGif()
                .load(R.drawable.wait_image)
                .apply(requestOptions)
                .into(loadingView);
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            Point point = new Point();
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealSize", Point.class);
            method.invoke(display, point);

            // dm holds the default display's metrics and is handed to every collection run.
            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Clears any applyResult still queued on the main looper.
        handler.removeCallbacksAndMessages(null);
        if (backgroundExecutor != null) {
            // shutdownNow also interrupts a run that is already executing.
            backgroundExecutor.shutdownNow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration must stay paired with onResume, because unregisterReceiver throws for a
        // receiver that is not registered.
        refreshGate.setActive(false);
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshGate.setActive(true);
        registerReceiver(receiver, getFilter());
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state to
        // the receiver shortly afterwards. This call covers the case where batteryIntent is
        // already set from an earlier resume.
        maybeStartCollection();
    }
}
