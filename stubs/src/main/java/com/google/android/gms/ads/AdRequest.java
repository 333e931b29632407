/*
 * Stand-in for the Google Mobile Ads request, whose SDK no registry here serves: it carries
 * nothing. It only lets SearchActivity's calls run.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
