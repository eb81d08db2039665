/*
 * Client-bound message carrying a position, a width and height, and a boolean, written and read as
 * five doubles then the boolean. Handling does nothing unless the receiving player passes
 * ParasiteInteractions.isParasite. When the boolean is true, ten FLAME entries are placed around
 * the position and field_187926_gz may follow. When it is false, only SRPSounds.ORB_E is passed to
 * func_184185_a.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class COTHResistBrokenPacket extends ClientPacket {
    double x, y, z;
    double width, height;
    boolean type;

    public COTHResistBrokenPacket() {}

    public COTHResistBrokenPacket(double x, double y, double z, double width, double height, boolean type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.width = buffer.readDouble();
        this.height = buffer.readDouble();
        this.type = buffer.readBoolean();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeDouble(this.width);
        buffer.writeDouble(this.height);
        buffer.writeBoolean(this.type);
    }

    @Override
    public void handle(EntityPlayer player) {
        super.handle(player);
        if(!ParasiteInteractions.isParasite(player))
            return;

        World world = player.field_70170_p;
        if(this.type) {
            // Horizontal offsets are Gaussian samples scaled by half the width, and the vertical
            // offset is uniform in [0, height). For example, width 2.0 gives w2 = 1.0, so dx and
            // dz are plain standard normal samples.
            double w2 = this.width / 2.0D;
            for(int i = 0; i < 10; i++) {
                double dx = w2 * player.func_70681_au().nextGaussian();
                double dy = this.height * player.func_70681_au().nextDouble();
                double dz = w2 * player.func_70681_au().nextGaussian();
                // The last three arguments are half of each offset, so entries placed farther from
                // the centre get proportionally larger values.
                world.func_175688_a(EnumParticleTypes.FLAME, this.x + dx, this.y + dy, this.z + dz, dx / 2, dy / 2, dz / 2);
            }
            // If this check on the packet position gives more than 100.0, the method returns after
            // the FLAME loop, so the sound call below is skipped.
            if(player.func_174831_c(new BlockPos(this.x, this.y, this.z)) > 100.0) return;


            player.func_184185_a(SoundEvents.field_187926_gz, 0.5F, 1.15F);
        }
        else player.func_184185_a(SRPSounds.ORB_E, 0.5F, 1.15F);
    }
}
