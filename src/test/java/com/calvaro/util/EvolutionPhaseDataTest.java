/*
 * Follows the evolution phase from SRP's save data to the client, and tests the gate on adding
 * kills. The first test sets phase 3 in dimension 0, sends EvolutionPhaseManager's packet to the
 * test player and runs the recorded client tasks. It then expects SuspiciousVariables to hold that
 * phase and the save data's cooldown. The second test walks EvolutionPhaseManager.canAddKills
 * through the cooldown, losses in dimensions that forbid them, a phase without delay, evolution
 * switched off and a negative phase. Both tests snapshot the save data to NBT first and load it
 * back in finally.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EvolutionPhaseDataTest {

	@Test
	void theClientLearnsThePhaseAndCooldownOfItsDimension() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		SRPSaveData data = SRPSaveData.get(world);
		// The snapshot taken here is loaded back in finally, which undoes every phase and kill
		// change.
		NBTTagCompound old = data.func_189551_b(new NBTTagCompound());
		byte phase = SuspiciousVariables.evolutionPhase;
		// The client-side statics are saved because the packet overwrites them.
		int cooldown = SuspiciousVariables.phaseCooldown;
		// runTasks below applies what the recorder received before the assertions read the
		// statics, and try-with-resources closes the recorder.
		try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
			data.setEvolutionPhase(0, (byte) 3, true, world, true);
			SRPCNetwork.PACKET_HANDLER.sendTo(EvolutionPhaseManager.getPacket(world, steve, steve.func_180425_c()), steve);
			client.runTasks();
			assertEquals(3, SuspiciousVariables.evolutionPhase);
			assertEquals(data.getCooldown(world, 0), SuspiciousVariables.phaseCooldown);
			// Setting the phase starts a cooldown longer than phaseDelayTicksTwo seconds, which is
			// converted to ticks at 20 per second.
			assertTrue(SuspiciousVariables.phaseCooldown > SRPConfigSystems.phaseDelayTicksTwo * 20);
		} finally {
			data.func_76184_a(old);
			SuspiciousVariables.evolutionPhase = phase;
			SuspiciousVariables.phaseCooldown = cooldown;
		}
	}

	@Test
	void killsAreRefusedWhileCoolingDownFrozenOrWithoutEvolution() {
		World world = TestHost.HOST.world;
		SRPSaveData data = SRPSaveData.get(world);
		NBTTagCompound old = data.func_189551_b(new NBTTagCompound());
		try {
			data.setEvolutionPhase(0, (byte) 2, true, world, true);
			// With phase 2 just set, a gain is refused only when both boolean arguments are true;
			// setting either one to false lets it through.
			assertFalse(EvolutionPhaseManager.canAddKills(data, 5, true, world, true));
			assertTrue(EvolutionPhaseManager.canAddKills(data, 5, true, world, false));
			assertTrue(EvolutionPhaseManager.canAddKills(data, 5, false, world, true));
			// a dimension can lose points by default; one that can't refuses losses
			assertTrue(EvolutionPhaseManager.canAddKills(data, -5, true, world, false));
			NBTTagCompound state = data.func_189551_b(new NBTTagCompound());
			// Every compound (NBT tag type 10) in the "dims" list gets canLoss set to false, and
			// the edited NBT is then loaded back.
			for (int i = 0; i < state.func_150295_c("dims", 10).func_74745_c(); i++) state.func_150295_c("dims", 10).func_150305_b(i).func_74757_a("canLoss", false);
			data.func_76184_a(state);
			assertFalse(EvolutionPhaseManager.canAddKills(data, -5, true, world, false));
			// a phase without delay has no cooldown to wait for
			data.setEvolutionPhase(0, (byte) 0, true, world, true);
			assertTrue(EvolutionPhaseManager.canAddKills(data, 5, true, world, true));
			// With evolution off, even a gain allowed above is refused; the flag is reset straight
			// afterwards and again in finally.
			SRPConfigSystems.useEvolution = false;
			assertFalse(EvolutionPhaseManager.canAddKills(data, 5, true, world, false));
			SRPConfigSystems.useEvolution = true;
			data.setEvolutionPhase(0, (byte) -2, true, world, true);
			// A negative phase refuses gains too.
			assertFalse(EvolutionPhaseManager.canAddKills(data, 5, true, world, false));
		} finally {
			SRPConfigSystems.useEvolution = true;
			data.func_76184_a(old);
		}
	}
}
