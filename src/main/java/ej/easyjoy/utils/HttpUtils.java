/*
 * Static network helpers: reading one field from a JSON text, fetching a URL's body with a
 * blocking GET, and checking whether any network is connected. Failures are printed and turned
 * into an empty string or false rather than thrown.
 */
package ej.easyjoy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络访问拼 而已
 */

public class HttpUtils {

    /**
     * Parse errors and a missing tag are caught inside, so the caller gets an empty string instead
     * of the declared exception; for example {"a":1} with tag "b" returns "".
     */
    public static String getTagString(String tagData,String tag) throws JSONException {
        String tagDes = "";
        try {
            JSONObject json = new JSONObject(tagData);
            tagDes = json.getString(tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tagDes;
    }

    /**
     * 获取网络数据
     * @param uri  网址
     */
    public static String getLocData(String uri) {
        String result = "";
        URL url;

        try {
            url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestMethod("GET");
            // Any status other than 200, including other 2xx codes, leaves the result empty.
            if (conn.getResponseCode() == 200) {
                InputStream instream = conn.getInputStream();
                // The reader uses the platform default charset.
                InputStreamReader inputReader = new InputStreamReader(instream);
                BufferedReader buffReader = new BufferedReader(inputReader);

                String line = "";
                while ((line = buffReader.readLine()) != null) {
                        // readLine drops line endings and each line gets "\n" back, so lines "a"
                        // and "b" come out as "a\nb\n" even when the server sent "\r\n".
                        result += line + "\n";
                }
                instream.close();
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 检测网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            // Returns true at the first network whose state is CONNECTED; a missing service or a
            // null list gives false.
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
