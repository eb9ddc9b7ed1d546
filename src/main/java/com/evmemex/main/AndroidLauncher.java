/*
 * Android entry activity that runs the game full screen, with a banner ad laid over the top edge
 * of the game view.
 */
package com.evmemex.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create layout
        RelativeLayout relativeLayout = new RelativeLayout(this);

        // window config
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set and the force-not-fullscreen flag is cleared so the status
        // bar stays hidden. The title-bar request above must come before setContentView, as
        // Android requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // view
        View gameView = initializeForView(new MainGame());

        // advertisement banner
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad loads asynchronously; the game view does not wait for it.
        adView.loadAd(new AdRequest.Builder().build());
        // add game view and ad to layout
        relativeLayout.addView(gameView);
        RelativeLayout.LayoutParams relativeLayoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        // Added after the game view so the banner draws above it: full width, wrapped height,
        // pinned to the top.
        relativeLayout.addView(adView,relativeLayoutParams);
        // view layout
        setContentView(relativeLayout);
    }
}
