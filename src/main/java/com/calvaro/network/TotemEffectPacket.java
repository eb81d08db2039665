/*
 * Plays vanilla's item-activation overlay, the animation used when a totem fires, with a given
 * item stack on the receiving client. The player id is carried over the wire, but handle does not
 * use it.
 */
package com.calvaro.network;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TotemEffectPacket extends ClientPacket {

    int playerId;
    ItemStack stack;

    public TotemEffectPacket() {
    }

    public TotemEffectPacket(int playerId, ItemStack stack) {
        this.playerId = playerId;
        this.stack = stack;
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(playerId);
        buffer.func_150788_a(stack);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        playerId = buffer.readInt();
        try {
            stack = buffer.func_150791_c();
        } catch (IOException e) {
            // A stack that fails to decode becomes null, and handle then returns without showing
            // anything.
            stack = null;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void handle(EntityPlayer player) {
        if (stack == null) return;
        // The animation always plays on the local client's renderer, whichever player the packet
        // names.
        Minecraft.func_71410_x().field_71460_t.func_190565_a(stack);

    }
}
