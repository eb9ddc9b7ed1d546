/*
 * Launches the activity under Robolectric and checks the window: fullscreen, no title, the game
 * view first and a full-width banner pinned to the top. It then checks that the first frames load
 * the atlases and the skin and open the title screen.
 */
package com.evmemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void launchShowsTheGameUnderATopBannerAndRendersTheTitleScreen() throws Exception {
        App.launch();
        Window window = App.activity.getWindow();
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        // The content view's only child is the launcher's own layout. Its children are, in order,
        // the game view and then the banner, so the banner is drawn over the game.
        ViewGroup layout = (ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(((AndroidGraphics) App.activity.getGraphics()).getView(), layout.getChildAt(0));
        View banner = layout.getChildAt(1);
        assertTrue(banner instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, banner.getTop());
        assertEquals(layout.getWidth(), banner.getWidth());
        // The banner has a real height, measured from its minimum, yet leaves the game view most
        // of the screen.
        assertTrue(banner.getHeight() > 0 && banner.getHeight() < layout.getHeight());

        // About 100 ms of frames, each about 16 ms apart, let create and the first renders load
        // the atlases and skin.
        App.device.play(100);
        assertTrue(MainGame.pack001Arrays.size >= 17);
        assertEquals(18, MainGame.pack002Arrays.size);
        assertEquals(3, MainGame.pack003Arrays.size);
        assertEquals(3, MainGame.pack004Arrays.size);
        assertNotNull(MainGame.mSkin.get(Label.LabelStyle.class).font);
        assertSame(MainGame.OyunDurumu.Start, MainGame.oyunDurumu);
        // The title screen's Start object takes input, so the taps in later tests reach its
        // buttons.
        assertTrue(Gdx.input.getInputProcessor() instanceof Start);
    }
}
