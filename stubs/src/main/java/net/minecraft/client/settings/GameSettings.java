// Stand-in for Minecraft 1.12.2 (net.minecraft.client.settings.GameSettings): written from the mod's calls; not the real class.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    /** Particles: 0 all, 1 decreased, 2 minimal. */
    public int field_74362_aa;
}
