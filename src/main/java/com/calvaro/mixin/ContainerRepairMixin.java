/*
 * Overrides the second isItemStackDamageable test in the anvil's output update for two item kinds.
 * Two parasite factories pass only when both are bound to the same entity. Two masticators pass
 * when they are the same item. Every other stack pair, including a factory paired with something
 * else, gets the vanilla answer.
 */
package com.calvaro.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemMasticator;
import com.calvaro.item.ItemParasiteFactory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerRepair;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings({"unused", "UnresolvedMixinReference"})
@Mixin(value = ContainerRepair.class, priority = 800)
public abstract class ContainerRepairMixin extends Container {

    // The repair inventory whose slot 1, the second input, is compared against the stack being
    // tested.
    @Shadow @Final private IInventory field_82853_g;

    @Shadow public int field_82854_e;

    @Shadow public int field_82856_l;

    @Shadow @Final private EntityPlayer field_82855_n;

    @Shadow @Final private IInventory field_82852_f;

    @Shadow private String field_82857_m;

    // ordinal = 1 selects the second isItemStackDamageable call in updateRepairOutput; the first
    // call is left alone.
    @WrapOperation(method = "updateRepairOutput", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isItemStackDamageable()Z", ordinal = 1))
    private boolean calvaro$updateRepairOutput(ItemStack instance, Operation<Boolean> original) {
        if (instance.func_77973_b() == SRPCItems.FACTORY) {
            ItemStack stack = this.field_82853_g.func_70301_a(1);
            if (stack.func_77973_b() == SRPCItems.FACTORY) {
                // The answer comes only from entity equality. Example: factories bound to
                // different entities give false even though the vanilla test is never consulted.
                return ItemParasiteFactory.getBoundEntity(instance).equals(ItemParasiteFactory.getBoundEntity(stack));
            }
        } else if (instance.func_77973_b() instanceof ItemMasticator) {
            ItemStack stack = this.field_82853_g.func_70301_a(1);
            // Comparing against the instance's own item requires the identical masticator item,
            // not merely another ItemMasticator.
            if (stack.func_77973_b() == instance.func_77973_b()) {
                return true;
            }
        }
        // Reached for ordinary items, and for a factory or masticator whose partner in slot 1 does
        // not match.
        return original.call(instance);
    }

}
