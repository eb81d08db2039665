// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.FMLEmbeddedChannel): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network;

import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraftforge.fml.relauncher.Side;

public class FMLEmbeddedChannel extends EmbeddedChannel {
    public FMLEmbeddedChannel(String channelName, Side side, ChannelHandler... handlers) { super(handlers); }
}
