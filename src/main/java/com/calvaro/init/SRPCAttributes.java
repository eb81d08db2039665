/*
 * Gives every living entity four extra damage attributes (melee and projectile minimum damage and
 * percent damage) and uses them to add bonus damage on top of normal hits. When a projectile joins
 * the world, its shooter's projectile values are copied into the projectile's entity NBT so the
 * bonus stays with it after firing. On each attack, the handler takes either the stored projectile
 * values or the melee attacker's live attribute values, computes minimum plus hit amount times
 * percent, and applies the result through trueDamage. The second half builds multiply-type scaling
 * modifiers from config values, caches them in shared static fields and toggles them on a player's
 * attributes. refreshAttributes must run before the cached modifiers are used.
 */
package com.calvaro.init;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ReflectionUtil;
import com.calvaro.util.XPManager;

import java.lang.reflect.Field;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCAttributes
{
    /**
     * Stored per thread and read back in the melee path, which skips players unless the value is
     * within 0.001 of 1, so with the 0.1 default a player gets no melee bonus.
     */
    public static ThreadLocal<Float> attackStrength = ThreadLocal.withInitial(() -> 0.1F);
    /**
     * Looked up once when the class loads, using one of two field names depending on
     * SRPCReference.DEV.
     */
    private final static Field ticksSinceLastSwing = ObfuscationReflectionHelper.findField(EntityLivingBase.class, SRPCReference.DEV ? "ticksSinceLastSwing" : "field_184617_aD");

    /**
     * If the reflected counter on the player is above zero, returns the player's own computed
     * value for 0.5; at zero it falls back to this thread's stored value.
     */
    public static float getAttackStrength(EntityPlayer player)
    {
        if (ReflectionUtil.get(Integer.TYPE, ticksSinceLastSwing, player) > 0)
            return player.func_184825_o(0.5F);
        else return attackStrength.get();
    }

    /**
     * All four attributes default to 0 and are clamped to 0..2048, so at defaults the computed
     * bonus is 0 and both damage paths return early. Percent is a fraction of the incoming hit:
     * 0.5 on an 8 damage hit adds 4.
     */
    public static final IAttribute MELEE_PERCENT_DAMAGE = (new RangedAttribute(null, "calvaro.meleePercentDamage", 0.0, 0.0, 2048.0D)).func_111117_a("Melee Percentage Damage");
    public static final IAttribute PROJECTILE_PERCENT_DAMAGE = (new RangedAttribute(null, "calvaro.projectilePercentDamage", 0.0, 0.0, 2048.0D)).func_111117_a("Projectile Percentage Damage");
    public static final IAttribute MELEE_MINIMUM_DAMAGE = (new RangedAttribute(null, "calvaro.meleeMinimumDamage", 0.0, 0.0, 2048.0D)).func_111117_a("Minimum Damage");
    public static final IAttribute PROJECTILE_MINIMUM_DAMAGE = (new RangedAttribute(null, "calvaro.projectileMinimumDamage", 0.0, 0.0, 2048.0D)).func_111117_a("Minimum Damage");

    @SubscribeEvent
    public static void onConstruct(EntityEvent.EntityConstructing event) {
        if (event.getEntity() instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase)event.getEntity();
            // Each attribute is registered in its own try block, so an IllegalArgumentException
            // from one registration does not stop the remaining attributes from being added.
            try {
                living.func_110140_aT().func_111150_b(MELEE_MINIMUM_DAMAGE);
            } catch (IllegalArgumentException ignored) {}
            try {
                living.func_110140_aT().func_111150_b(MELEE_PERCENT_DAMAGE);
            } catch (IllegalArgumentException ignored) {}
            try {
                living.func_110140_aT().func_111150_b(PROJECTILE_MINIMUM_DAMAGE);
            } catch (IllegalArgumentException ignored) {}
            try {
                living.func_110140_aT().func_111150_b(PROJECTILE_PERCENT_DAMAGE);
            } catch (IllegalArgumentException ignored) {}
        }
    }


    /**
     * Highest priority, so the shooter's values are written onto the projectile before other
     * listeners of the same event run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onProjectileCreation(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof EntityArrow) {
            // A null shooter fails the instanceof test below, so an arrow without a living shooter
            // gets no tags.
            Entity thrower = ((EntityArrow)event.getEntity()).field_70250_c;
            if (thrower instanceof EntityLivingBase)
                attachMinDamage((EntityLivingBase)thrower, event.getEntity());
        } else if (event.getEntity() instanceof EntityFireball) {
            // Fireballs and throwables check their owner for null explicitly, and an ownerless one
            // is left untagged.
            if (((EntityFireball)event.getEntity()).field_70235_a == null)
                return;
            attachMinDamage(((EntityFireball)event.getEntity()).field_70235_a, event.getEntity());
        } else if (event.getEntity() instanceof EntityThrowable) {
            if (((EntityThrowable)event.getEntity()).func_85052_h() == null)
                return;
            attachMinDamage(((EntityThrowable)event.getEntity()).func_85052_h(), event.getEntity());
        }
    }

    /**
     * Decides which bonus path a hit takes: projectile hits use values stored on the projectile,
     * and direct hits use the attacker's current melee attributes.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMinDamageAttack(LivingAttackEvent event)
    {
        EntityLivingBase victim = event.getEntityLiving();
        if (victim.field_70170_p.field_72995_K)
            return;
        // Malleable parasite victims never receive bonus damage.
        if (victim instanceof EntityPMalleable)
            return;

        DamageSource source = event.getSource();
        if (!(source.func_76346_g() instanceof EntityLivingBase))
            return;

        EntityLivingBase living = (EntityLivingBase)source.func_76346_g();

        // Hits between two parasites get no bonus in either direction.
        if (ParasiteInteractions.isParasite(living) && ParasiteInteractions.isParasite(victim))
            return;
        // A direct entity that differs from the true source means the hit came from something in
        // between, such as a projectile.
        if (living != source.func_76364_f())
        {
            // A living in-between entity is not treated as a projectile, so the hit gets no bonus.
            if (source.func_76364_f() instanceof EntityLivingBase)
                return;
            if (!((source.func_76364_f() instanceof EntityArrow) || (source.func_76364_f() instanceof EntityFireball)
                    || (source.func_76364_f() instanceof EntityThrowable)))
                return;
            // The player is recorded here because trueDamage receives a null attacker on the
            // projectile path and would not record it.
            if (living instanceof EntityPlayer)
                XPManager.setAttackingPlayer(victim, (EntityPlayer)living);
            dealMiniDamage(source.func_76364_f(), victim, source, event.getAmount());
            return;
        }
        // The direct entity and the true source are the same, so this is treated as a melee hit.
        dealMiniDamage(living, victim, source, event.getAmount());
    }

    /**
     * Copies the shooter's projectile attributes and a parasite flag into the projectile's NBT.
     * Each key is written only if it is absent, so if this runs again for the same projectile, the
     * first values are kept.
     */
    public static void attachMinDamage(EntityLivingBase living, Entity proj) {
        NBTTagCompound tags = proj.getEntityData();
        float md = (float)living.func_110148_a(PROJECTILE_MINIMUM_DAMAGE).func_111126_e();
        float pd = (float)living.func_110148_a(PROJECTILE_PERCENT_DAMAGE).func_111126_e();
        if (!tags.func_74764_b("calvaro_miniDamage"))
            tags.func_74776_a("calvaro_miniDamage", md);
        if (!tags.func_74764_b("calvaro_percentDamage"))
            tags.func_74776_a("calvaro_percentDamage", pd);
        if (!tags.func_74764_b("fromParasite"))
            tags.func_74757_a("fromParasite", SRPCCompat.requiem.act(living, true) != null || ParasiteInteractions.isParasite(living));
    }

    /**
     * Projectile variant. Missing NBT keys read as 0, so an untagged projectile deals no bonus.
     * For example, stored minimum 2 and percent 0.25 on an 8 damage hit give 2 + 8 × 0.25 = 4.
     */
    public static void dealMiniDamage(Entity proj, EntityLivingBase victim, DamageSource source, float amount)
    {
        if (!victim.func_70089_S())
            return;

        // Parasite-fired projectiles never add bonus damage to parasite victims.
        if (victim instanceof EntityParasiteBase && proj.getEntityData().func_74767_n("fromParasite"))
            return;

        NBTTagCompound tags = proj.getEntityData();

        float md = tags.func_74760_g("calvaro_miniDamage");
        float pd = tags.func_74760_g("calvaro_percentDamage");

        float minDamage = md + (amount * pd);

        if (minDamage <= 0.0F)
            return;

        // Only parasite-fired projectiles go through the victim-only blocking step; it can reduce
        // the bonus, and a result of zero or less stops the hit.
        if (proj.getEntityData().func_74767_n("fromParasite")) {
            minDamage = EnhancedMobHandler.blockMiniDamage(victim, minDamage);
            if (minDamage <= 0F)
                return;
        }

        // Null attacker, so trueDamage does not record any player; the projectile path in
        // onMinDamageAttack already did that.
        trueDamage(null, victim, source, minDamage);
    }

    /**
     * Melee variant, which reads the attacker's live attributes rather than stored tags. For
     * example, minimum 1 and percent 0.5 on a 6 damage hit give 1 + 6 × 0.5 = 4 before blocking.
     */
    public static void dealMiniDamage(EntityLivingBase living, EntityLivingBase victim, DamageSource source, float amount)
    {
        if (!victim.func_70089_S())
            return;

        if (living instanceof EntityPlayer) {
            float strength = attackStrength.get();
            // A player must be within 0.001 of full strength, so partly charged swings add
            // nothing.
            if (Math.abs(1 - strength) > 1e-3F)
                return;
        }

        float md = (float)living.func_110148_a(MELEE_MINIMUM_DAMAGE).func_111126_e();
        float pd = (float)living.func_110148_a(MELEE_PERCENT_DAMAGE).func_111126_e();

        float minDamage = md + (amount * pd);

        if (minDamage <= 0.0F)
            return;

        // Every melee bonus passes through the attacker-aware blocking step, and a result of zero
        // or less cancels it.
        minDamage = EnhancedMobHandler.blockMiniDamage(living, victim, minDamage);
        if (minDamage <= 0F)
            return;

        trueDamage(living, victim, source, minDamage);
    }

    /**
     * Subtracts the bonus straight from stored health instead of sending it through normal damage
     * handling. If func_110139_bj is positive, the damage is split half and half: with health 20,
     * that value 4 and damage 6, health becomes 17 and the value becomes 1. Afterward it records a
     * combat entry, broadcasts status byte 2 and handles death.
     */
    public static void trueDamage(@Nullable Entity attacker, EntityLivingBase victim, DamageSource source, float minDamage) {
        float health = victim.func_110143_aJ();
        // Scales by the effect amplifier plus one, so amplifier 2 triples the damage.
        if (victim.func_70644_a(SRPPotions.VIRA_E))
            minDamage *= (float)(victim.func_70660_b(SRPPotions.VIRA_E).func_76458_c() + 1);

        // A NaN or infinite amount is replaced by the current health, so the unsplit branch leaves
        // exactly 0.
        if (Float.isNaN(minDamage) || Float.isInfinite(minDamage)) minDamage = health;

        if (attacker instanceof EntityPlayer)
            XPManager.setAttackingPlayer(victim, (EntityPlayer)attacker);
        if (victim.func_110139_bj() > 0.0F) {
            victim.func_70606_j(health - minDamage / 2);
            victim.func_110149_m(victim.func_110139_bj() - (minDamage / 2));
        } else {
            victim.func_70606_j(health - minDamage);
        }
        // The combat entry is recorded with the health after the subtraction.
        victim.func_110142_aN().func_94547_a(source, victim.func_110143_aJ(), minDamage);
        victim.field_70170_p.func_72960_a(victim, (byte)2);

        if (victim.func_110143_aJ() <= 0.0F)
        {
            ItemStack totem = null;
            // Checks hands in enum order and uses the first totem found. The stack is copied
            // before being shrunk, so the trigger still receives an intact item even if the
            // original stack becomes empty.
            for(EnumHand hand : EnumHand.values())
            {
                ItemStack stack = victim.func_184586_b(hand);
                if(stack.func_77973_b() == Items.field_190929_cY)
                {
                    totem = stack.func_77946_l();
                    stack.func_190918_g(1);
                    break;
                }
            }
            if(totem != null)
            {
                if(victim instanceof EntityPlayerMP)
                {
                    EntityPlayerMP playerMp = (EntityPlayerMP)victim;
                    playerMp.func_71029_a(StatList.func_188057_b(Items.field_190929_cY));
                    CriteriaTriggers.field_193130_A.func_193187_a(playerMp, totem);
                }
                // Revives at 1 health, calls func_70674_bp, then adds two timed effects and
                // broadcasts status byte 35; without a totem the death call at 252 runs with the
                // original source.
                victim.func_70606_j(1.0F);
                victim.func_70674_bp();
                victim.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 900, 1));
                victim.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 100, 1));
                victim.field_70170_p.func_72960_a(victim, (byte)35);
            }
            else
            {
                victim.func_70645_a(source);
            }
        }
    }

    /**
     * Fixed UUIDs let the code find, replace or remove these modifiers on an attribute instance.
     * The modifier fields beside them are static and shared by every player, and refreshAttributes
     * rebuilds them.
     */
    public static final UUID maxHealthUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a318");
    public static AttributeModifier healthModifier = null;
    public static final UUID attackDamageUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a319");
    public static AttributeModifier damageModifier = null;
    public static final UUID armorUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a320");
    public static AttributeModifier armorModifier = null;
    public static final UUID kdresUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a324");
    public static AttributeModifier kdresModifier = null;
    public static final UUID orbUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a300");
    public static AttributeModifier orbModifier = null;
    public static final UUID statIncreaseUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a200");
    public static AttributeModifier statIncrease = null;

    public static final UUID maxHealthColonyUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a321");
    public static final UUID attackDamageColonyUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a322");
    public static final UUID armorColonyUUID = UUID.fromString("914382a1-4c54-4283-bb61-60f38f02a323");
    public static final UUID kdresColonyUUID = UUID.fromString("3ab12b71-69f5-40f8-b94c-1f17bdbb3a4b");

    /**
     * Operation 2 with amount configValue - 1, so a config value of 1.5 gives 0.5. The cached
     * modifier is returned unchanged only if its amount matches exactly; otherwise a new one is
     * built.
     */
    public static AttributeModifier makeScaleModifier(AttributeModifier original, UUID uuid, String name, double configValue) {
        if (original != null && original.func_111164_d() == (configValue - 1))
            return original;
        return (new AttributeModifier(uuid, name, configValue - 1, 2)).func_111168_a(true);
    }

    /**
     * Always builds a new modifier with no cache check.
     */
    public static AttributeModifier makeScaleModifier(UUID uuid, String name, double configValue) {
        return (new AttributeModifier(uuid, name, configValue - 1, 2)).func_111168_a(true);
    }

    /**
     * Looks up the modifier by UUID. It adds one if it is missing and apply is true, removes it if
     * apply is false, and replaces it only if the amount differs by more than 1e-6. For example,
     * newValue 1.2 against an existing amount 0.2 leaves it untouched.
     */
    public static void updateModifier(IAttributeInstance instance, UUID uuid, String name, double newValue, boolean apply) {
        AttributeModifier modifier = instance.func_111127_a(uuid);
        if (modifier == null && apply)
            instance.func_111121_a(makeScaleModifier(uuid, name, newValue));
        else if (modifier != null) {
            if (!apply)
                instance.func_188479_b(uuid);
            else if (Math.abs((newValue - 1.0) - modifier.func_111164_d()) > 1e-6) {
                instance.func_188479_b(uuid);
                instance.func_111121_a(makeScaleModifier(uuid, name, newValue));
            }
        }
    }

    /**
     * A null modifier is ignored, which covers cached fields that refreshAttributes never filled.
     * When apply is true and the modifier is present, a same-UUID entry with a different amount is
     * swapped for the given modifier; otherwise the modifier is added or removed according to
     * apply.
     */
    public static void toggleModifier(IAttributeInstance instance, @Nullable AttributeModifier modifier, boolean apply) {
        if (modifier == null)
            return;
        boolean has = instance.func_180374_a(modifier);
        if (apply && has) {
            AttributeModifier other = instance.func_111127_a(modifier.func_111167_a());
            if (other != null && other.func_111164_d() != modifier.func_111164_d()) {
                instance.func_111124_b(other);
                instance.func_111121_a(modifier);
            }
        }
        else if (apply)
            instance.func_111121_a(modifier);
        else if (has)
            instance.func_111124_b(modifier);
    }

    /**
     * Multiplies the two values only when SRP scaling is enabled. With 2 and 1.5 that gives 3;
     * otherwise the result is just 1.5.
     */
    public static float combineScalars(float srp, double cotesia) {
        if (ConfigMain.scaling.doSRPScaling)
            return srp * (float) cotesia;
        return (float) cotesia;
    }

    /**
     * Returns 1 when scaling is off, so callers can multiply by the result unconditionally.
     */
    public static float getHealthScaling() {
        return ConfigMain.scaling.doScaling ? combineScalars(SRPConfig.globalHealthMultiplier, ConfigMain.scaling.healthScale) : 1F;
    }

    public static void refreshAttributes(EntityPlayer player)
    {
        // The four scale modifiers are rebuilt only when the srpmixins compat call returns null;
        // otherwise the cached ones keep their previous values, and if they are still null,
        // toggling them does nothing.
        if (SRPCCompat.srpmixins.act(SRPCAttributes.class, player) == null) {
            healthModifier = makeScaleModifier(healthModifier, maxHealthUUID, "calvaro Maximum Health Scaling", combineScalars(SRPConfig.globalHealthMultiplier, ConfigMain.scaling.healthScale));
            damageModifier = makeScaleModifier(damageModifier, attackDamageUUID, "calvaro Attack Damage Scaling", combineScalars(SRPConfig.globalDamageMultiplier, ConfigMain.scaling.damageScale));
            armorModifier = makeScaleModifier(armorModifier, armorUUID, "calvaro Armor Scaling", combineScalars(SRPConfig.globalArmorMultiplier, ConfigMain.scaling.armorScale));
            kdresModifier = makeScaleModifier(kdresModifier, kdresUUID, "calvaro KB Res Scaling", combineScalars(SRPConfig.globalKDResistanceMultiplier, ConfigMain.scaling.kbScale));
        }

        // An amount of 0.0001 - 1 = -0.9999, so under operation 2 the attribute ends up at about
        // 0.0001 of its value.
        orbModifier = makeScaleModifier(orbModifier, orbUUID, "calvaro Orb Slowdown", 0.0001);
        statIncrease = makeScaleModifier(statIncrease, statIncreaseUUID, "calvaro Evolution Stat Increase", 1.0F + SRPConfigSystems.evolutionParasiteStatIncreaseValue);
    }

    public static void toggleScaleModifiers(@Nonnull EntityPlayer player, boolean apply)
    {
        // Refreshed first so the toggles below use modifiers built from the current config.
        refreshAttributes(player);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111267_a), healthModifier, apply);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111264_e), damageModifier, apply);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_188791_g), armorModifier, apply);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111266_c), kdresModifier, apply);

        // The single statIncrease object is applied to three attributes, and only while apply is
        // true and the player's evolution phase has reached the configured threshold; otherwise it
        // is removed from all three.
        boolean si = apply && EvolutionPhaseManager.getEvolutionPhase(player.field_70170_p, player, player.func_180425_c()) >= SRPConfigSystems.evolutionParasiteStatIncrease;
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111267_a), statIncrease, si);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111264_e), statIncrease, si);
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_188791_g), statIncrease, si);
    }

    /**
     * Does not call refreshAttributes, so orbModifier stays null and this does nothing until
     * refreshAttributes has run at least once.
     */
    public static void toggleOrbModifier(@Nonnull EntityPlayer player, boolean apply)
    {
        toggleModifier(player.func_110148_a(SharedMonsterAttributes.field_111263_d), orbModifier, apply);
    }
}
