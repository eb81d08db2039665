// Stand-in for LWJGL 2 (org.lwjgl.input.Keyboard): written from the mod's calls; not the real class.
package org.lwjgl.input;

public class Keyboard {
}
