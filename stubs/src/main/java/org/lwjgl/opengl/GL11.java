// Stand-in for LWJGL 2 (org.lwjgl.opengl.GL11): written from the mod's calls; not the real class.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11 {
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_BLEND = 3042;
    public static final int GL_ALPHA_TEST = 3008;

    private static final Set<Integer> ENABLED = new HashSet<Integer>();

    public static void glEnable(int cap) {
        ENABLED.add(cap);
    }

    public static void glDisable(int cap) {
        ENABLED.remove(cap);
    }

    public static boolean glGetBoolean(int cap) {
        return ENABLED.contains(cap);
    }
}
