// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
