// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.Enchantment): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

import javax.annotation.Nullable;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<ResourceLocation, Enchantment>();
    private final EntityEquipmentSlot[] applicableEquipmentTypes;
    private final Enchantment.Rarity rarity;
    @Nullable
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    static {
        // Only protection is registered, at id 0; Minecraft registers every vanilla enchantment
        // during bootstrap, so here a lookup by any other id or name gives null.
        Enchantment protection = new EnchantmentProtection(Enchantment.Rarity.COMMON, EnumEnchantmentType.ARMOR,
                new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET});
        protection.setRegistryName("minecraft:protection");
        field_185264_b.func_177775_a(0, new ResourceLocation("minecraft", "protection"), protection);
    }

    protected Enchantment(Enchantment.Rarity rarityIn, @Nullable EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
        this.rarity = rarityIn;
        this.field_77351_y = typeIn;
        this.applicableEquipmentTypes = slots;
    }

    @Nullable
    public static Enchantment func_185262_c(int id) {
        return field_185264_b.func_148754_a(id);
    }

    public static int func_185258_b(Enchantment enchantmentIn) {
        return field_185264_b.func_148757_b(enchantmentIn);
    }

    @Nullable
    public static Enchantment func_180305_b(String location) {
        return field_185264_b.func_82594_a(new ResourceLocation(location));
    }

    public Enchantment.Rarity func_77324_c() {
        return rarity;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77325_b() {
        return 1;
    }

    public int func_77321_a(int enchantmentLevel) {
        return 1 + enchantmentLevel * 10;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 5;
    }

    public int func_77318_a(int level, DamageSource source) {
        return 0;
    }

    public float func_152376_a(int level, EnumCreatureAttribute creatureType) {
        return 0.0F;
    }

    public final boolean func_191560_c(Enchantment ench) {
        return this.func_77326_a(ench) && ench.func_77326_a(this);
    }

    protected boolean func_77326_a(Enchantment ench) {
        return this != ench;
    }

    public String func_77320_a() {
        return "enchantment." + this.field_77350_z;
    }

    /** The name key, followed by the level key unless the enchantment has a single level. */
    public String func_77316_c(int level) {
        // Minecraft translates both keys and colours curses red; this stub returns the
        // untranslated keys joined by a space.
        String s = this.func_77320_a();
        return level == 1 && this.func_77325_b() == 1 ? s : s + " enchantment.level." + level;
    }

    public boolean func_185261_e() {
        return false;
    }

    public boolean func_190936_d() {
        return false;
    }

    /** Whether the enchantment fits the item, as an anvil or the enchant command asks. */
    public boolean func_92089_a(ItemStack stack) {
        return this.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.field_77351_y != null && this.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean isAllowedOnBooks() {
        return true;
    }

    public static enum Rarity {
        COMMON,
        UNCOMMON,
        RARE,
        VERY_RARE
    }
}
