// Stand-in for the GL thread and surface that a device gives libGDX's view, which Robolectric lacks:
// a GL that draws nothing and reports every shader compiled and linked, a 1000x600 surface, one
// frame of the backend's renderer for each call, and touches passed on to the game view.
package device;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLThread {
    public static final int WIDTH = 1000, HEIGHT = 600;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GLThread.class.getClassLoader(),
            new Class<?>[] {GL10.class, GL20.class}, (proxy, method, args) -> answer(method, args));
    private final AndroidGraphics graphics;

    public GLThread(AndroidApplication app) {
        graphics = (AndroidGraphics) app.getGraphics();
        graphics.setGL20((GL20) gl);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    private static Object answer(Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (int) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        }
        Class<?> type = method.getReturnType();
        if (type == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
        if (type == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        return null;
    }

    /** One frame: input events, then render(). */
    public void frame() {
        graphics.onDrawFrame(gl);
    }

    /** Frames in real time, about 60 a second, for the given milliseconds. */
    public void play(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
            Thread.sleep(16);
        } while (System.currentTimeMillis() < end);
    }

    /** A touch on the game view at a point of the 1000x600 surface, y counted from the top. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }
}
