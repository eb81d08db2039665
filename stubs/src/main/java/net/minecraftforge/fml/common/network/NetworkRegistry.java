// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.NetworkRegistry): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network;

import io.netty.channel.ChannelHandler;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public enum NetworkRegistry {
    INSTANCE;

    private EnumMap<Side, Map<String, FMLEmbeddedChannel>> channels = new EnumMap<Side, Map<String, FMLEmbeddedChannel>>(Side.class);
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    NetworkRegistry() {
        for (Side side : Side.values()) channels.put(side, new HashMap<String, FMLEmbeddedChannel>());
    }

    public static class TargetPoint {
        public final double x, y, z, range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
            this.dimension = dimension;
        }
    }

    public SimpleNetworkWrapper newSimpleChannel(String name) { return new SimpleNetworkWrapper(name); }

    /** Creates one channel per side under the given name; the mod container may be null. */
    public EnumMap<Side, FMLEmbeddedChannel> newChannel(ModContainer container, String name, ChannelHandler... handlers) {
        // Only duplicate names are rejected here, while Forge also rejects names with reserved
        // prefixes such as FML or MC|.
        if (channels.get(Side.CLIENT).containsKey(name) || channels.get(Side.SERVER).containsKey(name)) {
            throw new RuntimeException("Channel " + name + " already registered");
        }
        EnumMap<Side, FMLEmbeddedChannel> result = new EnumMap<Side, FMLEmbeddedChannel>(Side.class);
        for (Side side : Side.values()) {
            FMLEmbeddedChannel channel = new FMLEmbeddedChannel(name, side, handlers);
            channels.get(side).put(name, channel);
            result.put(side, channel);
        }
        return result;
    }

    /**
     * The handler is keyed by the object passed, with no mod lookup, while Forge resolves that
     * object to its mod container and throws for an unknown mod.
     */
    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    /** The gui handler registered for a mod instance, or null. */
    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }
}
