/*
 * Checks that the parasite-player capability carries its state along three paths: an NBT save and
 * load of a fresh player, a login that sends the state to the client, and a respawn clone.
 * parasiteWithState fills one fixed set of values and assertSameState compares those same values
 * one by one, so a new field is only covered once both helpers know it. The last game type is
 * checked apart because assertSameState leaves it out.
 */
package com.calvaro.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calvaro.TestHost;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerEvent.Clone;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

import org.junit.jupiter.api.Test;

class CapabilityParasitePlayerTest {

	/** A player object as the server makes one when it loads or respawns a player. */
	private static EntityPlayerMP newPlayer() {
		return new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
	}

	private static ParasitePlayer parasiteWithState(EntityPlayer player) {
		ParasitePlayer parasite = CapabilityParasitePlayer.getParasitePlayer(player);
		parasite.setMaxBiomass(300);
		parasite.setBiomass(120);
		parasite.setBloom(3);
		parasite.setIsParasite(true);
		parasite.setKills(42);
		parasite.setHideCooldown(15);
		parasite.setRemovedChestplate(new ItemStack(Items.field_151122_aG));
		NBTTagCompound stored = new NBTTagCompound();
		stored.func_74778_a("id", "srparasites:sim_cow");
		parasite.setStoredNBT(stored);
		return parasite;
	}

	private static void assertSameState(ParasitePlayer expected, ParasitePlayer actual) {
		assertEquals(expected.getMaxBiomass(), actual.getMaxBiomass());
		assertEquals(expected.getBiomass(), actual.getBiomass());
		assertEquals(expected.getBloom(), actual.getBloom());
		assertEquals(expected.isParasite(), actual.isParasite());
		assertEquals(expected.getKills(), actual.getKills());
		assertEquals(expected.getHideCooldown(), actual.getHideCooldown());
		// Only the item of the removed chestplate is compared, with assertSame, since the stacks
		// themselves are different objects.
		assertSame(expected.getRemovedChestplate().func_77973_b(), actual.getRemovedChestplate().func_77973_b());
		assertEquals(expected.getStoredNBT(), actual.getStoredNBT());
	}

	@Test
	void aJoinedPlayerHasAParasitePlayerWhoseValuesSurviveASaveAndALoad() {
		// The host's player has already joined, so its capability must be attached; the round trip
		// itself uses a fresh player so the shared one stays untouched.
		assertNotNull(CapabilityParasitePlayer.getParasitePlayer(TestHost.HOST.player));
		EntityPlayerMP saved = newPlayer();
		ParasitePlayer before = parasiteWithState(saved);
		// as a note read in adventure mode leaves it until the cutscene ends
		before.setLastGameType(GameType.ADVENTURE);
		NBTTagCompound nbt = saved.serializeNBT();
		EntityPlayerMP loaded = newPlayer();
		loaded.deserializeNBT(nbt);
		assertSameState(before, CapabilityParasitePlayer.getParasitePlayer(loaded));
		assertEquals(GameType.ADVENTURE, CapabilityParasitePlayer.getParasitePlayer(loaded).getLastGameType());
	}

	@Test
	void aLoginSendsTheStartPacketToThatPlayer() {
		EntityPlayerMP steve = TestHost.HOST.player;
		Capability<ParasitePlayer> capability = CapabilityParasitePlayer.PARASITE_PLAYER_CAPABILITY;
		ParasitePlayer server = CapabilityParasitePlayer.getParasitePlayer(steve);
		// The host player's capability is snapshotted to NBT before it is changed and read back in
		// finally, so later tests see its original values.
		NBTBase old = capability.getStorage().writeNBT(capability, server, null);
		EntityPlayerMP clientSteve = newPlayer();
		// The recorder stands in for the client proxy: client work from the login is queued
		// instead of run, and clientSteve plays the client's copy of steve.
		try (ClientThreadRecorder client = new ClientThreadRecorder(clientSteve, steve)) {
			parasiteWithState(steve);
			MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(steve));
			// Running the queued tasks applies the sent state to clientSteve; server is the object
			// parasiteWithState filled, so matching it shows the login sent the full state.
			client.runTasks();
			assertSameState(server, CapabilityParasitePlayer.getParasitePlayer(clientSteve));
		} finally {
			capability.getStorage().readNBT(capability, server, null, old);
		}
	}

	@Test
	void aRespawnedPlayerKeepsTheParasiteState() {
		EntityPlayerMP original = newPlayer();
		ParasitePlayer old = parasiteWithState(original);
		old.setLastGameType(GameType.ADVENTURE);
		EntityPlayerMP respawned = newPlayer();
		// The true flag marks the clone as the death case, in which the state must still be copied
		// to the new player.
		MinecraftForge.EVENT_BUS.post(new Clone(respawned, original, true));
		ParasitePlayer carried = CapabilityParasitePlayer.getParasitePlayer(respawned);
		assertSameState(old, carried);
		assertEquals(GameType.ADVENTURE, carried.getLastGameType());
	}
}
