/*
 * Implements a status effect that, every 40 ticks on the server, teleports a mob up to 3 blocks
 * toward its attack target, plus a block scan that decides whether a parasite may phase at all.
 * The tick handler filters out client worlds, stationary and factory parasites, burning or ridden
 * mobs and mobs without a live non-parasite target. For ordinary parasites it then calls
 * checkBlocks with point awarding on, and a failed scan strips the effect. checkBlocks reads the
 * phasing section of ConfigMain and credits scanned-block points either to the managing player or
 * to the world's evolution-phase data.
 */
package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class PotionPhasing extends SRPCPotion {

    public PotionPhasing() {
        super("phasing", false, 0x50087);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Acts only on durations divisible by 40, e.g. at 400, 360 and 320 ticks remaining, so
        // about once every two seconds.
        return duration % 40 == 0;
    }

    @Override
    public void func_76394_a(@Nonnull EntityLivingBase living, int amplifier) {
        super.func_76394_a(living, amplifier);
        // Fall distance is reset before the client and type checks, so even mobs that return early
        // below have it cleared.
        living.field_70143_R = 0.0F;
        if (living.field_70170_p.field_72995_K) return;
        if (living instanceof EntityPStationary) return;
        if (living instanceof EntityParasiteFactory) return;
        if (!(living instanceof EntityLiving) || living.func_70027_ad() || living.func_184207_aI()) return;
        EntityLiving ent = (EntityLiving) living;
        // A mob that still has a navigation path goes on only when nextDouble is at most 0.2,
        // roughly one time in five. A mob with no path always goes on.
        if (!((EntityLiving) living).func_70661_as().func_75500_f() && living.func_70681_au().nextDouble() > 0.2D) return;
        EntityLivingBase target = ent.func_70638_az();
        if (target == null || ParasiteInteractions.isParasite(target)) return;
        // A dead target is dropped so the mob stops tracking it, and no jump happens this tick.
        if (!target.func_70089_S()) {
            ent.func_70624_b(null);
            return;
        }
        if (living instanceof EntityParasiteBase) {
            // Factory-spawned parasites under noAbandon skip the block scan. They stay put while
            // their manager is within 32 blocks (squared distance under 1024) and cannot see the
            // target.
            if (ConfigMain.potions.phasing.noAbandon && ParasiteInteractions.isFactorySpawned((EntityParasiteBase) living)) {
                EntityPlayer man = ParasiteInteractions.getManager((EntityParasiteBase) living);
                if (man != null && !man.func_70685_l(target) && man.func_70068_e(living) < 32.0 * 32.0) {
                    return;
                }
            } else {
                // Other parasites must pass the scan at their current spot, which also awards
                // points. A failure removes the effect outright instead of only skipping this
                // tick.
                if (!checkBlocks((EntityParasiteBase) living, true)) {
                    living.func_184589_d(SRPCPotions.PHASING);
                    return;
                }
            }
        }

        Vec3d vec;
        if (ent.func_70685_l(target)) {
            // With line of sight the jump aims straight at the target's feet position.
            vec = target.func_174791_d().func_178788_d(ent.func_174791_d());
        } else {
            // Without sight the aim point is lowered by the difference in eye heights, so the
            // mob's eyes land at the target's eye level. For example, eye heights 2.5 and 1.62
            // lower it by 0.88.
            vec = target.func_174791_d().func_178786_a(0, ent.func_70047_e() - target.func_70047_e(), 0).func_178788_d(ent.func_174791_d());
        }
        // cap the jump at 3 blocks
        if (vec.func_189985_c() > 9.0D) {
            // Example: an offset of (6, 0, 8) has squared length 100, so it is normalised to (0.6,
            // 0, 0.8) and scaled to (1.8, 0, 2.4).
            vec = vec.func_72432_b();
            vec = vec.func_186678_a(3);
        }
        ent.func_70634_a(living.field_70165_t + vec.field_72450_a, living.field_70163_u + vec.field_72448_b, living.field_70161_v + vec.field_72449_c);
        ent.func_184185_a(SRPSounds.INFECTEDENDERMAN_PORTAL, 1.0F, 2.0F);
    }

    /**
     * Scans every block in the parasite's box, extended one block below its feet. It returns false
     * at the first non-passable, non-air block that is unbreakable (negative hardness), harder
     * than the threshold or matched by the disruptor list. Skipped blocks are not counted.
     */
    public static boolean checkBlocks(EntityParasiteBase parasite, boolean addPoints) {
        // The threshold is the larger of the parasite's own value and the config floor, then
        // scaled. For example, 2 and 3 with multiplier 1.5 give 4.5.
        float hardness = Math.max(parasite.getBlockH(), (float) ConfigMain.potions.phasing.bHardness);
        hardness *= (float) ConfigMain.potions.phasing.bHardMulti;
        int scanned = 0;
        // The x and z bounds are floored, so negative coordinates map to the right blocks. Both
        // corners are inclusive.
        for (BlockPos pos : BlockPos.func_191532_a((int) Math.floor(parasite.field_70165_t - parasite.field_70130_N / 2), (int) parasite.field_70163_u - 1, (int) Math.floor(parasite.field_70161_v - parasite.field_70130_N / 2), (int) Math.floor(parasite.field_70165_t + parasite.field_70130_N / 2), (int) (parasite.field_70163_u + parasite.field_70131_O), (int) Math.floor(parasite.field_70161_v + parasite.field_70130_N / 2))) {
            IBlockState state = parasite.field_70170_p.func_180495_p(pos);
            Block block = state.func_177230_c();
            float bhard = state.func_185887_b(parasite.field_70170_p, pos);
            if (block.func_176205_b(parasite.field_70170_p, pos) || block.isAir(state, parasite.field_70170_p, pos))
                continue;
            if (bhard < 0 || bhard > hardness) return false;
            if (block.getRegistryName() != null) {
                if (MiscArray.isBanned(block.getRegistryName().toString(), ConfigMain.potions.phasing.disruptors, ConfigMain.potions.phasing.disruptorsInverted))
                    return false;
            }
            scanned++;
        }
        // Counted blocks are capped at (int)(2·w·h + w²), e.g. 5 for width 1 and height 2, and
        // then multiplied by the per-block value.
        int pts = Math.min(scanned, (int) (2 * parasite.field_70130_N * parasite.field_70131_O + parasite.field_70130_N * parasite.field_70130_N)) * ConfigMain.potions.phasing.valueScanBlock;
        if (addPoints && pts > 0) {
            EntityPlayer player;
            // Points go to the managing player when the parasite is factory-spawned and a manager
            // is found. Otherwise they go to the evolution-phase data at the parasite's position.
            if (ParasiteInteractions.isFactorySpawned(parasite) && (player = ParasiteInteractions.getManager(parasite)) != null) {
                ParasiteInteractions.addKillsOnPlayerBehalf(parasite.func_180425_c(), player, pts, parasite.field_70170_p, true);
            } else {
                EvolutionPhaseData data = EvolutionPhaseManager.get(parasite.field_70170_p, null, parasite.func_180425_c());
                data.setTotalKills(pts, true, parasite.field_70170_p, true);
            }
        }
        return true;
    }

    /**
     * Same scan, but centred horizontally on the projectile. The box bottom comes from the
     * parasite's y and the top from the projectile's y plus the parasite's height. Only passable
     * blocks are skipped here, and the point cap is (int)(w·h + w²).
     */
    public static boolean checkBlocks(EntityParasiteBase parasite, EntitySRPProjectile proj, boolean addPoints) {
        float hardness = Math.max(parasite.getBlockH(), (float) ConfigMain.potions.phasing.bHardness);
        hardness *= (float) ConfigMain.potions.phasing.bHardMulti;
        int scanned = 0;
        for (BlockPos pos : BlockPos.func_191532_a((int) Math.floor(proj.field_70165_t - parasite.field_70130_N / 2), (int) parasite.field_70163_u - 1, (int) Math.floor(proj.field_70161_v - parasite.field_70130_N / 2), (int) Math.floor(proj.field_70165_t + parasite.field_70130_N / 2), (int) (proj.field_70163_u + parasite.field_70131_O), (int) Math.floor(proj.field_70161_v + parasite.field_70130_N / 2))) {
            IBlockState state = parasite.field_70170_p.func_180495_p(pos);
            Block block = state.func_177230_c();
            float bhard = state.func_185887_b(parasite.field_70170_p, pos);
            if (block.func_176205_b(parasite.field_70170_p, pos)) continue;
            if (bhard < 0 || bhard > hardness) return false;
            if (block.getRegistryName() != null) {
                if (MiscArray.isBanned(block.getRegistryName().toString(), ConfigMain.potions.phasing.disruptors, ConfigMain.potions.phasing.disruptorsInverted))
                    return false;
            }
            scanned++;
        }
        int pts = Math.min(scanned, (int) (parasite.field_70130_N * parasite.field_70131_O + parasite.field_70130_N * parasite.field_70130_N)) * ConfigMain.potions.phasing.valueScanBlock;
        if (addPoints && pts > 0) {
            EntityPlayer player;
            if (ParasiteInteractions.isFactorySpawned(parasite) && (player = ParasiteInteractions.getManager(parasite)) != null) {
                ParasiteInteractions.addKillsOnPlayerBehalf(parasite.func_180425_c(), player, pts, parasite.field_70170_p, true);
            } else {
                EvolutionPhaseData data = EvolutionPhaseManager.get(parasite.field_70170_p, null, parasite.func_180425_c());
                data.setTotalKills(pts, true, parasite.field_70170_p, true);
            }
        }
        return true;
    }
}
