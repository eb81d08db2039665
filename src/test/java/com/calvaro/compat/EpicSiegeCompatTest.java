package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCCompat;
import com.calvaro.TestHost;
import com.calvaro.entity.parasites.ai.EntityAIFollowParasitePlayer;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ICompat;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;

import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** Epic Siege Mod swaps mob navigators and brings its own nearest-target task. */
class EpicSiegeCompatTest {

	/** A parasite whose navigator Epic Siege has swapped. */
	static class Swapped extends EntityBanoAdapted {
		PathNavigate swapped;

		Swapped(World world) {
			super(world);
		}

		@Override
		public PathNavigate func_70661_as() {
			return swapped == null ? super.func_70661_as() : swapped;
		}
	}

	private static Object read(Class<?> type, String name, Object owner) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	void followingParasitePlayersUsesTheSwappedNavigator() throws Exception {
		World world = TestHost.HOST.world;
		ICompat before = SRPCCompat.epicSiege;
		try {
			for (ICompat compat : new ICompat[] {new EmptyCompat(), new EpicSiegeCompat()}) {
				SRPCCompat.epicSiege = compat;
				Swapped parasite = new Swapped(world);
				EntityAIFollowParasitePlayer follow = new EntityAIFollowParasitePlayer(parasite, 1.4D, 8, 6);
				parasite.swapped = new PathNavigateGround(parasite, world);
				follow.func_75250_a();
				Object own = read(EntityAIFollowParasitePlayer.class, "petPathfinder", follow);
				Object parents = read(EntityAIParasiteFollow.class, "petPathfinder", read(EntityParasiteBase.class, "folow", parasite));
				if (compat.isLoaded()) {
					assertSame(parasite.swapped, own);
					assertSame(parasite.swapped, parents);
				} else {
					assertNotSame(parasite.swapped, own);
					assertNotSame(parasite.swapped, parents);
				}
			}
		} finally {
			SRPCCompat.epicSiege = before;
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	void anExtraTargetCheckNarrowsTheSiegeTargetTask() throws Exception {
		World world = TestHost.HOST.world;
		EntityCreeper creeper = new EntityCreeper(world);
		EntityVillager villager = new EntityVillager(world);
		ESM_EntityAINearestAttackableTarget task = new ESM_EntityAINearestAttackableTarget(creeper, false, 16);
		task.addTarget(EntityVillager.class);
		EpicSiegeCompat compat = new EpicSiegeCompat();
		assertNull(compat.act(task));
		Predicate<EntityLivingBase> selector = (Predicate<EntityLivingBase>) read(ESM_EntityAINearestAttackableTarget.class, "targetEntitySelector", task);
		assertTrue(selector.test(villager));
		compat.act(task, (Predicate<EntityLivingBase>) living -> living instanceof EntityCreeper);
		selector = (Predicate<EntityLivingBase>) read(ESM_EntityAINearestAttackableTarget.class, "targetEntitySelector", task);
		assertFalse(selector.test(villager) || selector.test(null));
	}
}
