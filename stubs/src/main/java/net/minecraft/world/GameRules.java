// Stand-in for Minecraft 1.12.2 (net.minecraft.world.GameRules): written from the mod's calls; not the real class.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    /**
     * Only these six rules exist here; the game defines many more, such as doFireTick.
     */
    public GameRules() {
        this.func_82764_b("doMobLoot", "true");
        this.func_82764_b("keepInventory", "false");
        this.func_82764_b("showDeathMessages", "true");
        this.func_82764_b("doDaylightCycle", "true");
        this.func_82764_b("mobGriefing", "true");
        this.func_82764_b("doTileDrops", "true");
    }

    public void func_82764_b(String key, String value) {
        this.rules.put(key, value);
    }

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(this.rules.get(name));
    }
}
