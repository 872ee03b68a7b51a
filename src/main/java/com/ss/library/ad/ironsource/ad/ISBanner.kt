/*
 * Loads an IronSource banner layout for one placement id and keeps it as this item's ad once
 * loaded. Each load call creates a fresh layout and attaches a listener to it. On success the
 * listener destroys the item's earlier layout, stores the new one, and notifies the caller and
 * then any listener registered in IS.Banner. On failure it destroys the unused layout and reports
 * an exception.
 */
package com.ss.library.ad.ironsource.ad

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ss.library.ad.core.ad.BannerAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.ironsource.IS
import com.ss.library.ad.ironsource.listener.ISBannerListener

class ISBanner(adId: String) : BannerAdItem<IronSourceBannerLayout>(adId) {

    override fun load(context: Context, listener: AdLoadListener) {
        // The cast throws ClassCastException if the context is not an Activity.
        val bannerIS = IronSource.createBanner(context as Activity, ISBannerSize.BANNER)
        bannerIS.setBannerListener(object: ISBannerListener() {
            override fun onBannerAdLoaded() {
                // The layout is stored only after a successful load, so a release before then
                // destroys nothing.
                // An earlier layout of this item is destroyed here.
                if (ad !== bannerIS) release()
                ad = bannerIS
                listener.onAdLoaded()
                IS.Banner.loadListeners[adId]?.onAdLoaded()
            }

            override fun onBannerAdLoadFailed(error: IronSourceError) {
                // A layout that was never stored is destroyed here so it does not linger. If this
                // same layout was stored by an earlier success, as when a later refresh fails, it
                // stays as the ad.
                if (ad !== bannerIS) IronSource.destroyBanner(bannerIS)
                val exception = Exception("Provider=IronSource. Code=${error.errorCode}. Message=${error.errorMessage}")
                listener.onAdFailedToLoad(exception)
                IS.Banner.loadListeners[adId]?.onAdFailedToLoad(exception)
            }

            override fun onBannerAdScreenDismissed() {
                IS.Banner.showListeners[adId]?.onAdClosed()
            }
        })
        IronSource.loadBanner(bannerIS, adId)
    }

    override fun release() {
        ad?.let { bannerLayout -> IronSource.destroyBanner(bannerLayout) }
    }
}
