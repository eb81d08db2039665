/*
 * Builds each mod entity from the Forge entity registry by name in the calvaro namespace and
 * checks its concrete class. Each one, plus a grep built directly, is then stepped 20 times over a
 * 5 by 5 floor at y 64. The made list keeps the order of the names array, and the assertions after
 * the loop read it by index.
 */
package com.calvaro.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.sentinels.EntityAuricLightningBolt;
import com.calvaro.entity.sentinels.EntityGrep;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class RegisteredEntitiesTest {

	@Test
	void eachRegisteredEntityIsMadeInAWorldAndTicks() {
		World world = TestHost.HOST.world;
		// names[i] pairs with classes[i]. A new entity goes into both arrays at the same index,
		// and any reordering changes which entities indexes 0, 1 and 5 refer to below.
		String[] names = {"latch", "factory", "factory_item", "thrown_sac", "cloud", "mote", "clutch", "auric_lightning_bolt"};
		Class<?>[] classes = {EntityLatch.class, EntityParasiteFactory.class, EntityItemFactory.class, EntityBrew.class, EntityCloud.class, EntityMote.class, EntityClutchPrimed.class, EntityAuricLightningBolt.class};
		// grep is registered only when enabled in the config, which it is not by default
		assertFalse(ForgeRegistries.ENTITIES.containsKey(new ResourceLocation("calvaro", "grep")));
		List<Entity> made = new ArrayList<>();
		for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(700, 64, 700), new BlockPos(704, 64, 704))) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		try {
			for (int i = 0; i < names.length; i++) {
				Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("calvaro", names[i])).newInstance(world);
				assertEquals(classes[i], entity.getClass());
				made.add(entity);
			}
			// The grep is built with its constructor because, with default config, it is absent
			// from the registry, as checked above. It is added last so it does not shift the
			// indexes checked below.
			made.add(new EntityGrep(world));
			for (Entity entity : made) {
				// Every entity starts at the centre of the floor, one block above it, and joins
				// the world before it is stepped.
				entity.func_70012_b(702.5, 65, 702.5, 0, 0);
				world.func_72838_d(entity);
				for (int tick = 0; tick < 20; tick++) entity.func_70071_h_();
			}
			// without an owner and a target, a latch or a mote has nothing to do and is gone
			assertFalse(made.get(0).func_70089_S());
			assertFalse(made.get(5).func_70089_S());
			// Index 1 is the factory: it must stay alive, and field_70163_u must still equal the
			// 65 it was placed at after 20 steps.
			assertTrue(made.get(1).func_70089_S());
			assertEquals(65, made.get(1).field_70163_u, 1e-6);
		} finally {
			// Removal runs in finally, so entities made before a failed assertion still leave the
			// shared world.
			made.forEach(world::func_72900_e);
			for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(700, 64, 700), new BlockPos(704, 64, 704))) world.func_175698_g(pos);
		}
	}
}
