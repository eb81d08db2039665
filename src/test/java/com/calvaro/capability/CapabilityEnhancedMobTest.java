/*
 * Round-trips a creeper's enhanced-mob capability through entity NBT. Every field gets a
 * non-default value, the creeper is serialized, a fresh creeper is deserialized from that tag, and
 * each getter on the new capability must return the stored value, down to the known-parasite UUID
 * set.
 */
package com.calvaro.capability;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;

import java.util.UUID;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class CapabilityEnhancedMobTest {

	@Test
	void aMobsEnhancedStateSurvivesASaveAndALoad() {
		EntityCreeper saved = new EntityCreeper(TestHost.HOST.world);
		EnhancedMob before = CapabilityEnhancedMob.getEnhancedMob(saved);
		before.setEnhanced(true);
		before.setProcessed(true);
		before.setAnte(3);
		before.setDefense(7);
		before.setMaxDefense(10);
		before.setHyperArmor(4.5f);
		before.setBane(2);
		before.setDamageCap(2);
		before.setCanMote(false);
		before.setSeenBounty(true);
		before.setSampledPlayer(true);
		before.setOldCothResist(2);
		UUID parasite = new UUID(1, 2);
		before.getKnownParasites().add(parasite);
		NBTTagCompound nbt = saved.serializeNBT();

		EntityCreeper loaded = new EntityCreeper(TestHost.HOST.world);
		loaded.deserializeNBT(nbt);
		EnhancedMob after = CapabilityEnhancedMob.getEnhancedMob(loaded);
		// A different instance proves the values came through the tag and not a shared object;
		// defense, max defense and bane are read back as floats although ints were set.
		assertNotSame(before, after);
		assertTrue(after.isEnhanced() && after.isProcessed() && after.hasSeenBounty() && after.hasSampledPlayer());
		assertFalse(after.canMobMote());
		assertEquals(3, after.getAnte());
		assertEquals(7f, after.getDefense());
		assertEquals(10f, after.getMaxDefense());
		assertEquals(4.5f, after.getHyperArmor());
		assertEquals(2f, after.getBane());
		assertEquals(2, after.getDamageCap());
		assertEquals(2, after.getOldCothResist());
		assertEquals(before.getKnownParasites(), after.getKnownParasites());
	}
}
