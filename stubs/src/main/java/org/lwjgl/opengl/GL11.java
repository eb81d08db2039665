// Stand-in for LWJGL 2 (org.lwjgl.opengl.GL11): written from the mod's calls; not the real class.
package org.lwjgl.opengl;

public class GL11 {
}
