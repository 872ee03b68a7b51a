/*
 * Initializes the IronSource SDK for the chosen ad units, taking the app key from manifest
 * meta-data. In debug it also runs the SDK's integration check.
 */
package com.ss.library.ad.ironsource.initializer

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSource.AD_UNIT
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ss.library.ad.ironsource.helper.ManifestHelper

class ISInitializer {
    /**
     * Maps this library's unit names onto the SDK's AD_UNIT values, which are passed to init.
     */
    enum class ISAdUnit(val adUnit: AD_UNIT) {
        INTERSTITIAL(AD_UNIT.INTERSTITIAL),
        REWARDED(AD_UNIT.REWARDED_VIDEO),
        BANNER(AD_UNIT.BANNER);
    }

    companion object {
        fun initialize(context: Context, debug: Boolean, vararg adUnit: ISAdUnit) {
            // Throws ClassCastException when the context is not an Activity.
            val activity = context as Activity
            val appKey = ManifestHelper.getAppKey(context)
            IronSource.init(activity, appKey, *adUnit.map { it.adUnit }.toTypedArray())
            if (debug) IntegrationHelper.validateIntegration(activity)
        }
    }
}
