/*
 * Runs the mod's Forge lifecycle: each FML event handler fills shared static hooks, registers
 * network packets, capabilities and commands, and hands the same event to the sided proxy in
 * SRPCNetwork. preInit sets the logger and config first, then wires SuspiciousVariables and
 * SyncedRandom to functions defined in this mod, and ends by registering every packet. init and
 * postInit create optional compatibility objects by reflection only when their mod is loaded; a
 * failure is logged and the matching SRPCCompat field keeps its EmptyCompat default. Server start
 * and stop refresh or flush per-server state.
 */
package com.calvaro;

import com.google.common.collect.ImmutableSet;
import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.CapabilityParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigSyncer;
import com.calvaro.config.SRPCConfigManager;
import com.calvaro.handler.ConfigHandler;
import com.calvaro.init.SRPCCommands;
import com.calvaro.init.SRPCPotions;
import com.calvaro.network.AdaptationUpdatePacket;
import com.calvaro.network.AttemptMountPacket;
import com.calvaro.network.BecomeParasitePacket;
import com.calvaro.network.BiomassUpdatePacket;
import com.calvaro.network.BloomUpdatePacket;
import com.calvaro.network.BrewSplashPacket;
import com.calvaro.network.COTHResistBrokenPacket;
import com.calvaro.network.ClickedOnTrojanPacket;
import com.calvaro.network.ClientPacket;
import com.calvaro.network.CompassPacket;
import com.calvaro.network.DamagedAdaptingPacket;
import com.calvaro.network.EnhancedUpdatePacket;
import com.calvaro.network.EvolutionStateUpdatePacket;
import com.calvaro.network.ExtendedReachPacket;
import com.calvaro.network.ForgetAdaptationPacket;
import com.calvaro.network.HeadSeveredPacket;
import com.calvaro.network.HideCooldownUpdatePacket;
import com.calvaro.network.HideTogglePacket;
import com.calvaro.network.IncensedPacket;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.network.KillsUpdatePacket;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.network.MountPacket;
import com.calvaro.network.OpenTrojanGUIPacket;
import com.calvaro.network.ParticleStatusPacket;
import com.calvaro.network.RandomSyncPacket;
import com.calvaro.network.RequestColonyPacket;
import com.calvaro.network.RequestConfigUpdatePacket;
import com.calvaro.network.SRPCFactoryTrackPacket;
import com.calvaro.network.SRPCKeyPressedPacket;
import com.calvaro.network.SRPCLatchTrackPacket;
import com.calvaro.network.SRPCParasiteInvPacket;
import com.calvaro.network.SRPCStartPacket;
import com.calvaro.network.SRPCTrackCloudPacket;
import com.calvaro.network.SRPCTrackOrbPacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.network.SaltBiomePacket;
import com.calvaro.network.SendMountStatePacket;
import com.calvaro.network.ServerPacket;
import com.calvaro.network.StoredUpdatePacket;
import com.calvaro.network.StrangeMessagePacket;
import com.calvaro.network.SyncedConfigUpdatePacket;
import com.calvaro.network.ThunderPacket;
import com.calvaro.network.TimerUpdatePacket;
import com.calvaro.network.TrackMountStatePacket;
import com.calvaro.network.WarnPlayersPacket;
import com.calvaro.util.ICompat;
import com.calvaro.util.ModdedMixinLoader;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SaltUtil;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.SyncedRandom;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewingHelper;
import com.calvaro.util.guandao.CoatingHelper;
import com.calvaro.util.variant.VariantManager;

import java.util.regex.Pattern;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge must load mixinbooter, srparasites at version 1.9.21 or later, and geckolib3 before this
 * mod, and it refuses to start without them; the "after:" mods are only ordered ahead when
 * present. The config screen factory is named by its class string.
 */
@Mod(modid = SRPCReference.MODID, name = SRPCReference.NAME, version = SRPCReference.VERSION, guiFactory = "com.calvaro.client.gui.ConfigGuiFactory", dependencies = "after:dissolution;after:epicsiegemod;after:obfuscate;after:patchouli;after:rfp2;required:mixinbooter;required-after:srparasites@[1.9.21,);required-after:geckolib3")
public class CalvaRoMod {

	/**
	 * FML injects the mod object here; init passes it to the GUI handler registration.
	 */
	@Mod.Instance(SRPCReference.MODID)
	public static CalvaRoMod instance;

