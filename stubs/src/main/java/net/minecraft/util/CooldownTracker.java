// Stand-in for Minecraft 1.12.2 (net.minecraft.util.CooldownTracker): written from the mod's calls; not the real class.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldownEnds = new HashMap<Item, Integer>();
    private int ticks;

    public boolean func_185141_a(Item item) {
        Integer end = cooldownEnds.get(item);
        return end != null && end > ticks;
    }

    public void func_185145_a(Item item, int ticksIn) {
        cooldownEnds.put(item, ticks + ticksIn);
    }

    public void func_185144_a() {
        ticks++;
        for (Iterator<Integer> it = cooldownEnds.values().iterator(); it.hasNext();) {
            if (it.next() <= ticks) {
                it.remove();
            }
        }
    }
}
