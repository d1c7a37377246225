/*
 * Runnable that sets the activity's banner ad to View.VISIBLE, which brings back a banner hidden
 * with View.GONE.
 */
package com.welrodor.pathwaydefenders;

import android.view.View;

class ShowAdViewTask implements Runnable {

    final LevelScene scene;

    ShowAdViewTask (LevelScene scene){
        this.scene = scene;
    }

    @Override
    public void run(){
        ActivityHolder.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
