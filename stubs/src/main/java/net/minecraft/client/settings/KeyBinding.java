// Stand-in for Minecraft 1.12.2 (net.minecraft.client.settings.KeyBinding): written from the mod's calls; not the real class.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/** Holds its key code, description and category; a held flag and a count of presses not yet taken. */
public class KeyBinding implements Comparable<KeyBinding> {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private final String keyDescription;
    private final String keyCategory;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    /** Device side: the key with this code went down or up. A press also counts once for isPressed. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) return;
        for (KeyBinding kb : ALL) {
            if (kb.keyCode == keyCode) {
                if (pressed && !kb.pressed) ++kb.pressTime;
                kb.pressed = pressed;
            }
        }
    }

    /** Host side: the binding with this description, or null. */
    public static KeyBinding byDescription(String description) {
        for (KeyBinding kb : ALL) if (kb.keyDescription.equals(description)) return kb;
        return null;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public String getDisplayName() {
        if (keyCode < 0) return "Button " + (keyCode + 101);
        String name = Keyboard.getKeyName(keyCode);
        return name == null ? "NONE" : name;
    }

    @Override
    public int compareTo(KeyBinding other) {
        int c = keyCategory.compareTo(other.keyCategory);
        return c != 0 ? c : keyDescription.compareTo(other.keyDescription);
    }
}
