/*
 * Initializes the MdidSdkHelper identifier SDK and routes its results to a caller-supplied
 * IIdentifierListener, with one shared instance obtained through the lazily created singleton.
 * initGaidSdk registers the certificate, and isInitCert keeps it from being registered again after
 * it succeeds. addGaidUpdateListener starts the SDK with the listener. For a fixed set of error
 * codes it also calls onSupport at once with an empty IdSupplierImpl, so the listener hears back
 * even when initialization fails.
 */
package ej.easyjoy.manager

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.pojo.IdSupplierImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class GaidManager {


    /**
     * This becomes true only when InitCert returns true; a false result or a thrown Error leaves
     * it false, so the next initGaidSdk call tries again.
     */
    private var isInitCert: Boolean = false

    private fun loadPemFromAssetFile(context: Context, assetName: String): String {
        var result = ""
        try {
            val `in`: InputStream = context.assets.open(assetName)
            val bufReader = BufferedReader(InputStreamReader(`in`))
            var line: String?
            val buffer = StringBuilder()
            while (bufReader.readLine().also { line = it } != null) {
                buffer.append(line)
                buffer.append('\n')
            }
            result = buffer.toString()
        } catch (e: IOException) {
            return result
        }
        return result
    }

    fun initGaidSdk(context: Context, cert: String) {
        if (!isInitCert) {
            try {
                // Error is caught rather than Exception so that native or linkage failures from
                // the SDK do not crash the caller.
                isInitCert = MdidSdkHelper.InitCert(context, cert)
            } catch (e: Error) {
                isInitCert = false
            }
        }
    }

    /**
     * 获取oaid
     *
     * @param context 建议使用applicationContext
     */
    fun addGaidUpdateListener(context: Context, iIdentifierListener: IIdentifierListener) {
        // This stays 0 when InitSdk throws an Error, and 0 is not among the codes below, so no
        // immediate callback happens in that case.
        var errCode = 0
        try {
            errCode = MdidSdkHelper.InitSdk(
                context,
                true, true, true, true, iIdentifierListener
            )
        } catch (e: Error) {
        }
        val _supplier = IdSupplierImpl()
        // 初始化失败的错误码，直接回调空的标识
        when (errCode) {
            1008611 -> {
                iIdentifierListener.onSupport(_supplier)
            }

            1008612 -> {
                iIdentifierListener.onSupport(_supplier)
            }

            1008613 -> {
                iIdentifierListener.onSupport(_supplier)
            }

            1008615 -> {
                iIdentifierListener.onSupport(_supplier)
            }

            1008616 -> {
                iIdentifierListener.onSupport(_supplier)
            }
        }
    }

    companion object {
        private var gaidManager: GaidManager? = null

        val instance: GaidManager
            get() {
                // Double-checked creation: the unsynchronized check avoids locking once the
                // instance exists, and the inner check stops two threads from both creating one.
                if (gaidManager == null) {
                    synchronized(GaidManager::class.java) {
                        if (gaidManager == null) {
                            gaidManager = GaidManager()
                        }
                    }
                }
                return gaidManager!!
            }
    }
}
