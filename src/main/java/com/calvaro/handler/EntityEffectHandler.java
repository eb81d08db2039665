/*
 * Client-side decoration of living entities with particles that reflect their state: SRPCPotions
 * effects, EnhancedMob flags from ThreatInteractions, saddle and factory-spawned status, and COTH
 * infection. Each cue has its own gate on field_70173_aa, so cues appear at different rates. The
 * first cues apply to any entity. The later ones run only when the local player counts as a
 * parasite per ParasiteInteractions and passes the func_70685_l check against the entity. A second
 * hook blocks GUI screens from opening while the local player has DAZED.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCParticles;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemMacabrePearl;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.potion.PotionDazed;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registered for Side.CLIENT only, which is why both hooks can reach the Minecraft client
 * singleton directly.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class EntityEffectHandler {

    @SubscribeEvent
    public static void onUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        // Every particle call below goes through field_71441_e, so the update is dropped while it
        // is null.
        if (Minecraft.func_71410_x().field_71441_e == null) return;
        // A null entity skips everything, and the field_72995_K test limits the work to the
        // entity's client-side copy.
        if (entity != null && entity.field_70170_p.field_72995_K) {
            // Five particles per gated tick: x and z are Gaussian offsets scaled by the full
            // field_70130_N, and y is uniform over [0, field_70131_O), spreading the particles
            // around and up the body.
            if (entity.field_70173_aa % 5 == 0 && entity.func_70644_a(SRPCPotions.DAZED)) {
                for (int i = 0; i < 5; i++) {
                    double localX = entity.field_70130_N * entity.func_70681_au().nextGaussian();
                    double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                    double localZ = entity.field_70130_N * entity.func_70681_au().nextGaussian();
                    Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.ENCHANTMENT_TABLE, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                }
            }
            // getInstance can return null when there is no EnhancedMob data, and then all three
            // flag cues below are skipped.
            EnhancedMob mob = ThreatInteractions.getInstance(entity);
            if (mob != null) {
                if (mob.isIncensed() && entity.field_70173_aa % 5 == 0) {
                    // When the entity equals the func_175606_aa result, it emits one particle kept
                    // to the lower fifth of its height instead of two. For example, with
                    // field_70131_O at 1.8, localY reaches at most 0.36 instead of 1.8.
                    boolean rendering = entity == Minecraft.func_71410_x().func_175606_aa();
                    for (int i = 0; i < (rendering ? 1 : 2); i++) {
                        double localX = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                        double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                        if (rendering) localY *= 0.2f;
                        double localZ = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                        // Custom particle type 1, drifting slightly downward at -0.005 on y.
                        SRPCParticles.spawnParticle(1, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, -0.005D, 0.0D);
                    }
                }

                // Jammed has no tick gate, so five CRIT_MAGIC particles are added on every update
                // while the flag holds.
                if (mob.isJammed())
                    for (int i = 0; i < 5; i++) {
                        double localX = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                        double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                        double localZ = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                        Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.CRIT_MAGIC, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                    }

                // One SWEEP_ATTACK particle on even ticks while getParryTime stays positive.
                if (entity.field_70173_aa % 2 == 0 && mob.getParryTime() > 0) {
                    double localX = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                    double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                    double localZ = (entity.field_70130_N / 2f) * entity.func_70681_au().nextGaussian();
                    Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.SWEEP_ATTACK, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                }
            }

            // Requires field_70122_E, the config switch and GRAVITY together. There is no tick
            // gate, so it fires each update while all three hold, exactly at the entity position
            // with no offset.
            if (entity.field_70122_E && ConfigMain.potions.gravity.enabled && entity.func_70644_a(SRPCPotions.GRAVITY)) {
                Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
            }

            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // Everything from here down, including the COTH puffs, applies only while the local
            // player counts as a parasite.
            if (!ParasiteInteractions.isParasite(player)) return;
            // Entities failing func_70685_l from the local player get none of the remaining cues.
            if (!entity.func_70685_l(player)) return;

            // saddleable or saddled parasites
            if (entity instanceof IParasite && entity instanceof IRideableParasite && !(entity instanceof EntityPStationary) && !(entity instanceof EntityParasiteFactory) && (((IParasite) entity).calvaro$isSaddled() || player.func_184614_ca().func_77973_b() == SRPCItems.BLOODSTAINED_SADDLE) && entity.field_70173_aa % 10 == 0 && (((IParasite) entity).calvaro$isSaddled() || !MiscArray.isBanned(entity, ConfigMain.items.saddleables, !ConfigMain.items.saddleablesBlacklist))) {
                // Reached every tenth tick for a rideable IParasite that is neither stationary nor
                // a factory, when it is saddled or the main hand holds BLOODSTAINED_SADDLE. An
                // unsaddled one must also not be reported banned by MiscArray.isBanned, which
                // receives the saddleables list and the inverted blacklist flag.
                for (int i = 0; i < 2; i++) {
                    double localX = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                    double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                    double localZ = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                    Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.CRIT_MAGIC, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                }
            }
            // factory spawned rendering
            if (entity.field_70173_aa % 10 == 0) {
                // pearl checks both hands and is reused below. The loyalty cue needs the pearl
                // specifically, while the factory cue accepts either a pearl or an
                // ItemParasiteFactory.
                boolean pearl = player.func_184614_ca().func_77973_b() instanceof ItemMacabrePearl || player.func_184592_cb().func_77973_b() instanceof ItemMacabrePearl;
                if ((player.func_184614_ca().func_77973_b() instanceof ItemParasiteFactory || player.func_184592_cb().func_77973_b() instanceof ItemParasiteFactory || pearl) && entity instanceof EntityParasiteBase && ParasiteInteractions.isFactorySpawned((EntityParasiteBase) entity)) {
                    // The factory-spawned and loyalty cues have separate config switches, so
                    // either can show without the other.
                    if (ConfigMain.client.showFactorySpawned) {
                        for (int i = 0; i < 3; i++) {
                            double localX = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                            double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                            double localZ = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                            Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.ENCHANTMENT_TABLE, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                        }
                    }
                    // Loyalty adds SPELL_WITCH particles on top of the factory cue, only while a
                    // pearl is held.
                    if (ConfigMain.client.showLoyal && pearl && ParasiteInteractions.isLoyal((EntityParasiteBase) entity)) {
                        for (int i = 0; i < 4; i++) {
                            double localX = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                            double localY = entity.field_70131_O * entity.func_70681_au().nextDouble();
                            double localZ = 0.5 * entity.field_70130_N * entity.func_70681_au().nextGaussian();
                            Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.SPELL_WITCH, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
                        }
                    }
                }
            }

            // The rest is the COTH puff cue, switched off as a whole by showCothMobs.
            if (!ConfigMain.client.showCothMobs) return;
            NBTTagCompound tags = entity.getEntityData();
            if (entity instanceof EntityPlayer) {
                // Visibly infected players get no puffs, and other entities are skipped when their
                // srpcothimmunity tag is present and equals 0.
                if (ParasiteInteractions.isVisiblyInfected((EntityPlayer) entity)) return;
            } else {
                if (tags.func_150297_b("srpcothimmunity", 99))
                    if (tags.func_74762_e("srpcothimmunity") == 0) return; // immunity
            }
            // A cothPuffDelay of 0 lets every update through and also avoids a modulo by zero.
            // Otherwise, for example, a delay of 20 passes only ticks 0, 20, 40 and so on.
            if (ConfigMain.client.cothPuffDelay != 0 && entity.field_70173_aa % ConfigMain.client.cothPuffDelay != 0)
                return;
            // Parasites and the local player themselves never puff.
            if (entity instanceof EntityParasiteBase || entity.equals(player)) return;
            PotionEffect coth = entity.func_70660_b(SRPPotions.COTH_E);
            if (coth == null) return;
            for (int i = 0; i < 7; i++) {
                double localX = entity.field_70130_N * 0.5 * entity.func_70681_au().nextGaussian();
                // localY covers the upper three quarters of the body. For example, with
                // field_70131_O at 2.0 it falls in [0.5, 2.0).
                double localY = entity.field_70131_O * 0.25 + entity.field_70131_O * 0.75 * entity.func_70681_au().nextDouble();
                double localZ = entity.field_70130_N * 0.5 * entity.func_70681_au().nextGaussian();
                // A func_76458_c above 1 switches the particle from SPELL to SPELL_INSTANT.
                Minecraft.func_71410_x().field_71441_e.func_175688_a(coth.func_76458_c() > 1 ? EnumParticleTypes.SPELL_INSTANT : EnumParticleTypes.SPELL, entity.field_70165_t + localX, entity.field_70163_u + localY, entity.field_70161_v + localZ, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
    }

    /**
     * Runs first among listeners and cancels any non-null screen except GuiGameOver while the
     * local player has DAZED and PotionDazed.isImmuneToStun is false. A null GUI, which closes a
     * screen, and the game-over screen are always let through.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onGuiOpen(GuiOpenEvent event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || PotionDazed.isImmuneToStun(player)) return;
        if (event.getGui() == null || event.getGui() instanceof GuiGameOver) return;
        if (player.func_70644_a(SRPCPotions.DAZED)) {
            event.setCanceled(true);
        }
    }
}
