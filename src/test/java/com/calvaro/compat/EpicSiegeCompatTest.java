/*
 * Covers three ways EpicSiegeCompat works with Epic Siege Mod: the follow task using a swapped
 * navigator, ESM's digging task breaking a wall on the host's ticks, and an extra predicate
 * narrowing ESM's nearest-target task. Private fields of the mod and parasite classes are read
 * through read. The two statics changed here, SRPCCompat.epicSiege and
 * SuspiciousVariables.breakPause, are saved first and restored in finally blocks.
 */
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
import com.calvaro.util.SuspiciousVariables;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;

import funwayguy.epicsiegemod.ai.ESM_EntityAIDigging;
import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** Epic Siege Mod swaps mob navigators and brings its own nearest-target task. */
class EpicSiegeCompatTest {

	/** A parasite whose navigator Epic Siege has swapped. */
	static class Swapped extends EntityBanoAdapted {
		/**
		 * Null until the test sets it; while it is null the entity answers with its parent's
		 * navigator.
		 */
		PathNavigate swapped;

		Swapped(World world) {
			super(world);
		}

		@Override
		public PathNavigate func_70661_as() {
			return swapped == null ? super.func_70661_as() : swapped;
		}
	}

	/**
	 * Reads a field declared on type itself, not one inherited from a superclass, making it
	 * accessible first; owner is null for a static field, and an unknown name throws
	 * NoSuchFieldException.
	 */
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
			// The same steps run twice: under EmptyCompat both tasks must keep a navigator other
			// than the swapped one, and under EpicSiegeCompat both must hold the swapped one.
			for (ICompat compat : new ICompat[] {new EmptyCompat(), new EpicSiegeCompat()}) {
				SRPCCompat.epicSiege = compat;
				Swapped parasite = new Swapped(world);
				EntityAIFollowParasitePlayer follow = new EntityAIFollowParasitePlayer(parasite, 1.4D, 8, 6);
				// The navigator is swapped after the task is built, so the task can only hold it
				// if it looks the navigator up again when func_75250_a runs.
				parasite.swapped = new PathNavigateGround(parasite, world);
				follow.func_75250_a();
				Object own = read(EntityAIFollowParasitePlayer.class, "petPathfinder", follow);
				// The parasite's own follow task, kept in EntityParasiteBase's field folow, is
				// checked too, so the compat has to update both tasks.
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

	@Test
	void aParasiteDigsThroughTheWallBetweenItAndItsTargetOnTheHostsTicks() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		int pause = SuspiciousVariables.breakPause;
		EntityBanoAdapted bano = new EntityBanoAdapted(world);
		// The wall stands 4 blocks along x from the player. It is one block thick, 7 wide (z from
		// -3 to 3) and 3 high (y from 0 to 2).
		BlockPos wall = new BlockPos(steve).func_177982_a(4, 0, 0);
		try {
			// the grace after the server's start is over
			SuspiciousVariables.breakPause = 0;
			// The parasite starts at the wall's x plus 1.5, on the far side from the player,
			// centred on the wall's z.
			bano.func_70012_b(wall.func_177958_n() + 1.5, wall.func_177956_o(), wall.func_177952_p() + 0.5, 0, 0);
			// ESM's digging task is added directly to the parasite's tasks, so it is the task
			// under test.
			bano.field_70714_bg.func_75776_a(0, new ESM_EntityAIDigging(bano));
			world.func_72838_d(bano);
			bano.func_70624_b(steve);
			for (int dz = -3; dz <= 3; dz++) for (int dy = 0; dy < 3; dy++) world.func_175656_a(wall.func_177982_a(0, dy, dz), Blocks.field_150348_b.func_176223_P());
			// 80 host ticks give the task time to act; the assert then checks the block at the
			// wall's centre.
			for (int tick = 0; tick < 80; tick++) TestHost.HOST.tick();
			assertTrue(world.func_175623_d(wall));
		} finally {
			SuspiciousVariables.breakPause = pause;
			world.func_72900_e(bano);
			for (int dz = -3; dz <= 3; dz++) for (int dy = 0; dy < 3; dy++) world.func_175698_g(wall.func_177982_a(0, dy, dz));
			steve.func_70606_j(steve.func_110138_aP());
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
		// With no extra predicate, act returns null and the selector still accepts the villager,
		// whose class was added as a target.
		assertNull(compat.act(task));
		Predicate<EntityLivingBase> selector = (Predicate<EntityLivingBase>) read(ESM_EntityAINearestAttackableTarget.class, "targetEntitySelector", task);
		assertTrue(selector.test(villager));
		compat.act(task, (Predicate<EntityLivingBase>) living -> living instanceof EntityCreeper);
		// The selector field is read again, so that a predicate object replaced by act is seen.
		// The added check accepts only creepers, so the villager fails now, and so does null.
		selector = (Predicate<EntityLivingBase>) read(ESM_EntityAINearestAttackableTarget.class, "targetEntitySelector", task);
		assertFalse(selector.test(villager) || selector.test(null));
	}
}
