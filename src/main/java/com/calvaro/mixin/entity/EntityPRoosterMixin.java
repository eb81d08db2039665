/*
 * Hooks the bounding box that the rooster builds during its living update and hands that box back
 * unchanged. Before returning it, the hook uses the box to find every living player inside it.
 * Each one who is a parasite player and is not hiding gets the pivot effect and has this rooster
 * recorded as their rooter.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPRooster;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Mixes into EntityPRooster to apply its pivot effect to parasite players that are not hiding.
 */
@Mixin(EntityPRooster.class)
public abstract class EntityPRoosterMixin extends EntityPStationaryArchitect {
    public EntityPRoosterMixin(World worldIn) {
        super(worldIn);
    }

    @ModifyExpressionValue(method = {"func_70636_d","onLivingUpdate"},
            at = @At(value = "NEW", target = "Lnet/minecraft/util/math/AxisAlignedBB;"),
            remap = false, require = 1)
    public AxisAlignedBB calvaro$onLivingUpdate(AxisAlignedBB original) {
        // The filter keeps only entities whose func_70089_S check passes, so dead players in the
        // box are skipped.
        List<EntityPlayer> players = field_70170_p.func_175647_a(EntityPlayer.class, original,(entity)
                -> ((EntityLivingBase) entity).func_70089_S());

        for (EntityPlayer player : players) {
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            if (parasitePlayer != null && parasitePlayer.isParasite() && !parasitePlayer.isHiding()) {
                // The effect runs for 300 ticks, with amplifier stage minus one: stage 3 gives
                // amplifier 2. Both boolean flags are false. The effect is reapplied on every
                // update the player stays in range.
                player.func_70690_d(new PotionEffect(SRPPotions.PIVOT_E,300,stage -1,false,false));
                parasitePlayer.SetRooter(this);
            }
        }
        // Returning the box unchanged leaves the rooster's own use of it as it was.
        return original;
    }

}
