/*
 * Describes one parasite that can be produced from biomass: its registry entry, ID, tier, biomass
 * cost, producibility flag, type category and drop list. Both constructors are private, so
 * createForEntity is the only way to build one. It rejects IDs that are unregistered or whose
 * class does not extend EntityParasiteBase, and it picks the type category. Render data is filled
 * on demand: populateCache builds an entity instance and derives a spawner item stack from it, and
 * flushCache drops both. Until populateCache runs, getRenderCache is null. getFuseTime derives a
 * production time from a fresh instance's attributes.
 */
package com.calvaro.util.biomass;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPHijacked;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityCrux;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHost;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHostII;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityWymo;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.MetaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BioCost {

    private ItemStack renderStackCache = ItemStack.field_190927_a;
    private List<MetaItem> drops = new ArrayList<>();

    /**
     * extraFuse stays 0 and drops stays an empty list unless the other constructor or setDrops
     * changes them.
     */
    private BioCost(EntityEntry entry, ResourceLocation resourceLocation, byte tier, int biomassCost, boolean canSpawn, ParasiteType type) {
        this.entry = entry;
        this.resourceLocation = resourceLocation;
        this.tier = tier;
        this.biomassCost = biomassCost;
        this.type = type;
        this.canSpawn = canSpawn;
    }

    /**
     * Stores the given list itself. BiomassManager.populateDropMap calls this once per cost on
     * each fill.
     */
    public void setDrops(List<MetaItem> ndrops) {
        this.drops = ndrops;
    }

    private BioCost(EntityEntry entry, ResourceLocation resourceLocation, byte tier, int biomassCost, boolean canSpawn, ParasiteType type, int extraFuse) {
        this(entry, resourceLocation, tier, biomassCost, canSpawn, type);
        this.extraFuse = extraFuse;
    }

    private int extraFuse = 0;

    /**
     * Null until populateCache runs and again after flushCache. getSpawnerRenderStack reads it for
     * the EntityCrux check.
     */
    private EntityParasiteBase renderCache = null;
    /**
     * Starts from the config in createForEntity. BiomassManager can later override it through
     * setCanSpawn when it applies the produce list.
     */
    private boolean canSpawn;
    private boolean saddleable;

    /**
     * Maps an entity ID to a spawner item name. Entries are filled lazily by
     * getSpawnerRenderStack, and an entry already present takes precedence over the derived name.
     */
    public static final HashMap<ResourceLocation, String> RENDER_STACK_ITEM_MAPPINGS = new HashMap<>();
    

    private final EntityEntry entry;
    private final ResourceLocation resourceLocation;
    private final ParasiteType type;
    private final byte tier;
    private final int biomassCost;

    /**
     * Gets a "spawner item" for rendering
     * @param cost the cost to determine what we're spawning
     * @return the item. Returns the icon item if it couldn't be found
     */
    @Nonnull
    public static ItemStack getSpawnerRenderStack(BioCost cost) {
        // This only matches after populateCache has set the cache; with a null cache the
        // instanceof test is false and the name lookup runs instead.
        if(cost.getRenderCache() instanceof EntityCrux) return new ItemStack(SRPItems.itemmobspawner_cruxa);
        // The derived name is computed once per resource location and then reused from the shared
        // map, even after flushCache.
        String itemName = RENDER_STACK_ITEM_MAPPINGS.computeIfAbsent(cost.getResourceLocation(), loc -> {
            return getItemName(cost);
        });
        Item item = Item.func_111206_d(itemName);
        // If no item is registered under the derived or mapped name, the mod's ICON item stands in
        // for the render.
        if (item == null) return new ItemStack(SRPCItems.ICON);
        return new ItemStack(item);
    }

    @Nonnull
    private static String getItemName(BioCost cost) {
        // Builds the name from the entity class's simple name, dropping a leading "Entity" and
        // lower-casing the rest. For example, class EntityHost under ID "modid:host" gives
        // "modid:itemmobspawner_host".
        String className = cost.getEntry().getEntityClass().getSimpleName();
        if (className.startsWith("Entity")) className = className.substring(6);
        return cost.getResourceLocation().func_110624_b() + ":itemmobspawner_" + className.toLowerCase();
    }

    public EntityParasiteBase getRenderCache() {
        return renderCache;
    }

    public void populateCache(World world) {
        // renderCache must be set before getSpawnerRenderStack runs, because that method checks
        // the cached instance for EntityCrux.
        this.renderCache = newInstance(world);
        // Fixes the burrowed state of these three kinds on the cached instance, so the rendered
        // entity has a definite pose: Wymo burrowed, both hosts not.
        if (this.renderCache instanceof EntityWymo) ((EntityWymo) this.renderCache).setBurrowed(true);
        else if (this.renderCache instanceof EntityHost) ((EntityHost) this.renderCache).setBurrowed(false);
        else if (this.renderCache instanceof EntityHostII) ((EntityHostII) this.renderCache).setBurrowed(false);
        this.renderStackCache = getSpawnerRenderStack(this);
    }

    public void flushCache() {
        this.renderCache = null;
        this.renderStackCache = ItemStack.field_190927_a;
    }

    public EntityEntry getEntry() {
        return entry;
    }

    @SideOnly(Side.CLIENT)
    public String getPrettyName() {
        // Builds the translation key "entity.<entry name>.name". This is client-only because of
        // the I18n lookup.
        return I18n.func_135052_a("entity." + entry.getName() + ".name");
    }

    void setCanSpawn(boolean can) {
        this.canSpawn = can;
    }

    public boolean canProduce() {
        return this.canSpawn;
    }

    public ResourceLocation getResourceLocation() {
        return resourceLocation;
    }

    public byte getTier() {
        return tier;
    }

    public int getBiomassCost() {
        return biomassCost;
    }

    @Nonnull
    public ItemStack getRenderStackCache() {
        return renderStackCache;
    }

    /**
     * The cast holds because createForEntity only accepts entries whose class extends
     * EntityParasiteBase.
     */
    public EntityParasiteBase newInstance(World world) {
        return (EntityParasiteBase) this.entry.newInstance(world);
    }

    public void spawnNext(EntityParasiteBase in, World world) {
        // Each call creates a new instance for the successor and turns both flags of spawnNext on.
        ParasiteEventEntity.spawnNext(in, newInstance(world), true, true);
    }

    @Nullable
    public static BioCost createForEntity(String entityString, byte tier, int biomassCost, int extraFuse) {
        ResourceLocation location = new ResourceLocation(entityString);
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(location);
        // An ID with no registered entity gives null, and fillBioCostList then skips that config
        // line.
        if(entry == null) return null;
        if (!EntityParasiteBase.class.isAssignableFrom(entry.getEntityClass())) return null;
        // In whitelist mode every cost starts unproducible and the produce list enables the named
        // ones. Otherwise every cost starts producible and the list disables them.
        boolean canSpawn = !ConfigMain.factoryBehavior.produceWhitelist;
        if(ConfigMain.biomass.hijackedNoBiomass && EntityPHijacked.class.isAssignableFrom(entry.getEntityClass())) canSpawn = false;
        // A stationary architect becomes NEXUS, any other stationary parasite becomes DETERRENT,
        // and everything else becomes NORMAL. The architect check is nested, so it only applies to
        // stationary classes.
        ParasiteType type =
                EntityPStationary.class.isAssignableFrom(entry.getEntityClass()) ?
                        EntityPStationaryArchitect.class.isAssignableFrom(entry.getEntityClass()) ? ParasiteType.NEXUS : ParasiteType.DETERRENT :
                ParasiteType.NORMAL;
        return new BioCost(entry, location, tier, biomassCost, canSpawn, type, extraFuse);
    }

    public int getFuseTime(World world) {
        // Allocates a new entity on every call, so callers that need the value repeatedly should
        // keep the result.
        EntityParasiteBase parasite = newInstance(world);
        double health = (double)parasite.func_110138_aP();
        double damage = parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
        double armor = parasite.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111125_b();
        // Example: health 20, damage 4 and armor 2 give 2*20+4+2 = 46. With fuseScale 0.5 that is
        // 23, and an extraFuse of 10 makes 33. A large negative extraFuse is clamped to 1.
        double protoFuse = (2D * health) + damage + armor;
        return Math.max(1, ((int)(ConfigMobs.factory.fuseScale * protoFuse)) + extraFuse);
    }

    public ParasiteType getType() {
        return this.type;
    }

    public boolean isInstance(EntityParasiteBase victimIn) {
        // Exact class equality, so a subclass of the entry's class does not count as an instance.
        return this.entry.getEntityClass().equals(victimIn.getClass());
    }

    public boolean isInstance(EntityLivingBase victimIn) {
        return this.entry.getEntityClass().equals(victimIn.getClass());
    }

    @Override
    public String toString() {
        return this.resourceLocation.toString();
    }

    public enum ParasiteType {
        NORMAL,
        DETERRENT,
        NEXUS;

    }
}
