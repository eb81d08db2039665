// Stand-in for Minecraft 1.12.2 (net.minecraft.init.Items): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new Item());
    public static final Item field_151065_br = register("blaze_powder", new Item());
    public static final Item field_151069_bo = register("glass_bottle", new Item());
    public static final Item field_151114_aO = register("glowstone_dust", new Item());
    public static final Item field_151122_aG = register("book", new Item());
    public static final ItemEnchantedBook field_151134_bR = register("enchanted_book", new ItemEnchantedBook());
    public static final Item field_151137_ax = register("redstone", new Item());
    public static final Item field_151117_aB = register("milk_bucket", new Item().func_77625_d(1));
    public static final Item field_185155_bH = register("splash_potion", new Item().func_77625_d(1));
    public static final Item field_190929_cY = register("totem_of_undying", new Item().func_77625_d(1));
    public static final Item field_151100_aR = register("dye", new Item());
    public static final Item field_151128_bU = register("quartz", new Item());
    public static final Item field_179562_cC = register("prismarine_shard", new Item());

    /**
     * Vanilla Items fetches each item from the already filled item registry; this stub builds
     * plain Item objects, registers them itself and uses the registry path as the translation key.
     */
    private static <T extends Item> T register(String name, T item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    static {
        field_151134_bR.func_77625_d(1);
        register("enchanting_table", new ItemBlock(Blocks.field_150381_bn));
    }
}
