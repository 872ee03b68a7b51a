/*
 * Wraps IronSource's single, SDK-wide interstitial for one placement id. The SDK holds only one
 * interstitial listener, so load and show each reinstall this item's listener before acting, and
 * whichever item called last receives the callbacks. A successful load sets ad to the id. isLoaded
 * needs both the SDK's readiness and that this item did the load.
 */
package com.ss.library.ad.ironsource.ad

import android.content.Context
import com.ironsource.mediationsdk.IronSource
import com.ss.library.ad.core.ad.InterstitialAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdShowListener
import com.ss.library.ad.ironsource.IS
import com.ss.library.ad.ironsource.listener.ISInterstitialListener

class ISInterstitial(id: String): InterstitialAdItem<String>(id) {
    private val listenerIS = ISInterstitialListener()

    override fun isLoaded() = IronSource.isInterstitialReady() && id == ad

    override fun load(context: Context, listener: AdLoadListener) {
        listenerIS.apply {
            setAdLoadListener(object : AdLoadListener {
                override fun onAdLoaded() {
                    ad = id
                    listener.onAdLoaded()
                    IS.Interstitial.loadListeners[id]?.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: Exception) {
                    listener.onAdFailedToLoad(error)
                    IS.Interstitial.loadListeners[id]?.onAdFailedToLoad(error)
                }
            })
        }
        IronSource.setInterstitialListener(listenerIS)
        // If an interstitial is already ready, the ready callback is fired directly. The caller
        // still gets onAdLoaded without another network load.
        if ( IronSource.isInterstitialReady() ) {
            listenerIS.onInterstitialAdReady()
        } else {
            IronSource.loadInterstitial()
        }
    }

    override fun show(context: Context, listener: AdShowListener) {
        // When this item has not loaded, nothing is shown and no callback fires.
        ad?.let {
            listenerIS.setAdShowListener(object : AdShowListener {
                override fun onAdClosed() {
                    listener.onAdClosed()
                    IS.Interstitial.showListeners[id]?.onAdClosed()
                }

                override fun onAdFailedToShow(exception: Exception) {
                    listener.onAdFailedToShow(exception)
                    IS.Interstitial.showListeners[id]?.onAdFailedToShow(exception)
                }
            })
            IronSource.setInterstitialListener(listenerIS)
            IronSource.showInterstitial(ad)
        }
    }
}
