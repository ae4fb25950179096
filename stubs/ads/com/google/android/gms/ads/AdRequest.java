// Stand-in for the ad service's SDK (stubs/, named in the README): only the members that the app
// calls. It talks to no ad server.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