	/**
	 * Shared discriminator counter for both packet directions, so every registration gets the next
	 * unused id.
	 */
	private int packetID = 0;

	/**
	 * Binds the packet class to the client-side handler under the current id, then increments the
	 * counter. The same class order must run on client and server, or the ids on the two ends will
	 * not match.
	 */
	public <T extends ClientPacket> void addNewClientPacket(Class<T> packet) {
		SRPCNetwork.PACKET_HANDLER.registerMessage(new ClientPacket.ClientPacketHandler(), packet, packetID++, Side.CLIENT);
	}

	/**
	 * Same as addNewClientPacket but handled on the server; it draws from the same counter, so
	 * client and server ids never collide.
	 */
	public <T extends ServerPacket> void addNewServerPacket(Class<T> packet) {
		SRPCNetwork.PACKET_HANDLER.registerMessage(new ServerPacket.ServerPacketHandler(), packet, packetID++, Side.SERVER);
	}

	/**
	 * Turns each wildcard config entry into a compiled Pattern through
	 * ConfigHandler.wildcardToRegex, in array order; an empty array gives an empty set.
	 * SuspiciousVariables receives this method as a function in preInit.
	 */
	public static ImmutableSet<Pattern> buildConfigList(String[] list) {
		ImmutableSet.Builder<Pattern> builder = new ImmutableSet.Builder<>();

		for (String entry : list) {
			builder.add(ConfigHandler.wildcardToRegex(entry));
		}

		return builder.build();
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// The logger is set first because the compat failure branches further down write to it.
		SRPCReference.logger = event.getModLog();
		// Config is initialised before the proxy and before the hooks below, which read ConfigMain
		// values.
		SRPCConfigManager.init();
		SRPCNetwork.proxy.preInit(event);

		// These hooks are lambdas or method references, so the config list and the helpers are
		// read each time they are called, not copied here.
		SuspiciousVariables.requiemPossessablesArray = () -> ConfigMain.modCompatibility.requiemList;
		SuspiciousVariables.buildConfigList = CalvaRoMod::buildConfigList;
		SuspiciousVariables.isParasite = ParasiteInteractions::isParasite;
		// The entity must be an EntityPlayerMP, or the cast throws. sendTo reaches that player
		// directly, and sendToAllTracking reaches the other players tracking it, so each side gets
		// its own RandomSyncPacket.
		SyncedRandom.randomPacketSender = (entity) -> {
			SRPCNetwork.PACKET_HANDLER.sendTo(new RandomSyncPacket(entity), (EntityPlayerMP) entity);
			SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new RandomSyncPacket(entity), entity);
		};
		SuspiciousVariables.getOutlineColor = ParasiteInteractions::getOutlineColor;
		SuspiciousVariables.getSaltState = (state) -> SaltUtil.getOutputState(state, false);

		// The compat class is looked up by name only when the mod is present, so it is never
		// loaded otherwise. Only the three reflection exceptions are caught; any other error
		// propagates.
		if (Loader.isModLoaded("epicsiegemod")) {
			try {
				SRPCCompat.epicSiege = (ICompat) Class.forName("com.calvaro.compat.EpicSiegeCompat").newInstance();
				SRPCReference.logger.info("Epic Siege Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Epic Siege Compatibilty failed to be instantiated.");
			}
		}

