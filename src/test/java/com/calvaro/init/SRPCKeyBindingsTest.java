/*
 * Drives the mod's client key handlers by pressing keys through KeyBinding and calling the
 * handlers directly. SimpleNetworkWrapper.clientConnection is pointed at Steve's server
 * connection, so packets the handlers send are handled for the server-side player. One test checks
 * that the malleability key opens the booster container only when no screen is open. The other
 * checks how a ridden flying mount's key state reaches the server. Each test releases its keys and
 * clears the client fields in finally.
 */
package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The handlers are client-side, so they are called as the client's event bus would call them. */
class SRPCKeyBindingsTest {

	private final EntityPlayerMP steve = TestHost.HOST.player;
	private final Minecraft mc = Minecraft.func_71410_x();

	@BeforeAll
	static void registerKeys() {
		// The bindings must exist before KeyBinding.func_74510_a can press them by key code.
		SRPCKeyBindings.registerKeybindings();
	}

	@Test
	void theMalleabilityKeyAsksTheServerForTheBoosterUnlessAScreenIsOpen() {
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		parasite.setIsParasite(true);
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		// The key stays held for the whole test and is released in finally so later tests do not
		// see it down.
		KeyBinding.func_74510_a(21, true);
		try {
			mc.field_71462_r = new GuiScreen();
			new SRPCKeyBindings().onKeyInput(new InputEvent.KeyInputEvent());
			// With a GUI screen open, the key press must not open any container on the server
			// player.
			assertNull(steve.field_71070_bA);
			mc.field_71462_r = null;
			new SRPCKeyBindings().onKeyInput(new InputEvent.KeyInputEvent());
			// Once the screen is closed, the same press opens the booster container on the server
			// side.
			assertTrue(steve.field_71070_bA instanceof ContainerBooster);
		} finally {
			KeyBinding.func_74510_a(21, false);
			mc.field_71462_r = null;
			SimpleNetworkWrapper.clientConnection = null;
			// The open container is cleared so later tests start with none.
			steve.field_71070_bA = null;
			parasite.setIsParasite(false);
		}
	}

	@Test
	void aFlyingMountsStateIsSentToTheServerOnlyWhenTheKeysChange() {
		EntityMudo mudo = new EntityMudo(steve.field_70170_p);
		mudo.func_70107_b(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v);
		steve.field_70170_p.func_72838_d(mudo);
		mudo.func_189654_d(true);
		// The mount is forced on the ground so the server's on-ground bit shows up in the state.
		mudo.field_70122_E = true;
		IRideableParasite mount = (IRideableParasite) mudo;
		EntityPlayerSP clientSteve = new EntityPlayerSP(steve.field_70170_p);
		// Both the server and the client player ride the mudo; the handler reads the client player
		// set into mc just below.
		steve.func_184205_a(mudo, true);
		clientSteve.func_184205_a(mudo, true);
		mc.field_71439_g = clientSteve;
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		SRPCKeyBindings keys = new SRPCKeyBindings();
		try {
			KeyBinding.func_74510_a(57, true);
			KeyBinding.func_74510_a(45, true);
			// With keys 57 and 45 held, the state becomes 7: bits 1 and 2 from the keys, plus bit
			// 4 for on ground.
			keys.onAmbientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			// the server keeps the two key bits and adds the on-ground bit
			assertEquals(7, mount.calvaro$getFlyState());
			mount.calvaro$setFlyState((byte) 0);
			keys.onAmbientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			// The keys have not changed, so nothing reaches the server, and the state comes back
			// as 3 without the on-ground bit.
			assertEquals(3, mount.calvaro$getFlyState());
			KeyBinding.func_74510_a(45, false);
			keys.onAmbientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			// Releasing key 45 is a change, so it is sent: bit 1 plus the on-ground 4 gives 5.
			assertEquals(5, mount.calvaro$getFlyState());
		} finally {
			KeyBinding.func_74510_a(57, false);
			KeyBinding.func_74510_a(45, false);
			mc.field_71439_g = null;
			// One more tick runs with both keys up and no client player, while the connection is
			// still set.
			keys.onAmbientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			SimpleNetworkWrapper.clientConnection = null;
			steve.func_184210_p();
			// The mudo is taken straight out of the loaded entity list so it does not stay in the
			// shared world.
			steve.field_70170_p.field_72996_f.remove(mudo);
		}
	}
}
