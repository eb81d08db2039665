// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.GuiLabel): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

public class GuiLabel extends Gui {
}
