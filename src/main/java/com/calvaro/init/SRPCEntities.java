/*
 * Registers the mod's entities, plus three tile entities, when Forge fires the entity registry
 * event. Every entity entry is built by one of two helpers that share a static counter for numeric
 * ids. As a result, ids follow call order, and all entries use the same tracking settings.
 */
package com.calvaro.init;

import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.EntityBrew;
import com.calvaro.entity.EntityCloud;
import com.calvaro.entity.EntityClutchPrimed;
import com.calvaro.entity.EntityItemFactory;
import com.calvaro.entity.EntityMote;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.sentinels.EntityAuricLightningBolt;
import com.calvaro.entity.sentinels.EntityGrep;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.entity.tile.TileEntityLithograph;
import com.calvaro.entity.tile.TileEntityOsmosis;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCEntities {
	
	/**
	 * Incremented once per built entry and never reset: latch gets 0, factory 1, and so on through
	 * cloud at 4, then grep at 5 when it is enabled.
	 */
	private static int entId = 0;
	
	private static <T extends Entity> EntityEntry createEntry(String name, Class<T> clazz, int eggPrimary, int eggSecondary) {
		// Names the entity "calvaro." plus the name, gives it a registry name in the calvaro
		// namespace and adds a spawn egg with the two colours. Tracking uses range 128, update
		// frequency 3 and velocity updates.
		return EntityEntryBuilder.create().entity(clazz).name("calvaro." + name).id(new ResourceLocation("calvaro", name), entId++).egg(eggPrimary, eggSecondary).tracker(128, 3, true).build();
	}
	
	private static <T extends Entity> EntityEntry createEntry(String name, Class<T> clazz) {
		// Same as the overload above, but without a spawn egg.
		return EntityEntryBuilder.create().entity(clazz).name("calvaro." + name).id(new ResourceLocation("calvaro", name), entId++).tracker(128, 3, true).build();
	}
	
	@SubscribeEvent
	public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
		SRPCReference.logger.info("registering entities");
		IForgeRegistry<EntityEntry> registry = event.getRegistry();
		registry.register(createEntry("latch", EntityLatch.class));
		registry.register(createEntry("factory", EntityParasiteFactory.class));
		registry.register(createEntry("factory_item", EntityItemFactory.class));
		registry.register(createEntry("thrown_sac", EntityBrew.class));
		registry.register(createEntry("cloud", EntityCloud.class));
		
		// Tile entities are registered through GameRegistry from inside this entity handler rather
		// than in an event of their own.
		GameRegistry.registerTileEntity(TileEntityOsmosis.class, new ResourceLocation("calvaro", "osmosistile"));
		GameRegistry.registerTileEntity(TileEntityLithograph.class, new ResourceLocation("calvaro", "lithographtile"));
		GameRegistry.registerTileEntity(TileEntityHiEnchantmentTable.class, new ResourceLocation("calvaro", "hienchantingtile"));
		
		// Grep is optional, so when it is disabled mote takes id 5 instead of 6, and each later
		// entry shifts down by one.
		if(ConfigMobs.grep.enabled) registry.register(createEntry("grep", EntityGrep.class, 0, 0));
		registry.register(createEntry("mote", EntityMote.class));
		registry.register(createEntry("clutch", EntityClutchPrimed.class));
		registry.register(createEntry("auric_lightning_bolt", EntityAuricLightningBolt.class));
	}

}
