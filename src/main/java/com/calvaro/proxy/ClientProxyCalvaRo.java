/*
 * Client-side proxy: during Forge lifecycle events it registers entity and tile entity renderers,
 * key bindings, player render layers, event handlers and optional compat hooks, then swaps the
 * baked models of parasitic flora for transparent variants. The model work uses reflection on
 * Forge's private ModelLoader classes. A static initializer resolves VanillaLoader's INSTANCE,
 * getLoader and loadModel, while init resolves WeightedRandomModel's constructor and fields.
 * loadComplete calls RenderUtilsTrimmed.loadModelReplacements and then gives the resource manager
 * a callback to replaceModels. That method walks RenderUtilsTrimmed.MODEL_REPLACEMENTS, retextures
 * each unbaked model with retextureModel, bakes it and stores a BakedModelParaBush built from the
 * old and new models. The other methods serve player lookups, GUI requests, client-thread tasks
 * and overlay messages.
 */
package com.calvaro.proxy;

import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.RenderUtilsTrimmed;
import com.calvaro.client.gui.GuiHiEnchantmentTable;
import com.calvaro.client.gui.GuiMalleability;
import com.calvaro.client.gui.ParasitePlayerOverlayHandler;
import com.calvaro.client.model.block.BakedModelParaBush;
import com.calvaro.client.model.entity.ModelLatch;
import com.calvaro.client.render.entity.AlternateRenderScent;
import com.calvaro.client.render.entity.LayerParasitePlayer;
import com.calvaro.client.render.entity.RenderAuricLightningBolt;
import com.calvaro.client.render.entity.RenderBrew;
import com.calvaro.client.render.entity.RenderCloud;
import com.calvaro.client.render.entity.RenderClutchPrimed;
import com.calvaro.client.render.entity.RenderEntityItemFactory;
import com.calvaro.client.render.entity.RenderGrep;
import com.calvaro.client.render.entity.RenderLatch;
import com.calvaro.client.render.entity.RenderMote;
import com.calvaro.client.render.entity.RenderParasiteFactoryEntity;
import com.calvaro.client.render.entity.tile.TileEntityHiEnchantmentTableRenderer;
import com.calvaro.client.render.entity.tile.TileEntityLithographRenderer;
import com.calvaro.client.render.entity.tile.TileEntityOsmosisRenderer;
import com.calvaro.config.ConfigMain;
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
import com.calvaro.handler.ParasitePlayerRenderingHandler;
import com.calvaro.init.SRPCKeyBindings;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.inventory.ContainerHiEnchantmentTable;
import com.calvaro.network.RequestConfigUpdatePacket;
import com.calvaro.util.ICompat;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ReflectionUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.Variant;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.MultiModelState;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

import software.bernie.geckolib3.GeckoLib;

public class ClientProxyCalvaRo implements ISRPCotesiaProxy {
	
	/**
	 * WeightedRandomModel's class, its five-argument constructor and its variants, models and
	 * locations fields. All stay null until init resolves them, so before then retextureModel
	 * never takes the weighted branch and returns such models unchanged.
	 */
	private static Class<? extends IModel> weightedRandomModel;
	private static Constructor<? extends IModel> constructor;
	private static Field wrmVariants, wrmModels, wrmLocations;
	
	// reflective access to Forge's private VanillaLoader
	static {
		// Java runs this block when the class is initialized, so the final VLINSTANCE, VLgetLoader
		// and VLloadModel declared further down are assigned before any proxy method runs.
		final Class<? extends ICustomModelLoader> vanillaLoader = ReflectionUtil.getClazz(ICustomModelLoader.class, "net.minecraftforge.client.model.ModelLoader$VanillaLoader");
		VLINSTANCE = ObfuscationReflectionHelper.findField(vanillaLoader, "INSTANCE");
		VLgetLoader = ObfuscationReflectionHelper.findMethod(vanillaLoader, "getLoader", ModelLoader.class);
		VLloadModel = ObfuscationReflectionHelper.findMethod(vanillaLoader, "loadModel", IModel.class, ResourceLocation.class);
	}
	
