/*
 * Sets factory-spawned, loyal, saddled, manager and original id on a lodo. It checks that this
 * state carries to a new lodo through ParasiteEventEntity.spawnNext and survives an NBT save and
 * load. A lodo loaded with factorySpawned cleared must keep the manager UUID but resolve no
 * manager instance. A second spawnNext from the already dead source must pass on neither manager
 * nor loyalty.
 */
package com.calvaro.entity.parasites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class IParasiteTest {

	@Test
	void anEvolvedOrReloadedParasiteKeepsItsManagerAndFlags() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		EntityLodo from = new EntityLodo(world);
		EntityLodo to = new EntityLodo(world);
		from.func_70107_b(7000.5, 64, 7000.5);
		world.func_72838_d(from);
		IParasite old = (IParasite) from;
		old.calvaro$setFactorySpawned(true);
		old.calvaro$setLoyal(true);
		old.calvaro$setSaddled(true);
		old.calvaro$setManager(steve);
		old.calvaro$setOriginalID("srparasites:mudo");
		try {
			// After the move, the source is marked dead and saddled is moved rather than copied:
			// the new form has it and the old one does not.
			ParasiteEventEntity.spawnNext(from, to, false, false);
			IParasite next = (IParasite) to;
			assertTrue(from.field_70128_L);
			assertSame(steve, next.calvaro$getManagerInstance());
			assertTrue(next.calvaro$isLoyal() && next.calvaro$isSaddled() && next.calvaro$isFactorySpawned());
			assertFalse(old.calvaro$isSaddled());
			assertEquals("srparasites:mudo", next.calvaro$getOriginalID());

			NBTTagCompound tag = new NBTTagCompound();
			// The save and load go through a fresh lodo, and the manager instance resolves back to
			// the same player with the player's persistent id.
			to.func_70014_b(tag);
			EntityLodo loaded = new EntityLodo(world);
			loaded.func_70037_a(tag);
			IParasite reloaded = (IParasite) loaded;
			assertSame(steve, reloaded.calvaro$getManagerInstance());
			assertEquals(steve.getPersistentID(), reloaded.calvaro$getManagerUUID());
			assertTrue(reloaded.calvaro$isLoyal() && reloaded.calvaro$isSaddled());
			assertEquals("srparasites:mudo", reloaded.calvaro$getOriginalID());

			// a parasite that is no factory's answers to no manager; a dead one passes nothing on
			tag.func_74757_a("factorySpawned", false);
			EntityLodo wild = new EntityLodo(world);
			wild.func_70037_a(tag);
			assertNull(((IParasite) wild).calvaro$getManagerInstance());
			assertEquals(steve.getPersistentID(), ((IParasite) wild).calvaro$getManagerUUID());
			EntityLodo after = new EntityLodo(world);
			// from is already dead here, and the new lodo must end with an empty manager string
			// and no loyalty.
			ParasiteEventEntity.spawnNext(from, after, false, false);
			assertEquals("", ((IParasite) after).calvaro$getManager());
			assertFalse(((IParasite) after).calvaro$isLoyal());
		} finally {
			// Every EntityLodo is removed from field_72996_f, including those created in the test.
			world.field_72996_f.removeIf(entity -> entity instanceof EntityLodo);
		}
	}
}
