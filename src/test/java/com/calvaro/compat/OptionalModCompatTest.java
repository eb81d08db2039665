/*
 * Checks the compats CalvaRoMod builds for the mods the test host reports as loaded: Dissolution,
 * CoFH Core, Reskillable, ReachFix and Render First Person 2. The compats for SRPMixins and REID
 * are set by hand. Each test drives a compat the way the game would, by posting Forge events,
 * sending a packet or calling act, and checks the effect on players, worlds or events. Config
 * values, compat fields and mod flags a test sets are put back in finally blocks. The capability
 * and event-bus registration made for Dissolution stay for the rest of the run.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codersafterdark.reskillable.base.LevelLockHandler;
import cofh.core.init.CoreEnchantments;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.util.ICompat;
import com.calvaro.util.SaltUtil;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import org.dimdev.jeid.INewChunk;
import com.calvaro.network.ExtendedReachPacket;
import com.calvaro.util.ParasiteInteractions;
import com.rejahtavi.rfp2.RFP2;
import ladysnake.dissolution.api.PossessionEvent;
import ladysnake.dissolution.common.capabilities.CapabilityIncorporealHandler;
import ladysnake.dissolution.common.capabilities.IIncorporealHandler;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

/** The compat classes CalvaRoMod makes for the optional mods the host reports as loaded. */
class OptionalModCompatTest {

	@Test
	void eachLoadedModGetsItsCompat() throws Exception {
		// The startup log must hold an instantiated line for each of the five mods and no failure
		// line at all.
		assertTrue(TestHost.LOG.containsAll(Arrays.asList("Dissolution Compatibilty instantiated.", "COFHCore Compatibilty instantiated.", "Reskillable Compatibilty instantiated.", "ReachFix Compatibilty instantiated.", "Render First Person 2 Compatibilty instantiated.")));
		assertTrue(SRPCCompat.requiem instanceof RequiemCompat);
		assertTrue(SRPCCompat.cofhcore instanceof COFHCoreCompat);
		assertTrue(SRPCCompat.reachFix instanceof ReachFixCompat);
		assertTrue(SRPCCompat.rfp2 instanceof RFP2Compat);
		assertFalse(TestHost.LOG.stream().anyMatch(line -> line.contains("failed to be instantiated")));
		// Reskillable's private static lockKeys map must give ItemStack exactly one key class,
		// GuandaoLockKey.
		Field keys = LevelLockHandler.class.getDeclaredField("lockKeys");
		keys.setAccessible(true);
		assertEquals(Collections.singletonList(GuandaoLockKey.class), ((Map<?, ?>) keys.get(null)).get(ItemStack.class));
		// Mods not reported as loaded keep the empty compat.
		assertFalse(SRPCCompat.srpmixins.isLoaded() || SRPCCompat.reid.isLoaded() || SRPCCompat.lycanitesMobs.isLoaded());
	}

