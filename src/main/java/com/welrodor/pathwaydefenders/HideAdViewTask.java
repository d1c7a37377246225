/*
 * Runnable that hides the activity's banner ad with View.GONE, so the banner also stops taking up
 * layout space.
 */
package com.welrodor.pathwaydefenders;

import android.view.View;

class HideAdViewTask implements Runnable {

    final LevelScene scene;

    HideAdViewTask (LevelScene scene){
        this.scene = scene;
    }

    @Override
    public void run(){
        ActivityHolder.activity.bannerAd.setVisibility(View.GONE);
    }
}
