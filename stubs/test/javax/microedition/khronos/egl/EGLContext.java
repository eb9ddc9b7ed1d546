// Stand-in for the device's EGL, which Robolectric lacks: it loads javax.* from outside its sandbox,
// so the real EGLContext reaches native code. getEGL() answers an EGL10 that offers one config with
// 8-bit colour sizes on any display.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        ((int[]) args[4])[0] = 1;
                        break;
                    case "eglGetConfigAttrib":
                        int attribute = (int) args[2];
                        boolean colour = attribute >= EGL10.EGL_ALPHA_SIZE && attribute <= EGL10.EGL_RED_SIZE;
                        ((int[]) args[3])[0] = colour ? 8 : 0;
                        break;
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) EGL10.EGL_SUCCESS : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
