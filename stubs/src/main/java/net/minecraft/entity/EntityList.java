// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.EntityList): written from the mod's calls; not the real class.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Entity ids come from Forge's entity registry (ForgeRegistries.ENTITIES). */
public class EntityList {
    /**
     * The egg map starts empty and nothing in this stub adds to it, unlike Minecraft, where
     * entities registered with spawn egg colours are put in it, so a lookup here finds an entry
     * only if a caller stored one.
     */
    public static final Map<ResourceLocation, EntityList.EntityEggInfo> field_75627_a = new HashMap<ResourceLocation, EntityList.EntityEggInfo>();

    @Nullable
    private static EntityEntry entryFor(Class<?> clazz) {
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValuesCollection()) {
            if (e.getEntityClass() == clazz) return e;
        }
        return null;
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entityIn) {
        return func_191306_a(entityIn.getClass());
    }

    @Nullable
    public static ResourceLocation func_191306_a(Class<? extends Entity> entityIn) {
        EntityEntry e = entryFor(entityIn);
        return e == null ? null : e.getRegistryName();
    }

    @Nullable
    public static String func_75621_b(Entity entityIn) {
        EntityEntry e = entryFor(entityIn.getClass());
        return e == null ? null : e.getName();
    }

    @Nullable
    public static String func_191302_a(ResourceLocation entityType) {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(entityType);
        return e == null ? null : e.getName();
    }

    @Nullable
    public static Class<? extends Entity> getClass(ResourceLocation key) {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(key);
        return e == null ? null : e.getEntityClass();
    }

    public static Set<ResourceLocation> func_180124_b() {
        return ForgeRegistries.ENTITIES.getKeys();
    }

    public static boolean func_180125_b(ResourceLocation entityName) {
        return ForgeRegistries.ENTITIES.containsKey(entityName);
    }

    @Nullable
    public static Entity func_188429_b(ResourceLocation name, World worldIn) {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(name);
        return e == null ? null : e.newInstance(worldIn);
    }

    /** Deobfuscated-name twin of func_188429_b: the name mixin @At targets use. */
    @Nullable
    public static Entity createEntityByIDFromName(ResourceLocation name, World worldIn) {
        return func_188429_b(name, worldIn);
    }

    @Nullable
    public static Entity func_75615_a(NBTTagCompound nbt, World worldIn) {
        Entity entity = func_188429_b(new ResourceLocation(nbt.func_74779_i("id")), worldIn);
        if (entity != null) entity.deserializeNBT(nbt);
        return entity;
    }

    public static class EntityEggInfo {
        private final ResourceLocation id;
        public final int field_75611_b;
        public final int field_75612_c;

        public EntityEggInfo(ResourceLocation idIn, int primaryColorIn, int secondaryColorIn) {
            this.id = idIn;
            this.field_75611_b = primaryColorIn;
            this.field_75612_c = secondaryColorIn;
        }
    }
}
