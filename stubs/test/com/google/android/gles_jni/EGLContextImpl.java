// Stand-in for Android's EGLContextImpl, which EGL10's constants build: the real one starts native
// GL code that Robolectric lacks. It holds no context.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
