// Stand-in for Minecraft 1.12.2 (net.minecraft.potion.PotionType): written from the mod's calls; not the real class.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private static final Map<ResourceLocation, PotionType> VANILLA = new HashMap<ResourceLocation, PotionType>();
    private final String baseName;
    private final List<PotionEffect> effects;

    public PotionType(PotionEffect... effectsIn) {
        this(null, effectsIn);
    }

    public PotionType(@Nullable String baseNameIn, PotionEffect... effectsIn) {
        this.baseName = baseNameIn;
        this.effects = Arrays.asList(effectsIn);
    }

    private static void vanilla(String id, PotionType type) {
        type.setRegistryName("minecraft:" + id);
        VANILLA.put(new ResourceLocation("minecraft", id), type);
    }

    static {
        // Only these three vanilla types exist here; other vanilla names such as water fall
        // through to the Forge registry and then to empty.
        vanilla("empty", new PotionType());
        vanilla("fire_resistance", new PotionType(new PotionEffect(Potion.func_180142_b("fire_resistance"), 3600)));
        vanilla("long_fire_resistance", new PotionType("fire_resistance", new PotionEffect(Potion.func_180142_b("fire_resistance"), 9600)));
    }

    /** Looks the type up by name: the vanilla types first, then the Forge registry. */
    public static PotionType func_185168_a(String name) {
        ResourceLocation key = new ResourceLocation(name);
        PotionType t = VANILLA.get(key);
        if (t == null) t = ForgeRegistries.POTION_TYPES.getValue(key);
        return t == null ? VANILLA.get(new ResourceLocation("minecraft", "empty")) : t;
    }
}