	/**
	 * Returns a model whose textures point at transparent variants, recursing through weighted
	 * random models; any other model comes back as the very same object, which replaceModels
	 * relies on through its identity check to skip it.
	 */
	public static IModel retextureModel(IModel model) {
		// For a vanilla model, every entry of its field_178318_c map is rewritten, and the whole
		// new map is passed to retexture in one call.
		if (model.asVanillaModel().isPresent()) {
			final ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
			model.asVanillaModel().ifPresent(m -> {
				for (final Map.Entry<String, String> ent : m.field_178318_c.entrySet()) {
					// Example: "srparasites:blocks/bush" becomes
					// "calvaro:blocks/bush_transparent". Every occurrence of the domain text is
					// replaced, and the suffix is appended even when the domain is absent.
					builder.put(ent.getKey(), ent.getValue().replace("srparasites", "calvaro") + "_transparent");
					// The log shows the key and the texture as it was before rewriting, not the
					// new name.
					if(ConfigMain.logging.transparentFloraLogging)
						SRPCReference.logger.info("{} -> {}", ent.getKey(), ent.getValue());
				}
			});
			return model.retexture(builder.build());
		} else if (model.getClass() == weightedRandomModel) {
			final IModel random = weightedRandomModel.cast(model);
			final Set<ResourceLocation> modelTextures = Sets.newHashSet();
			final ImmutableList.Builder<Pair<IModel, IModelState>> builder = ImmutableList.builder();
			final List<IModel> retexturedModels = Lists.newArrayList();
			final List<Variant> variants = (List<Variant>) ReflectionUtil.get(wrmVariants, random);
			final List<IModel> models = (List<IModel>) ReflectionUtil.get(wrmModels, random);
			final List<ResourceLocation> locations = (List<ResourceLocation>) ReflectionUtil.get(wrmLocations, random);
			// Loops to variants.size() and indexes models by the same i, so models must hold at
			// least as many entries as variants. Each sub-model is retextured recursively, its
			// textures pooled into one set, and it is paired with its variant's state for the
			// MultiModelState.
			for (int i = 0; i < variants.size(); i++) {
				final IModel retextured = retextureModel(models.get(i));
				modelTextures.addAll(retextured.getTextures());
				retexturedModels.add(retextured);
				builder.add(Pair.of(retextured, variants.get(i).getState()));
			}
			try {
				// Rebuilds a weighted model with the original variants and locations but the
				// retextured models. This branch always yields a new object even when no sub-model
				// changed, so replaceModels never skips a weighted model by identity. Reflective
				// failures become an unchecked RuntimeException.
				return constructor.newInstance(variants, locations, modelTextures, retexturedModels, new MultiModelState(builder.build()));
			} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
				throw new RuntimeException(e);
			}
		}
		return model;
	}	
		
	@Override
	public void preInit(FMLPreInitializationEvent event) {		
		
		// The compat handler is loaded by class name only when the mod with that id is present, so
		// its classes are not touched otherwise; a failure is logged and loading goes on.
		if (Loader.isModLoaded("obfuscate")) {
			try {
				MinecraftForge.EVENT_BUS.register((Class.forName("com.calvaro.compat.ObfuscateEventHandler").newInstance()));
				SRPCReference.logger.info("Obfuscate Compatibilty instantiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				SRPCReference.logger.fatal("Obfuscate Compatibilty failed to be instantiated.");
			}
		}
		
		// Lets the OBJ loader serve models in the calvaro domain.
		OBJLoader.INSTANCE.addDomain("calvaro");
		// EntityLatch needs a lambda because its renderer also takes a new ModelLatch; the other
		// entities use constructor references.
		RenderingRegistry.registerEntityRenderingHandler(EntityLatch.class, (RenderManager renderManager) -> {return new RenderLatch(renderManager, new ModelLatch());});
		RenderingRegistry.registerEntityRenderingHandler(EntityParasiteFactory.class, RenderParasiteFactoryEntity::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityItemFactory.class, RenderEntityItemFactory::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityBrew.class, RenderBrew::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityCloud.class, RenderCloud::new);
		
		// The alternate scent renderer is registered only when the client config renderScent is
		// set.
		if (ConfigMain.client.renderScent)
			RenderingRegistry.registerEntityRenderingHandler(EntityParasiticScent.class, AlternateRenderScent::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityGrep.class, RenderGrep::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityMote.class, RenderMote::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityClutchPrimed.class, RenderClutchPrimed::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityAuricLightningBolt.class, RenderAuricLightningBolt::new);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityOsmosis.class, new TileEntityOsmosisRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLithograph.class, new TileEntityLithographRenderer());	
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityHiEnchantmentTable.class, new TileEntityHiEnchantmentTableRenderer());
		
		
	}
	
	@Override
	public void serverStop(FMLServerStoppedEvent event) {
		// Passes 1 to the JEI compat hook whenever a server stops; the server proxy does nothing
		// here.
		SRPCCompat.jei.actClient(1);
	}
	
	@Override
	public void init(FMLInitializationEvent event) {			
		
		//render the player with parasite support			
		
		SRPCKeyBindings.registerKeybindings();
		
		// Adds a LayerParasitePlayer to both player renderers in the skin map, passing true only
		// for the slim one; both the default and slim keys must be present, or get returns null
		// and the following call fails.
		Map<String, RenderPlayer> skinMap = Minecraft.func_71410_x().func_175598_ae().getSkinMap();
		RenderPlayer render = skinMap.get("default");
		render.func_177094_a(new LayerParasitePlayer(render, false));
		
		render = skinMap.get("slim");
		render.func_177094_a(new LayerParasitePlayer(render, true));	
				
		//add cyberware support for client
		if (Loader.isModLoaded("cyberware")) {
			// The same by-name loading as in preInit, but the instance is cast to ICompat and
			// actClient runs at once; a failure is logged and init continues.
			try {
				((ICompat) (Class.forName("com.calvaro.compat.CyberwareCompat").newInstance())).actClient();
				SRPCReference.logger.fatal("Cyberware (Robotic Parts) Compatibilty initiated.");
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				SRPCReference.logger.fatal("Cyberware (Robotic Parts) Compatibilty failed to be instantiated.");
			}
		}	
		
		MinecraftForge.EVENT_BUS.register(new ParasitePlayerOverlayHandler()); 	
		MinecraftForge.EVENT_BUS.register(new ParasitePlayerRenderingHandler()); 
		MinecraftForge.EVENT_BUS.register(new SRPCKeyBindings()); 
		SRPCCompat.patchouli.actClient();
		
		// Resolves the private WeightedRandomModel for retextureModel. The constructor must take
		// exactly List, List, Set, List and IModelState; if it is missing, init throws
		// RuntimeException. Because loadComplete comes after init, replaceModels finds these
		// fields set.
		weightedRandomModel = ReflectionUtil.getClazz(IModel.class, "net.minecraftforge.client.model.ModelLoader$WeightedRandomModel");
		try {
			constructor = weightedRandomModel.getDeclaredConstructor(List.class, List.class, Set.class, List.class, IModelState.class);
			constructor.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		
		wrmVariants = ObfuscationReflectionHelper.findField(weightedRandomModel, "variants");
		wrmModels = ObfuscationReflectionHelper.findField(weightedRandomModel, "models");
		wrmLocations = ObfuscationReflectionHelper.findField(weightedRandomModel, "locations");
	}
	
	@Override
	public void loadComplete(FMLLoadCompleteEvent event) {
		// Runs before the callback is handed over, so any run of replaceModels happens after it.
		RenderUtilsTrimmed.loadModelReplacements();
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(listener -> {
			replaceModels();
		});		
	}
	
	/**
	 * Assigned by the static initializer: the VanillaLoader INSTANCE field and its getLoader and
	 * loadModel methods.
	 */
	private final static Field VLINSTANCE;
	private final static Method VLgetLoader, VLloadModel;
	
	/**
	 * Reads the static INSTANCE with a null target and calls getLoader on it, returning the
	 * ModelLoader it reports.
	 */
	public static ModelLoader getVanillaModelLoader() {
	    return (ModelLoader) ReflectionUtil.invoke(VLgetLoader, ReflectionUtil.get(VLINSTANCE, null));
	}
	
	/**
	 * Loads an unbaked model for location through the same VanillaLoader instance's loadModel,
	 * directly rather than via ModelLoaderRegistry.
	 */
	public static IModel getVanillaModel(ResourceLocation location) {
	    return (IModel) ReflectionUtil.invoke(VLloadModel, ReflectionUtil.get(VLINSTANCE, null), location);
	}
	
	@SideOnly(Side.CLIENT)
	private static void replaceModels() {
		// Does nothing unless transparentFlora is enabled; log is read once, so the logging
		// setting stays fixed for the whole pass.
		if(!ConfigMain.client.transparentFlora)
			return;
		
		final boolean log = ConfigMain.logging.transparentFloraLogging;
		
		if(log)
			SRPCReference.logger.info("Starting model replacement for parasitic flora.");
	    // The loader is fetched only to confirm the VanillaLoader has one; when it is null the
	    // pass ends before any model is touched.
	    final ModelLoader loader = (ModelLoader) ReflectionUtil.invoke(VLgetLoader, ReflectionUtil.get(VLINSTANCE, null));
	    if(loader == null) {
	    	if(log)
	    		SRPCReference.logger.error("Vanilla Model Loader not present. What happened here?");
	        return;
	    }
	    final long time = System.currentTimeMillis();
	    // In each entry the key is the model location and the value is the block state whose baked
	    // model gets swapped.
	    for (final Map.Entry<ResourceLocation, IBlockState> entry : RenderUtilsTrimmed.MODEL_REPLACEMENTS.entrySet()) {
	        final IBlockState state = entry.getValue();
	        final ResourceLocation location = entry.getKey();
	        final IBakedModel original = RenderUtilsTrimmed.getModelForState(state);
	        // Skips a state whose current baked model equals the one returned by this chain, a
	        // case the log reports as baked model not found.
	        if (original.equals(Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174951_a())) {
	        	if(log) SRPCReference.logger.info("baked model not found. Skipping {}", location);
	        	continue;
	        }
	        
	        if(log)
	        	SRPCReference.logger.info("original is {}", original);
	        // getModelOrMissing returns the registry's missing model instead of failing, so the
	        // equals check below is what detects an absent model.
	        final IModel mod = ModelLoaderRegistry.getModelOrMissing(location);	        
	         	
	        if (mod.equals(ModelLoaderRegistry.getMissingModel())) {
	        	if(log) SRPCReference.logger.error("model not found for {}", location);
	            continue;
	        }
	        if(log) SRPCReference.logger.info("model is {} at {}", mod, location);
	        	            
	        final IModel retextured = retextureModel(mod);
	        // Identity check: only a model that retextureModel returned unchanged is skipped here.
	        if (retextured == mod)
	            continue;

	        if(log)
	        	SRPCReference.logger.info("model retextured into {}", retextured);
	        
	        // Bakes the retextured model in its default state with the DefaultVertexFormats
	        // field_176600_a format and Forge's default texture getter.
	        final IBakedModel other = retextured.bake(retextured.getDefaultState(), DefaultVertexFormats.field_176600_a, ModelLoader.defaultTextureGetter());
	        
	        
	        if(log) {
	        	SRPCReference.logger.info("Model replaced with {}", other);
	        	SRPCReference.logger.info("registering transparent model for {}", location);
	        }
	        // The state's new model is a BakedModelParaBush that holds both the original baked
	        // model and the transparent one.
	        RenderUtilsTrimmed.setModelForState(state, new BakedModelParaBush(original, other));
	    }
	    if(log)
	    	SRPCReference.logger.info("Model replacement finished. Took {}ms", System.currentTimeMillis() - time);	    
	}
	
	@Override
	public void postInit(FMLPostInitializationEvent event) {
		// Initializes GeckoLib, then makes the same func_111184_a call on SRPPotions.PIVOT_E, with
		// the same string and numbers, as ServerProxyCalvaRo.postInit; unlike that side, it does
		// not call ConfigHandler.updateSecondaryConfigValues.
		GeckoLib.initialize();		
		SRPPotions.PIVOT_E.func_111184_a(SharedMonsterAttributes.field_188790_f, "648D7064-6A60-4F59-8ABE-CFC23A6DD7A9", 2, 2);
	}
	
	@Override
	public void serverLoad(FMLServerStartingEvent event) {
	}

	@Override
	@Nullable
    public EntityPlayer getClientPlayer() {   
        // Returns whatever field_71439_g holds on the client instance, which callers must
        // null-check.
        return Minecraft.func_71410_x().field_71439_g;
    }
	
	@Override
	@Nullable
	public EntityPlayer getPlayer(@Nullable EntityPlayer asker, World world, int id) {	
		// Returns asker directly when its func_145782_y value equals id; otherwise it looks id up
		// through the world and returns the result only when it is an EntityPlayer. Unlike the
		// server proxy, a miss returns null without logging.
		if (asker != null && asker.func_145782_y() == id) return asker;		
		Entity entity = world.func_73045_a(id);		
		if (entity instanceof EntityPlayer)
			return (EntityPlayer) entity;
		return null;
	}
	
	@Override
	public void runClientThread(Runnable runner) {
		// Hands runner to the client instance's func_152344_a; the server proxy drops it instead.
		Minecraft.func_71410_x().func_152344_a(runner);
	}
	
	@Override
	public void sendPayload() {
		// On the client, sending the config payload means asking the server for it with a
		// RequestConfigUpdatePacket; the server proxy calls ConfigSyncer.sendPayload instead.
		SRPCNetwork.PACKET_HANDLER.sendToServer(new RequestConfigUpdatePacket());
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// GUI IDs must pair with getClientGuiElement: BOOSTER_GUI is the booster container and
		// malleability screen, HI_ENCHANTING_TABLE_GUI the enchantment table container and screen.
		// BOOSTER_GUI uses the player's own world, not the world argument.
		if(ID == SRPCReference.BOOSTER_GUI) return new ContainerBooster(player.field_70170_p, x, y, z, player);
		else if(ID == SRPCReference.HI_ENCHANTING_TABLE_GUI) {
			// The cast requires the block at x, y, z to hold a TileEntityHiEnchantmentTable; any
			// other tile entity throws ClassCastException, while a missing one passes null to the
			// container.
			TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
			return new ContainerHiEnchantmentTable(player.field_71071_by, (TileEntityHiEnchantmentTable) tile, world);
		}		
		return null;
	}
	
	@Override
	@Nullable
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Screens open only in a WorldClient. When ParasiteInteractions finds no ParasitePlayer,
		// no screen is returned for either ID, and unknown IDs also give null.
		if (world instanceof WorldClient) {
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if (parasitePlayer == null)
				return null;
			
			if(ID == SRPCReference.BOOSTER_GUI) 
				return new GuiMalleability(world, x, y, z, player, parasitePlayer);
			else if(ID == SRPCReference.HI_ENCHANTING_TABLE_GUI) {
				TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
				// The same cast requirement as the server side applies; the screen also receives
				// the player's ParasitePlayer.
				return new GuiHiEnchantmentTable(world, (TileEntityHiEnchantmentTable) tile, x, y, z, player, parasitePlayer);
			}
		}
		return null;
	}
	
	@Override
	public void receiveMessage(String mes, int div, int read, boolean translate) {
		// With translate set, mes is treated as a translation key and localized through I18n
		// before it reaches the overlay; div and read pass through unchanged.
		if (translate)
			ParasitePlayerOverlayHandler.receiveMessage(I18n.func_135052_a(mes), div, read);
		else
			ParasitePlayerOverlayHandler.receiveMessage(mes, div, read);
	}

	@Override
	public boolean optifine() {
		// Reports FMLClientHandler's hasOptifine result; the server proxy always answers false.
		return FMLClientHandler.instance().hasOptifine();
	}
}
