/* Stand-in for the ad SDK, for build and tests only: an app replaces stubs/ with the real SDK. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** The banner view; a click on a loaded banner opens its screen, which the user then closes. */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener bannerListener;
    boolean loaded;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setOnClickListener(view -> {
            if (!loaded) return;
            bannerListener.onBannerAdClicked();
            bannerListener.onBannerAdScreenPresented();
            bannerListener.onBannerAdScreenDismissed();
        });
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
