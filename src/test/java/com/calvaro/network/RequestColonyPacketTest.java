/*
 * Exercises RequestColonyPacket against the world's SRPWorldData. It checks which resistance a
 * parasite player, or the armor in an open booster, gains and which notices the client is told.
 * send swaps SRPCNetwork.proxy for a dynamic proxy that runs client-thread work inline, reports
 * the host player as the client player and records every receiveMessage string; every other call
 * goes to the real proxy. Each test saves the world data to NBT, starts from an empty compound and
 * reloads the saved copy in finally, so colonies and global resistances do not carry over between
 * tests.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.item.AdaptiveArmor;
import com.calvaro.proxy.ISRPCotesiaProxy;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class RequestColonyPacketTest {

	/** A colony far from Steve: the request asks the world's colonies, wherever they are. */
	private static final BlockPos COLONY = new BlockPos(90000, 64, 90000);

	/** Sends the packet as Steve's client and returns the messages his client is told. */
	static List<String> send(ServerPacket packet) {
		// Filled by the proxy's receiveMessage case and returned after the send, so callers can
		// compare the exact notices in order.
		List<String> told = new ArrayList<>();
		ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
		// Any method besides the three handled names is invoked on the saved server proxy, so only
		// the client side is replaced.
		SRPCNetwork.proxy = (ISRPCotesiaProxy) Proxy.newProxyInstance(RequestColonyPacketTest.class.getClassLoader(), new Class<?>[] {ISRPCotesiaProxy.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "runClientThread":
				((Runnable) args[0]).run();
				return null;
			case "getClientPlayer":
				return TestHost.HOST.player;
			case "receiveMessage":
				told.add((String) args[0]);
				return null;
			default:
				return method.invoke(serverProxy, args);
			}
		});
		SimpleNetworkWrapper.clientConnection = TestHost.HOST.player.field_71135_a;
		try {
			SRPCNetwork.PACKET_HANDLER.sendToServer(packet);
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			// The real proxy is put back even if the send throws, so a failing test does not leave
			// later tests talking to the fake.
			SRPCNetwork.proxy = serverProxy;
		}
		return told;
	}

	@Test
	void aParasiteAdaptsToTheColoniesMostCommonDamageOnlyUpwardAndWithinItsCap() {
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		SRPWorldData data = SRPWorldData.get(player.field_70170_p);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		data.func_76184_a(new NBTTagCompound());
		try {
			parasite.setIsParasite(true);
			parasite.setBloom(2);
			parasite.getResistanceS().clear();
			parasite.getResistanceI().clear();
			// A colony with no damage recorded yet yields exactly one notice, the notrecorded key.
			data.addColony(COLONY, 1);
			assertEquals(Arrays.asList("message.calvaro.gui.notrecorded"), send(new RequestColonyPacket()));
			// Two inFire entries make inFire the most common damage. The next request is expected
			// to add it silently as one entry at level 2.
			data.addGlobalResistance("inFire");
			data.addGlobalResistance("inFire");
			assertTrue(send(new RequestColonyPacket()).isEmpty());
			assertEquals(Arrays.asList("inFire"), parasite.getResistanceS());
			assertEquals(Arrays.asList(2), parasite.getResistanceI());
			// Repeating the request with unchanged colony data only reports alreadyhaveres.
			assertTrue(send(new RequestColonyPacket()).contains("message.calvaro.gui.alreadyhaveres"));
			// A third inFire entry lets the next request raise the level from 2 to 3 without the
			// alreadyhaveres notice.
			data.addGlobalResistance("inFire");
			assertFalse(send(new RequestColonyPacket()).contains("message.calvaro.gui.alreadyhaveres"));
			assertEquals(Arrays.asList(3), parasite.getResistanceI());
			// a new type finds no free slot once the list is full
			while (parasite.getResistanceS().size() < parasite.DamageTypeCap) {
				parasite.getResistanceS().add(0, "x" + parasite.getResistanceS().size());
				parasite.getResistanceI().add(0, 1);
			}
			// Four lava entries outnumber the three inFire ones, so lava is now the most common
			// type, but it must be refused because no slot is free.
			for (int i = 0; i < 4; i++) data.addGlobalResistance("lava");
			assertTrue(send(new RequestColonyPacket()).contains("message.calvaro.gui.outofslots"));
			assertFalse(parasite.getResistanceS().contains("lava"));
			parasite.getResistanceS().clear();
			parasite.getResistanceI().clear();
			// without a colony the request ends at its notice
			data.removeColony(COLONY);
			assertEquals(Arrays.asList("message.calvaro.gui.nocolony"), send(new RequestColonyPacket()));
			assertTrue(parasite.getResistanceS().isEmpty());
			// not adapting yet: nothing happens
			data.addColony(COLONY, 1);
			// Bloom 1 is lower than the 2 the earlier checks ran at. With a colony present again,
			// the request must still add nothing.
			parasite.setBloom(1);
			send(new RequestColonyPacket());
			assertTrue(parasite.getResistanceS().isEmpty());
		} finally {
			// Runs even after a failed assertion, so the host player never stays a parasite with
			// resistances for other tests.
			parasite.getResistanceS().clear();
			parasite.getResistanceI().clear();
			parasite.setIsParasite(false);
			data.func_76184_a(saved);
		}
	}

	@Test
	void theArmorInAnOpenBoosterAdaptsInsteadOfThePlayer() {
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		SRPWorldData data = SRPWorldData.get(player.field_70170_p);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		data.func_76184_a(new NBTTagCompound());
		try {
			parasite.setIsParasite(true);
			parasite.setBloom(2);
			data.addColony(COLONY, 1);
			// Key packet 3 with 0 is sent first. Slot 1 of the container it leaves open is where
			// the armor goes, and that armor is what the request adapts.
			send(new SRPCKeyPressedPacket(3, 0));
			ItemStack armor = new ItemStack(new WeaponToolArmorBase(false));
			player.field_71070_bA.func_75139_a(1).func_75215_d(armor);
			data.addGlobalResistance("cactus");
			send(new RequestColonyPacket());
			// The stack is read back from the slot, so the assertions see whatever the handler
			// wrote into that container's stack. The player's own lists must stay empty.
			AdaptiveArmor adaptive = new AdaptiveArmor(player.field_71070_bA.func_75139_a(1).func_75211_c());
			assertEquals(Arrays.asList("cactus"), adaptive.getResistanceS());
			assertEquals(Arrays.asList(1), adaptive.getResistanceI());
			assertTrue(parasite.getResistanceS().isEmpty());
		} finally {
			// Drops the container opened by the key packet, so later tests do not find it still
			// open.
			player.field_71070_bA = null;
			parasite.getResistanceS().clear();
			parasite.getResistanceI().clear();
			parasite.setIsParasite(false);
			data.func_76184_a(saved);
		}
	}
}
