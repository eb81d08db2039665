package com.calvaro.util.brewing;

import com.dhanantry.scapeandrunparasites.world.SRPExplosion;
import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A damaging effect with cost 5 that sets off one blast where the brew lands. The blast is a
 * BrewExplosion, which the detonation handler keeps off parasites and non-living entities.
 */
public class BrewEffectExplosion extends BrewEffect {

	/**
	 * A blast reaches twice its size, so 3.5 covers the 7 blocks EntityBrew searches for explosive
	 * brews.
	 */
	private static final float SIZE = 3.5F;

	public BrewEffectExplosion() {
		super("explosion", 0xFF8000, 5, true);
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean actAgnostic(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		// The thrower is credited with the blast when there is one; it neither burns nor breaks
		// blocks.
		BrewExplosion explosion = new BrewExplosion(impact.world, thrower != null ? thrower : brew, impact.location.field_72450_a, impact.location.field_72448_b, impact.location.field_72449_c, SIZE, false, false);
		if(ForgeEventFactory.onExplosionStart(impact.world, explosion)) return true;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return true;
	}
	
	public static class BrewExplosion extends SRPExplosion {
		
		public BrewExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
			super(worldIn, entityIn, x, y, z, size, flaming, damagesTerrain);
		}
	}
	
}
