// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.color.ItemColors): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Colour handlers by item; an item without one is untinted (-1). */
public class ItemColors {
    private final Map<Item, IItemColor> handlers = new HashMap<Item, IItemColor>();

    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item item : items) handlers.put(item, handler);
    }
}
