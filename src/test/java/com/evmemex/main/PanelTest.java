package com.evmemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.evmemex.lib.OyunNesnesi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 6: the settings panel and game over. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    private final SharedPreferences setting = App.setting();

    @Test
    public void settingsPauseTheGameAndStoreEachToggle() throws Exception {
        PlayTest.startGame();
        App.tap(950, 35);
        assertSame(MainGame.OyunDurumu.Pause, MainGame.oyunDurumu);
        OyunNesnesi item = ((Array<OyunNesnesi>) App.field(MainGame.running, "on_meyveler")).first();
        float y = item.getRectangle().y;
        App.device.play(200);
        assertEquals(y, item.getRectangle().y, 0);

        App.tap(430, 270);
        assertFalse(setting.getBoolean("anaSes", true));
        App.tap(550, 270);
        assertFalse(setting.getBoolean("efekSes", true));
        App.tap(500, 350);
        assertTrue(setting.getBoolean("dokunmatik", false));
        App.tap(430, 270);
        assertTrue(setting.getBoolean("anaSes", false));
        App.tap(500, 195);
        assertSame(MainGame.OyunDurumu.Running, MainGame.oyunDurumu);
    }

    private static void endGame(int apples) throws Exception {
        for (int i = 0; i < apples; i++) PlayTest.catchItem(64);
        for (int i = 0; i < 3; i++) PlayTest.catchItem(65);
    }

    private static String gameOverText() throws Exception {
        Object gameOver = App.field(Gdx.app.getApplicationListener(), "gameOver");
        return ((Label) App.field(gameOver, "label_puan")).getText().toString();
    }

    @Test
    public void gameOverStoresTheScoreAndOffersRestartAndExit() throws Exception {
        setting.edit().putInt("highScore", 100).commit();
        PlayTest.startGame();
        endGame(3);
        assertSame(MainGame.OyunDurumu.GameOver, MainGame.oyunDurumu);
        assertEquals(30, setting.getInt("puan", 0));
        assertEquals(100, setting.getInt("highScore", 0));
        assertEquals("High Score: 100 Your Score: 30 Botheration", gameOverText());

        App.tap(450, 275);
        assertSame(MainGame.OyunDurumu.Running, MainGame.oyunDurumu);
        assertEquals(3, PlayTest.running("can"));
        assertEquals(0, PlayTest.running("puan"));
        endGame(12);
        assertSame(MainGame.OyunDurumu.GameOver, MainGame.oyunDurumu);
        assertEquals(120, setting.getInt("highScore", 0));
        assertEquals("High Score: 120 Congratulations", gameOverText());

        App.tap(550, 275);
        assertSame(MainGame.OyunDurumu.Start, MainGame.oyunDurumu);
        App.device.frame();
        Object start = App.field(Gdx.app.getApplicationListener(), "start");
        assertEquals("High Score: 120", ((Label) App.field(start, "high_label")).getText().toString());
    }
}
