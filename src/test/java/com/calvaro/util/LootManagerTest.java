/*
 * LootManager.get returns an Optional drop list for a parasite entity. The factory entity gets the
 * ConfigMobs.factory.drops instance and a hull gets SRP's hullLoot instance. A bano whose
 * registered parasite id is overridden to 35 gets an empty Optional.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;

import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class LootManagerTest {

	@Test
	void lootIsPickedByParasiteIdWithTheFactoryListFirst() {
		World world = TestHost.HOST.world;
		assertSame(ConfigMobs.factory.drops, new LootManager().get(new EntityParasiteFactory(world)).get());
		assertSame(SRPConfigMobs.hullLoot, new LootManager().get(new EntityHull(world)).get());
		// an id with no list has no drops
		assertFalse(new LootManager().get(new EntityBano(world) {
			@Override
			public int getParasiteIDRegister() {
				return 35;
			}
		}).isPresent());
	}
}
