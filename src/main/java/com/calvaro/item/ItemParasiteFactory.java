/*
 * Defines a parasite "factory" item whose binding and tier live in the stack's NBT: a bound entity
 * id that keys a BioCost from BiomassManager, and a byte tier. Using it on a block places an
 * EntityParasiteFactory built from a copy of the stack. Sneak-using it either clears the binding
 * or turns an unbound, unenchanted factory into biomass. Each inventory tick it either hurts a
 * non-parasite holder and bursts into a factory entity, or lets a parasite holding it spawn buried
 * deterrents near nearby targets. The static helpers canSpawnDet, movePassivePara and the radius
 * methods choose those targets and spawn spots.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityNak;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.enchantment.FactoryEnchantment;
import com.calvaro.entity.EntityItemFactory;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCKeyBindings;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.IParasiteFactory;
import com.calvaro.util.MiscArray;
import com.calvaro.util.MiscMath;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@ParametersAreNonnullByDefault
public class ItemParasiteFactory extends SRPCItem implements IParasiteFactory
{
    /**
     * Animation state for this item, handed out by getFactory; registerControllers attaches the
     * looping idle controller to it.
     */
    public final AnimationFactory factory = new AnimationFactory(this);

    /**
     * If false, the creative tab only lists the unbound factory of each tier
     */
    public static boolean showRegisteredFactories = true;

    /**
     * NBT keys for the bound entity id (a string, empty when unbound) and the tier (a byte); every
     * getter and setter below reads or writes only these two keys.
     */
    public static final String BOUND_ID = "bound";
    public static final String TIER_ID = "tier";
    /**
     * Exclusive upper bound for the verbose tooltip lines, so lines desc1 through desc12 are
     * shown.
     */
    public static final int MAX_DESC = 13;

    /**
     * Gives a freshly created parasite the stack's custom name, if it has one, and then lets each
     * factory enchantment on the stack act on it with its level. Enchantments of any other kind
     * are ignored.
     */
    public static void applyFactoryEnchants(ItemStack stack, EntityParasiteBase parasite) {
        if (stack.func_82837_s()) {
            parasite.func_96094_a(stack.func_82833_r());
        }
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(stack).entrySet()) {
            Enchantment enchant = entry.getKey();
            if (enchant instanceof FactoryEnchantment) {
                ((FactoryEnchantment) enchant).onParasiteSpawn(parasite, entry.getValue());
            }
        }
    }

    /**
     * Returns false as soon as one factory enchantment on the stack rejects the cost; a stack with
     * no factory enchantments can bind to anything.
     */
    public static boolean canBind(ItemStack stack, BioCost cost) {
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(stack).entrySet()) {
            Enchantment enchant = entry.getKey();
            if (enchant instanceof FactoryEnchantment && !((FactoryEnchantment) enchant).canApplyForParasite(cost)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only factory enchantments can be applied at the enchanting table
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment instanceof FactoryEnchantment;
    }

    /**
     * Allows the item to show an enchantment glint
     * @return true if the factory is bound to an entity
     */
    @Override
    public boolean func_77616_k(ItemStack stack) {
        // An empty bound id means unbound, so only bound factories show the glint.
        return !getBoundEntity(stack).isEmpty();
    }

    @Override
    public int func_77619_b() {
        // Enchantability of the item; only factory enchantments can land, per
        // canApplyAtEnchantingTable.
        return 12;
    }

    public ItemParasiteFactory(String name) {
        super(name, 1);
        // Stack size is capped at one, so each factory stack carries its own binding and tier tag.
        this.field_77777_bU = 1;
    }

    /**
     * Add items to tab
     */
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Lists one unbound factory for each tier from 0 to 10, then, unless disabled, one bound
        // factory per registered cost at that cost's tier. Costs that are null or have a null id
        // are skipped.
        if(!this.func_194125_a(tab)) return;

        for (int i=0; i<11; i++) {
            ItemStack stack = newItemStack();
            setTier(stack, (byte) i);
            items.add(stack);
        }
        if (!showRegisteredFactories) return;
        for (BioCost cost : BiomassManager.values()) {
            if (cost == null || cost.toString() == null) {
                continue;
            }
            ItemStack stack = this.newItemStack();
            setTier(stack, cost.getTier());
            setBoundEntity(stack, cost.toString());
            items.add(stack);
        }
    }

    /**
     * Gets all the sub-types, including a bound factory for every registered cost
     */
    public List<ItemStack> getAllSubtypes() {
        // Same listing as the creative tab, but it ignores showRegisteredFactories and always adds
        // the bound variants.
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        for (int i=0; i<11; i++) {
            ItemStack stack = newItemStack();
            setTier(stack, (byte) i);
            items.add(stack);
        }
        for (BioCost cost : BiomassManager.values()) {
            if (cost == null || cost.toString() == null) {
                continue;
            }
            ItemStack stack = this.newItemStack();
            setTier(stack, cost.getTier());
            setBoundEntity(stack, cost.toString());
            items.add(stack);
        }
        return items;
    }

    /**
     * Creates a stack with the default tag compound
     */
    @Override
    @Nonnull
    public ItemStack newItemStack()
    {
        // Every stack made here starts with an empty binding and tier 0, so later reads find both
        // keys.
        ItemStack stack = super.newItemStack();
        giveDefaultTagCompound(stack);
        return stack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag)
    {
        super.func_77624_a(stack, world, list, flag);
        // A client player who is not a parasite only sees a single line saying they cannot use the
        // factory.
        if (!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            list.add(I18n.func_135052_a("tooltip.calvaro.factory.nonparasite"));
            return;
        }
        // An empty or unknown id gives a null cost, and that null is what selects the "unbound"
        // lines below.
        String bound = getBoundEntity(stack);
        BioCost cost = BiomassManager.get(bound);
        // Holding shift with verbose descriptions on replaces the normal tooltip with the long
        // description; otherwise the binding, cost, tier and key-binding lines are shown.
        if (ConfigMain.client.verboseFactoryDesc && GuiScreen.func_146272_n()) {
            for (int i=1; i<MAX_DESC; i++) {
                list.add(TextFormatting.AQUA+"- "+I18n.func_135052_a("tooltip.calvaro.factory.desc" + i));
            }
        }
        else {
            if (cost != null) {
                list.add(TextFormatting.LIGHT_PURPLE+I18n.func_135052_a("tooltip.calvaro.factory.bound", cost.getPrettyName()));
                list.add(I18n.func_135052_a("overlay.calvaro.cost", cost.getBiomassCost()));
                // The deterrent hint only appears when deterrent spawning is enabled and the bound
                // cost is of the deterrent type, which matches the conditions in the held-item
                // tick.
                if (ConfigMain.factoryBehavior.spawnDet && cost.getType() == BioCost.ParasiteType.DETERRENT) {
                    list.add(TextFormatting.GOLD + I18n.func_135052_a("tooltip.calvaro.factory.deterrent"));
                }
                if (!cost.canProduce()) {
                    list.add(TextFormatting.RED + I18n.func_135052_a("tooltip.calvaro.factory.cannotproduce"));
                }
            }
            else {
                list.add(I18n.func_135052_a("tooltip.calvaro.factory.unbound"));
            }
            // The tier is cast to int so the tooltip prints a number instead of a byte.
            list.add(I18n.func_135052_a("tooltip.calvaro.factory.tier", (int) getTier(stack)));
            list.add(I18n.func_135052_a("tooltip.calvaro.factory.created", SRPCKeyBindings.factoryKey.getDisplayName()));
            if (ConfigMain.client.verboseFactoryDesc) {
                list.add(TextFormatting.YELLOW + I18n.func_135052_a("tooltip.calvaro.factory.shift"));
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public String func_77653_i(ItemStack stack)
    {
        // The name is prefixed with the bound parasite's pretty name, or with the "unbound" text
        // when the id has no cost.
        String bound = getBoundEntity(stack);
        BioCost cost = BiomassManager.get(bound);
        return (cost != null ? cost.getPrettyName() : I18n.func_135052_a("tooltip.calvaro.factory.unbound")) + " " + super.func_77653_i(stack);
    }

    /**
     * Rarity follows the tier of the factory
     */
    @Nonnull
    @Override
    public IRarity getForgeRarity(@Nonnull ItemStack stack)
    {
        // A factory's rarity colour is derived from its tier, treated as a bloom level.
        return EnumFactoryRarity.getForBloom(getTier(stack));
    }

    /**
     * Creates a default Nbt compound on the item, for values to be set later
     * @param stack the stack to add the tag compound to
     */
    private static NBTTagCompound giveDefaultTagCompound(ItemStack stack) {
        //The arguments in setTag are: nbt key, default value
        NBTTagCompound tag = new NBTTagCompound();
        //Bound to nothing by default
        tag.func_74778_a(BOUND_ID, "");
        // Setting the tag replaces any tag already on the stack, so callers only reach this when
        // the stack had none.
        tag.func_74774_a(TIER_ID, (byte) 0);
        stack.func_77982_d(tag);
        return tag;
    }

    /**
     * Changes the string of the factory, based on the string given
     */
    public static void setBoundEntity(ItemStack stack, String entityId) {
        // If the stack has no tag, a default tag is created first and then its bound id is
        // overwritten.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        tag.func_74778_a(BOUND_ID, entityId);
    }

    /**
     * Gets the ID of the entity that is bound to the item. Empty string means no binding
     * @return string of ID, never null
     */
    public static String getBoundEntity(ItemStack stack) {
        // Reading also writes: a stack without a tag gets the default tag attached, so even a
        // plain getter changes the stack.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        // NBT string reads yield an empty string for a missing key, which keeps the never-null
        // promise.
        return tag.func_74779_i(BOUND_ID);
    }

    /**
     * Tier is stored as a signed byte; the creative listings and placement compare it against
     * bloom values, so the expected range is 0 to 10.
     */
    public static void setTier(ItemStack stack, byte tier) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        tag.func_74774_a(TIER_ID, tier);
    }

    /**
     * A stack with no tag is given the default tag and reads tier 0, like a missing key.
     */
    public static byte getTier(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        return tag.func_74771_c(TIER_ID);
    }

    /**
     * Clicking on a block with the item
     * @param pos location of block
     * @param hitX the X position, between 0 and 1
     * @param hitY the Y position, between 0 and 1
     * @param hitZ the Z position, between 0 and 1
     */
    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Placement only goes ahead when the parent did not fail and the player is not sneaking;
        // sneak-use is handled by the right-click method.
        EnumActionResult result = super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        if (result == EnumActionResult.FAIL) {
            return result;
        }
        if (player.func_70093_af()) {
            return result;
        }
        ItemStack stack = player.func_184586_b(hand);
        // The five-tick cooldown is applied on both sides, even when the tier check below blocks
        // placement.
        player.func_184811_cZ().func_185145_a(this, 5);

        if (!worldIn.field_72995_K) {
            // A factory whose tier is above the player's bloom cannot be placed; for example a
            // tier 4 factory needs bloom 4 or more, and it is not consumed.
            if (getTier(stack) > ParasiteInteractions.getBloom(player)) return result;
            // The entity gets a copy, so shrinking the held stack below does not change the data
            // the placed factory carries.
            ItemStack stack2 = stack.func_77946_l();
            EntityParasiteFactory out = new EntityParasiteFactory(worldIn, stack2);
            if (stack2.func_82837_s()) {
                out.func_96094_a(stack2.func_82833_r());
            }
            ParasiteInteractions.setManager(out, player);
            // The hit point is pushed out from the clicked face by half the entity width plus 0.1,
            // so the entity starts just outside the block face.
            Vec3d spawnPos = MiscMath.offsetXZ(new Vec3d(pos).func_72441_c(hitX, hitY, hitZ), facing, out.field_70130_N / 2f+0.1f);
            out.func_70080_a(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c, player.func_70681_au().nextFloat() * 360.0F, 0.0F);
            // If the chosen spot is still inside an opaque block, the player gets an action-bar
            // message and nothing is spawned or consumed.
            if (out.func_70094_T()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.suffocate"), true);
                return result;

            }
            out.func_180482_a(player.field_70170_p.func_175649_E(out.func_180425_c()), null);
            worldIn.func_72838_d(out);
            worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0f, 1f);
            // The item is consumed only after the entity has been spawned successfully, and the
            // inventory is marked changed so the smaller stack is saved and synced.
            stack.func_190918_g(1);
            player.field_71071_by.func_70296_d();
        }
        return result;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Only sneak-use does anything here; normal use is left to the parent's result.
        ActionResult<ItemStack> result = super.func_77659_a(world, player, hand);
        if (!player.func_70093_af()) {
            return result;
        }
        player.func_184811_cZ().func_185145_a(this, 5);
        if (!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            // Only a player with parasite data who is a parasite can unbind or recycle a factory.
            if (parasitePlayer == null || !parasitePlayer.isParasite()) return result;
            // Unbinding comes first, so a bound enchanted factory is unbound on the first use and
            // only refused on a later one.
            if (!getBoundEntity(stack).isEmpty()) {
                setBoundEntity(stack, "");
                player.field_71071_by.func_70296_d();
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0f, 1f);
                return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
            }
            // Enchanted factories cannot be recycled; the player is told why and the action fails.
            if (stack.func_77948_v()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.factoryenchanted"), true);
                return ActionResult.newResult(EnumActionResult.FAIL, stack);
            }
            // An unbound, unenchanted factory becomes the configured biomass amount, and it is
            // consumed only if the biomass was actually added.
            if (ParasiteInteractions.addBiomass(player, parasitePlayer, ConfigMobs.factory.cost)) {
                stack.func_190918_g(1);
                player.field_71071_by.func_70296_d();
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0f, 1f);
                return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
            }
        }
        return result;
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        // Every 20 ticks of the holder's life, a living holder who is not a parasite is punished.
        // Since 60 is a multiple of 20, the deterrent branch is only reached on those ticks by
        // holders who are parasites.
        if (entityIn.field_70173_aa % 20 == 0 && entityIn instanceof EntityLivingBase && !ParasiteInteractions.isParasite((EntityLivingBase) entityIn)) {
            if (entityIn.func_190530_aW()) {
                return;
            }
            // Invulnerable holders and creative or spectator players are left alone, which also
            // stops the item from being used up.
            if (entityIn instanceof EntityPlayer && (((EntityPlayer)entityIn).field_71075_bZ.field_75098_d || ((EntityPlayer)entityIn).func_175149_v())) {
                return;
            }
            if (!worldIn.field_72995_K) {
                // Damage grows with tier: a tier 3 factory deals 4 damage to the holder.
                entityIn.func_70097_a(DamageSource.field_76366_f, getTier(stack)+1f);
                EntityParasiteFactory out = new EntityParasiteFactory(worldIn, stack);
                if (stack.func_82837_s()) {
                    out.func_96094_a(stack.func_82833_r());
                }
                out.func_70080_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, ((EntityLivingBase) entityIn).func_70681_au().nextFloat() * 360.0F, 0.0F);
                out.func_180482_a(entityIn.field_70170_p.func_175649_E(entityIn.func_180425_c()), null);
                worldIn.func_72838_d(out);
            }
            // The stack shrinks on both sides, so client and server inventories stay in step.
            stack.func_190918_g(1);
        }
        else if (ConfigMain.factoryBehavior.spawnDet && isSelected && entityIn.field_70173_aa % 60 == 0 && entityIn instanceof EntityLivingBase) {
            // Deterrent spawning runs every 60 ticks for a selected factory bound to a
            // deterrent-type cost whose id passes the production blacklist and whitelist.
            EntityLivingBase living = (EntityLivingBase) entityIn;
            String bound = getBoundEntity(stack);
            // Blacklisted ids stop here on both sides, so no scent sound is played for them
            // either.
            if (MiscArray.isBanned(bound, ConfigMain.factoryBehavior.produceBlacklist, ConfigMain.factoryBehavior.produceWhitelist)) {
                return;
            }
            BioCost cost = BiomassManager.get(bound);
            if (cost == null || cost.getType() != BioCost.ParasiteType.DETERRENT) {
                return;
            }
            // A player whose bloom is below the cost's tier cannot produce; a player with no
            // parasite data skips this check.
            if (entityIn instanceof EntityPlayer) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance((EntityPlayer) entityIn);
                if (parasitePlayer != null && parasitePlayer.getBloom() < cost.getTier()) {
                    return;
                }
            }
            if (!worldIn.field_72995_K) {
                // When the evolution system and the stationary option are both on, a phase with a
                // zero reinforcement chance blocks spawning entirely.
                if (SRPConfigSystems.useEvolution && SRPConfigSystems.damageStationaryRS) {
                    if (getRSChance(EvolutionPhaseManager.getEvolutionPhase(entityIn.field_70170_p, entityIn instanceof EntityPlayer ? (EntityPlayer) entityIn : null, entityIn.func_180425_c())) == 0) {
                        return;
                    }
                }
                // Candidates are searched in a box 40 blocks wide and 20 tall centred on the
                // holder, filtered by canSpawnDet.
                AxisAlignedBB box = new AxisAlignedBB(entityIn.field_70165_t - 20, entityIn.field_70163_u - 10, entityIn.field_70161_v - 20, entityIn.field_70165_t + 20, entityIn.field_70163_u + 10, entityIn.field_70161_v + 20);
                List<EntityLivingBase> viables = worldIn.func_175647_a(EntityLivingBase.class, box, (ent) -> canSpawnDet(living, ent));
                // At most five spawn attempts are made per pulse; with two candidates only two
                // attempts are made.
                int max = Math.min(5, viables.size());
                for (int i=0; i<max; i++) {
                    // Each attempt picks a random index below max, so only the first max
                    // candidates in the list can be chosen, and the same target can be picked more
                    // than once.
                    EntityLivingBase target = viables.get(living.func_70681_au().nextInt(max));
                    EntityParasiteBase out = cost.newInstance(worldIn);
                    // A null result means the target already has more than two of this class
                    // nearby or no spot was found. Any other result counts as success.
                    if (movePassivePara(worldIn, living, target, out) != null) {
                        ((EntityPStationary)out).setBuried();
                        // A spawned deterrent gets the stack's name and enchantment effects, is
                        // flagged as factory-spawned and not salvageable, and is owned by the
                        // holder when the holder is a player.
                        applyFactoryEnchants(stack, out);
                        ParasiteInteractions.setFactorySpawned(out, true);
                        ParasiteInteractions.setSalvageable(out, false);
                        if (living instanceof EntityPlayer) {
                            ParasiteInteractions.setManager(out, (EntityPlayer) living);
                        }
                        worldIn.func_72838_d(out);
                        // Entity state 50 is broadcast right after spawning, and then the
                        // deterrent's attack target is set to the chosen target.
                        worldIn.func_72960_a(out, (byte) 50);
                        out.func_70624_b(target);
                    }
                }
            }
            else {
                // The client side only plays the scent sound; all spawning happens on the server.
                entityIn.func_184185_a(SRPSounds.SCENTWAVE, 0.5f, 2f);
            }
            // Spawn deterrents around player
        }
    }

    /**
     * Maps evolution phases 1 to 8 to their configured reinforcement chances.
     */
    public static double getRSChance(byte in) {
        switch(in) {
            case 1:
                return SRPConfigSystems.reinforcementSystemChanceOne;
            case 2:
                return SRPConfigSystems.reinforcementSystemChanceTwo;
            case 3:
                return SRPConfigSystems.reinforcementSystemChanceThree;
            case 4:
                return SRPConfigSystems.reinforcementSystemChanceFour;
            case 5:
                return SRPConfigSystems.reinforcementSystemChanceFive;
            case 6:
                return SRPConfigSystems.reinforcementSystemChanceSix;
            case 7:
                return SRPConfigSystems.reinforcementSystemChanceSeven;
            case 8:
                return SRPConfigSystems.reinforcementSystemChanceEight;
        }
        // Any phase outside 1 to 8 yields 0, which the deterrent pulse treats as "do not spawn".
        return 0;
    }

    /**
     * Used to determine if a deterrent may be spawned at the target
     * @param perp the entity spawning the deterrent
     * @param target the entity the deterrent would be spawned at
     * @return true if a deterrent may be spawned at the target, false otherwise
     */
    public static boolean canSpawnDet(EntityLivingBase perp, EntityLivingBase target) {
        // Dead targets, targets the perpetrator cannot see, and parasites are always rejected.
        if (!target.func_70089_S() || !perp.func_70685_l(target) || ParasiteInteractions.isParasite(target)) {
            return false;
        }
        // A mob currently targeting a parasite is accepted before the animal, villager and
        // blacklist checks, so those exclusions do not protect it.
        if (target instanceof EntityLiving && ParasiteInteractions.isParasite(((EntityLiving) target).func_70638_az())) {
            return true;
        }
        // Animals and water mobs are never chosen unless they are targeting a parasite, as checked
        // above.
        if (target instanceof EntityAnimal || target instanceof EntityWaterMob) {
            return false;
        }
        if (target instanceof EntityVillager) {
            return false;
        }
        // Targets matched by the configured mob-attacking list check are excluded.
        if (ParasiteEventEntity.checkEntity(target, SRPConfig.mobattackingBlackList, SRPConfig.mobattackingBlackListWhite)) {
            return false;
        }
        return true;
    }

    /**
     * Used to set the position of the passive parasite
     * @param spawner the entity spawning the parasite
     * @return position, or null if too many of the parasite are already near the target or no spot is found
     */
    @Nullable
    public static BlockPos movePassivePara(World world, EntityLivingBase spawner, EntityLivingBase target, EntityParasiteBase parasite) {
        // The spawn radius sets both the crowd-check box and the random offset range: 2 for
        // EntityNak, 7 for EntityTonro, 10 otherwise.
        int rad = getSpawnRadius(parasite);
        // Clamped to at least 1 so the crowd-check box always has some width.
        int check = Math.max(rad, 1);
        AxisAlignedBB box = new AxisAlignedBB(target.field_70165_t - 10D, target.field_70163_u, target.field_70161_v - 10D, target.field_70165_t + 10D, target.field_70163_u + 5D, target.field_70161_v + 10D);
        // More than two entities of the same class within the check box, from the target's feet up
        // 5 blocks, means the spot is already crowded and nothing is placed.
        if (world.func_72872_a(parasite.getClass(), new AxisAlignedBB(target.field_70165_t - check, target.field_70163_u, target.field_70161_v - check, target.field_70165_t + check, target.field_70163_u + 5D, target.field_70161_v + check)).size() > 2) {
            return null;
        }

        // shouldSpawnAtAllies returns false for every parasite, so this block is skipped and the
        // random search below always runs.
        if (shouldSpawnAtAllies(parasite))
        {
            List<EntityParasiteBase> parasites = world.func_72872_a(parasite.getClass(), box);
            for (EntityParasiteBase possible : parasites) {
                if (!(parasite instanceof EntityLodo) && !(parasite instanceof EntityPStationary)) {
                    parasite.func_82149_j(possible);
                }
            }
            if (!parasites.isEmpty()) {
                return parasite.func_180425_c();
            }
        }
        // Up to five tries. A try that hits an unloaded block or a suffocating spot also bumps the
        // counter again, so each such failure uses up two tries.
        int min = getMinSpawnRadius(parasite);
        for (int limit=0; limit<5; limit++) {
            // The offset lies in [min, rad): 4 to 9 for most parasites, 4 to 6 for EntityTonro,
            // and 0 or 1 for EntityNak, with rad minus min always positive for these values.
            int randX = spawner.func_70681_au().nextInt(rad-min)+min;
            int randZ = spawner.func_70681_au().nextInt(rad-min)+min;
            // X and Z are negated together, so spots fall only in the positive-positive or
            // negative-negative quadrant around the target.
            if (spawner.func_70681_au().nextBoolean()) {
                randX = randX * -1;
                randZ = randZ * -1;
            }
            // The search starts three blocks below the target's feet and climbs upward.
            BlockPos spawn = new BlockPos(randX + target.field_70165_t, target.field_70163_u - 3, randZ + target.field_70161_v);
            // The column is scanned for eight blocks, from 3 below to 4 above the target's level,
            // until a passable block is found.
            for (int y = -3; y < 5; y++) {
                IBlockState state = world.func_180495_p(spawn);
                // A block in an unloaded chunk ends this try at once instead of loading terrain.
                if (!world.func_175667_e(spawn)) {
                    limit++;
                    break;
                } else if (!state.func_177230_c().func_176205_b(world, spawn)) {
                    // A solid block moves the candidate one block up and the scan goes on.
                    spawn = spawn.func_177984_a();
                } else {
                    // The parasite is moved to the centre of the passable block before the
                    // suffocation test, so on success it is already positioned for spawning.
                    parasite.func_70634_a(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
                    // If it still sits inside an opaque block, the try is abandoned and a new
                    // random column is drawn.
                    if (!parasite.func_70094_T()) {
                        return spawn;
                    }
                    else {
                        limit++;
                        break;
                    }
                }
            }
        }
        // When every try fails, null is returned, so the caller does not spawn it.
        return null;
    }

    /**
     * Returns false for every parasite.
     */
    public static boolean shouldSpawnAtAllies(EntityParasiteBase parasite) {
        return false;
    }

    /**
     * Horizontal reach used both for the crowd check and as the exclusive maximum of the random
     * offset.
     */
    public static int getSpawnRadius(EntityParasiteBase parasite) {
        if (parasite instanceof EntityNak) {
            return 2;
        }
        else if (parasite instanceof EntityTonro) {
            return 7;
        }
        else {
            return 10;
        }
    }

    /**
     * Inner bound of the random offset: EntityNak may spawn right next to the target, and other
     * parasites start at least 4 blocks away.
     */
    public static int getMinSpawnRadius(EntityParasiteBase parasite) {
        if (parasite instanceof EntityNak) {
            return  0;
        }
        else {
            return 4;
        }
    }

    /**
     * Whether this item has a custom entity to spawn when this item is an entity
     */
    public boolean hasCustomEntity(@Nonnull ItemStack stack)
    {
        // Always true, so every dropped factory is replaced through createEntity.
        return true;
    }

    /**
     * Creates the entity that replaces the default item entity
     */
    @Nullable
    @ParametersAreNonnullByDefault
    public Entity createEntity(World world, Entity location, ItemStack itemstack)
    {
        // The replacement keeps the original drop's position and angles, and then takes on its
        // whole serialized NBT, including motion and pickup delay.
        EntityItemFactory factory = new EntityItemFactory(world, location.field_70165_t, location.field_70163_u, location.field_70161_v, itemstack);
        factory.func_82149_j(location);
        factory.deserializeNBT(location.serializeNBT());
        return factory;
    }

    private <P extends Item & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // With a zero-length transition the idle loop starts at once and has no blend.
        event.getController().transitionLengthTicks = 0d;
        event.getController().setAnimation(new AnimationBuilder().addAnimation("factory.anim.idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The controller uses predicate, so the factory item always plays its idle animation.
        data.addAnimationController(new AnimationController(this, "controller", 0f, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
