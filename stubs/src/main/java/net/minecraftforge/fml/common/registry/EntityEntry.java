// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.registry.EntityEntry): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Forge finds the World constructor when the entry is built and fails there; this stub finds it
 * anew on every newInstance call and fails only then.
 */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> cls;
    private final String name;
    private EntityList.EntityEggInfo egg;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this.cls = cls;
        this.name = name;
    }

    public Class<? extends Entity> getEntityClass() { return cls; }

    public String getName() { return name; }

    public EntityList.EntityEggInfo getEgg() { return egg; }

    void setEgg(EntityList.EntityEggInfo egg) { this.egg = egg; }

    public Entity newInstance(World world) {
        try {
            Constructor<? extends Entity> c = cls.getConstructor(World.class);
            return c.newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + cls.getName(), e);
        }
    }
}
