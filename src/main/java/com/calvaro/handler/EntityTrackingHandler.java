/*
 * Sends a player who starts tracking an entity the sync packets that entity needs, each addressed
 * only to that player cast to EntityPlayerMP. Two independent if-chains run. The first picks by
 * living entity, EntityCloud or EntityScaryOrb; the second by EntityPlayerMP, EntityLatch or
 * EntityParasiteFactory. A target can therefore receive packets from both chains.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.EntityCloud;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.network.EnhancedUpdatePacket;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.network.RandomSyncPacket;
import com.calvaro.network.SRPCFactoryTrackPacket;
import com.calvaro.network.SRPCLatchTrackPacket;
import com.calvaro.network.SRPCTrackCloudPacket;
import com.calvaro.network.SRPCTrackOrbPacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class EntityTrackingHandler {
    @SubscribeEvent
    public static void trackEntity(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof EntityLivingBase) {
            EnhancedMob mob = ThreatInteractions.getInstance((EntityLivingBase) event.getTarget());
            // EnhancedUpdatePacket is sent only when EnhancedMob data exists, while the next
            // InfectionTrackPacket is sent for every living target.
            if (mob != null) SRPCNetwork.PACKET_HANDLER.sendTo(new EnhancedUpdatePacket((EntityLivingBase) event.getTarget(), mob), (EntityPlayerMP) event.getEntityPlayer());
            SRPCNetwork.PACKET_HANDLER.sendTo(new InfectionTrackPacket((EntityLivingBase) event.getTarget()), (EntityPlayerMP) event.getEntityPlayer());
        } else if (event.getTarget() instanceof EntityCloud) {
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackCloudPacket((EntityCloud) event.getTarget()), (EntityPlayerMP) event.getEntityPlayer());
        } else if (event.getTarget() instanceof EntityScaryOrb) {
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackOrbPacket((EntityScaryOrb) event.getTarget()), (EntityPlayerMP) event.getEntityPlayer());
        }
        // This chain is separate from the one above, so a player target, being living as well,
        // also receives the enhanced and infection packets first.
        if (event.getTarget() instanceof EntityPlayerMP) {
            EntityPlayerMP target = (EntityPlayerMP) event.getTarget();
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(target);
            // Without ParasitePlayer data, neither of the two player packets is sent.
            if (parasitePlayer == null) return;
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(event.getTarget().func_145782_y(), parasitePlayer), (EntityPlayerMP) event.getEntityPlayer());
            SRPCNetwork.PACKET_HANDLER.sendTo(new RandomSyncPacket((EntityPlayer) event.getTarget()), (EntityPlayerMP) event.getEntityPlayer());
        } else if (event.getTarget() instanceof EntityLatch) {
            EntityLatch target = (EntityLatch) event.getTarget();
            // An ownerless latch sends nothing, because the packet pairs the owner id with the
            // latch id.
            if (target.getOwner() == null) return;
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCLatchTrackPacket(target.getOwner().func_145782_y(), target.func_145782_y()), (EntityPlayerMP) event.getEntityPlayer());
        } else if (event.getTarget() instanceof EntityParasiteFactory) {
            EntityParasiteFactory target = (EntityParasiteFactory) event.getTarget();
            // The factory packet is built from the whole entity rather than from ids.
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCFactoryTrackPacket(target), (EntityPlayerMP) event.getEntityPlayer());
        }
    }

}
