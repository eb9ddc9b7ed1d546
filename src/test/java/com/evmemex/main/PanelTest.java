/*
 * Drives the settings panel and the game-over screen by taps at points on the 1000x600 screen. It
 * uses PlayTest's helpers to start a game and force catches, and checks the states entered and the
 * values stored in the "setting" preferences.
 */
package com.evmemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.evmemex.lib.OyunNesnesi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings panel and game over. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * Points at the same preferences the game writes, so values stored by taps show up here
     * without a restart.
     */
    private final SharedPreferences setting = App.setting();

    @Test
    public void settingsPauseTheGameAndStoreEachToggle() throws Exception {
        PlayTest.startGame();
        // The top-right button, with y counted from the top, opens the settings panel.
        App.tap(950, 35);
        assertSame(MainGame.OyunDurumu.Pause, MainGame.oyunDurumu);
        OyunNesnesi item = PlayTest.items().first();
        float y = item.getRectangle().y;
        App.device.play(200);
        // An unchanged y after 200 ms of frames shows that items stop falling while paused.
        assertEquals(y, item.getRectangle().y, 0);

        // Each default passed to a getter is the opposite of the expected value, so a key that was
        // never written fails the check.
        App.tap(430, 270);
        assertFalse(setting.getBoolean("anaSes", true));
        App.tap(550, 270);
        assertFalse(setting.getBoolean("efekSes", true));
        App.tap(500, 350);
        assertTrue(setting.getBoolean("dokunmatik", false));
        // A second tap on the same toggle flips anaSes back to true.
        App.tap(430, 270);
        assertTrue(setting.getBoolean("anaSes", false));
        // This tap closes the panel and resumes the game.
        App.tap(500, 195);
        assertSame(MainGame.OyunDurumu.Running, MainGame.oyunDurumu);
    }

    /**
     * Height-64 items add 10 points each and height-65 items cost one life each, so three of the
     * latter take the starting 3 lives to 0.
     */
    private static void endGame(int apples) throws Exception {
        for (int i = 0; i < apples; i++) PlayTest.catchItem(64);
        for (int i = 0; i < 3; i++) PlayTest.catchItem(65);
    }

    @Test
    public void gameOverStoresTheScoreAndOffersRestartAndExit() throws Exception {
        // The high score is preset to 100, so the first game's 30 points stay below it and the
        // label reads Botheration.
        setting.edit().putInt("highScore", 100).commit();
        PlayTest.startGame();
        endGame(3);
        assertSame(MainGame.OyunDurumu.GameOver, MainGame.oyunDurumu);
        assertEquals(30, setting.getInt("puan", 0));
        assertEquals(100, setting.getInt("highScore", 0));
        assertEquals("High Score: 100 Your Score: 30 Botheration", App.text("gameOver", "label_puan"));

        // Restart starts a fresh round with 3 lives and 0 points.
        App.tap(450, 275);
        assertSame(MainGame.OyunDurumu.Running, MainGame.oyunDurumu);
        assertEquals(3, PlayTest.running("can"));
        assertEquals(0, PlayTest.running("puan"));
        // Twelve apples give 120, which beats 100, so the stored high score is replaced and the
        // label changes.
        endGame(12);
        assertSame(MainGame.OyunDurumu.GameOver, MainGame.oyunDurumu);
        assertEquals(120, setting.getInt("highScore", 0));
        assertEquals("High Score: 120 Congratulations", App.text("gameOver", "label_puan"));

        App.tap(550, 275);
        assertSame(MainGame.OyunDurumu.Start, MainGame.oyunDurumu);
        // One frame has to pass after entering Start before its high_label shows the new score.
        App.device.frame();
        assertEquals("High Score: 120", App.text("start", "high_label"));
    }
}
