package ej.easyfone.advert;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Helpers of the self-promotion list: the Wi-Fi check that gates downloads, and the download of a
 * promoted app's package.
 */
public class Tools {

    private Tools() {
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Downloads the entry's package through the system download manager into the app's external
     * Downloads folder; the handler shows the outcome on the main thread.
     */
    public static void downLoadFile(final Context context, final AdvertManager.PackageInfo info, Handler handler) {
        if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
            handler.post(() -> Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show());
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.downloadUrl));
        request.setTitle(info.name);
        request.setDescription(info.desc);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, info.packageName + ".apk");
        dm.enqueue(request);
        handler.post(() -> Toast.makeText(context, "开始下载" + (info.name == null ? "" : info.name),
                Toast.LENGTH_SHORT).show());
    }
}
