/*
 * Exercises the title screen, worm movement, catching and falling items, the speed steps, music
 * and tilt control. It works through taps, forced items and reflective reads of MainGame.running's
 * fields. The helpers here are shared with PanelTest: startGame launches, runs loading frames and
 * taps Play; item swaps every falling item for one chosen by region height; and catchItem drops
 * that item on the worm's rectangle.
 */
package com.evmemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.evmemex.lib.OyunNesnesi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The title screen, playing and tilt control. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * The left and right move buttons sit near the bottom corners, since y 550 is counted from the
     * top.
     */
    private static final int LEFT_X = 60, RIGHT_X = 940, BUTTONS_Y = 550;

    static void startGame() throws Exception {
        App.launch();
        // The seed is set after launch, so the items spawned after Play follow the same sequence
        // on every run.
        MathUtils.random.setSeed(1);
        App.device.play(100);
        // (500, 200) is the Play button on the title screen.
        App.tap(500, 200);
    }

    static Rectangle worm() throws Exception {
        return ((OyunNesnesi) App.field(MainGame.running, "on_rsmKurt")).getRectangle();
    }

    static int running(String name) throws Exception {
        return (int) App.field(MainGame.running, name);
    }

    @SuppressWarnings("unchecked")
    static Array<OyunNesnesi> items() throws Exception {
        return (Array<OyunNesnesi>) App.field(MainGame.running, "on_meyveler");
    }

    /** Drops an item of the given region height at (x, y) in place of all falling items. */
    static OyunNesnesi item(int height, float x, float y) throws Exception {
        Array<OyunNesnesi> items = items();
        // Clearing first makes the new item the only one, so first() returns it.
        items.clear();
        for (TextureAtlas.AtlasRegion region : MainGame.pack001Arrays) {
            if (region.getRegionHeight() == height) {
                // Quarter 1 uses x and y as the rectangle's corner as given, matching the worm
                // rectangle's own x and y.
                items.add(new OyunNesnesi(region, x, y, region.getRegionWidth(), height, 1));
                break;
            }
        }
        // If no region has that height, the list stays empty and first() throws.
        return items.first();
    }

    static void catchItem(int height) throws Exception {
        item(height, worm().x, worm().y);
        // Caught in the first frame; the score label and the check for 0 lives follow in the next.
        App.device.frame();
        App.device.play(50);
    }

    @Test
    public void titleScreenShowsTheHighScoreAndPlayStartsAGame() throws Exception {
        App.setting().edit().putInt("highScore", 120).commit();
        App.launch();
        App.device.play(100);
        assertEquals("High Score: 120", App.text("start", "high_label"));

        // (500, 400) is not on Play, so the game stays on the title screen.
        App.tap(500, 400);
        assertSame(MainGame.OyunDurumu.Start, MainGame.oyunDurumu);
        App.tap(500, 200);
        assertSame(MainGame.OyunDurumu.Running, MainGame.oyunDurumu);
        // The worm starts centred: x = (1000 - 120) / 2 = 440, at y 20.
        assertEquals(new Rectangle(440, 20, 120, 40), worm());
        assertEquals(3, running("can"));
        assertEquals(0, running("puan"));
    }

    @Test
    public void heldButtonsMoveTheWormToTheScreenEdges() throws Exception {
        startGame();
        // A 150 ms hold moves the worm only part of the way; the 1000 ms hold then reaches the
        // left edge and stops at 0.
        App.tap(LEFT_X, BUTTONS_Y, 150);
        assertTrue(worm().x < 400 && worm().x > 0);
        App.tap(LEFT_X, BUTTONS_Y, 1000);
        assertEquals(0, worm().x, 0);
        App.tap(RIGHT_X, BUTTONS_Y, 1800);
        // The right edge stops at 1000 - 120 = 880, and movement never changes y.
        assertEquals(880, worm().x, 0);
        assertEquals(20, worm().y, 0);
    }

    @Test
    public void caughtItemsScoreCostAndRestoreLives() throws Exception {
        startGame();
        // A height-64 item adds 10 points, a height-65 item costs a life, and a height-50 item
        // gives a life back but never above 3.
        catchItem(64);
        assertEquals(10, running("puan"));
        assertEquals("Score: 10", App.text("running", "labelPuan"));
        catchItem(65);
        assertEquals(2, running("can"));
        catchItem(50);
        assertEquals(3, running("can"));
        catchItem(50);
        assertEquals(3, running("can"));
        assertEquals(10, running("puan"));
    }

    @Test
    public void itemsFallAndLeaveAtTheBottom() throws Exception {
        startGame();
        OyunNesnesi item = item(64, 0, 300);
        App.device.play(200);
        assertTrue(item.getRectangle().y < 300);
        // Started at y -60, the item is removed from the list within 100 ms of frames.
        item = item(64, 0, -60);
        App.device.play(100);
        assertFalse(items().contains(item, true));
    }

    @Test
    public void speedStepsAtTheScoreMarks() throws Exception {
        startGame();
        // Each pair is a score set directly and the speed expected after one frame. Speed moves
        // from 200 to 300 at 250 points, then rises by 100 at every further 250, up to 600 at
        // 1000.
        int[][] steps = {{240, 200}, {250, 300}, {500, 400}, {750, 500}, {1000, 600}};
        for (int[] step : steps) {
            App.set(MainGame.running, "puan", step[0]);
            item(64, 0, 500);
            App.device.frame();
            assertEquals(step[1], running("hiz"));
        }
    }

    @Test
    public void musicPlaysOnlyWhileItIsOn() throws Exception {
        startGame();
        Music music = (Music) App.field(MainGame.running, "sesAna");
        assertTrue(music.isPlaying());
        // The preference is written directly, and a single frame stops the music, so the setting
        // is read every frame.
        MainGame.prefs.putBoolean("anaSes", false).flush();
        App.device.frame();
        assertFalse(music.isPlaying());
    }

    @Test
    public void tiltMovesTheWormInsteadOfTheButtons() throws Exception {
        // dokunmatik true turns on tilt control, and the accelerometer has to be registered before
        // launch for the game to read it.
        App.setting().edit().putBoolean("dokunmatik", true).commit();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        startGame();
        App.tap(LEFT_X, BUTTONS_Y, 300);
        // With tilt on, holding the left button leaves the worm at its starting x of 440.
        assertEquals(440, worm().x, 0);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {5, 5, 0}).build());
        float tilt = Gdx.input.getAccelerometerY();
        App.device.play(300);
        assertTrue(tilt != 0);
        // The accelerometer's Y sign decides the direction, so the check follows whichever sign
        // the backend reports.
        assertTrue(tilt > 0 ? worm().x > 440 : worm().x < 440);
    }
}
