// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityLookHelper): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityLookHelper {
    private final EntityLiving entity;
    private float deltaLookYaw, deltaLookPitch;
    private boolean looking;
    private double posX, posY, posZ;

    public EntityLookHelper(EntityLiving entitylivingIn) {
        this.entity = entitylivingIn;
    }

    public void func_75651_a(Entity entityIn, float deltaYaw, float deltaPitch) {
        this.posX = entityIn.field_70165_t;
        this.posY = entityIn instanceof EntityLivingBase ? entityIn.field_70163_u + entityIn.func_70047_e() : entityIn.field_70163_u + entityIn.field_70131_O / 2.0D;
        this.posZ = entityIn.field_70161_v;
        this.deltaLookYaw = deltaYaw;
        this.deltaLookPitch = deltaPitch;
        this.looking = true;
    }

    /** One tick: turns the head toward the looked-at position. */
    public void onUpdateLook() {
        // Returns at once when not looking; the game's helper instead turns the head back toward
        // the body's yaw, up to 10 degrees a tick.
        if (!this.looking) return;
        this.looking = false;
        double dx = this.posX - this.entity.field_70165_t;
        double dy = this.posY - (this.entity.field_70163_u + this.entity.func_70047_e());
        double dz = this.posZ - this.entity.field_70161_v;
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI));
        this.entity.field_70125_A += clamp(pitch - this.entity.field_70125_A, this.deltaLookPitch);
        this.entity.field_70759_as += clamp(yaw - this.entity.field_70759_as, this.deltaLookYaw);
    }

    private static float clamp(float diff, float max) {
        diff = ((diff % 360.0F) + 540.0F) % 360.0F - 180.0F;
        return Math.max(-max, Math.min(max, diff));
    }
}
