/*
 * Static wrappers for PackageManager's PackageInfoFlags overload, which is available from API 33.
 */
package compat

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageInfoHelper {
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: PackageManager.PackageInfoFlags): PackageInfo =
        packageManager.getPackageInfo(packageName, flags)

    /**
     * Zero requests the basic package info with no optional sections.
     */
    @JvmStatic
    fun defaultFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
