/* Stand-in for the ad SDK, for build and tests only: an app replaces stubs/ with the real SDK. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Keeps the app key, the initialised units, one ready interstitial and one rewarded video, and
 * calls the listeners at once.
 */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final int ERROR_NOT_INITIALISED = 1;
    private static final int ERROR_NO_AD = 2;
    private static final int ERROR_PAUSED = 3;

    private static String appKey;
    private static Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    private static boolean paused;
    private static boolean interstitialReady;
    private static boolean videoAvailable;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    /** Starts the listed units only; the rewarded unit's availability is reported at once. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        units = EnumSet.noneOf(AD_UNIT.class);
        units.addAll(Arrays.asList(adUnits));
        interstitialReady = false;
        // Here the video becomes available as soon as REWARDED_VIDEO is initialised, and the
        // listener hears this inside init; the real SDK reports availability later, after a video
        // has loaded.
        videoAvailable = units.contains(AD_UNIT.REWARDED_VIDEO);
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(videoAvailable);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Set<AD_UNIT> getInitialisedUnits() {
        return units;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    /**
     * The size is ignored in this stub; the real SDK makes the banner that size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        // No ad is fetched here: the result depends only on BANNER being initialised, and the
        // listener is called inside this call, while the real SDK reports the load later.
        banner.loaded = units.contains(AD_UNIT.BANNER);
        if (banner.loaded) banner.bannerListener.onBannerAdLoaded();
        else banner.bannerListener.onBannerAdLoadFailed(notInitialised(AD_UNIT.BANNER));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.loaded = false;
        banner.setBannerListener(null);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (!units.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialListener.onInterstitialAdLoadFailed(notInitialised(AD_UNIT.INTERSTITIAL));
            return;
        }
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        IronSourceError error = showError(interstitialReady);
        if (error != null) {
            interstitialListener.onInterstitialAdShowFailed(error);
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return videoAvailable;
    }

    /** Uses the video up; its loss of availability is reported after the close. */
    public static void showRewardedVideo(String placementName) {
        IronSourceError error = showError(videoAvailable);
        if (error != null) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(error);
            return;
        }
        videoAvailable = false;
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedVideoListener.onRewardedVideoAdClosed();
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
    }

    /** A paused app shows no ad. */
    private static IronSourceError showError(boolean adReady) {
        if (paused) return new IronSourceError(ERROR_PAUSED, "The app is paused");
        return adReady ? null : new IronSourceError(ERROR_NO_AD, "No ad to show");
    }

    private static IronSourceError notInitialised(AD_UNIT unit) {
        return new IronSourceError(ERROR_NOT_INITIALISED, unit + " was not initialised");
    }
}
