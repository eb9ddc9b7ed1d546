/*
 * Checks that Sabitler keeps one instance, built by reading values/strings.xml, until setInstance
 * resets it. It counts reads of that file through a proxy around Gdx.files.
 */
package com.evmemex.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.evmemex.main.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class SabitlerTest {
    @Test
    public void theInstanceIsBuiltOnceUntilItIsDropped() {
        // The activity has to start first so that Gdx.files holds a working backend for the proxy
        // to wrap.
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Resets any instance cached by an earlier test in the same class loader, so the first
        // getInstance below has to read the file.
        Sabitler.setInstance();
        Files files = Gdx.files;
        int[] reads = {0};
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class}, (proxy, method, args) -> {
            // Only internal lookups of the strings file are counted. Every call, counted or not,
            // still goes on to the real Files.
            if (method.getName().equals("internal") && args[0].equals("values/strings.xml")) reads[0]++;
            return method.invoke(files, args);
        });

        Sabitler first = Sabitler.getInstance();
        assertSame(first, Sabitler.getInstance());
        // The second getInstance returned the cached object, so the count is still 1.
        assertEquals(1, reads[0]);
        assertEquals("Apple Worm", first.getString("app_name"));
        Sabitler.setInstance();
        assertNotSame(first, Sabitler.getInstance());
        // After the reset, the next getInstance builds a new object and reads the file again.
        assertEquals(2, reads[0]);
    }
}
