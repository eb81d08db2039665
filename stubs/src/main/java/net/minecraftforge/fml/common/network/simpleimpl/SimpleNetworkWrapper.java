// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Messages are encoded with toBytes, decoded into a new instance with fromBytes and handed to the
 * handler registered for the receiving side, in this JVM. Clients are the server's players.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>>(Side.class);
    /** Host side: the server connection of the local client, used by sendToServer (null: not connected). */
    public static NetHandlerPlayServer clientConnection;

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        NetworkRegistry.INSTANCE.newChannel(null, channelName);
        for (Side side : Side.values()) handlers.put(side, new HashMap<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>());
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        // The discriminator is ignored and handlers are found by message class, while Forge writes
        // the discriminator into each packet.
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler);
    }

    /**
     * Delivery happens at once in the caller's thread with no network, while Forge runs handlers
     * on its network thread.
     */
    private void deliver(IMessage message, Side side, NetHandlerPlayServer connection) {
        IMessageHandler<IMessage, ? extends IMessage> handler = handlers.get(side).get(message.getClass());
        if (handler == null) throw new IllegalStateException("No " + side + " handler for " + message.getClass().getName() + " on " + channelName);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage copy;
        try {
            Constructor<? extends IMessage> c = message.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + message.getClass().getName(), e);
        }
        copy.fromBytes(buf);
        buf.release();
        // On client-side delivery the context's handler is null, while Forge passes the client's
        // own net handler.
        IMessage reply = handler.onMessage(copy, new MessageContext(side == Side.SERVER ? connection : null, side));
        if (reply == null) return;
        if (side == Side.SERVER) sendTo(reply, connection.field_147369_b);
        else sendToServer(reply);
    }

    private static List<EntityPlayerMP> players() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return new ArrayList<EntityPlayerMP>();
        return new ArrayList<EntityPlayerMP>(server.func_184103_al().func_181057_v());
    }

    public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, Side.CLIENT, player.field_71135_a); }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP p : players()) sendTo(message, p);
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        for (EntityPlayerMP p : players()) if (dim(p) == dimensionId) sendTo(message, p);
    }

    /** Players within the point's range in its dimension. */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        // Forge's version ignores the range and picks the players tracking the chunk at the point.
        for (EntityPlayerMP p : players()) if (near(p, point)) sendTo(message, p);
    }

    /** Other players in the entity's world (a player does not track itself). */
    public void sendToAllTracking(IMessage message, Entity entity) {
        // Players in the same world count here at any distance, while Forge uses the entity
        // tracker's list.
        for (EntityPlayerMP p : players()) if (p != entity && p.field_70170_p == entity.field_70170_p) sendTo(message, p);
    }

    public void sendToServer(IMessage message) {
        if (clientConnection != null) deliver(message, Side.SERVER, clientConnection);
    }

    private static int dim(EntityPlayer p) { return p.field_70170_p.field_73011_w.getDimension(); }

    private static boolean near(EntityPlayer p, NetworkRegistry.TargetPoint t) {
        if (dim(p) != t.dimension) return false;
        double dx = p.field_70165_t - t.x, dy = p.field_70163_u - t.y, dz = p.field_70161_v - t.z;
        return dx * dx + dy * dy + dz * dz < t.range * t.range;
    }
}
