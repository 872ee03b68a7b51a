/* Stand-in for the ad SDK, for build and tests only: an app replaces stubs/ with the real SDK. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;
import com.ironsource.mediationsdk.IronSource;

public class IntegrationHelper {
    private static final String TAG = "IntegrationHelper";

    /** Logs whether an app key was given and which units were initialised. */
    public static void validateIntegration(Activity activity) {
        Log.i(TAG, IronSource.getAppKey() == null ? "App key: missing" : "App key: given");
        Log.i(TAG, "Initialised units: " + IronSource.getInitialisedUnits());
    }
}
