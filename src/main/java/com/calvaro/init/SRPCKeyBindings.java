/*
 * Handles the mod's client input by registering key bindings and forwarding presses of listed keys
 * to the server by their list index. It also reports changes in a ridden flying parasite's flying
 * state and sends extended-reach attacks for held IIgnoreParasiteReach items. The handlers are
 * instance methods and the class has no subscriber annotation, so an instance must be registered
 * on the event bus for them to run. The server receives key indices taken from the order of KEYS.
 */
package com.calvaro.init;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.client.keybind.SRPCKeyBinding;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.item.IIgnoreParasiteReach;
import com.calvaro.network.ExtendedReachPacket;
import com.calvaro.network.SRPCKeyPressedPacket;
import com.calvaro.network.SendMountStatePacket;
import com.calvaro.util.RaytraceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SRPCKeyBindings {
	
	/**
	 * A key's index in this list is the id sent in SRPCKeyPressedPacket: toggleHide 0, latchKey 1,
	 * factoryKey 2, the unnamed mallmenu key 3, orbKey 4, leapKey 5, leerKey 6.
	 */
	private static final List<SRPCKeyBinding> KEYS = new ArrayList<>();
	
	public static SRPCKeyBinding orbKey = new SRPCKeyBinding("key.calvaro.orb", 25, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding factoryKey = new SRPCKeyBinding("key.calvaro.createfactory", 44, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding latchKey = new SRPCKeyBinding("key.calvaro.throwlatch", 19, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding toggleHide = new SRPCKeyBinding("key.calvaro.togglehide", 24, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding leapKey = new SRPCKeyBinding("key.calvaro.leap", 45, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding descendKey = new SRPCKeyBinding("key.calvaro.descend", 45, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	public static SRPCKeyBinding leerKey = new SRPCKeyBinding("key.calvaro.leer", 34, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER);
	
	public static void registerKeybindings() {
		KEYS.add(toggleHide);
		KEYS.add(latchKey);
		KEYS.add(factoryKey);
		KEYS.add(new SRPCKeyBinding("key.calvaro.mallmenu", 21, "key.categories.calvaro", SRPCKeyBinding.ActingSide.SERVER));
		KEYS.add(orbKey);
		KEYS.add(leapKey);
		KEYS.add(leerKey);
		KEYS.forEach(ClientRegistry::registerKeyBinding);
		// descendKey is registered with the game but kept out of KEYS, so onKeyInput never sends
		// it; onAmbientTick polls it instead.
		ClientRegistry.registerKeyBinding(descendKey);
	}
	
	/**
	 * Held weakly, so the remembered extended-reach target does not keep the entity object
	 * reachable.
	 */
	public WeakReference<Entity> extendedPointedEntity = new WeakReference<Entity>(null);
	/**
	 * Holds the last flying state sent. It is reset to 0 whenever there is no player or no
	 * qualifying ridden parasite, so remounting with a key held sends a packet again.
	 */
	private static byte LAST_FLY_STATE = 0;
	
	@SubscribeEvent
	public void onAmbientTick(TickEvent.ClientTickEvent event) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player == null) {
			LAST_FLY_STATE = 0;
			return;
		}
		Entity ridden = player.func_184187_bx();
		if(ridden instanceof EntityParasiteBase && ridden instanceof IRideableParasite && ridden.func_189652_ae()) {
			byte flyingState = 0;
			//Only send a packet if the flying state changed
			if(Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d()) flyingState++;
			if(descendKey.func_151470_d()) flyingState+=2;
			byte old = ((IRideableParasite)ridden).calvaro$getFlyState();
			// Bit 4 of the stored state is kept, so an old value of 5 with only descend held
			// becomes 2 | 4 = 6. LAST_FLY_STATE is compared without bit 4, so that bit alone never
			// triggers a packet.
			if((old & 0x4) == 4) ((IRideableParasite)ridden).calvaro$setFlyState((byte)(flyingState | 4));
			else ((IRideableParasite)ridden).calvaro$setFlyState(flyingState);
			if(LAST_FLY_STATE != flyingState) {
				SRPCNetwork.PACKET_HANDLER.sendToServer(new SendMountStatePacket((EntityParasiteBase & IRideableParasite)ridden));
				LAST_FLY_STATE = flyingState;
			}
		} else LAST_FLY_STATE = 0;
	}
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		// Nothing is sent or run while field_71462_r is set.
		if(Minecraft.func_71410_x().field_71462_r != null) return;
		for (int i = 0; i < KEYS.size(); i++) {
			SRPCKeyBinding key = KEYS.get(i);
			if(key != null && key.func_151470_d()) {
				// A SERVER key only sends the packet, a CLIENT key only runs doClientButtonAction,
				// and any other side does both. The packet carries the id of field_147125_j, or -1
				// when it is null.
				if(key.getSide() != SRPCKeyBinding.ActingSide.CLIENT)
					SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(i, Minecraft.func_71410_x().field_147125_j != null ? Minecraft.func_71410_x().field_147125_j.func_145782_y() : -1));
				if(key.getSide() != SRPCKeyBinding.ActingSide.SERVER)
					doClientButtonAction(Minecraft.func_71410_x().field_71439_g, i);
			}
		}
	}

	/** Whether the attack button was down at the last mouse event. */
	private boolean attackHeld;

	/**
	 * An attack holding a reach weapon: the nearest entity the weapon's reach finds beyond the normal
	 * reach is remembered and attacked through the server, once for each press of the button.
	 */
	@SubscribeEvent
	public void onMouseInput(InputEvent.MouseInputEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		// The old state is read before updating, so only the press edge gets through. The update
		// happens before the early returns, so a press made while field_71462_r is set is not
		// counted later.
		boolean wasHeld = attackHeld;
		attackHeld = mc.field_71474_y.field_74312_F.func_151470_d();
		if(player == null || mc.field_71462_r != null || !attackHeld || wasHeld) return;
		if(!(player.func_184614_ca().func_77973_b() instanceof IIgnoreParasiteReach)) return;
		List<Entity> hits = RaytraceUtil.rayTrace(player, ((IIgnoreParasiteReach) player.func_184614_ca().func_77973_b()).getReach()).getEntities();
		double normal = player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111125_b();
		// Compares squared distances: with a normal reach of 5 the limit is 25, so a hit 6 away
		// (36) is sent, while one 4 away (16) is ignored here.
		if(!hits.isEmpty() && player.func_70068_e(hits.get(0)) > normal * normal) {
			extendedPointedEntity = new WeakReference<Entity>(hits.get(0));
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ExtendedReachPacket(EnumHand.MAIN_HAND, hits.get(0)));
		}
	}

	public static void doClientButtonAction(EntityPlayer player, int id) {
		if(SRPCCompat.requiem.act(player) != null) return;
	}
	
}
