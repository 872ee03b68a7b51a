/* Stand-in for the ad SDK, for build and tests only: an app replaces stubs/ with the real SDK. */
package com.ironsource.mediationsdk.model;

/** The placement an ad was shown for. */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
