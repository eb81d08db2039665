// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.inventory.GuiInventory): written from the mod's calls; not the real class.
package net.minecraft.client.gui.inventory;

public class GuiInventory extends GuiContainer {
}
