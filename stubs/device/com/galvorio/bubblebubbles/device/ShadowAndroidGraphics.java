/* Device stand-in, test side: Robolectric has no EGL, so the GL 2.0 check answers yes. */
package com.galvorio.bubblebubbles.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
