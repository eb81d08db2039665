// Stand-in for Minecraft 1.12.2 (net.minecraft.item.Item, with the Forge additions the mod uses): written from the mod's calls; not the real class.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> {
    static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<Block, Item>();
    private static final List<Item> IDS = new ArrayList<Item>();
    protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("item.attack_damage_modifier".getBytes());
    protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("item.attack_speed_modifier".getBytes());
    protected static Random field_77697_d = new Random();

    protected int field_77777_bU = 64;
    private int maxDamage;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;
    private TileEntityItemStackRenderer teisr;
    private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();

    /**
     * Ids here are handed out on first request, in that order, starting at 1. In Minecraft they
     * come from the item registry, so an item can get a different id here than in the game.
     */
    public static int func_150891_b(Item item) {
        if (item == null) {
            return 0;
        }
        synchronized (IDS) {
            int id = IDS.indexOf(item);
            if (id < 0) {
                IDS.add(item);
                id = IDS.size() - 1;
            }
            return id + 1;
        }
    }

    /**
     * An id finds an item here only after func_150891_b has handed that id out. In Minecraft every
     * registered item already has one.
     */
    public static Item func_150899_d(int id) {
        synchronized (IDS) {
            return id >= 1 && id <= IDS.size() ? IDS.get(id - 1) : null;
        }
    }

    public static Item func_111206_d(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            try {
                return func_150899_d(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return item;
    }

    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a; // Minecraft's items, block items among them, are registered with Items
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? air : item;
    }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    /**
     * Here a positive maximum damage also sets the stack limit to 1. In Minecraft, setting maximum
     * damage leaves the stack limit alone.
     */
    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        if (maxDamage > 0) {
            this.field_77777_bU = 1;
        }
        return this;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public int getMetadata(ItemStack stack) {
        return stack.func_77952_i();
    }

    public boolean func_77645_m() {
        return maxDamage > 0;
    }

    public int getItemStackLimit(ItemStack stack) {
        return field_77777_bU;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    /**
     * Gives the untranslated key with .name added. Minecraft translates that key through the
     * language files.
     */
    public String func_77653_i(ItemStack stack) {
        return (func_77667_c(stack) + ".name").trim();
    }

    /**
     * The search tab never matches here. In Minecraft, an item with a tab also shows in the search
     * tab.
     */
    protected boolean func_194125_a(CreativeTabs targetTab) {
        return tabToDisplayOn != null && targetTab == tabToDisplayOn;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            items.add(new ItemStack(this));
        }
    }

    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    public boolean func_77662_d() {
        return false;
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
    }

    public IRarity getForgeRarity(ItemStack stack) {
        return func_77613_e(stack);
    }

    public boolean func_77616_k(ItemStack stack) {
        return getItemStackLimit(stack) == 1 && func_77645_m();
    }

    public int func_77619_b() {
        return 0;
    }

    public int getItemEnchantability(ItemStack stack) {
        return func_77619_b();
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y != null && enchantment.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) {
            toolClasses.remove(toolClass);
        } else {
            toolClasses.put(toolClass, level);
        }
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.unmodifiableSet(toolClasses.keySet());
    }

    /** The level at which the item works as the tool class, -1 when it is no such tool. */
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState state) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
    }

    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return ItemStack.func_77989_b(oldStack, newStack);
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || !ItemStack.func_77989_b(oldStack, newStack);
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        return HashMultimap.<String, AttributeModifier>create();
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer teisr) {
        this.teisr = teisr;
    }

    public boolean hasCustomEntity(ItemStack stack) {
        return false;
    }

    public Entity createEntity(World world, Entity location, ItemStack itemstack) {
        return null;
    }

    /** A plain class here: the mod only makes materials through EnumHelper and reads them. */
    public static class ToolMaterial {
        private final String name;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;

        /**
         * Takes no harvest level or repair item, unlike Minecraft's tool materials.
         */
        public ToolMaterial(String name, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return attackDamage;
        }

        public int func_77995_e() {
            return enchantability;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
