/*
 * Scales two constants in the server's vehicle-move handling when the player's func_184208_bv
 * entity is a rideable parasite. The 100.0 constant is multiplied by 40 and the 0.0625 constant by
 * 20. Any other vehicle, or none, keeps the original values. Each handler looks up the ridden
 * entity on its own and does not share state with the other.
 */
package com.calvaro.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.entity.parasites.IRideableParasite;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.ITickable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(NetHandlerPlayServer.class)
public abstract class NetHandlerPlayServerMixin implements INetHandlerPlayServer, ITickable {

    @Shadow public EntityPlayerMP field_147369_b;

    /**
     * Loosens the vehicle movement thresholds while riding a rideable parasite.
     */
    @ModifyExpressionValue(method = "processVehicleMove", at=  @At(value = "CONSTANT", args = "doubleValue=100.0D"))
    private double injected2(double par1IEntityMultiPart) {
        // A null result fails the instanceof test below, leaving the constant as is.
        Entity entity = this.field_147369_b.func_184208_bv();
        if(entity instanceof IRideableParasite) {
            // Example: 100.0 becomes 4000.0 while riding a rideable parasite.
            return par1IEntityMultiPart * 40;
        }
        return par1IEntityMultiPart;
    }

    @ModifyExpressionValue(method = "processVehicleMove", at=  @At(value = "CONSTANT", args = "doubleValue=0.0625D"))
    private double injected(double par1IEntityMultiPart) {
        Entity entity = this.field_147369_b.func_184208_bv();
        if(entity instanceof IRideableParasite) {
            // Example: 0.0625 becomes 1.25 while riding a rideable parasite.
            return par1IEntityMultiPart * 20;
        }
        return par1IEntityMultiPart;
    }

}
