// Stand-in for Forge 1.12.2 (net.minecraftforge.common.DimensionManager): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import java.util.TreeMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Dimension ids are the vanilla ones; loaded worlds are those of the running server. */
public class DimensionManager {
    private static final TreeMap<Integer, DimensionType> DIMENSIONS = new TreeMap<Integer, DimensionType>();

    static {
        for (DimensionType type : DimensionType.values()) DIMENSIONS.put(type.func_186068_a(), type);
    }

    public static DimensionType getProviderType(int dim) {
        DimensionType type = DIMENSIONS.get(dim);
        if (type == null) throw new IllegalArgumentException("Could not get provider type for dimension " + dim + ", does not exist");
        return type;
    }

    public static WorldServer[] getWorlds() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        return server == null ? new WorldServer[0] : server.field_71305_c.clone();
    }

    public static WorldServer getWorld(int id) {
        for (WorldServer world : getWorlds()) {
            if (world.field_73011_w.getDimension() == id) return world;
        }
        return null;
    }

    /**
     * Forge returns the ids of loaded worlds, but this stub returns every vanilla dimension id,
     * loaded or not.
     */
    public static Integer[] getIDs() { return DIMENSIONS.keySet().toArray(new Integer[0]); }
}
