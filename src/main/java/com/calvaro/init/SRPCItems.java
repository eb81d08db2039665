/*
 * Builds every item of the mod as static fields when the class first loads, along with two
 * creative tabs and the tool materials the tools and blades are built from. Fields initialise top
 * to bottom, so each material is created before the items that take it, and config values passed
 * directly to constructors are read only once, at that moment. On the Forge item registry event,
 * registerItems hands these instances to the registry. Crescent blades go through
 * registerCrescentBlade, which skips disabled ones and fills CRESCENT_BLADES, so that list is
 * empty until registration runs. The client-only SRPCModels class then binds inventory models to
 * the same items, using the same enabled and loaded-mod checks.
 */
package com.calvaro.init;

import com.calvaro.capability.EnhancedMob;
import com.calvaro.client.model.item.loader.CrescentBladeModelLoader;
import com.calvaro.client.render.item.RenderParasiteFactoryItem;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.item.EnumFactoryRarity;
import com.calvaro.item.ItemBleedingTome;
import com.calvaro.item.ItemBountyDetector;
import com.calvaro.item.ItemBrewSac;
import com.calvaro.item.ItemCanister;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.item.ItemDirtyNeedle;
import com.calvaro.item.ItemLivingPickaxe;
import com.calvaro.item.ItemLivingScalpel;
import com.calvaro.item.ItemMacabrePearl;
import com.calvaro.item.ItemMasticator;
import com.calvaro.item.ItemNatureMockery;
import com.calvaro.item.ItemNidusAccumulator;
import com.calvaro.item.ItemPact;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.item.ItemParasiteHeal;
import com.calvaro.item.ItemPointBooster;
import com.calvaro.item.ItemRemnant;
import com.calvaro.item.ItemSalt;
import com.calvaro.item.ItemSaltineCompass;
import com.calvaro.item.ItemScentGland;
import com.calvaro.item.ItemSignalJammer;
import com.calvaro.item.ItemTallyCounter;
import com.calvaro.item.ItemThreat;
import com.calvaro.item.ItemTieredBladeComponent;
import com.calvaro.item.ItemTieredCrescentBlade;
import com.calvaro.item.ItemTrojanNote;
import com.calvaro.item.ItemVagrantDiviningRod;
import com.calvaro.item.ItemWellDiviningRod;
import com.calvaro.item.ItemWellMagnet;
import com.calvaro.item.SRPCItem;
import com.calvaro.item.SRPCUnstableItem;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.guandao.CoatingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * A registry class for {@link Item}s in CalvaRo. {@link Item} instances are
 * constructed in this class, and registered in {@link SRPCItems#registerItems}
 * */
@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCItems {

    /**
     * Main creative tab. Besides the items assigned to it, its item list also shows an enchanted
     * book for each enchantment from SRPCEnchantments. Both methods are client-only, so the server
     * never calls them.
     */
    public static final CreativeTabs SRPC_CREATIVE_TAB = new CreativeTabs("calvaro") {
        @SideOnly(Side.CLIENT)
        public void func_78018_a(@Nonnull NonNullList<ItemStack> items)
        {
            // The parent call adds this tab's own items first, so the enchanted books always
            // appear after them.
            super.func_78018_a(items);
            for(Enchantment enchant : SRPCEnchantments.getAllEnchantments()){
                if(ConfigMain.client.creativeEnchantLevels){
                    // With creativeEnchantLevels on, one book is added for every level from the
                    // enchantment's minimum to its maximum, inclusive. For example, an enchantment
                    // with levels 1 to 3 gives three books (I, II, III). If the minimum were above
                    // the maximum, the loop would add nothing.
                    for(int i = enchant.func_77319_d() ; i <= enchant.func_77325_b(); ++i) {
                        items.add(ItemEnchantedBook.func_92111_a(new EnchantmentData(enchant, i)));
                    }
                }else{
                    // With creativeEnchantLevels off, only one book per enchantment is added, at
                    // its maximum level. An enchantment with levels 1 to 3 gives a single level
                    // III book.
                    items.add(ItemEnchantedBook.func_92111_a(new EnchantmentData(enchant, enchant.func_77325_b())));
                }
            }
        }
        @SideOnly(Side.CLIENT)
        @Nonnull
        public ItemStack func_78016_d() {
            // ICON is declared further down, but this method only runs once the tab is drawn,
            // which is after class initialisation has assigned ICON. A new stack is built on every
            // call.
            return new ItemStack(SRPCItems.ICON);
        }
    };

    /**
     * Second tab, which shows ICON_DEAD as its icon. It has no custom item list, so it only holds
     * items that set it as their tab.
     */
    public static final CreativeTabs THREAT_CREATIVE_TAB = new CreativeTabs("calvaro_threat") {
        @SideOnly(Side.CLIENT)
        @Nonnull
        public ItemStack func_78016_d() {
            return new ItemStack(SRPCItems.ICON_DEAD);
        }
    };

    // MATERIALS -----------------------------------------------------------------------------------------------------

    @Nonnull
    public static final Item.ToolMaterial LIVING_TOOL = Objects.requireNonNull(EnumHelper.addToolMaterial("material_livingt", 10, ConfigMain.items.livingPickaxeDurability, 15.0F, 3.0F, 10));
    /**
     * Each tool material is added through Forge's enum helper, taking a name, harvest level,
     * durability from config, efficiency, damage and enchantability. requireNonNull makes class
     * loading fail at once with an exception if the helper returns null. Durability is read only
     * once here, so config changes after load have no effect on these materials.
     */
    @Nonnull
    public static final Item.ToolMaterial SENTIENT_TOOL = Objects.requireNonNull(EnumHelper.addToolMaterial("material_sentientt", 20, ConfigMain.items.sentientPickaxeDurability, 30.0F, 3.0F, 10));
    @Nonnull
    public static final Item.ToolMaterial SCALPEL_TOOL = Objects.requireNonNull(EnumHelper.addToolMaterial("SCALPEL", 1, ConfigMain.items.livingScalpelDurability, 4f, -2f, 2));

    // ITEM FIELDS ---------------------------------------------------------------------------------------------------

    // PARASITE TOOLS
    public static ItemScentGland SCENT_GLAND = new ItemScentGland(true);

    public static ItemParasiteFactory FACTORY = new ItemParasiteFactory("factory");

    public static ItemLivingScalpel SCALPEL = new ItemLivingScalpel("scalpel");
    /**
     * Both pickaxes take their range and damage from config, cast to float, and pass the damage
     * reduced by one. For example, a configured livingPickaxeDamage of 8 reaches the constructor
     * as 7. Only the fixed double and the boolean flag differ between the living and sentient
     * versions.
     */
    public static ItemLivingPickaxe LIVING_PICKAXE = new ItemLivingPickaxe(LIVING_TOOL, "pickaxe", -2.2D, (float) ConfigMain.items.livingPickaxeRange, (float) ConfigMain.items.livingPickaxeDamage - 1F, false, (byte) 3);
    public static ItemLivingPickaxe SENTIENT_PICKAXE = new ItemLivingPickaxe(SENTIENT_TOOL, "pickaxe_sentient", -3.2D, (float) ConfigMain.items.sentientPickaxeRange, (float) ConfigMain.items.sentientPickaxeDamage - 1F, true, (byte) 3);

    // CREATIVE TAB ICONS
    public static SRPCItem ICON = new SRPCItem("icon", 1);
    public static SRPCItem ICON_GUANDAO = new SRPCItem("icon_guandao", 0);
    public static SRPCItem ICON_DEAD = new SRPCItem("icon_dead", 2);

    // SPECIAL ITEMS
    public static SRPCItem ITEMENHANCE = (SRPCItem) new SRPCItem("itemenhance", 2){
        // The item is built from an anonymous subclass so it can override the tooltip. The chained
        // stack-size setter returns a plain Item, so the whole expression is cast back to
        // SRPCItem. This item ends up with a maximum stack size of 1.
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            // The descriptive line needs both the global Armageddon switch and the enhanced-mobs
            // sub-switch. If either is off, the tooltip shows the disabled message instead.
            if(ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.itemenhance"));
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.enhancedmobsdisabled"));
            }
        }
    }.func_77625_d(1);

    public static SRPCItem BLIGHTED_MIRROR = (SRPCItem) new SRPCItem("blighted_mirror", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            // The tooltip is read from the local client player, so it changes with the viewer.
            // Parasite players see the real lines, and everyone else sees only the fake line.
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.blighted_mirror1"));
                // The second real line appears only while Shift is held during tooltip rendering,
                // so it only shows for parasite players holding Shift.
                if(GuiScreen.func_146272_n()) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.blighted_mirror2"));
                }
            }else{
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.blighted_mirror.fake"));
            }
        }
    }.func_77625_d(1);

    public static SRPCItem ITEMDISMISS = (SRPCItem) new SRPCItem("itemdismiss", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.itemdismiss1"));
            // The first line is shown to everyone. After it comes either the parasite line or the
            // fake line, never both.
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.itemdismiss2"));
            }else{
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.itemdismiss.fake"));
            }
        }
    }.func_77625_d(1);

    /**
     * The four phase boosters differ only in their name, their config multiplier and drain pair,
     * and the last argument, which runs from 1 to 4. The config values are copied here at class
     * load.
     */
    public static ItemPointBooster BOOSTER_SI = new ItemPointBooster("booster_si", true, 0, ConfigMain.items.phaseBoosters.siMulti, ConfigMain.items.phaseBoosters.siDrain, 1);
    public static ItemPointBooster BOOSTER_SII = new ItemPointBooster("booster_sii", true, 0, ConfigMain.items.phaseBoosters.siiMulti, ConfigMain.items.phaseBoosters.siiDrain, 2);
    public static ItemPointBooster BOOSTER_SIII = new ItemPointBooster("booster_siii", true, 0, ConfigMain.items.phaseBoosters.siiiMulti, ConfigMain.items.phaseBoosters.siiiDrain, 3);
    public static ItemPointBooster BOOSTER_SIV = new ItemPointBooster("booster_siv", true, 0, ConfigMain.items.phaseBoosters.sivMulti, ConfigMain.items.phaseBoosters.sivDrain, 4);

    public static ItemBrewSac BREW_SAC = new ItemBrewSac();

    /**
     * The masticator and consecrator are the same class, and only the final boolean differs
     * between them.
     */
    public static ItemMasticator MASTICATOR = new ItemMasticator("masticator", true, false);
    public static ItemMasticator CONSECRATOR = new ItemMasticator("consecrator", true, true);

    public static ItemCanister CANISTER = new ItemCanister(true);
    public static ItemWellDiviningRod WELL_DIVINING_ROD = new ItemWellDiviningRod();
    public static ItemVagrantDiviningRod VAGRANT_DIVINING_ROD = new ItemVagrantDiviningRod();

    public static ItemDirtyNeedle DIRTY_NEEDLE = new ItemDirtyNeedle(true);
    /**
     * The plain pact and the resolute pact differ only by the boolean passed to ItemPact.
     */
    public static ItemPact PACT = new ItemPact("pact", false);
    public static ItemPact PACT_RESOLUTE = new ItemPact("pact_resolute", true);

    public static ItemWellMagnet WELL_MAGNET = new ItemWellMagnet();
    public static ItemSignalJammer SIGNAL_JAMMER = new ItemSignalJammer();
    public static ItemTallyCounter TALLY_COUNTER = new ItemTallyCounter("tally_counter", true);
    public static ItemBountyDetector EMF_READER = new ItemBountyDetector("emf_reader", true);

    public static ItemSaltineCompass SALT_COMPASS = new ItemSaltineCompass("salt_compass", true);
    /**
     * The salt subclass overrides only the tooltip and sets a stack size of 64, then casts back to
     * SRPCItem because of the chained setter.
     */
    @ParametersAreNonnullByDefault
    public static SRPCItem RUINOUS_SALT = (SRPCItem) new ItemSalt("ruinous_salt", true, 0){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled){
                // While salt is enabled, one of two tooltip keys is chosen by whether the client
                // player is a parasite. If Armageddon or salt is disabled, the disabled message
                // replaces both.
                tooltip.add(I18n.func_135052_a(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g) ? "tooltip.calvaro.ruinous_salt.parasite" : "tooltip.calvaro.ruinous_salt"));
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.saltdisabled"));
            }
        }
    }.func_77625_d(64);

    @ParametersAreNonnullByDefault
    public static SRPCItem FRAYED_WIRES = new ItemThreat("frayed_wires", true, 0){
        // Always returning true makes every stack of this item render with the enchantment glint,
        // whether or not it has any enchantments.
        @SideOnly(Side.CLIENT)
        public boolean func_77636_d(ItemStack stack)
        {
            return true;
        }
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ConfigArmageddon.enabled) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.frayed_wires"));
                // The yielding line needs all three conditions: Armageddon is enabled, the viewer
                // is a parasite, and EnhancedMob.canUse accepts the client-side ante value against
                // the configured yielding unlock.
                if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g) && EnhancedMob.canUse(SRPCSaveData.anteClient, ConfigArmageddon.ante.yieldingUnlock)) {
                    tooltip.add(I18n.func_135052_a("message.calvaro.item.yielding"));
                }
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
            }
        }
    };

    @ParametersAreNonnullByDefault
    public static SRPCItem CALLOUS_CHIP = new ItemThreat("callous_chip", true, 0){
        @SideOnly(Side.CLIENT)
        public boolean func_77636_d(ItemStack stack)
        {
            return true;
        }
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ConfigArmageddon.enabled) {
                // Non-parasite players get a single description line. Parasite players get two
                // lines, a third one while Shift is held, and the yielding line once the ante
                // unlock is reached.
                if (!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.callous_chip"));
                } else {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.callous_chip1"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.callous_chip2"));
                    if (GuiScreen.func_146272_n())
                        tooltip.add(I18n.func_135052_a("tooltip.calvaro.callous_chip3"));
                    if (EnhancedMob.canUse(SRPCSaveData.anteClient, ConfigArmageddon.ante.yieldingUnlock))
                        tooltip.add(I18n.func_135052_a("message.calvaro.item.yielding"));
                }
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
            }
        }
    };

    @ParametersAreNonnullByDefault
    public static SRPCItem CHIP_FRAGMENT = new SRPCUnstableItem("chip_fragment", 2){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ConfigArmageddon.enabled) {
                // This follows the same layout as the callous chip, without the yielding line and
                // without the glint override.
                if (!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.chip_fragment"));
                } else {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.chip_fragment1"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.chip_fragment2"));
                    if (GuiScreen.func_146272_n())
                        tooltip.add(I18n.func_135052_a("tooltip.calvaro.chip_fragment3"));
                }
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
            }
        }
    };

    /**
     * While scornedPearlEnabled is set, the tooltip branches on the parasite check, then always
     * ends with the fourth line. If it is disabled, only the disabled message is shown. The item
     * always glints, and stacks are limited to 1.
     */
    @ParametersAreNonnullByDefault
    public static SRPCItem SCORNED_PEARL = (SRPCItem) new SRPCUnstableItem("scorned_pearl", 1){
        @SideOnly(Side.CLIENT)
        public boolean func_77636_d(ItemStack stack)
        {
            return true;
        }
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ConfigMain.items.scornedPearlEnabled) {
                if (!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl1"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl2"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl3"));
                } else {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl.parasite1"));
                    if (GuiScreen.func_146272_n()) {
                        tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl.parasite2"));
                        tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl.parasite3"));
                    }
                }
                // This line sits outside the parasite branch, so both kinds of viewer see it last
                // whenever the pearl is enabled.
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.scorned_pearl4"));
            }else{
                tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
            }
        }
    }.func_77625_d(1);

    public static SRPCItem REMNANT = new ItemRemnant("remnant", true);

    // MATERIALS AND CRAFTING COMPONENTS
    public static SRPCItem PRISTINE_MATTER = (SRPCItem) new SRPCItem("pristine_matter", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.pristine_matter"));
        }
    }.func_77625_d(1);

    public static SRPCItem ELECTRORECEPTOR = (SRPCItem) new SRPCItem("electroreceptor", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.electroreceptor"));
        }
    }.func_77625_d(1);

    public static SRPCItem BLOODSTAINED_SADDLE = (SRPCItem) new SRPCItem("bloodstained_saddle", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.bloodstained_saddle1"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.bloodstained_saddle2"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.bloodstained_saddle3"));
            }else{
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.bloodstained_saddle.fake"));
            }
        }
    }.func_77625_d(1);

    public static ItemMacabrePearl MACABRE_PEARL = (ItemMacabrePearl) new ItemMacabrePearl("macabre_pearl", true).func_77625_d(1);

    public static SRPCItem VIRULENT_BREATH = (SRPCItem) new SRPCItem("virulent_breath", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.virulent_breath"));
        }
    }.func_77625_d(16);

    /**
     * The crafting drops from here on share one pattern: a fixed description line, sometimes
     * followed by extra parasite-only lines, with stacks capped at 16 or 1 by the chained setter.
     */
    public static SRPCItem BOGLE_CHARGE = (SRPCItem) new SRPCItem("bogle_charge", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.bogle_charge"));
        }
    }.func_77625_d(16);
    public static SRPCItem MORTIFYING_TENTACLE = (SRPCItem) new SRPCItem("mortifying_tentacle", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.mortifying_tentacle"));
        }
    }.func_77625_d(16);
    public static SRPCItem FACTORY_INNARDS = (SRPCItem) new SRPCItem("factory_drop", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.factory_drop1"));
            // Non-parasites see only the first line. Parasites also get the second and third
            // lines.
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.factory_drop2"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.factory_drop3"));
            }
        }
    }.func_77625_d(16);
    public static SRPCItem PUTRID_UNIT = (SRPCItem) new SRPCItem("putrid_unit", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.putrid_unit1"));
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.putrid_unit2"));
            }
        }
    }.func_77625_d(16);
    /**
     * The heal amount is passed as a supplier, so bandageHeal is read again each time the supplier
     * is called rather than copied at class load.
     */
    public static SRPCItem GHASTLY_BANDAGE = (SRPCItem) new ItemParasiteHeal("ghastly_bandage", true, () -> (float) ConfigMain.items.bandageHeal){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.ghastly_bandage1"));
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                // The parasite-only line fills the translation's argument with the heal amount for
                // this stack, formatted by SuspiciousVariables.FORMATTER.
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.ghastly_bandage2", SuspiciousVariables.FORMATTER.format(this.getHealAmount(stack))));
            }
        }
    }.func_77625_d(64);
    public static SRPCItem NIDUS_ACCUMULATOR = new ItemNidusAccumulator(true);

    // HERMIT'S ARSENAL COMPATIBILITY
    public static SRPCItem SOULLESS_CORE = (SRPCItem) new SRPCItem("soulless_core", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.soulless_core1"));
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.soulless_core2"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.soulless_core3"));
            }
        }
        // The rarity override returns EnumFactoryRarity.ADAPTED for every stack. The same override
        // appears on MOLDERED_SEGMENTS.
        @Nonnull
        @ParametersAreNonnullByDefault
        public IRarity getForgeRarity(ItemStack stack) {
            return EnumFactoryRarity.ADAPTED;
        }
    }.func_77625_d(1);

    public static SRPCItem MOLDERED_SEGMENTS = (SRPCItem) new SRPCItem("moldered_segments", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.moldered_segments1"));
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.moldered_segments2"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.moldered_segments3"));
            }
        }
        @Nonnull
        @ParametersAreNonnullByDefault
        public IRarity getForgeRarity(ItemStack stack) {
            return EnumFactoryRarity.ADAPTED;
        }
    }.func_77625_d(1);

    /**
     * The maximum durability comes from config when the class loads. The setter returns Item, so
     * the result is cast back to ItemNatureMockery.
     */
    public static ItemNatureMockery NATURES_MOCKERY = (ItemNatureMockery) new ItemNatureMockery("natures_mockery", true).func_77656_e(ConfigMain.items.naturesMockeryDurability);
    public static ItemBleedingTome BLEEDING_TOME = new ItemBleedingTome("bleeding_tome", true);

    // NOTES
    public static ItemTrojanNote TROJAN_NOTE = new ItemTrojanNote("trojan_note", true, true, false);
    /**
     * The Faustian note differs from the Trojan note in its two boolean flags, an always-on glint,
     * and a tooltip that only shows its two real lines to parasite players.
     */
    public static ItemTrojanNote FAUSTIAN_NOTE = new ItemTrojanNote("faustian_note", true, false, true){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public boolean func_77636_d(ItemStack stack){
            return true;
        }
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            if(!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.faustian_note.other"));
            }else{
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.faustian_note1"));
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.faustian_note2"));
            }
        }
    };

    // ITEM BLOCKS
    public static ItemBlock OSMOSIS_ITEM;
    /**
     * These item-block fields have no initialiser, so they stay null until assigned outside this
     * class. registerItems does not register them.
     */
    public static ItemBlock LITHOGRAPH_ITEM;
    public static ItemBlock BLOOD_LOTUS_ITEM;
    public static ItemBlock HI_ENCHANTING_TABLE_ITEM;

    //First Tier Blade Parts
    @Nonnull
    public static final Item.ToolMaterial SPARSE_CHITIN_MAT = Objects.requireNonNull(EnumHelper.addToolMaterial("sparse_chitin_guandao", 0, ConfigMain.guandao.bladeMaterials.sparseChitin.durability, 2f, 3, ConfigMain.guandao.bladeMaterials.sparseChitin.enchantability));
    /**
     * Each blade component reads its tier, damage reduction, tag damage multiplier, lifesteal and
     * enabled flag from config through suppliers. Those values therefore follow config when
     * queried, while the matching tool material above froze its durability and enchantability at
     * class load.
     */
    public static ItemTieredBladeComponent SPARSE_CHITIN = new ItemTieredBladeComponent("sparse_chitin", 1, () -> ConfigMain.guandao.bladeMaterials.sparseChitin.tier, () -> (float) ConfigMain.guandao.bladeMaterials.sparseChitin.damageReduction, () -> (float) ConfigMain.guandao.bladeMaterials.sparseChitin.tagDamageMulti, () -> (float) ConfigMain.guandao.bladeMaterials.sparseChitin.lifesteal, () -> ConfigMain.guandao.bladeMaterials.sparseChitin.enabled);
    //Second Tier Blade Parts
    @Nonnull
    public static final Item.ToolMaterial MARROW_MAT = Objects.requireNonNull(EnumHelper.addToolMaterial("marrow_guandao", 2, ConfigMain.guandao.bladeMaterials.marrowChunk.durability, 2f, 3, ConfigMain.guandao.bladeMaterials.marrowChunk.enchantability));
    /**
     * The harvest level rises with each tier: 0 for sparse chitin, 2 for marrow, 4 for malformed
     * bone, 6 for reformed bone and 10 for vigilant bone.
     */
    public static ItemTieredBladeComponent MARROW_CHUNK = new ItemTieredBladeComponent("marrow_chunk", 1, () -> ConfigMain.guandao.bladeMaterials.marrowChunk.tier, () -> (float) ConfigMain.guandao.bladeMaterials.marrowChunk.damageReduction, () -> (float) ConfigMain.guandao.bladeMaterials.marrowChunk.tagDamageMulti, () -> (float) ConfigMain.guandao.bladeMaterials.marrowChunk.lifesteal, () -> ConfigMain.guandao.bladeMaterials.marrowChunk.enabled);
    //Third Tier Blade Parts
    @Nonnull
    public static final Item.ToolMaterial MALFORMED_MAT = Objects.requireNonNull(EnumHelper.addToolMaterial("malformed_guandao", 4, ConfigMain.guandao.bladeMaterials.malformedBone.durability, 2f, 3, ConfigMain.guandao.bladeMaterials.malformedBone.enchantability));
    public static ItemTieredBladeComponent MALFORMED_BONE = new ItemTieredBladeComponent("malformed_bone", 1, () -> ConfigMain.guandao.bladeMaterials.malformedBone.tier, () -> (float) ConfigMain.guandao.bladeMaterials.malformedBone.damageReduction, () -> (float) ConfigMain.guandao.bladeMaterials.malformedBone.tagDamageMulti, () -> (float) ConfigMain.guandao.bladeMaterials.malformedBone.lifesteal, () -> ConfigMain.guandao.bladeMaterials.malformedBone.enabled);
    //Fourth Tier Blade Parts
    @Nonnull
    public static final Item.ToolMaterial REFORMED_MAT = Objects.requireNonNull(EnumHelper.addToolMaterial("reformed_guandao", 6, ConfigMain.guandao.bladeMaterials.reformedBone.durability, 2f, 3, ConfigMain.guandao.bladeMaterials.reformedBone.enchantability));
    public static ItemTieredBladeComponent REFORMED_BONE = new ItemTieredBladeComponent("reformed_bone", 1, () -> ConfigMain.guandao.bladeMaterials.reformedBone.tier, () -> (float) ConfigMain.guandao.bladeMaterials.reformedBone.damageReduction, () -> (float) ConfigMain.guandao.bladeMaterials.reformedBone.tagDamageMulti, () -> (float) ConfigMain.guandao.bladeMaterials.reformedBone.lifesteal, () -> ConfigMain.guandao.bladeMaterials.reformedBone.enabled);
    //Fifth Tier Blade Parts
    @Nonnull
    public static final Item.ToolMaterial VIGILANT_MAT = Objects.requireNonNull(EnumHelper.addToolMaterial("vigilant_guandao", 10, ConfigMain.guandao.bladeMaterials.vigilantBone.durability, 3f, 3, ConfigMain.guandao.bladeMaterials.vigilantBone.enchantability));
    /**
     * The five guandao blades below each take a material and a component that must already be
     * declared above them. Their base damage is read from config once, and each gets the same
     * fixed -2.8 value.
     */
    public static ItemTieredBladeComponent VIGILANT_BONE = new ItemTieredBladeComponent("vigilant_bone", 1, () -> ConfigMain.guandao.bladeMaterials.vigilantBone.tier, () -> (float) ConfigMain.guandao.bladeMaterials.vigilantBone.damageReduction, () -> (float) ConfigMain.guandao.bladeMaterials.vigilantBone.tagDamageMulti, () -> (float) ConfigMain.guandao.bladeMaterials.vigilantBone.lifesteal, () -> ConfigMain.guandao.bladeMaterials.vigilantBone.enabled);
    //First Tier Animated Blades
    public static ItemCrescentBladeBase SPARSE_CHITIN_GUANDAO = new ItemTieredCrescentBlade("sparse_chitin", (float) ConfigMain.guandao.bladeMaterials.sparseChitin.baseDamage, -2.8f, SPARSE_CHITIN_MAT, SPARSE_CHITIN);
    //Second Tier Animated Blades
    public static ItemCrescentBladeBase MARROW_GUANDAO = new ItemTieredCrescentBlade("marrow", (float) ConfigMain.guandao.bladeMaterials.marrowChunk.baseDamage, -2.8f, MARROW_MAT, MARROW_CHUNK);
    //Third Tier Animated Blades
    public static ItemCrescentBladeBase MALFORMED_BONE_GUANDAO = new ItemTieredCrescentBlade("malformed_bone", (float) ConfigMain.guandao.bladeMaterials.malformedBone.baseDamage, -2.8f, MALFORMED_MAT, MALFORMED_BONE);
    //4th Tier Animated Blades
    public static ItemCrescentBladeBase REFORMED_BONE_GUANDAO = new ItemTieredCrescentBlade("reformed_bone", (float) ConfigMain.guandao.bladeMaterials.reformedBone.baseDamage, -2.8f, REFORMED_MAT, REFORMED_BONE);
    //Fifth Tier Animated Blades
    public static ItemCrescentBladeBase VIGILANT_BONE_GUANDAO = new ItemTieredCrescentBlade("vigilant_bone", (float) ConfigMain.guandao.bladeMaterials.vigilantBone.baseDamage, -2.8f, VIGILANT_MAT, VIGILANT_BONE);
    //Animated Blade List
    public static ArrayList<ItemCrescentBladeBase> CRESCENT_BLADES = new ArrayList<>();

    // MIREWOOD
    public static SRPCItem VIGILANTE_KNEECAP = new SRPCItem("vigilante_kneecap", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.vigilante_kneecap"));
        }
    };

    public static SRPCItem MIREWOOD_STICK = new SRPCItem("mirewood_stick", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.mirewood_stick"));
        }
    };
    /**
     * The mirewood pole adds a parasite-only second line and limits stacks to 1. The kneecap and
     * the stick keep the default stack size.
     */
    public static SRPCItem MIREWOOD_POLE = (SRPCItem) new SRPCItem("mirewood_pole", 1){
        @SideOnly(Side.CLIENT)
        @ParametersAreNonnullByDefault
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
        {
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.mirewood_pole"));
            if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.mirewood_pole1"));
            }
        }
    }.func_77625_d(1);

    /**
     * Register {@link Item}s on the appropriate {@link net.minecraftforge.event.RegistryEvent.Register}
     * event.
     * */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Registration order here is the order in which items enter the Forge registry. Each
        // instance may only be registered once, so an item added to this list must not also be
        // registered elsewhere.
        IForgeRegistry<Item> registry = event.getRegistry();
        registry.register(FACTORY);
        registry.register(DIRTY_NEEDLE);
        registry.register(BREW_SAC);
        registry.register(MORTIFYING_TENTACLE);
        registry.register(FACTORY_INNARDS);
        registry.register(BLOODSTAINED_SADDLE);
        registry.register(NIDUS_ACCUMULATOR);
        registry.register(MACABRE_PEARL);
        registry.register(SCORNED_PEARL);
        registry.register(PUTRID_UNIT);
        registry.register(BOGLE_CHARGE);
        registry.register(VIRULENT_BREATH);
        registry.register(SCALPEL);
        registry.register(LIVING_PICKAXE);
        registry.register(SENTIENT_PICKAXE);
        // The tab icon items are registered like any other item, so the icon stacks the creative
        // tabs build refer to registered items.
        registry.register(ICON);
        registry.register(ITEMENHANCE);
        registry.register(BOOSTER_SI);
        registry.register(BOOSTER_SII);
        registry.register(BOOSTER_SIII);
        registry.register(BOOSTER_SIV);
        registry.register(TROJAN_NOTE);
        registry.register(FAUSTIAN_NOTE);
        registry.register(WELL_DIVINING_ROD);
        registry.register(WELL_MAGNET);
        registry.register(SIGNAL_JAMMER);
        registry.register(REMNANT);
        registry.register(CHIP_FRAGMENT);
        registry.register(CALLOUS_CHIP);
        registry.register(VAGRANT_DIVINING_ROD);
        registry.register(MASTICATOR);
        registry.register(CONSECRATOR);
        registry.register(CANISTER);
        registry.register(MOLDERED_SEGMENTS);
        registry.register(PRISTINE_MATTER);
        registry.register(PACT);
        registry.register(PACT_RESOLUTE);
        registry.register(SCENT_GLAND);
        registry.register(GHASTLY_BANDAGE);
        registry.register(ITEMDISMISS);
        registry.register(ELECTRORECEPTOR);
        registry.register(BLIGHTED_MIRROR);
        registry.register(NATURES_MOCKERY);
        registry.register(RUINOUS_SALT);
        registry.register(FRAYED_WIRES);
        registry.register(ICON_DEAD);
        registry.register(SALT_COMPASS);
        registry.register(TALLY_COUNTER);
        registry.register(EMF_READER);
        registry.register(ICON_GUANDAO);
        registry.register(VIGILANTE_KNEECAP);
        registry.register(MIREWOOD_STICK);
        registry.register(MIREWOOD_POLE);
        // Blades go through the helper rather than straight to the registry, so disabled tiers are
        // left out. Marrow is handled before sparse chitin, so CRESCENT_BLADES is filled in this
        // order rather than in declaration order.
        registerCrescentBlade(registry, MARROW_GUANDAO);
        registerCrescentBlade(registry, SPARSE_CHITIN_GUANDAO);
        registerCrescentBlade(registry, MALFORMED_BONE_GUANDAO);
        registerCrescentBlade(registry, REFORMED_BONE_GUANDAO);
        registerCrescentBlade(registry, VIGILANT_BONE_GUANDAO);
        registry.register(BLEEDING_TOME);
        // SOULLESS_CORE is always constructed but only registered when the hermitsarsenal mod is
        // present. Its model registration uses the same check.
        if(Loader.isModLoaded("hermitsarsenal")) {
            registry.register(SOULLESS_CORE);
        }
    }

    /**
     * Registers one crescent blade, records it in CRESCENT_BLADES, and for tiered blades also
     * registers the component item it was built with.
     */
    private static void registerCrescentBlade(IForgeRegistry<Item> registry, ItemCrescentBladeBase blade){
        // Disabled blades return here before anything else, so they are neither registered nor
        // added to CRESCENT_BLADES, and their component item is skipped too.
        if(!blade.isEnabled()) return;
        registry.register(blade);
        CRESCENT_BLADES.add(blade);
        // Only tiered blades carry a material item. For any other subclass, just the blade itself
        // is registered.
        if(blade instanceof ItemTieredCrescentBlade) registry.register(((ItemTieredCrescentBlade) blade).getMaterialItem());
    }

    /**
     * Client-side event subscriber that binds inventory models and adds extra sprites. Each item
     * given a model here is expected to be registered by registerItems.
     */
    @Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
    public static class SRPCModels{

        // HELPER METHODS --------------------------------------------------------------------------------------------------------

        public static void addBasicModel(Item item){
            // Items without a registry name get no model. Otherwise the model is the registry name
            // with the inventory variant, for metadata 0 only; an item named calvaro:foo uses
            // calvaro:foo#inventory.
            if(item.getRegistryName() == null) return;
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName().toString(), "inventory"));
        }

        /**
         * Uses the same enabled check as registerCrescentBlade, so models are bound only to
         * blades, and their component items, that were actually registered.
         */
        public static void addCrescentBladeModel(ItemCrescentBladeBase blade){
            if(!blade.isEnabled()) return;
            addBasicModel(blade);
            if(blade instanceof ItemTieredCrescentBlade) addBasicModel(((ItemTieredCrescentBlade) blade).getMaterialItem());
        }

        // EVENTS --------------------------------------------------------------------------------------------------------

        @SubscribeEvent
        public static void stitchTex(TextureStitchEvent.Pre event){
            // Adds the two texture locations defined by ContainerBooster to the map before
            // stitching, so sprites for them exist in the atlas.
            event.getMap().func_174942_a(ContainerBooster.EMPTY_BOOSTER);
            event.getMap().func_174942_a(ContainerBooster.EMPTY_SLOT);
        }

        /**
         * Register {@link Item} models on the appropriate {@link net.minecraftforge.client.event.ModelRegistryEvent}
         * event.
         * */
        @SubscribeEvent
        public static void registerModels(ModelRegistryEvent event) {
            // Coating textures are parsed before the crescent blade loader is registered and
            // before any blade model is bound.
            CoatingHelper.parseCoatingTextures();

            // The custom loader is registered before the blade models are bound below, so it is
            // already available when those model locations are resolved.
            ModelLoaderRegistry.registerLoader(new CrescentBladeModelLoader());

            // the factory item is drawn by a tile entity item stack renderer
            ModelLoader.setCustomModelResourceLocation(FACTORY, 0, new ModelResourceLocation("calvaro:factory", "inventory"));
            // The location above still names the factory model, while the renderer set here is
            // what draws the stack.
            FACTORY.setTileEntityItemStackRenderer(new RenderParasiteFactoryItem());

            // PARASITE ITEMS
            addBasicModel(DIRTY_NEEDLE);
            addBasicModel(ICON);
            addBasicModel(ICON_GUANDAO);
            addBasicModel(ICON_DEAD);
            addBasicModel(BLOODSTAINED_SADDLE);
            addBasicModel(NIDUS_ACCUMULATOR);
            addBasicModel(MACABRE_PEARL);
            addBasicModel(SCORNED_PEARL);
            addBasicModel(BOOSTER_SI);
            addBasicModel(BOOSTER_SII);
            addBasicModel(BOOSTER_SIII);
            addBasicModel(BOOSTER_SIV);
            addBasicModel(TROJAN_NOTE);
            addBasicModel(FAUSTIAN_NOTE);
            addBasicModel(VIRULENT_BREATH);
            addBasicModel(MORTIFYING_TENTACLE);
            addBasicModel(BOGLE_CHARGE);
            addBasicModel(FACTORY_INNARDS);
            addBasicModel(PUTRID_UNIT);
            addBasicModel(BREW_SAC);
            addBasicModel(CANISTER);
            addBasicModel(MOLDERED_SEGMENTS);
            addBasicModel(NATURES_MOCKERY);
            addBasicModel(GHASTLY_BANDAGE);
            addBasicModel(REMNANT);
            addBasicModel(CHIP_FRAGMENT);
            addBasicModel(CALLOUS_CHIP);
            addBasicModel(WELL_MAGNET);
            addBasicModel(SIGNAL_JAMMER);
            addBasicModel(PRISTINE_MATTER);
            addBasicModel(PACT);
            addBasicModel(PACT_RESOLUTE);
            addBasicModel(SCENT_GLAND);
            addBasicModel(ELECTRORECEPTOR);
            addBasicModel(BLIGHTED_MIRROR);
            addBasicModel(RUINOUS_SALT);
            addBasicModel(FRAYED_WIRES);
            addBasicModel(SALT_COMPASS);
            addBasicModel(TALLY_COUNTER);
            addBasicModel(EMF_READER);
            addBasicModel(VIGILANTE_KNEECAP);
            addBasicModel(MIREWOOD_STICK);
            addBasicModel(MIREWOOD_POLE);
            addCrescentBladeModel(SPARSE_CHITIN_GUANDAO);
            addCrescentBladeModel(MARROW_GUANDAO);
            addCrescentBladeModel(MALFORMED_BONE_GUANDAO);
            addCrescentBladeModel(REFORMED_BONE_GUANDAO);
            addCrescentBladeModel(VIGILANT_BONE_GUANDAO);
            addBasicModel(BLEEDING_TOME);

            // PARASITE ITEMS - CUSTOM MODEL LOCATIONS
            ModelLoader.setCustomModelResourceLocation(ITEMDISMISS, 0, new ModelResourceLocation("calvaro:itemdismiss", "inventory"));
            ModelLoader.setCustomModelResourceLocation(ITEMENHANCE, 0, new ModelResourceLocation("calvaro:itemenhance", "inventory"));

            ModelLoader.setCustomModelResourceLocation(MASTICATOR, 0, new ModelResourceLocation("calvaro:masticator", "inventory"));
            ModelLoader.setCustomModelResourceLocation(CONSECRATOR, 0, new ModelResourceLocation("calvaro:consecrator", "inventory"));

            ModelLoader.setCustomModelResourceLocation(WELL_DIVINING_ROD, 0, new ModelResourceLocation("calvaro:well_divining_rod", "inventory"));
            ModelLoader.setCustomModelResourceLocation(VAGRANT_DIVINING_ROD, 0, new ModelResourceLocation("calvaro:vagrant_divining_rod", "inventory"));

            // STANDARD TOOLS
            ModelLoader.setCustomModelResourceLocation(SCALPEL, 0, new ModelResourceLocation("calvaro:scalpel", "inventory"));
            // The pickaxe models use tool_pickaxe and tool_pickaxe_sentient rather than the names
            // passed to their constructors, so each item's model file must exist under that name.
            ModelLoader.setCustomModelResourceLocation(LIVING_PICKAXE, 0, new ModelResourceLocation("calvaro:tool_pickaxe", "inventory"));
            ModelLoader.setCustomModelResourceLocation(SENTIENT_PICKAXE, 0, new ModelResourceLocation("calvaro:tool_pickaxe_sentient", "inventory"));

            // This mirrors the mod-loaded check in registerItems, so the core only gets a model
            // when it was also registered.
            if(Loader.isModLoaded("hermitsarsenal")) {
                addBasicModel(SOULLESS_CORE);
            }
        }
    }
}
