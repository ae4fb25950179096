// Stand-in for the ad service's SDK (stubs/, named in the README): only the members that the app
// calls. It talks to no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
