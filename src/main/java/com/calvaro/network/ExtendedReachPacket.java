/*
 * Server-bound message for a hit with a reach item, naming the hand and the target entity id. The
 * handler requires both the func_184614_ca item and the named hand's item to implement
 * IIgnoreParasiteReach. SRPCCompat.reachFix may replace the reach with a Float. func_71059_n is
 * then called on the target only within that reach.
 */
package com.calvaro.network;

import com.calvaro.SRPCCompat;
import com.calvaro.item.IIgnoreParasiteReach;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumHand;

public class ExtendedReachPacket extends ServerPacket {
    EnumHand hand;
    int entityID;

    public ExtendedReachPacket() {}

    public ExtendedReachPacket(EnumHand hand, Entity entity) {
        this.hand = hand;
        this.entityID = entity.func_145782_y();
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.hand = buffer.func_179257_a(EnumHand.class);
        this.entityID = buffer.readInt();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.func_179249_a(this.hand);
        buffer.writeInt(this.entityID);
    }


    @Override
    public void handle(EntityPlayerMP thePlayer) {
        Entity theEntity = thePlayer.field_70170_p.func_73045_a(this.entityID);
        // A null result from func_184607_cu or an unknown entity id ends handling before any item
        // checks.
        if(thePlayer.func_184607_cu() == null || theEntity == null)
            return;

        if(thePlayer.func_184614_ca().func_77973_b() instanceof IIgnoreParasiteReach && thePlayer.func_184586_b(this.hand).func_77973_b() instanceof IIgnoreParasiteReach) {
            IIgnoreParasiteReach theExtendedReachWeapon = (IIgnoreParasiteReach)(thePlayer.func_184586_b(this.hand)).func_77973_b();
            double distanceSq = thePlayer.func_70068_e(theEntity);
            double reach = theExtendedReachWeapon.getReach();

            // The compat hook receives the reach minus 5.0; any result that is not a Float keeps
            // the item's own reach.
            Object res = SRPCCompat.reachFix.act(thePlayer, reach - 5.0, this.hand);
            if(res instanceof Float)
                reach = (Float)res;

            // Comparison is done on squares. Reach 6.0 gives 36.0, so a squared distance of 30.0
            // passes and 40.0 does not.
            double reachSq = reach * reach;
            // Strength is sampled with 0.5F before the hit call, and only a value of at least 1.0F
            // leads to func_184810_cG.
            float strength = thePlayer.func_184825_o(0.5F);
            if(reachSq >= distanceSq) {
                thePlayer.func_71059_n(theEntity);
                thePlayer.field_70170_p.func_184148_a(null, thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, SoundEvents.field_187730_dW, thePlayer.func_184176_by(), 1.0F, 1.0F);
                if(strength >= 1.0F) {
                    thePlayer.func_184810_cG();
                }
            }
        }
    }
}
