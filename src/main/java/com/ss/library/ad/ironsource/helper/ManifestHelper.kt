/*
 * Reads the IronSource app key from the application's manifest meta-data, under a key built from
 * this library's package name.
 */
package com.ss.library.ad.ironsource.helper

import android.content.Context
import android.content.pm.PackageManager

internal object ManifestHelper {
    private const val META_DATA_DOMAIN = "com.ss.library.ad.ironsource"
    private const val META_DATA_KEY_APP_KEY = "${META_DATA_DOMAIN}.AppKey"

    fun getAppKey(context: Context): String {
        val appKey = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).let {
                it.metaData?.getString(META_DATA_KEY_APP_KEY)
            }

        // A missing meta-data bundle and a missing key both end here, so initialization fails
        // loudly.
        return appKey ?: throw RuntimeException("IronSource app key not found")
    }
}
