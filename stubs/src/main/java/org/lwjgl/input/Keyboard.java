// Stand-in for LWJGL 2 (org.lwjgl.input.Keyboard): written from the mod's calls; not the real class.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

/** A keyboard without a window: keys are held or released by the host through setKeyDown. */
public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_SPACE = 57;

    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
    private static final int[] ROW_START = {2, 16, 30, 44};
    private static final Set<Integer> PRESSED = new HashSet<Integer>();

    public static boolean isKeyDown(int key) {
        return PRESSED.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) PRESSED.add(key); else PRESSED.remove(key);
    }

    public static void enableRepeatEvents(boolean enable) {}

    /** Names of the letter, digit and a few named keys; null for others. */
    public static String getKeyName(int key) {
        for (int r = 0; r < ROWS.length; r++) {
            int i = key - ROW_START[r];
            if (i >= 0 && i < ROWS[r].length()) return String.valueOf(ROWS[r].charAt(i));
        }
        switch (key) {
            case KEY_ESCAPE: return "ESCAPE";
            case KEY_LSHIFT: return "LSHIFT";
            case KEY_RSHIFT: return "RSHIFT";
            case KEY_SPACE: return "SPACE";
            default: return null;
        }
    }
}
