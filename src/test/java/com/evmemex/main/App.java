package com.evmemex.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import device.GLThread;

/** Launches the game the way Android does, with device.GLThread playing the GL thread's part. */
class App {
    static AndroidLauncher activity;
    static GLThread device;

    static void launch() {
        // A new process starts on the title screen; tests share one class loader.
        MainGame.oyunDurumu = MainGame.OyunDurumu.Start;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        device = new GLThread(activity);
    }

    /** A touch at a screen point (y from the top), held for the given milliseconds of frames. */
    static void tap(int x, int y, long millis) throws InterruptedException {
        device.touch(MotionEvent.ACTION_DOWN, x, y);
        device.play(millis);
        device.touch(MotionEvent.ACTION_UP, x, y);
        device.play(50);
    }

    static void tap(int x, int y) throws InterruptedException {
        tap(x, y, 50);
    }

    static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    private static Field declared(Object object, String name) throws ReflectiveOperationException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object field(Object object, String name) throws ReflectiveOperationException {
        return declared(object, name).get(object);
    }

    static void set(Object object, String name, Object value) throws ReflectiveOperationException {
        declared(object, name).set(object, value);
    }

    /** The text of a screen's Label field; screen is a field of MainGame, or MainGame.running. */
    static String text(String screen, String label) throws ReflectiveOperationException {
        Object object = screen.equals("running") ? MainGame.running : field(Gdx.app.getApplicationListener(), screen);
        return ((Label) field(object, label)).getText().toString();
    }
}
