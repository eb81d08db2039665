package com.calvaro.entity.sentinels;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.world.World;

/**
 * The mod's own lightning bolt, added as a weather effect by ThreatInteractions.thunder and shown
 * on clients through ThunderPacket, so that it gets its own renderer.
 */
public class EntityAuricLightningBolt extends EntityLightningBolt
{
    public EntityAuricLightningBolt(World worldIn)
    {
        this(worldIn, 0.0D, 0.0D, 0.0D, true);
    }

    public EntityAuricLightningBolt(World worldIn, double x, double y, double z, boolean effectOnly)
    {
        super(worldIn, x, y, z, effectOnly);
    }
}
