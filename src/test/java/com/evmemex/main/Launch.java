package com.evmemex.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

/**
 * The start, kept out of the test run: launches the game, plays frames in real time for
 * -Dseconds (5 by default) and gives the taps of -Dtaps="x,y[:ms] ..." one a second (screen points
 * of the 1000x600 screen, y from the top, held ms). Prints each game state entered, then the
 * stored "setting" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private MainGame.OyunDurumu shown;

    @Test
    public void run() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("seconds", 5) * 1000;
        App.launch();
        play(1000);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] point = tap.split("[,:]");
            System.out.println("tap " + tap);
            App.tap(Integer.parseInt(point[0]), Integer.parseInt(point[1]), point.length > 2 ? Long.parseLong(point[2]) : 100);
            play(1000);
        }
        play(end - System.currentTimeMillis());
        System.out.println("setting: " + new TreeMap<>(App.setting().getAll()));
    }

    private void play(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            App.device.play(0);
            if (MainGame.oyunDurumu != shown) System.out.println("state: " + (shown = MainGame.oyunDurumu));
        }
    }
}
