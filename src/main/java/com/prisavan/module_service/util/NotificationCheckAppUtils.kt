/*
 * Logs the label and package name of each package that the package manager returns, with an extra
 * log line for system apps. It returns nothing and keeps no state.
 */
package com.prisavan.module_service.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class NotificationCheckAppUtils {


    companion object{

        fun getAppInfos(context: AppCompatActivity) {
            // Returns early if the application or its package manager is null; the check further
            // down repeats this guard.
            val packageManager: PackageManager? = context.application?.packageManager ?: return
            // GET_UNINSTALLED_PACKAGES also asks for packages that were uninstalled but kept their
            // data.
            val installedPackages: List<PackageInfo>? = packageManager?.getInstalledPackages(
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            if (packageManager == null || installedPackages == null) return
            // When applicationInfo is null, appName becomes the text "null" and the flags count as
            // 0, so the package is logged as non-system.
            for (info in installedPackages) {
                //获取应用名称，比如QQ，微信
                val appName: String = info.applicationInfo?.loadLabel(packageManager).toString()
                //获取包名，比如qq的包名是com.tencent.mobileqq
                val packageName: String = info.packageName
                //判断是否系统app
                if ((info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0) {
                    //是系统app
                    Log.d("appInfo", "==flags满足条件==appName=$appName=packageName=$packageName")
                }
                Log.d("appInfo", "appName=$appName=packageName=$packageName")
            }

        }
    }
}
