/*
 * Runs the IronSource wrappers under Robolectric against the stubbed SDK, whose callbacks fire
 * inside the triggering call, so each test compares the strings an Events recorder collected with
 * an exact ordered list. The stub keeps its units, readiness, pause flag and listeners in static
 * fields, so each test first initialises the units it needs. setUp supplies the app key meta-data
 * and resumes the app.
 */
package com.ss.library.ad.ironsource

import android.app.Activity
import android.os.Bundle
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener
import com.ss.library.ad.ironsource.ad.ISBanner
import com.ss.library.ad.ironsource.ad.ISInterstitial
import com.ss.library.ad.ironsource.ad.ISRewarded
import com.ss.library.ad.ironsource.initializer.ISInitializer
import com.ss.library.ad.ironsource.initializer.ISInitializer.ISAdUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ISTest {
    /** Records every callback it hears, in order. */
    private class Events : AdLoadListener, AdRewardedShowListener {
        val list = mutableListOf<String>()
        override fun onAdLoaded() { list += "loaded" }
        override fun onAdFailedToLoad(exception: Exception) { list += "failedToLoad: ${exception.message}" }
        override fun onAdClosed() { list += "closed" }
        override fun onAdFailedToShow(exception: Exception) { list += "failedToShow: ${exception.message}" }
        override fun onReward() { list += "reward" }
    }

    private lateinit var activity: Activity

    /**
     * Edits the app's manifest meta-data in place through Robolectric's package manager shadow, so
     * a test can add or remove the app key.
     */
    private fun applicationInfo() =
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // initialize reads the app key from meta-data under this name, and it throws when the
        // meta-data is missing.
        applicationInfo().metaData = Bundle().apply { putString("com.ss.library.ad.ironsource.AppKey", "key") }
        // Each test starts resumed, because a paused app has every show refused with code 3.
        IS.onResume(activity)
    }

    private fun integrationLog() = ShadowLog.getLogsForTag("IntegrationHelper").map { it.msg }

    @Test
    fun initializeStartsListedUnitsOnlyAndChecksIntegrationInDebug() {
        // With the debug flag false no integration check runs and nothing is logged; with true it
        // logs the key state and only the units passed.
        ISInitializer.initialize(activity, false, ISAdUnit.INTERSTITIAL)
        assertEquals(emptyList<String>(), integrationLog())
        ISInitializer.initialize(activity, true, ISAdUnit.INTERSTITIAL)
        assertEquals(listOf("App key: given", "Initialised units: [INTERSTITIAL]"), integrationLog())

        val events = Events()
        // Only INTERSTITIAL was started, so the interstitial loads while the banner load fails
        // with the stub's code 1 for an unstarted unit.
        ISInterstitial("init").load(activity, events)
        ISBanner("init").load(activity, events)
        assertEquals(listOf("loaded", "failedToLoad: Provider=IronSource. Code=1. Message=BANNER was not initialised"), events.list)
    }

    @Test
    fun initializeWithoutAppKeyThrows() {
        // Without meta-data there is no app key, so initialize throws before anything loads.
        applicationInfo().metaData = null
        val error = assertThrows(RuntimeException::class.java) { ISInitializer.initialize(activity, false) }
        assertEquals("IronSource app key not found", error.message)
    }

    @Test
    fun pausedAppShowsNoAdUntilResumed() {
        ISInitializer.initialize(activity, false, ISAdUnit.REWARDED)
        val rewarded = ISRewarded("pause")
        val events = Events()
        // The video is available from init, so this load reports loaded; the paused show then
        // fails with code 3 although an ad is ready, because the pause is checked first.
        rewarded.load(activity, events)
        IS.onPause(activity)
        rewarded.show(activity, events)
        IS.onResume(activity)
        rewarded.show(activity, events)
        assertEquals(listOf("loaded", "failedToShow: Provider=IronSource. Code=3. Message=The app is paused", "reward", "closed"), events.list)
    }

    @Test
    fun bannerLoadsAViewAndReleaseDestroysIt() {
        ISInitializer.initialize(activity, false, ISAdUnit.BANNER)
        val banner = ISBanner("banner")
        val events = Events()
        // The show listener is registered by placement name, not passed to load; the stub's click,
        // screen-presented and screen-dismissed calls end up as one closed event.
        IS.Banner.setShowListener("banner", events)
        banner.load(activity, events)
        activity.setContentView(banner.ad)
        banner.ad!!.performClick()
        assertEquals(listOf("loaded", "closed"), events.list)
        val first = banner.ad!!
        // Loading again replaces the view, and clicks on the first view no longer reach the
        // listener.
        banner.load(activity, events)
        first.performClick()
        assertEquals(listOf("loaded", "closed", "loaded"), events.list)

        // After release, ad is still set, since the !! does not throw, but its clicks report
        // nothing.
        banner.release()
        banner.ad!!.performClick()
        assertEquals(listOf("loaded", "closed", "loaded"), events.list)
    }

    @Test
    fun interstitialLoadsShowsAndIsUsedUp() {
        ISInitializer.initialize(activity, false, ISAdUnit.INTERSTITIAL)
        val interstitial = ISInterstitial("inter")
        val events = Events()
        // A show before any load adds no event at all.
        interstitial.show(activity, events)
        assertFalse(interstitial.isLoaded())
        interstitial.load(activity, events)
        assertTrue(interstitial.isLoaded())
        // Another placement's item is not loaded even though the SDK's single interstitial is
        // ready, so readiness belongs to the item that loaded.
        assertFalse(ISInterstitial("other").isLoaded())
        interstitial.show(activity, events)
        assertFalse(interstitial.isLoaded())
        // The first show used the ad up, so this one fails with code 2.
        interstitial.show(activity, events)
        assertEquals(listOf("loaded", "closed", "failedToShow: Code=2. Message=No ad to show"), events.list)
    }

    @Test
    fun rewardedLoadsShowsRewardsAndClearsListeners() {
        ISInitializer.initialize(activity, false, ISAdUnit.REWARDED)
        val rewarded = ISRewarded("video")
        val events = Events()
        rewarded.show(activity, events)
        assertFalse(rewarded.isLoaded())
        rewarded.load(activity, events)
        assertTrue(rewarded.isLoaded())
        rewarded.show(activity, events)
        assertFalse(rewarded.isLoaded())
        // The video's loss of availability comes after the close, when no listener is left.
        assertEquals(listOf("loaded", "reward", "closed"), events.list)
    }

    @Test
    fun rewardedLoadHearsLaterAvailability() {
        ISInitializer.initialize(activity, false)
        val events = Events()
        // With no units the video is unavailable and the load fails with no code. The second empty
        // init adds no further failure, and the init with REWARDED makes the video available, so
        // the same load then reports loaded.
        ISRewarded("later").load(activity, events)
        ISInitializer.initialize(activity, false)
        ISInitializer.initialize(activity, false, ISAdUnit.REWARDED)
        assertEquals(listOf("failedToLoad: Provider=IronSource. Load failed", "loaded"), events.list)
    }

    @Test
    fun listenersSetByPlacementHearTheirPlacementOnly() {
        ISInitializer.initialize(activity, false, ISAdUnit.INTERSTITIAL)
        val replaced = Events()
        val placed = Events()
        val other = Events()
        // The second load listener set for p replaces the first, which hears nothing.
        IS.Interstitial.setLoadListener("p", replaced)
        IS.Interstitial.setLoadListener("p", placed)
        IS.Interstitial.setShowListener("p", placed)
        IS.Interstitial.setLoadListener("q", other)
        IS.Interstitial.setShowListener("q", other)
        // Because placed is also registered as a banner load listener, it hears p's banner load
        // failure as well.
        IS.Banner.setLoadListener("p", placed)

        val interstitial = ISInterstitial("p")
        interstitial.load(activity, Events())
        interstitial.show(activity, Events())
        interstitial.show(activity, Events())
        ISBanner("p").load(activity, Events())
        assertEquals(
            listOf("loaded", "closed", "failedToShow: Code=2. Message=No ad to show",
                "failedToLoad: Provider=IronSource. Code=1. Message=BANNER was not initialised"),
            placed.list)
        assertEquals(emptyList<String>(), replaced.list)
        assertEquals(emptyList<String>(), other.list)
    }
}
