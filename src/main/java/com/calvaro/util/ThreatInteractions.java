package com.calvaro.util;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.entity.sentinels.EntityAuricLightningBolt;
import com.calvaro.network.ThunderPacket;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Helpers for the enhanced-mob capability and the auric lightning strike used by threat mechanics.
 */
public class ThreatInteractions {

    /**
     * Gets the enhanced mob capability for a given living entity
     * @param living the entity instance
     * @return  the enhanced mob capability, or null if it has none
     */
    @Nullable
    public static EnhancedMob getInstance(EntityLivingBase living) {
        // Passes the capability lookup through as is, with no null check on living.
        return CapabilityEnhancedMob.getEnhancedMob(living);
    }

    /**
     * Determines if the target is an enhanced mob
     * @param living    the entity
     * @return      true if enhanced mob
     */
    public static boolean isEnhanced(EntityLivingBase living) {
        // A null entity counts as not enhanced.
        if(living == null) return false;
        EnhancedMob mob = CapabilityEnhancedMob.getEnhancedMob(living);
        return mob != null && mob.isEnhanced();
    }

    /**
     * Strikes an auric lightning bolt at the position and notifies tracking clients
     * @param worldIn   the world
     * @param pos       the position
     */
    public static void thunder(World worldIn, BlockPos pos) {
        // When the config disables thunder, nothing is spawned and no packet is sent.
        if(ConfigArmageddon.thunder) {
            // The +0.5 offsets put the bolt in the centre of the block column, e.g. pos (10, 64,
            // -3) gives (10.5, 64, -2.5); y is not offset.
            EntityAuricLightningBolt bolt = new EntityAuricLightningBolt(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, true);
            worldIn.func_72942_c(bolt);
            // Only the server sends the packet. A client-side call spawns the bolt locally and
            // stops there.
            if(!worldIn.field_72995_K) {
                // The packet carries the bolt's own coordinates and goes to clients tracking
                // within 512 blocks of it in the same dimension.
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new ThunderPacket(bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v), new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v, 512D));
            }
        }
    }

    /**
     * Non-living entities and null are never enhanced, because instanceof is false for both.
     */
    public static boolean isEnhanced(Entity entity) {
        return entity instanceof EntityLivingBase && isEnhanced((EntityLivingBase)entity);
    }
}
