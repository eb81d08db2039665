// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.inventory.GuiInventory): written from the mod's calls; not the real class.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.EntityLivingBase;

public abstract class GuiInventory extends GuiContainer {
    private GuiInventory() {
        super(null);
    }

    /** Draws an entity into the screen: nothing is drawn here. */
    public static void func_147046_a(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase ent) {}
}
