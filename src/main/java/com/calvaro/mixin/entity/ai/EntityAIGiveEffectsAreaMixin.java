/*
 * Adds a second pass to the effect-area AI's BuffParasites. After the original method returns,
 * each entry in effects is also applied to every player within bRange of the parent that
 * isParasite reports as a parasite. Each entry is parsed as a semicolon-separated duration in
 * seconds, amplifier and potion name.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIGiveEffectsArea;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityAIGiveEffectsArea.class)
public class EntityAIGiveEffectsAreaMixin
{
    @Shadow(remap = false) EntityParasiteBase parent;
    @Shadow(remap = false) private int attackTimer;
    @Shadow(remap = false) private int bRange;
    @Shadow(remap = false) private int bCooldown;
    @Shadow(remap = false) private String[] effects;

    @Inject(method = "BuffParasites", at = @At("RETURN"), remap = false)
    public void calvaro$BuffParasitesMixin(CallbackInfo ci)
    {
        // The search box is built from the parent's block position and widened by bRange, so a
        // larger bRange reaches players farther away.
        AxisAlignedBB parentBB = new AxisAlignedBB(this.parent.func_180425_c()).func_186662_g(this.bRange);
        List<EntityPlayer> players = parent.field_70170_p.func_72872_a(EntityPlayer.class, parentBB);
        for (String effect : effects)
        {
            String[] split = effect.split(";");
            // Each entry needs at least three fields, and an entry whose third field names no
            // known potion is skipped for every player.
            Potion potionE = Potion.func_180142_b(split[2]);
            if (potionE != null)
            {
                // The duration field is read in seconds and turned into ticks at 20 per second, so
                // an entry of "10;1;name" gives 200 ticks at amplifier 1. A non-numeric first or
                // second field makes Integer.valueOf throw NumberFormatException.
                int duration = Integer.valueOf(split[0]) * 20;
                int amp = Integer.valueOf(split[1]);
                for (EntityPlayer player : players)
                {
                    if (ParasiteInteractions.isParasite(player))
                    {
                        // The two false flags create the effect as non-ambient with its particles
                        // hidden.
                        player.func_70690_d(new PotionEffect(potionE, duration, amp, false, false));
                    }
                }

            }
        }
    }
}
