/*
 * Carries a warning code and a flag from server to client and, on the client, plays one of four
 * sounds chosen by the code. writePacket and readPacket must keep the same field order, an int
 * then a boolean, or the client reads the flag from the wrong bytes.
 */
package com.calvaro.network;

import com.calvaro.init.SRPCSounds;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WarnPlayersPacket extends ClientPacket {

    int warning;
    boolean parasite;

    /**
     * Leaves warning at 0 and parasite false until readPacket fills them from the buffer.
     */
    public WarnPlayersPacket() { }

    /**
     * Defaults the flag to true, so only parasite players hear the warning.
     */
    public WarnPlayersPacket(int warning) {
        this(warning, true);
    }

    public WarnPlayersPacket(int warning, boolean parasite) {
        this.warning = warning;
        this.parasite = parasite;
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.warning);
        buffer.writeBoolean(this.parasite);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.warning = buffer.readInt();
        this.parasite = buffer.readBoolean();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void handle(EntityPlayer player) {

        // With the flag set, players that ParasiteInteractions does not count as parasites hear
        // nothing; with it clear, every receiving player hears the sound.
        if (this.parasite && !ParasiteInteractions.isParasite(player))
            return;
        // Codes 0 to 3 map to WELL, BOUNTY, DESTRUCTION and TRAUMA, and any other code plays
        // nothing. The last float differs per sound (1, 2, 5, 2).
        if(this.warning == 0){
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPCSounds.WELL, 1f, 1f));
        }
        else if(this.warning == 1){
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPCSounds.BOUNTY, 1f, 2f));
        }
        else if(this.warning == 2){
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPCSounds.DESTRUCTION, 1f, 5f));
        }
        else if(this.warning == 3){
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPCSounds.TRAUMA, 1f, 2f));
        }

    }
}