		// Packet registration is the last step of preInit, which finishes the channel setup before
		// init runs.
		addPackets();
	}

	/**
	 * The order of these calls sets each packet's id: the 36 client packets get ids 0 to 35 in the
	 * order listed, and the server packets follow from 36. Adding or moving a line changes the ids
	 * of all later packets.
	 */
	private void addPackets() {
		addNewClientPacket(RandomSyncPacket.class);
		addNewClientPacket(WarnPlayersPacket.class);
		addNewClientPacket(AdaptationUpdatePacket.class);
		addNewClientPacket(DamagedAdaptingPacket.class);
		addNewClientPacket(TimerUpdatePacket.class);
		addNewClientPacket(BiomassUpdatePacket.class);
		addNewClientPacket(HideCooldownUpdatePacket.class);
		addNewClientPacket(KillsUpdatePacket.class);
		addNewClientPacket(BloomUpdatePacket.class);
		addNewClientPacket(StoredUpdatePacket.class);
		addNewClientPacket(StrangeMessagePacket.class);
		addNewClientPacket(EnhancedUpdatePacket.class);
		addNewClientPacket(SRPCParasiteInvPacket.class);
		addNewClientPacket(COTHResistBrokenPacket.class);
		addNewClientPacket(EvolutionStateUpdatePacket.class);
		addNewClientPacket(SaltBiomePacket.class);
		addNewClientPacket(CompassPacket.class);
		addNewClientPacket(ThunderPacket.class);
		addNewClientPacket(IncensedPacket.class);
		addNewClientPacket(ParticleStatusPacket.class);
		addNewClientPacket(HeadSeveredPacket.class);
		addNewClientPacket(HideTogglePacket.class);
		addNewClientPacket(BecomeParasitePacket.class);
		addNewClientPacket(MiscParticlePacket.class);
		addNewClientPacket(SyncedConfigUpdatePacket.class);
		addNewClientPacket(OpenTrojanGUIPacket.class);
		addNewClientPacket(SRPCStartPacket.class);
		addNewClientPacket(SRPCTrackPlayerPacket.class);
		addNewClientPacket(SRPCLatchTrackPacket.class);
		addNewClientPacket(SRPCFactoryTrackPacket.class);
		addNewClientPacket(SRPCTrackCloudPacket.class);
		addNewClientPacket(SRPCTrackOrbPacket.class);
		addNewClientPacket(BrewSplashPacket.class);
		addNewClientPacket(InfectionTrackPacket.class);
		addNewClientPacket(TrackMountStatePacket.class);
		addNewClientPacket(AttemptMountPacket.class);
		// RequestConfigUpdatePacket is the first server-bound packet and takes id 36, after the 36
		// client registrations above.
		addNewServerPacket(RequestConfigUpdatePacket.class);
		addNewServerPacket(RequestColonyPacket.class);
		addNewServerPacket(ForgetAdaptationPacket.class);
		addNewServerPacket(ClickedOnTrojanPacket.class);
		addNewServerPacket(SRPCKeyPressedPacket.class);
		addNewServerPacket(SendMountStatePacket.class);
		addNewServerPacket(ExtendedReachPacket.class);
		addNewServerPacket(MountPacket.class);
	}

	@Mod.EventHandler
	public void loadComplete(FMLLoadCompleteEvent event) {
		SRPCNetwork.proxy.loadComplete(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// The proxy acts as the GUI handler for this mod object.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, SRPCNetwork.proxy);

		// The player and mob capabilities are registered during init, before postInit and before
		// any world loads.
		CapabilityParasitePlayer.register();
		CapabilityEnhancedMob.register();

		// After creation, act() runs once with no argument and once with "config". postInit calls
		// act() on this field again.
		if (Loader.isModLoaded("patchouli")) {
			try {
				SRPCCompat.patchouli = (ICompat) Class.forName("com.calvaro.compat.PatchouliCompat").newInstance();
				SRPCCompat.patchouli.act();
				SRPCCompat.patchouli.act("config");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Patchouli Compatibilty failed to be instantiated.");
			}
		}

		// The event handler is registered on the Forge bus before RequiemCompat is created; if
		// only the second lookup fails, the handler stays registered while SRPCCompat.requiem
		// stays an EmptyCompat.
		if (Loader.isModLoaded("dissolution")) {
			try {
				MinecraftForge.EVENT_BUS.register(Class.forName("com.calvaro.compat.RequiemEventHandler").newInstance());
				SRPCCompat.requiem = (ICompat) Class.forName("com.calvaro.compat.RequiemCompat").newInstance();
				SRPCReference.logger.info("Dissolution Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Dissolution Compatibilty failed to be instantiated.");
			}
		}

		SRPCNetwork.proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// The proxy's postInit runs before the potion lists and config sync below are built.
		SRPCNetwork.proxy.postInit(event);

		SRPCPotions.buildPotionLists();

		// All config classes from SRPCConfigManager are registered with ConfigSyncer here, after
		// the potion lists are built.
		ConfigSyncer.registerConfig(SRPCConfigManager.getModConfigClasses());
		
		// Builds the biomass cost table from the cost settings in ConfigMain, passing false as the
		// second argument.
		BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);

		// This runs whether or not Patchouli is loaded; without it the field is still the
		// EmptyCompat default, so the call needs no null check.
		SRPCCompat.patchouli.act();

		if (Loader.isModLoaded("cofhcore")) {
			try {
				SRPCCompat.cofhcore = (ICompat) Class.forName("com.calvaro.compat.COFHCoreCompat").newInstance();
				SRPCReference.logger.info("COFHCore Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("COFHCore Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("srpmixins")) {
			try {
				SRPCCompat.srpmixins = (ICompat) Class.forName("com.calvaro.compat.SRPMixinsCompat").newInstance();
				SRPCReference.logger.info("SRPMixins Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("SRPMixins Compatibilty failed to be instantiated.");
			}
		}

		// The Reskillable object is kept only in a local variable: act() runs once and the object
		// is not stored in SRPCCompat.
		if (Loader.isModLoaded("reskillable")) {
			try {
				ICompat reskillable = (ICompat) Class.forName("com.calvaro.compat.ReskillableCompat").newInstance();
				reskillable.act();
				SRPCReference.logger.info("Reskillable Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Reskillable Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("reachfix")) {
			try {
				SRPCCompat.reachFix = (ICompat) Class.forName("com.calvaro.compat.ReachFixCompat").newInstance();
				SRPCReference.logger.info("ReachFix Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("ReachFix Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("reid")) {
			try {
				SRPCCompat.reid = (ICompat) Class.forName("com.calvaro.compat.REIDCompat").newInstance();
				SRPCCompat.reid.act();
				SRPCReference.logger.info("Roughly Enough IDs Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Roughly Enough IDs Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("iceandfire")) {
			try {
				// ModdedMixinLoader.isLightningFork() chooses which of the two compat classes is created.
				// Both are cast to the same ICompat field.
				SRPCCompat.iceandfire = (ICompat) (ModdedMixinLoader.isLightningFork() ? Class.forName("com.calvaro.compat.SpecialIceandFireCompat").newInstance() : Class.forName("com.calvaro.compat.IceandFireCompat").newInstance());
				SRPCCompat.iceandfire.act();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Ice and Fire Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("rfp2")) {
			try {
				SRPCCompat.rfp2 = (ICompat) Class.forName("com.calvaro.compat.RFP2Compat").newInstance();
				SRPCCompat.rfp2.act();
				SRPCReference.logger.info("Render First Person 2 Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Render First Person 2 Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("lycanitesmobs")) {
			try {
				SRPCCompat.lycanitesMobs = (ICompat) Class.forName("com.calvaro.compat.LycanitesMobsCompat").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Lycanites Mobs Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("ebwizardry")) {
			try {
				SRPCCompat.electrobobsWizardry = (ICompat) Class.forName("com.calvaro.compat.ElectrobobsWizardryCompat").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Electrobob's Wizardry Compatibilty failed to be instantiated.");
			}
		}

		if (Loader.isModLoaded("hermitsarsenal")) {
			try {
				SRPCCompat.hermitsArsenal = (ICompat) Class.forName("com.calvaro.compat.HermitsArsenalCompat").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("Hermit's Arsenal Compatibilty failed to be instantiated.");
			}
		}

		// Coatings are parsed after all the compat objects above have been created, and before the
		// JEI compat object is made.
		CoatingHelper.parseCoatings();

		if (Loader.isModLoaded("jei")) {
			try {
				SRPCCompat.jei = (ICompat) Class.forName("com.calvaro.compat.JeiCompat").newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
				SRPCReference.logger.fatal("JEI Compatibilty failed to be instantiated.");
			}
		}
		
		// Variant processing and the brewing id map come last, after every compat object,
		// including JEI, is in place.
		VariantManager.processVariants();
		BrewingHelper.createIdClassMap();
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		SRPCNetwork.proxy.serverLoad(event);
		// breakPause is copied from the config on each server start, so a later change to
		// breakGrace takes effect at the next start.
		SuspiciousVariables.breakPause = ConfigMain.breakGrace;
		SRPCCommands.registerCommands(event);
		// Secondary config values are recomputed after the commands are registered.
		ConfigHandler.updateSecondaryConfigValues();
	}

	@Mod.EventHandler
	public void serverStop(FMLServerStoppedEvent event) {
		// The biomass caches are flushed before the proxy's stop logic, so a server started later
		// in the same process rebuilds them.
		BiomassManager.flushCaches();
		SRPCNetwork.proxy.serverStop(event);
	}
}
