// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.registry.EntityEntryBuilder): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

/**
 * The network id given to id and all tracker arguments are dropped here, while Forge keeps them
 * for the entity's network and tracking registration.
 */
public final class EntityEntryBuilder<E extends Entity> {
    private Class<? extends E> entity;
    private String name;
    private ResourceLocation id;
    private boolean hasEgg;
    private int eggPrimary, eggSecondary;

    public static <E extends Entity> EntityEntryBuilder<E> create() { return new EntityEntryBuilder<E>(); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityEntryBuilder<T> entity(Class<? extends T> entity) {
        EntityEntryBuilder<T> b = (EntityEntryBuilder<T>) this;
        b.entity = entity;
        return b;
    }

    public EntityEntryBuilder<E> name(String name) {
        this.name = name;
        return this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation id, int network) {
        this.id = id;
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        this.hasEgg = true;
        this.eggPrimary = primary;
        this.eggSecondary = secondary;
        return this;
    }

    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this;
    }

    public EntityEntry build() {
        if (entity == null || name == null || id == null) throw new IllegalStateException("entity, name and id must be set");
        EntityEntry entry = new EntityEntry(entity, name);
        entry.setRegistryName(id);
        if (hasEgg) entry.setEgg(new EntityList.EntityEggInfo(id, eggPrimary, eggSecondary));
        return entry;
    }
}
