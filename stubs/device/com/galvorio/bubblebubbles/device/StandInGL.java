/*
 * Device stand-in, test side: a GPU that compiles and links every shader. The other GLES20 calls
 * do nothing under Robolectric.
 */
package com.galvorio.bubblebubbles.device;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

public class StandInGL extends AndroidGL20 {
    @Override
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(0, pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Override
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
    }

    @Override
    public String glGetString(int name) {
        return "";
    }
}
