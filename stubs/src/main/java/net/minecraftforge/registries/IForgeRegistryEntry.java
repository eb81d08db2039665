// Stand-in for Forge 1.12.2 (net.minecraftforge.registries.IForgeRegistryEntry): written from the mod's calls; not the real class.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName = null;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            if (name.indexOf(':') < 0) {
                // a name without a domain takes the id of the mod being loaded, as Forge does
                net.minecraftforge.fml.common.ModContainer mod = net.minecraftforge.fml.common.Loader.instance().activeModContainer();
                name = (mod == null ? "minecraft" : mod.getModId()) + ":" + name;
            }
            registryName = new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }

        public final T setRegistryName(String modID, String name) { return setRegistryName(modID + ":" + name); }

        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
