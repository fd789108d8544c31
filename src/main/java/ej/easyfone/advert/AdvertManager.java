/*
 * Picks one app from the list in the advert.txt asset to promote, keeps the chosen position in
 * SharedPreferences, and either opens that app or starts its download. genList rebuilds the
 * candidate list and init chooses the current entry. change and download move on to the next
 * entry, and change notifies the registered listener. The candidates depend on connectivity: with
 * Wi-Fi every entry except this app qualifies, without it only apps already installed, and a
 * connectivity broadcast rebuilds the list through init.
 */
package ej.easyfone.advert;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AdvertManager {

    public interface OnChangeListener {
        void onChange(PackageInfo info);
    }

    public static class PackageInfo {
        public String name;
        public String packageName;
        public String lauchActivity;
        public String downloadUrl;
        public String desc;
        public int drawable;

        @Override
        public boolean equals(Object other) {
            // Two entries are equal when their package names match; the cast assumes the other
            // object is a PackageInfo.
            return this.packageName.equals(((PackageInfo) other).packageName);
        }
    }

    /**
     * Static and cleared at the start of each genList, so it holds only the latest parse of
     * advert.txt.
     */
    private static final List<PackageInfo> mPackageList = new ArrayList<>();
    private List<PackageInfo> unInstallList = new ArrayList<>();
    private static AdvertManager mInstance = null;
    PackageAdapter mAdapter;
    private Context mContext;
    private PackageInfo mInfo;
    private int mCurIndex;
    private OnChangeListener mListener;
    /**
     * Stays false until the first init that finds candidates, so that first call picks a random
     * position and later calls reuse the stored one.
     */
    private boolean init_flag = false;

    Handler mHandler = new Handler();
    BroadcastReceiver mNetWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Any connectivity broadcast that carries network info, connected or not, triggers
                // a rebuild.
                NetworkInfo networkInfo = i.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    init();
                }
            }
        }
    };


    private AdvertManager(Context context) {
        this.mContext = context;
        IntentFilter filter = new IntentFilter();
        init();
    }

    public static void onDestory() {
       mInstance = null;
    }

    /**
     * On first use init runs twice, once in the constructor and once here. The first run stores a
     * random position and the second reads that position back, so both end on the same entry.
     */
    public static AdvertManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdvertManager(context);
            mInstance.init();
        }
        return mInstance;
    }

    public void setItemChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    /**
     * Opens the current app through its package and launch activity when it is installed;
     * otherwise it downloads the app, but only over Wi-Fi. Either path then moves to the next
     * entry. NEW_TASK lets the start work from a non-Activity context, and any exception,
     * including one from an unset current entry, ends in a failure toast.
     */
    public void download() {

        System.out.println("dbg123456" + " "  + " download");
        try {
            if(isAvilible(mContext,mInfo.packageName)){
                System.out.println("dbg123456" + mInfo.packageName);
                ComponentName componentName = new ComponentName(mInfo.packageName, mInfo.lauchActivity);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                AdvertManager.getInstance(mContext).change();

            }else{
                if (!Tools.isWifiConnect(mContext)) {
                    Toast.makeText(mContext, "请打开WIFI网络", 1000).show();
                    return;
                }
                Tools.downLoadFile(mContext, mInfo, mHandler);
                AdvertManager.getInstance(mContext).change();
            }

        } catch (Exception e) {
            Toast.makeText(mContext, "获取失败", 1000).show();
        }


    }

    /**
     * The position is stored under Adindex in the data preferences file and commit writes it
     * synchronously. getIndex returns 0 when nothing is stored.
     */
    public void putIndex(int index) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Adindex", index);
        editor.commit();
    }

    public int getIndex() {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        return sp.getInt("Adindex", 0);
    }


    public void init() {
        genList();
        if (unInstallList == null || unInstallList.size() == 0) {
            return;
        }
        int index = 0;
        if (!init_flag) {
            init_flag = true;
            // Random start from 0 to size minus 1; for example, 0.7 times 3 truncates to 2.
            index = (int) (Math.random() * unInstallList.size());
            putIndex(index);
        } else {
            index = getIndex();
        }
        mInfo = unInstallList.get(index);


    }

    public boolean canShow() {
        return unInstallList != null && unInstallList.size() > 0;
    }

    public void change() {
        int index = getIndex();
        // Wraps to the start: with 4 candidates, position 3 becomes 0. This needs a non-empty
        // list, which canShow reports.
        index = (index + 1) % unInstallList.size();
        mInfo = unInstallList.get(index);
        putIndex(index);
        if (mListener != null) {
            mListener.onChange(mInfo);
        }

    }

    public PackageInfo getAdvertAppInfo() {
        return mInfo;
    }

    private void genList() {
        mPackageList.clear();
        try {
            InputStream in = mContext.getAssets().open("advert.txt");//打开assets中的advert.txt，每行一个以逗号分隔的应用信息
            BufferedReader lineReader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = lineReader.readLine()) != null) {
                String[] params = line.split(",");
                PackageInfo info = new PackageInfo();
                info.name = params[0];
                info.packageName = params[1];
                info.lauchActivity = params[2];
                info.downloadUrl = params[3];
                info.desc = params[4];
                // The sixth field is an offset from base_0, so a value of 3 selects the resource
                // id base_0 plus 3. Each line needs at least six comma-separated fields.
                info.drawable = R.drawable.base_0 + Integer.valueOf(params[5]);
                mPackageList.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        unInstallList.clear();

        for (PackageInfo info : mPackageList) {
            // This app itself is never offered.
            if (!(getPackageName().equals(info.packageName))) {
                if (Tools.isWifiConnect(mContext)) {
                    unInstallList.add(info);
                } else {//只显示已经安装的软件
                    if (isAvilible(mContext, info.packageName))
                        unInstallList.add(info);
                }
            }
        }

        // Brings the stored position back into range after the list shrinks: position 5 with 3
        // candidates becomes 2.
        int curIndex = getIndex();
        if (unInstallList.size() != 0) {
            curIndex = curIndex % unInstallList.size();
            putIndex(curIndex);
        }
    }


    public void onResume() {
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<android.content.pm.PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Compares against each installed package, ignoring case, and stops at the first match.
        for (int i = 0; i < packageInfos.size(); i++) {
            System.out.println("已安装:" + packageInfos.get(i).packageName);
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns this app's package name as the package manager reports it, or null when the lookup
     * throws.
     */
    private String getPackageName(){
       try{
           String pkName = mContext.getPackageName();
           return mContext.getPackageManager().getPackageInfo(pkName, 0).packageName;
       }catch (Exception e){}
       return null;
    }


}