	@Test
	void cofhSoulboundKeepsTheRemovedChestplateOnDeath() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		// A new enchantment is registered under cofhcore:soulbound with id 900 and put in
		// CoreEnchantments.soulbound; the finally block only clears the field again.
		Enchantment soulbound = new Enchantment(Enchantment.Rarity.RARE, null, new EntityEquipmentSlot[0]) {};
		Enchantment.field_185264_b.func_177775_a(900, new ResourceLocation("cofhcore", "soulbound"), soulbound);
		CoreEnchantments.soulbound = soulbound;
		ItemStack plain = new ItemStack(Items.field_151137_ax);
		try {
			ItemStack kept = new ItemStack(Items.field_151137_ax);
			// kept carries soulbound at level 2. After the death event the same stack is still
			// stored, and still at level 2.
			EnchantmentHelper.func_82782_a(Collections.singletonMap(soulbound, 2), kept);
			parasite.setRemovedChestplate(kept);
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76380_i));
			assertEquals(kept, parasite.getRemovedChestplate());
			assertEquals(2, EnchantmentHelper.func_77506_a(soulbound, kept));

			// A stack without soulbound is not kept, so the stored chestplate is empty after
			// death. The finally block removes any item entity holding that same stack object.
			parasite.setRemovedChestplate(plain);
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76380_i));
			assertTrue(parasite.getRemovedChestplate().func_190926_b());
		} finally {
			CoreEnchantments.soulbound = null;
			parasite.setRemovedChestplate(ItemStack.field_190927_a);
			steve.field_70170_p.field_72996_f.removeIf(entity -> entity instanceof EntityItem && ((EntityItem) entity).func_92059_d() == plain);
		}
	}

	@Test
	void reachFixAddsTheWeaponBonusToThePlayersOwnReach() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		double reach = ConfigMain.guandao.reach;
		steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.SPARSE_CHITIN_GUANDAO));
		steve.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111128_a(7.0D);
		// The villager is placed reach + 1.5 along x. That is past the weapon's reach alone but
		// inside 7 + (reach − 5) = reach + 2.
		villager.func_70107_b(steve.field_70165_t + reach + 1.5D, steve.field_70163_u, steve.field_70161_v);
		steve.field_70170_p.func_72838_d(villager);
		// clientConnection is pointed at steve's server connection, so the packet sent from the
		// client side is handled for steve; it is set back to null in finally.
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try {
			// 7 of the player's own plus the weapon's reach beyond 5 reaches past the weapon alone.
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ExtendedReachPacket(EnumHand.MAIN_HAND, villager));
			assertTrue(villager.func_110143_aJ() < villager.func_110138_aP());
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			steve.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111128_a(5.0D);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			steve.field_70170_p.func_72900_e(villager);
		}
	}

	@Test
	void rfp2KeepsTheHeadOnlyWhileItDrawsThatPlayer() {
		RFP2.renderingPlayer = TestHost.HOST.player;
		try {
			// actClient answers TRUE while RFP2.renderingPlayer is the given player and null once
			// it is null.
			assertEquals(Boolean.TRUE, SRPCCompat.rfp2.actClient(TestHost.HOST.player));
			RFP2.renderingPlayer = null;
			assertNull(SRPCCompat.rfp2.actClient(TestHost.HOST.player));
		} finally {
			RFP2.renderingPlayer = null;
		}
	}

	/** Dissolution's part: a soul that possesses the given body, attached to the next player made. */
	private static IIncorporealHandler nextSoul;

	@SubscribeEvent
	public void attach(AttachCapabilitiesEvent<Entity> event) {
		IIncorporealHandler handler = nextSoul;
		if (handler == null || !(event.getObject() instanceof EntityPlayer)) return;
		nextSoul = null;
		event.addCapability(new ResourceLocation("dissolution", "incorporeal"), new ICapabilityProvider() {
			public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
				return capability == CapabilityIncorporealHandler.CAPABILITY_INCORPOREAL;
			}

			@SuppressWarnings("unchecked")
			public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
				// Only Dissolution's incorporeal capability is answered, and it gets the handler
				// captured when this player was attached.
				return hasCapability(capability, facing) ? (T) handler : null;
			}
		});
	}

	@Test
	void requiemAllowsListedPossessionsAndKeepsSoulsFromParasiteActions() {
		EntityPlayerMP steve = TestHost.HOST.player;
		String[] list = ConfigMain.modCompatibility.requiemList;
		// EntityLatch is expected to match the wildcard entry calvaro:l*, so its possession is
		// ALLOWed; the creeper matches nothing and stays DEFAULT.
		ConfigMain.modCompatibility.requiemList = new String[] {"calvaro:l*"};
		try {
			PossessionEvent listed = new PossessionEvent(steve, new EntityLatch(steve.field_70170_p));
			MinecraftForge.EVENT_BUS.post(listed);
			assertEquals(Event.Result.ALLOW, listed.getResult());
			PossessionEvent other = new PossessionEvent(steve, new EntityCreeper(steve.field_70170_p));
			MinecraftForge.EVENT_BUS.post(other);
			assertEquals(Event.Result.DEFAULT, other.getResult());
		} finally {
			ConfigMain.modCompatibility.requiemList = list;
		}

		// The capability is null when Dissolution has not set it up. In that case it is registered
		// here with a null storage and a factory returning null, injected into
		// CapabilityIncorporealHandler, and attach is put on the bus. The null check keeps this to
		// once per run.
		if (CapabilityIncorporealHandler.CAPABILITY_INCORPOREAL == null) {
			CapabilityManager.INSTANCE.register(IIncorporealHandler.class, null, () -> null);
			CapabilityManager.INSTANCE.addInjectionTarget(CapabilityIncorporealHandler.class);
			MinecraftForge.EVENT_BUS.register(new OptionalModCompatTest());
		}
		EntityCreeper body = new EntityCreeper(steve.field_70170_p);
		nextSoul = new IIncorporealHandler() {
			public boolean isIncorporeal() { return false; }
			public EntityLivingBase getPossessed() { return body; }
		};
		// This player is created right after nextSoul is set, so attach gives it the soul that
		// possesses the creeper. It is added to the world's player list for the calls below and
		// taken out in finally.
		EntityPlayerMP soul = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Soul", new PlayerInteractionManager(TestHost.HOST.world));
		steve.field_70170_p.field_73010_i.add(soul);
		try {
			ParasitePlayer parasite = ParasiteInteractions.getInstance(soul);
			ParasiteInteractions.setBloomBeckon(soul, parasite, 2);
			// setBloomBeckon asks for bloom 2, yet the possessing soul's bloom stays 0.
			assertEquals(0, parasite.getBloom());
			// requiem.act answers TRUE for the soul, returns the soul for the possessed body, and
			// returns null for steve, who has no soul handler.
			assertEquals(Boolean.TRUE, SRPCCompat.requiem.act(soul, true, true));
			assertEquals(soul, SRPCCompat.requiem.act(body, false));
			assertNull(SRPCCompat.requiem.act(steve));
		} finally {
			steve.field_70170_p.field_73010_i.remove(soul);
		}
	}

	// SRPMixins and REID are not reported as loaded by the host: the one would stop the scaling that
	// other tests see, the other needs chunks with int biome arrays. Their compat is set here as
	// CalvaRoMod sets it.

	@Test
	void srpMixinsKeepsTheScaleModifiersAsTheyAre() {
		EntityPlayerMP steve = TestHost.HOST.player;
		double scale = ConfigMain.scaling.healthScale;
		ICompat before = SRPCCompat.srpmixins;
		// The modifier is built once with the saved scale, and then healthScale is raised by 1.
		// With the SRPMixins compat in place, refreshing keeps the very same modifier object.
		SRPCAttributes.refreshAttributes(steve);
		AttributeModifier health = SRPCAttributes.healthModifier;
		ConfigMain.scaling.healthScale = scale + 1;
		SRPCCompat.srpmixins = new SRPMixinsCompat();
		try {
			SRPCAttributes.refreshAttributes(steve);
			assertSame(health, SRPCAttributes.healthModifier);
		} finally {
			SRPCCompat.srpmixins = before;
			ConfigMain.scaling.healthScale = scale;
			SRPCAttributes.refreshAttributes(steve);
		}
	}

	/** A chunk as REID makes it: biome ids as ints. */
	private static final class IntBiomeChunk extends Chunk implements INewChunk {
		/**
		 * 256 entries, one per column of a 16 by 16 chunk, indexed z << 4 | x, the same way
		 * func_180494_b below reads them.
		 */
		final int[] biomes = new int[256];

		IntBiomeChunk(World world) {
			super(world, 0, 0);
		}

		public int[] getIntBiomeArray() {
			return biomes;
		}
	}

	@Test
	void reidWritesSaltBiomeChangesIntoIntBiomes() {
		MinecraftServer server = TestHost.HOST.server;
		ICompat before = SRPCCompat.reid;
		Biome parasite = new BiomeParasite(new Biome.BiomeProperties("parasite"));
		// Every position maps to one IntBiomeChunk, and the biome lookup reads that chunk's int
		// array, so only the int biomes decide what the asserts see.
		WorldServer world = new WorldServer(server, new WorldProvider()) {
			final IntBiomeChunk chunk = new IntBiomeChunk(this);

			@Override
			public Chunk func_175726_f(BlockPos pos) {
				return chunk;
			}

			@Override
			public Biome func_180494_b(BlockPos pos) {
				return Biome.func_150568_d(chunk.biomes[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)]);
			}
		};
		// All 256 columns start as the parasite biome.
		Arrays.fill(((IntBiomeChunk) world.func_175726_f(new BlockPos(0, 0, 0))).biomes, Biome.func_185362_a(parasite));
		SRPCCompat.reid = new REIDCompat();
		try {
			SRPCCompat.reid.act();
			BlockPos centre = new BlockPos(8, 64, 8);
			SaltUtil.changeToSaltBiome(world, centre);
			// Around the centre (8, 8), the column (4, 12), 4 off on both axes, turns to salted
			// plains, while (3, 8), 5 off along x, keeps the parasite biome.
			assertEquals(SRPCBiomes.SALTED_PLAINS, world.func_180494_b(new BlockPos(4, 64, 12)));
			assertEquals(parasite, world.func_180494_b(new BlockPos(3, 64, 8)));
			SaltUtil.changeFromSaltBiome(world, centre, 1);
			// Reverting with 1 turns (9, 9), 1 off on both axes, into Biomes.field_76772_c, while
			// (10, 8), 2 off, stays salted.
			assertEquals(Biomes.field_76772_c, world.func_180494_b(new BlockPos(9, 64, 9)));
			assertEquals(SRPCBiomes.SALTED_PLAINS, world.func_180494_b(new BlockPos(10, 64, 8)));
			// Index 8 << 4 | 8 = 136 is the centre column. It still holds the -1 a new chunk's
			// byte biome array starts with, so the salt change went only into the int array.
			assertEquals(-1, world.func_175726_f(centre).func_76605_m()[8 << 4 | 8]);
		} finally {
			SRPCCompat.reid = before;
		}
	}
}
