/*
 * Supplies the Grep entity's geometry, texture and animation files. Before each animation
 * evaluation, it pushes per-frame values into the shared GeckoLib expression parser: speed,
 * interpolated yaw and pitch, and eye_y and eye_z fixed at zero.
 */
package com.calvaro.client.model.entity;

import com.calvaro.entity.sentinels.EntityGrep;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;
import software.bernie.shadowed.eliotlash.mclib.utils.Interpolations;

public class ModelGrep<T extends EntityGrep> extends AnimatedGeoModel<T> {

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick) {
        // The parent's queries are set first, and the partial tick is read before the type check.
        // Animatables that are not an EntityGrep get none of the values below.
        super.setMolangQueries(animatable, currentTick);
        float partial = Minecraft.func_71410_x().func_184121_ak();

        if (!(animatable instanceof EntityGrep)) return;

        EntityGrep grep = (EntityGrep) animatable;
        // Speed receives func_76133_a of the summed squares of the three fields, passed through
        // func_151237_a with bounds 0.0 and 4.0.
        double vel = MathHelper.func_76133_a(grep.field_70159_w * grep.field_70159_w + grep.field_70181_x * grep.field_70181_x + grep.field_70179_y * grep.field_70179_y);
        GeckoLibCache.getInstance().parser.setValue("speed", MathHelper.func_151237_a(vel, 0.0D, 4.0D));
        GeckoLibCache.getInstance().parser.setValue("yaw", getYaw(grep, partial));
        GeckoLibCache.getInstance().parser.setValue("pitch", Interpolations.lerp(grep.field_70727_aS, grep.field_70726_aT, partial));
        GeckoLibCache.getInstance().parser.setValue("eye_y", 0.0D);
        GeckoLibCache.getInstance().parser.setValue("eye_z", 0.0D);
    }

    private float getYaw(EntityLivingBase entity, float tick) {
        // Linear blend from the previous to the current value: previous 10, current 30 and tick
        // 0.25 give 15.
        return entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * tick;
    }

    @Override
    public ResourceLocation getModelLocation(EntityGrep object) {
        // All three resources sit under the calvaro namespace, and a new location is created on
        // every call.
        return new ResourceLocation("calvaro", "geo/grep.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGrep object) {
        return new ResourceLocation("calvaro", "textures/entity/grep.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityGrep animatable) {
        return new ResourceLocation("calvaro", "animations/grep.animation.json");
    }

}
