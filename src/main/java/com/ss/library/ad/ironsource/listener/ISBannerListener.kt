/*
 * Gives every IronSource banner callback an empty body, so a subclass only overrides the banner
 * events it needs and inherits no-ops for the rest.
 */
package com.ss.library.ad.ironsource.listener

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

abstract class ISBannerListener : BannerListener {

    override fun onBannerAdLoaded() {
    }

    override fun onBannerAdLoadFailed(ironSourceError: IronSourceError) {
    }

    override fun onBannerAdClicked() {
    }

    override fun onBannerAdScreenPresented() {
    }

    override fun onBannerAdScreenDismissed() {
    }

    override fun onBannerAdLeftApplication() {
    }
}
