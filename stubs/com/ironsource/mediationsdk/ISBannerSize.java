/* Stand-in for the ad SDK, for build and tests only: an app replaces stubs/ with the real SDK. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
