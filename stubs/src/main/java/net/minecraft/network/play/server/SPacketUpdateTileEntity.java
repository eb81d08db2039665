// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.server.SPacketUpdateTileEntity): written from the mod's calls; not the real class.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.math.BlockPos;

/**
 * Stores fields only; Minecraft's packet also serialises itself and calls the client handler.
 */
public class SPacketUpdateTileEntity implements Packet<INetHandlerPlayClient> {
    private final BlockPos blockPos;
    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.blockPos = pos;
        this.tileEntityType = type;
        this.nbt = compound;
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
