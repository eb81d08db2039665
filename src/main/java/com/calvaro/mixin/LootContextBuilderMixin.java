/*
 * Fills in the player and a value taken from that player on a loot context builder when the
 * damage's true source is a parasite and no player was set. The player is the one
 * ParasiteInteractions holds responsible, so player-dependent loot can still apply. The check runs
 * after both withDamageSource and withLootedEntity return, because either may be the last call to
 * supply its inputs.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.storage.loot.LootContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(LootContext.Builder.class)
public abstract class LootContextBuilderMixin {

    @Shadow private Entity field_186476_c;
    @Shadow private EntityPlayer field_186477_d;
    @Shadow private DamageSource field_186478_e;

    @Shadow public abstract LootContext.Builder func_186470_a(EntityPlayer player);

    @Unique
    private void calvaro$calibrateParasitePlayer() {
        // Requires that no player is set yet, so an explicitly supplied player is never replaced.
        // A missing damage source or a non-parasite true source also stops it.
        if (field_186477_d == null && field_186478_e != null && field_186478_e.func_76346_g() instanceof EntityParasiteBase) {
            EntityParasiteBase trueSource = (EntityParasiteBase) field_186478_e.func_76346_g();
            // The looted entity is passed as it currently stands and may still be unset if
            // withLootedEntity has not been called yet.
            EntityPlayer possible =  ParasiteInteractions.getResponsiblePlayer(field_186476_c, trueSource);
            if (possible != null) {
                // After this the player field is non-null, so a later call to this helper does
                // nothing.
                func_186470_a(possible).func_186469_a(possible.func_184817_da());
            }
        }
    }

    /**
     * Both method names are listed with remapping off so the injection matches under either
     * naming. require = 1 demands at least one match.
     */
    @Inject(method = {"withDamageSource", "func_186473_a"}, at = @At("RETURN"), remap = false, require = 1)
    public void calvaro$withDamageSource(DamageSource p_withDamageSource_1_, CallbackInfoReturnable<LootContext.Builder> cir) {
        calvaro$calibrateParasitePlayer();
    }

    @Inject(method = {"withLootedEntity", "func_186472_a"}, at = @At("RETURN"), remap = false, require = 1)
    public void calvaro$withLootedPlayer(Entity entityIn, CallbackInfoReturnable<LootContext.Builder> cir) {
        calvaro$calibrateParasitePlayer();
    }
}
