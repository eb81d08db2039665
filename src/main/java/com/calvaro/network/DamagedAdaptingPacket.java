/*
 * Client-bound message that syncs one player's hit status and resistance NBT, keyed by entity id.
 * The constructor snapshots both from the ParasitePlayer capability. handle finds that player
 * through the proxy and applies the data only if they are a parasite. Whenever the player is
 * found, it ends with GuiHelper.updateMallScreen.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiHelper;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class DamagedAdaptingPacket extends ClientPacket {
    int playerId;
    byte hitStatus;
    NBTTagCompound res;

    public DamagedAdaptingPacket() {}

    public DamagedAdaptingPacket(EntityPlayer player, ParasitePlayer instance) {
        this.playerId = player.func_145782_y();
        this.hitStatus = instance.getHitStatus();
        this.res = instance.writeResNBT(new NBTTagCompound());
    }
    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.playerId);
        buffer.writeByte(this.hitStatus);
        buffer.func_150786_a(this.res);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.playerId = buffer.readInt();
        this.hitStatus = buffer.readByte();
        // A failed NBT read leaves an empty compound instead of failing the message, so readResNBT
        // later receives empty data.
        try {
            this.res = buffer.func_150793_b();
        }
        catch(IOException e) {
            this.res = new NBTTagCompound();
        }
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;
        EntityPlayer human = SRPCNetwork.proxy.getPlayer(player, world, this.playerId);
        if(human == null) return;

        ParasitePlayer instance = ParasiteInteractions.getInstance(human);
        if(instance != null && instance.isParasite()) {
            // Hit status is skipped only when the hide-colour setting is on and the target is
            // hiding. Even then, the target's own client and parasite viewers still receive it.
            if(!ConfigMain.bloom.hideAdaptColor || !instance.isHiding() || player == human || ParasiteInteractions.isParasite(player)) {
                instance.setHitStatus(this.hitStatus);
                // Status 1 uses ADAPTATION_P and status 2 uses ADAPTATION_F; any other value is
                // stored without a sound. Pitch is 1.0 plus 0.2 times the difference of two random
                // floats, so it stays within 0.8 to 1.2.
                switch(this.hitStatus) {
                    case 1:
                        world.func_184148_a(player, human.field_70165_t, human.field_70163_u, human.field_70161_v, SRPSounds.ADAPTATION_P, SoundCategory.PLAYERS, 1.0F, (human.func_70681_au().nextFloat() - human.func_70681_au().nextFloat()) * 0.2F + 1.0F);
                        break;
                    case 2:
                        world.func_184148_a(player, human.field_70165_t, human.field_70163_u, human.field_70161_v, SRPSounds.ADAPTATION_F, SoundCategory.PLAYERS, 1.0F, (human.func_70681_au().nextFloat() - human.func_70681_au().nextFloat()) * 0.2F + 1.0F);
                        break;
                }
            }
            // Resistance data is read even when the hit-status block above is skipped.
            instance.readResNBT(this.res);
        }

        GuiHelper.updateMallScreen(player, human);
    }
}
