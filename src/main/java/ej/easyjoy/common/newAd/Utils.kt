/*
 * Reads the device's ANDROID_ID value. If the lookup throws, the exception is printed and the
 * method returns the initial empty value of id.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import android.provider.Settings

object Utils {

    fun getAndroidId(context: Context): String {
        var id = ""
        try {
            id = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }

}
