/*
 * Stand-in for the Google Mobile Ads banner view, whose SDK no registry here serves: a view that
 * shows nothing and loads nothing. It only lets SearchActivity's calls run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Unlike the real view, reads no ad size or ad unit id from the attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
