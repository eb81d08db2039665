/*
 * Sword base for guandao weapons: damage, attack speed and optional reach come from constructor
 * values and config, while the coating name is stored under a "guandaoData" compound in the
 * stack's NBT. Coating lookups through CoatingHelper supply the display-name prefix, the tint, the
 * tooltip damage and the on-hit hooks. On a server-side hit by a parasite player, performStrike
 * collects living entities in a box in front of the player and passes each eligible one to
 * hitTarget. hitTarget records the player as a holder on that mob, syncs it to clients and may
 * deal splash damage. Subclasses override the zero-returning damage-reduction and lifesteal
 * defaults and supply ingredient rules.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.google.common.collect.Multimap;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.model.item.loader.CrescentBladeModelLoader;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCItems;
import com.calvaro.network.IncensedPacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.guandao.CoatingHelper;
import com.calvaro.util.guandao.ICoating;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
public abstract class ItemCrescentBladeBase extends ItemSword implements IIgnoreParasiteReach {
    /**
     * Key of the compound inside the stack tag; giveDefault creates it and stores the coating name
     * under COATING in it.
     */
    public static final String DATA = "guandaoData";
    public static final String COATING = "coating";
    private final float attackSpeed;
    private final float attackD;
    /**
     * A fresh random UUID is made each time the item is constructed, and it is used only for the
     * reach modifier in func_111205_h.
     */
    protected final UUID ATTACK_RANGE_MODIFIER;

    public ItemCrescentBladeBase(String name, float attackDamage, float attackSpeedIn, Item.ToolMaterial materialIn) {
        super(materialIn);
        this.attackSpeed = attackSpeedIn;
        this.attackD = attackDamage;
        this.ATTACK_RANGE_MODIFIER = UUID.randomUUID();
        this.setRegistryName("calvaro", "calvaro_guandao_" + name);
        this.func_77655_b("calvaro.calvaro_guandao_" + name);
        this.func_77637_a(SRPCItems.SRPC_CREATIVE_TAB);
        // Model property "coating", read on the client so the model loader can pick the coated
        // variant of the stack.
        this.func_185043_a(new ResourceLocation("calvaro", "coating"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase living) {
                return CrescentBladeModelLoader.getProperty(stack);
            }
        });
    }

    /**
     * Damage is copied first (clamped, see copyDurability); then in's tag is deep-copied onto out.
     * If in has no tag, out keeps its own.
     */
    public static void copyProperties(ItemStack in, ItemStack out) {
        copyDurability(in, out);
        if (in.func_77978_p() != null)
            out.func_77982_d(in.func_77978_p().func_74737_b());
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // One creative stack per enabled coating, each starting from the default data and then
        // given that coating's name.
        for (ICoating coating : CoatingHelper.coatings.values()) {
            if (!coating.isEnabled()) {
                continue;
            }
            ItemStack stack = newItemStack();
            CoatingHelper.setCoating(stack, coating.getName());
            items.add(stack);
        }
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
        // Only the main hand is reworked: inherited modifiers are cleared so this item's own
        // damage and speed values fully replace them as additive amounts.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            multimap.clear();
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.attackD, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", (double) this.attackSpeed, 0));
            if (SRPConfig.weaponCancelPacket) {
                // The reach amount is an offset from a base reach of 5, so a configured reach of 7
                // adds +2; it is only added when the parasite mod's weaponCancelPacket option is
                // on.
                multimap.put(EntityPlayer.REACH_DISTANCE.func_111108_a(), new AttributeModifier(ATTACK_RANGE_MODIFIER, "custom_reach", getReach() - 5, 0));
            }
        }
        return multimap;
    }

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack) {
        // Never shows the enchantment glint, even on enchanted stacks.
        return false;
    }

    /**
     * Empty hook that subclasses fill with their own lines; the tooltip calls it after the
     * reduction and lifesteal lines and before the coating line.
     */
    @SideOnly(Side.CLIENT)
    public void addSpecificInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        EntityPlayer player = SRPCNetwork.proxy.getClientPlayer();
        // Full details show when there is no client player or the player is a parasite; everyone
        // else sees only the gray line.
        if (player == null || ParasiteInteractions.isParasite(player)) {
            if (getBaseDamageReduction((byte) 1) > 0 || getBaseDamageReduction((byte) 2) > 0) {
                // Fractions are shown as percentages, so 0.25 prints as 25 for the flag-1 and
                // flag-2 reduction values.
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao.DR", SuspiciousVariables.FORMATTER.format(100 * getBaseDamageReduction((byte) 1)), SuspiciousVariables.FORMATTER.format(100 * getBaseDamageReduction((byte) 2))));
            }
            if (getBaseLifesteal() > 0) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao.lifesteal", SuspiciousVariables.FORMATTER.format(100 * getBaseLifesteal())));
            }
            addSpecificInformation(stack, worldIn, tooltip, flagIn);
            tooltip.add("");
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.coating", SuspiciousVariables.FORMATTER.format(this.getBaseTagDamage(stack))));
            ICoating coating = CoatingHelper.getFromGuandao(stack);
            coating.addTooltip(tooltip);
            // With the verbose option on, holding shift expands one hint line into four.
            if (ConfigMain.client.verboseGuandaoDesc) {
                if (GuiScreen.func_146272_n()) {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao1"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao2"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao3"));
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao4"));
                } else {
                    tooltip.add(I18n.func_135052_a("tooltip.calvaro.guandao"));
                }
            }
        } else {
            tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tooltip.calvaro.guandao.judgemental"));
        }
    }

    public float getBaseTagDamage(ItemStack stack) {
        ICoating coat = CoatingHelper.getFromGuandao(stack);
        return coat.getBaseTagDamage();
    }

    public static int getTint(ItemStack stack, int tintIndex) {
        // Only tint layer 3 takes the coating's colour; every other layer returns -1, meaning no
        // tint.
        if (tintIndex == 3)
            return CoatingHelper.getFromGuandao(stack).getTint();
        return -1;
    }

    // Hits on the holder themselves are capped at flag 1
    public float getDamageReduction(EntityPlayer player, ItemStack sta, EntityLivingBase target, byte iflag) {
        // So a flag of 2 against the holder becomes 1, while flags 0 and 1 pass through unchanged.
        return getBaseDamageReduction(target == player ? (byte) Math.min(1, iflag) : iflag);
    }

    /**
     * Default of 0 for every flag; subclasses override it. The tooltip reads flags 1 and 2.
     */
    public float getBaseDamageReduction(byte iflag) {
        return 0f;
    }

    public float getTagDamage(EntityPlayer player, ItemStack sta, EntityLivingBase target) {
        ICoating coating = CoatingHelper.getFromGuandao(sta);
        return coating.getTagDamage(player, target, sta);
    }

    public float getTagDamageMultiplier(EntityPlayer player, ItemStack sta, EntityLivingBase target) {
        return 1f;
    }

    /**
     * Ignores the hit context and returns the base value; subclasses may override this to make it
     * situational.
     */
    public float getLifesteal(EntityPlayer player, ItemStack sta, EntityLivingBase target, byte iflag) {
        return getBaseLifesteal();
    }

    public float getBaseLifesteal() {
        return 0f;
    }

    /**
     * Creates the stack tag if missing, then always replaces any existing guandaoData with a new
     * compound holding the empty coating's name, so calling it on a coated stack resets the
     * coating.
     */
    public static void giveDefault(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        NBTTagCompound guandao = new NBTTagCompound();
        tag.func_74782_a(DATA, guandao);
        guandao.func_74778_a(COATING, CoatingHelper.EMPTY.getName());
    }

    public static void copyDurability(ItemStack in, ItemStack out) {
        // Skipped unless out can take damage; damage is clamped to one below out's max, e.g. in
        // damage 300 with out max 250 gives 249, so the copy is never left broken.
        if (out.func_77984_f() && out.func_77973_b().getMaxDamage(out) > 0)
            out.func_77964_b(Math.min(in.func_77952_i(), out.func_77973_b().getMaxDamage(out)-1));
    }

    public abstract boolean isValidIngredient(ItemStack stack);

    public Ingredient getIngredient() {
        return Ingredient.field_193370_a;
    }

    /**
     *    Getting name for this item
     */
    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    @Nonnull
    public String func_77653_i(ItemStack stack) {
        ICoating coat = CoatingHelper.getFromGuandao(stack);
        String name = coat.getDisplayName();
        // An empty coating name leaves the base name alone; otherwise the name is prefixed, e.g.
        // "X" gives "X " plus the base name.
        if (name.isEmpty()) {
            return super.func_77653_i(stack);
        }
        return name + " " + super.func_77653_i(stack);
    }

    /**
     * Every stack this class creates starts with default guandao data, so coating lookups find a
     * compound to read.
     */
    public ItemStack newItemStack() {
        ItemStack stack = new ItemStack(this);
        giveDefault(stack);
        return stack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ItemStack func_190903_i() {
        return newItemStack();
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // A normal melee hit is a damaging strike, which allows the fully-charged splash damage in
        // hitTarget.
        return performStrike(stack, target, attacker, true);
    }

    /**
     * Returns false only when the sword's own handling does. Client side, non-player attackers and
     * non-parasite players all stop here with true and get none of the extra effects.
     */
    public boolean performStrike(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, boolean damaging) {
        if (!super.func_77644_a(stack, target, attacker))
            return false;
        if (target.field_70170_p.field_72995_K)
            return true;
        if (!(attacker instanceof EntityPlayer))
            return true;
        EntityPlayer player = (EntityPlayer) attacker;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if (parasitePlayer == null || !parasitePlayer.isParasite())
            return true;

        // Ensure the stack has guandao data
        if (stack.func_77978_p() == null) {
            giveDefault(stack);
            // Marks the inventory dirty so the newly written tag is saved and synced.
            player.field_71071_by.func_70296_d();
        }
        parasitePlayer.setGuandaoFlag((byte) 2);
        float reach = getReach();
        // The compat hook gets the reach offset and may return a Float that replaces the reach;
        // any other result keeps the configured value.
        Object obj = SRPCCompat.reachFix.act(player, reach - 5);
        if (obj instanceof Float)
            reach = (float) obj;
        Vec3d ray = RaytraceUtil.getFaceRay(attacker, reach / 2f);
        // A 1x1x1 box at the player's position is shifted by a look ray of half the reach, then
        // grown by half the reach on every side. For reach 6 that gives a 7x7x7 box centred about
        // 3 blocks ahead.
        AxisAlignedBB axisalignedbb = new AxisAlignedBB(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70165_t + 1D, player.field_70163_u + 1D, player.field_70161_v + 1D).func_72317_d(ray.field_72450_a, ray.field_72448_b, ray.field_72449_c).func_186662_g(reach / 2f);
        List<EntityLivingBase> moblist = player.field_70170_p.func_72872_a(EntityLivingBase.class, axisalignedbb);
        String targetName = EntityList.func_75621_b(target);
        // Counts as fully charged only for damaging strikes with attack strength within 0.001 of
        // 1.
        boolean fullyCharged = damaging && Math.abs(1f - SRPCAttributes.getAttackStrength(player)) <= 0.001f;
        for (EntityLivingBase mob : moblist) {
            // Splash candidates exclude the struck target and the player, and must be visible from
            // the target, not parasites, and alive.
            if (mob != target && mob != player && target.func_70685_l(mob) && !ParasiteInteractions.isParasite(mob) && mob.func_70089_S()) {
                hitTarget(stack, mob, player, targetName, fullyCharged);
            }
        }
        // Parasites and armor stands struck directly skip the coating hook and the holder marking.
        // A target with no capability ends the method after the coating hook.
        if (!ParasiteInteractions.isParasite(target) && !(target instanceof EntityArmorStand)) {
            onPlayerHit(player, stack, target);
            EnhancedMob mob = ThreatInteractions.getInstance(target);
            if (mob == null)
                return true;
            mob.addGuandaoHolder(player, 100);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new IncensedPacket(target, mob), target);
        }
        return true;
    }

    /**
     * Armor stands and mobs without the threat capability are ignored. Others are marked with the
     * player as holder for 100 and synced to tracking clients even when no damage follows.
     */
    private void hitTarget(ItemStack stack, EntityLivingBase victim, EntityPlayer player, String original, boolean fullyCharged) {
        if (victim instanceof EntityArmorStand)
            return;
        EnhancedMob mob = ThreatInteractions.getInstance(victim);
        if (mob == null)
            return;
        mob.addGuandaoHolder(player, 100);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new IncensedPacket(victim, mob), victim);
        // Splash damage needs the config flag and a full charge. The victim must also be a
        // non-EntityLiving, or be targeting a parasite, or share the struck target's entity name.
        // Objects.equals keeps this from failing when a name is null.
        if (ConfigMain.guandao.aoeEffect && fullyCharged && (!(victim instanceof EntityLiving) || ParasiteInteractions.isParasite((EntityLivingBase) ((EntityLiving) victim).func_70638_az()) || Objects.equals(original, EntityList.func_75621_b(victim)))) {
            victim.func_70097_a(DamageSource.func_76365_a(player).func_82726_p(), this.func_150931_i());
        }
    }

    @Override
    public float func_150931_i() {
        // Reports the constructor's damage value instead of the tool material's.
        return this.attackD;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        // Only hotbar slots 0 to 8 are handled; anything stored elsewhere is left as it is.
        if (itemSlot > 8)
            return;
        if (stack.func_77978_p() == null) {
            // Missing data is only written server side; the client waits for the synced tag.
            if (worldIn.field_72995_K)
                return;
            giveDefault(stack);
            if (entityIn instanceof EntityPlayer) {
                ((EntityPlayer) entityIn).field_71071_by.func_70296_d();
            }
        }
        // The rest runs once every 15 ticks of the holder's age.
        if (!(entityIn instanceof EntityPlayer) || entityIn.field_70173_aa % 15 != 0)
            return;
        EntityPlayer player = (EntityPlayer) entityIn;
        if (player.func_175149_v())
            return;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if (parasitePlayer == null || !parasitePlayer.isParasite()) {
            if (isSelected) {
                // The 22-tick effect outlasts the 15-tick interval, so a non-parasite holding the
                // blade selected keeps it without gaps. It uses amplifier 2, is ambient and shows
                // no particles.
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 22, 2, true, false));
            }
            return;
        }
    }

    public double getRange() {
        return ConfigMain.guandao.range;
    }

    public boolean canBuff(EntityPlayer player, EntityLivingBase para) {
        // Non-parasite-base entities qualify only if they are players. Parasites qualify when the
        // player's bloom is at least their following tier, e.g. bloom 3 against tier 2 is true.
        if (!(para instanceof EntityParasiteBase)) {
            return para instanceof EntityPlayer;
        }
        int bloom = ParasiteInteractions.getBloom(player);
        int tier =  ParasiteInteractions.getFollowingTier((EntityParasiteBase) para);
        return bloom >= tier;
    }

    @Override
    public float getReach() {
        return (float) ConfigMain.guandao.reach;
    }

    /**
     * Both hit hooks forward to whichever coating the stack carries.
     */
    public void onParasiteHit(EntityPlayer player, ItemStack sta, EntityParasiteBase trueSource, EntityLivingBase target) {
        CoatingHelper.getFromGuandao(sta).onParasiteHit(player, trueSource, target);
    }

    public void onPlayerHit(EntityPlayer player, ItemStack sta, EntityLivingBase target) {
        CoatingHelper.getFromGuandao(sta).onPlayerHit(player, target);
    }
}
