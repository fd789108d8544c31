package ej.easyjoy.floatbutton

import android.app.admin.DeviceAdminReceiver

/**
 * 被激活获得锁屏权限
 */
class LockReceiver : DeviceAdminReceiver()
