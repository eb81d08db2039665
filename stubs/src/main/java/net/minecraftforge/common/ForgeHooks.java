// Stand-in for Forge 1.12.2 (net.minecraftforge.common.ForgeHooks): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public class ForgeHooks {
    public static float getEnchantPower(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().getEnchantPowerBonus(world, pos);
    }

    /** The killer's looting level, as changed by LootingLevelEvent subscribers. */
    public static int getLootingLevel(Entity target, Entity killer, DamageSource cause) {
        int looting = killer instanceof EntityLivingBase ? EnchantmentHelper.func_185283_h((EntityLivingBase) killer) : 0;
        if (!(target instanceof EntityLivingBase)) return looting;
        LootingLevelEvent event = new LootingLevelEvent((EntityLivingBase) target, cause, looting);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getLootingLevel();
    }
}
