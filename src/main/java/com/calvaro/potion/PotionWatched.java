/*
 * Runs a player's conversion into a parasite in stages while the player watches an infected copy
 * of themselves, and kills them if they stop doing so. The effect's stage code runs only on the
 * last tick of each effect, raises the amplifier by one each time, and converts the player at
 * amplifier 4. The per-tick handler and that stage code both call isBeingStubborn. When it returns
 * false, the handler either converts the player at once or kills them, depending on how much of
 * the current stage is left. Conversion restores the stored game type and then calls
 * turnIntoParasite.
 */
package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.network.BecomeParasitePacket;
import com.calvaro.network.BloomUpdatePacket;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketCamera;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PotionWatched extends SRPCPotion {

    /**
     * Used only when the handler kills a player who failed the stage checks.
     */
    public static final DamageSource GAVE_UP = new DamageSource("gave_up").func_151518_m().func_76348_h().func_76359_i();
    public static Style redStyle = new Style().func_150238_a(TextFormatting.RED);

    public PotionWatched() {
        super("watched", false, 0x780000);
    }

    /**
     * Returns an empty list, so no item can cure this effect.
     */
    @Nonnull
    @Override
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }

    @Override
    public void func_76394_a(@Nonnull EntityLivingBase entityLivingBaseIn, int amplifier) {
        World world = entityLivingBaseIn.field_70170_p;
        // Only server players matter, because camera packets and game-type changes go through
        // EntityPlayerMP.
        if (world.field_72995_K || !(entityLivingBaseIn instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) entityLivingBaseIn;
        PotionEffect effect = player.func_70660_b(this);
        if (effect == null) return;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if (parasitePlayer == null) return;
        if (!isBeingStubborn(player, parasitePlayer)) return;

        // Each stage locks the camera back onto the infected host and moves the player to the
        // host's position.
        if (player.func_175398_C() instanceof EntityInfPlayer) {
            player.field_71135_a.func_147359_a(new SPacketCamera(player.func_175398_C()));
            player.func_70634_a(player.func_175398_C().field_70165_t, player.func_175398_C().field_70163_u, player.func_175398_C().field_70161_v);
        }

        if (amplifier == 4) {
            // At the final stage, a player whose spectating check fails is left unconverted, and
            // the effect then ends.
            if (!player.func_175149_v()) return;
            // The host copy is removed before the game type is restored, so the player does not
            // reappear next to their own double.
            EntityInfPlayer host = player.func_175398_C() instanceof EntityInfPlayer ? (EntityInfPlayer) player.func_175398_C() : null;
            if (host != null) ParasiteInteractions.removeEntitySafely(world, host);
            player.func_71033_a(parasitePlayer.getLastGameType());
            player.field_71075_bZ.field_75100_b = false;
            turnIntoParasite(player, parasitePlayer, world);
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.infected");
        }
        else {
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.watched" + amplifier, 7, 20);
            // Moves to the next stage with a 130-tick effect. Starting from amplifier 0, the
            // messages watched0 to watched3 are sent, and amplifier 4 converts the player 130
            // ticks later.
            entityLivingBaseIn.func_70690_d(new PotionEffect(this, 130, amplifier + 1, true, false));
        }
    }

    /**
     * Lightning, two sounds, the capability flags, a starting factory item and then packets to the
     * player and to players tracking them. The capability is updated before the packets so that
     * they carry the new state.
     */
    public static void turnIntoParasite(EntityPlayerMP player, ParasitePlayer parasitePlayer, World world) {
        EntityLightningBolt bolt = new EntityLightningBolt(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, true);
        bolt.func_82149_j(player);
        world.func_72838_d(bolt);

        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 2.5f, 1.0f);
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.ANCIENT, SoundCategory.PLAYERS, 5f, 1.0f);

        parasitePlayer.setIsParasite(true);
        parasitePlayer.setIsHiding(false);
        parasitePlayer.setHideCooldown(20);
        ItemStack factory = SRPCItems.FACTORY.newItemStack();
        // An empty config value leaves the factory unbound.
        if (!ConfigMain.factoryBehavior.startingFactory.isEmpty()) {
            ItemParasiteFactory.setBoundEntity(factory, ConfigMain.factoryBehavior.startingFactory);
        }
        ParasiteInteractions.giveItem(player, factory);
        BloomUpdatePacket.announceAbilities(player, -1, parasitePlayer.getBloom());
        SRPCNetwork.PACKET_HANDLER.sendTo(new BecomeParasitePacket(player), player);
        // Sent separately to the player and to every tracking player, so that both the player and
        // onlookers see the change.
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BecomeParasitePacket(player), player);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Lets the stage code run only on the effect's final tick.
        return duration == 1;
    }

    /**
     * Returns true while the watch should go on. It returns false for a player who is not
     * spectating or is already a parasite. It also returns false for an older player whose
     * position has no loaded chunk, and in that case it converts the player itself and removes the
     * effect.
     */
    public static boolean isBeingStubborn(EntityPlayerMP player, ParasitePlayer parasitePlayer) {
        if (!player.func_175149_v() || parasitePlayer.isParasite()) return false;
        // Was not born into the role of parasite. Curses.
        if (!player.equals(player.func_175398_C()) && player.func_175398_C() instanceof EntityInfPlayer) {
            EntityInfPlayer host = (EntityInfPlayer) player.func_175398_C();
            // While the player spectates an infected host, the watch goes on only while that host
            // also has this effect.
            return host.func_70644_a(SRPCPotions.WATCHED);
        }
        // In the first 10 ticks of the player's existence, the player is given time to be attached
        // to a host.
        if (player.field_70173_aa < 10) {
            // Was just watched. Set as host.
            if (player.field_70170_p.func_175667_e(player.func_180425_c()))
            {
                // Finds infected copies whose boxes overlap the player's box and that carry this
                // effect. The first one found becomes the spectated host.
                List<EntityInfPlayer> possibles = player.field_70170_p.func_175647_a(EntityInfPlayer.class,
                        player.func_174813_aQ(),
                        inf -> inf.func_70644_a(SRPCPotions.WATCHED));
                if (!possibles.isEmpty()) {
                    player.func_175399_e(possibles.get(0));
                }
            }
            return true;
        }
        else if (!player.field_70170_p.func_175667_e(player.func_180425_c())) { // Chunk not loaded - just turn
            player.func_71033_a(parasitePlayer.getLastGameType());
            player.field_71075_bZ.field_75100_b = false;
            turnIntoParasite(player, parasitePlayer, player.field_70170_p);
            SRPCNetwork.sendPlayerMessage(player, "message.calvaro.advdisabled");
            player.func_184589_d(SRPCPotions.WATCHED);
        }
        return false;
    }

    /**
     * Builds the infected double using only the item types of the player's head, leg and foot
     * slots, so counts and extra data are not copied. The double takes the player's position,
     * facing and name, and is marked persistent and factory-spawned.
     */
    public static EntityInfPlayer makePlayer(EntityPlayer player) {
        EntityInfPlayer entity = new EntityInfPlayer(player.field_70170_p);
        ItemStack head = new ItemStack(player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b());
        ItemStack legs = new ItemStack(player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b());
        ItemStack feet = new ItemStack(player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b());
        // The helmet flag is set only when the head slot holds a real item. Legs and feet are set
        // even when they are empty.
        if (head.func_77973_b() != Items.field_190931_a) {
            entity.func_184201_a(EntityEquipmentSlot.HEAD, head);
            entity.setHelmetSlot(true);
        }
        entity.func_184201_a(EntityEquipmentSlot.LEGS, legs);
        entity.func_184201_a(EntityEquipmentSlot.FEET, feet);
        entity.func_82149_j(player);
        // Sets head and body yaw to the copied facing so the double does not turn on its first
        // tick.
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70761_aq = entity.field_70177_z;
        entity.func_180482_a(player.field_70170_p.func_175649_E(new BlockPos(player)), null);
        entity.func_96094_a(player.func_70005_c_());
        entity.func_110163_bv();
        entity.cannotDespawn(false);
        ParasiteInteractions.setFactorySpawned(entity, true);
        entity.func_174805_g(true);
        return entity;
    }


    /**
     * Checks server players with this effect on every living update.
     */
    @Mod.EventBusSubscriber(modid = "calvaro")
    public static class EventHandler {
        @SubscribeEvent
        public static void onPotionUpdate(LivingEvent.LivingUpdateEvent event) {
            if (!(event.getEntityLiving() instanceof EntityPlayerMP) || !event.getEntityLiving().func_70644_a(SRPCPotions.WATCHED))
                return;
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            if (parasitePlayer == null) return;
            PotionEffect effect = player.func_70660_b(SRPCPotions.WATCHED);
            if (effect == null) return;
            // The effect is checked again because isBeingStubborn may already have converted the
            // player and removed it.
            if (isBeingStubborn(player, parasitePlayer) || !player.func_70644_a(SRPCPotions.WATCHED)) return;

            // A fresh 130-tick stage still has more than 120 ticks left during its first 10 ticks.
            // At 125 ticks left the player is converted directly, and at 100 ticks left the player
            // is killed.
            if (effect.func_76459_b() > 120) {
                player.func_71033_a(parasitePlayer.getLastGameType());
                player.field_71075_bZ.field_75100_b = false;
                turnIntoParasite(player, parasitePlayer, player.field_70170_p);
                SRPCNetwork.sendPlayerMessage(player, "message.calvaro.advdisabled");
                player.func_184589_d(SRPCPotions.WATCHED);
            }
            else {
                SRPCNetwork.sendPlayerMessage(player, "message.calvaro.failure", 10, 20);
                player.func_184589_d(SRPCPotions.WATCHED);
                SRPCNetwork.KILL(player, GAVE_UP);
                // The game type is restored after the kill, so the player does not stay in the
                // watching mode.
                player.func_71033_a(parasitePlayer.getLastGameType());
                player.field_71075_bZ.field_75100_b = false;
            }
        }
    }
}
