// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.inventory.GuiContainer): written from the mod's calls; not the real class.
package net.minecraft.client.gui.inventory;

public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen {
}
