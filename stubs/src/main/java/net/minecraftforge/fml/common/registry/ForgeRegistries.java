// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.registry.ForgeRegistries): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Unlike Forge, the entity registry starts with just the creeper, villager and armor stand rather
 * than every vanilla entity, and there is no villager profession registry.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class);
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<Potion>(Potion.class);
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<Biome>(Biome.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(SoundEvent.class);
    public static final IForgeRegistry<PotionType> POTION_TYPES = new ForgeRegistry<PotionType>(PotionType.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<Enchantment>(Enchantment.class, ench -> {
        if (Enchantment.func_185258_b(ench) >= 0 || Enchantment.field_185264_b.func_82594_a(ench.getRegistryName()) != null) return;
        int id = 0;
        while (Enchantment.func_185262_c(id) != null) id++;
        Enchantment.field_185264_b.func_177775_a(id, ench.getRegistryName(), ench);
    });
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(IRecipe.class);
    public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(EntityEntry.class, entry -> {
        if (entry.getEgg() != null) EntityList.field_75627_a.put(entry.getRegistryName(), entry.getEgg());
    });

    static {
        // Minecraft's own entities that the mod names, as its bootstrap registers them
        ENTITIES.register(new EntityEntry(EntityCreeper.class, "Creeper").setRegistryName("minecraft", "creeper"));
        ENTITIES.register(new EntityEntry(EntityVillager.class, "Villager").setRegistryName("minecraft", "villager"));
        ENTITIES.register(new EntityEntry(EntityArmorStand.class, "ArmorStand").setRegistryName("minecraft", "armor_stand"));
    }
}
