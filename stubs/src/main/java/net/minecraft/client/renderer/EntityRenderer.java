// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.EntityRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

/** Draws nothing; remembers the item last shown by the totem-style activation. */
public class EntityRenderer {
    private ItemStack itemActivationItem;

    public void func_190565_a(ItemStack stack) {
        this.itemActivationItem = stack;
    }

    public void func_191514_d(boolean black) {}
}
