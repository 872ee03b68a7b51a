/*
 * Holds app-wide extra listeners for banner and interstitial placements and forwards activity
 * lifecycle calls to the IronSource SDK. ISBanner and ISInterstitial look up these maps by
 * placement id after notifying the listener passed to their own load or show. Any listener
 * registered here for an id therefore hears about every item using that id.
 */
package com.ss.library.ad.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdShowListener

object IS {
    fun onResume(activity: Activity) { IronSource.onResume(activity) }
    fun onPause(activity: Activity) { IronSource.onPause(activity) }

    object Banner {
        internal val showListeners = mutableMapOf<String, AdShowListener>()
        internal val loadListeners = mutableMapOf<String, AdLoadListener>()
        /**
         * Setting a listener again for the same placement id replaces the earlier one.
         */
        fun setShowListener(placementId: String, showListener: AdShowListener) { showListeners[placementId] = showListener }
        fun setLoadListener(placementId: String, loadListener: AdLoadListener) { loadListeners[placementId] = loadListener }
    }

    object Interstitial {
        internal val showListeners = mutableMapOf<String, AdShowListener>()
        internal val loadListeners = mutableMapOf<String, AdLoadListener>()
        fun setShowListener(placementId: String, showListener: AdShowListener) { showListeners[placementId] = showListener }
        fun setLoadListener(placementId: String, loadListener: AdLoadListener) { loadListeners[placementId] = loadListener }
    }
}
