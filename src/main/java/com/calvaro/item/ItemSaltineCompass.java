/*
 * Turns the salt item into a compass that points at the nearest saltine. On the server, every 20
 * counts of the holder's field_70173_aa, it asks SRPCWorldData for the closest saltine and sends a
 * CompassPacket with that position, or with random coordinates when none is found. On the client,
 * an angle property getter reads the static orig position and turns the holder's facing and its
 * direction to orig into a needle value, which is smoothed by wobble state shared in the getter.
 * The ItemSalt effect runs through the same update, but only on counts that are also multiples of
 * 40.
 */
package com.calvaro.item;

import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.network.CompassPacket;
import com.calvaro.util.SRPCWorldData;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemSaltineCompass extends ItemSalt {
    private String name;
    /**
     * Target position read by the client angle getter. When it is null, the getter takes a random
     * value in [0,1) as the angle in radians on each call, so the needle jitters.
     */
    public static BlockPos orig;
    public ItemSaltineCompass(String name, boolean creative) {
        super(name, creative, 0);
        this.func_77625_d(1);
        this.func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter()
        {
            // The smoothing state lives in the single getter instance, so every stack of this item
            // rendered on the client shares it.
            @SideOnly(Side.CLIENT)
            double rotation;
            @SideOnly(Side.CLIENT)
            double rota;
            @SideOnly(Side.CLIENT)
            long lastUpdateTick;

            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // With no holder and func_82839_y false, the getter returns 0 at once; otherwise
                // the stack's func_82836_z is cast to EntityItemFrame to get the frame rotation.
                if (entityIn == null && !stack.func_82839_y())
                {
                    return 0.0F;
                }
                else
                {
                    boolean flag = entityIn != null;
                    Object o = flag ? entityIn : stack.func_82836_z();
                    if (worldIn == null)
                    {
                        worldIn = ((Entity)o).field_70170_p;
                    }
                    double d1 = flag ? (double)((Entity)o).field_70177_z : (double)getFrameRotation((EntityItemFrame)o);
                    // Example: a facing of 90 gives d1 = 0.25; a target straight along +X makes
                    // atan2 return 0, so d2 = 0 and d3 = 0.5 - (0.25 - 0.25 - 0) = 0.5.
                    d1 = MathHelper.func_191273_b(d1 / 360.0D, 1.0D);
                    double d2 = getSpawnToAngle(worldIn, (Entity)o) / (Math.PI * 2D);
                    double d3 = 0.5D - (d1 - 0.25D - d2);

                    // Only held compasses are smoothed; framed ones take the computed value
                    // directly.
                    if (flag)
                    {
                        d3 = wobble(worldIn, d3);
                    }

                    return MathHelper.func_188207_b((float)d3, 1.0F);
                }
            }

            @SideOnly(Side.CLIENT)
            private double wobble(World worldIn, double ddd)
            {
                // Updates at most once per func_82737_E value, so several calls within one tick
                // return the same rotation.
                if (worldIn.func_82737_E() != this.lastUpdateTick)
                {
                    this.lastUpdateTick = worldIn.func_82737_E();
                    double d0 = ddd - this.rotation;
                    // d0 is shifted by 0.5 into func_191273_b and back, and rota then acts as a
                    // damped velocity. Example: with rotation 0 and a target of 0.2, d0 is 0.2,
                    // rota becomes 0.02 and then 0.016, and rotation becomes 0.016.
                    d0 = MathHelper.func_191273_b(d0 + 0.5D, 1.0D) - 0.5D;
                    this.rota += d0 * 0.1D;
                    this.rota *= 0.8D;
                    this.rotation = MathHelper.func_191273_b(this.rotation + this.rota, 1.0D);
                }

                return this.rotation;
            }

            @SideOnly(Side.CLIENT)
            private double getFrameRotation(EntityItemFrame en)
            {
                // Maps the frame's facing index times 90, plus 180, through func_188209_b.
                return (double)MathHelper.func_188209_b(180 + en.field_174860_b.func_176736_b() * 90);
            }

            @SideOnly(Side.CLIENT)
            private double getSpawnToAngle(World world, Entity en)
            {
                if (ItemSaltineCompass.orig == null) return world.field_73012_v.nextDouble();
                // Angle in radians from the entity's position to orig, built from the Z and X
                // differences.
                return Math.atan2((double)ItemSaltineCompass.orig.func_177952_p() - en.field_70161_v, (double)ItemSaltineCompass.orig.func_177958_n() - en.field_70165_t);
            }
        });
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Salt must be enabled overall and the saltine option must be on; when only the saltine
        // option is off, just its disabled message is shown.
        if (ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled) {
            if (!ConfigArmageddon.salt.saltineEnabled) {
                tooltip.add(I18n.func_135052_a("message.calvaro.saltinedisabled"));
                return;
            }
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.salt_compass1"));
        } else {
            tooltip.add(I18n.func_135052_a("message.calvaro.saltdisabled"));
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs on the server only. The inherited salt effect is called inside the check for
        // multiples of 20 and has its own check for 40, so it can fire only on multiples of 40.
        if (worldIn.field_72995_K) return;
        if (entityIn.field_70173_aa % 20 == 0) {
            super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
            // Now to do the compass part.
            SRPCWorldData data = SRPCWorldData.get(worldIn);
            // -1 means no saltine was found. A found index whose position is null is handled the
            // same way, with random coordinates.
            int saltine = data.getClosestSaltine(entityIn.func_180425_c());
            // A player holder receives the packet alone; any other entity holding the item causes
            // a broadcast to every client.
            if (entityIn instanceof EntityPlayerMP) {
                if (saltine != -1) {
                    BlockPos saltinePos = data.getSaltine(saltine);
                    if (saltinePos != null) {
                        SRPCNetwork.PACKET_HANDLER.sendTo(new CompassPacket(saltinePos, (byte) 0), (EntityPlayerMP) entityIn);
                    } else {
                        SRPCNetwork.PACKET_HANDLER.sendTo(new CompassPacket(worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), (byte) 0), (EntityPlayerMP) entityIn);
                    }
                } else {
                    SRPCNetwork.PACKET_HANDLER.sendTo(new CompassPacket(worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), (byte) 0), (EntityPlayerMP) entityIn);
                }
            } else {
                if (saltine != -1) {
                    BlockPos saltinePos = data.getSaltine(saltine);
                    if (saltinePos != null) {
                        SRPCNetwork.PACKET_HANDLER.sendToAll(new CompassPacket(saltinePos, (byte) 0));
                    } else {
                        SRPCNetwork.PACKET_HANDLER.sendToAll(new CompassPacket(worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), (byte) 0));
                    }
                } else {
                    SRPCNetwork.PACKET_HANDLER.sendToAll(new CompassPacket(worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), worldIn.field_73012_v.nextInt(), (byte) 0));
                }
            }
        }
    }
}
