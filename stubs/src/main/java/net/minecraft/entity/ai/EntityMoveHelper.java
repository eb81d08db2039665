// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityMoveHelper): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityMoveHelper {
    protected final EntityLiving entity;
    protected double posX, posY, posZ, speed;
    protected boolean updating;

    public EntityMoveHelper(EntityLiving entitylivingIn) {
        this.entity = entitylivingIn;
    }

    public boolean func_75640_a() {
        return this.updating;
    }

    public void func_75642_a(double x, double y, double z, double speedIn) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.speed = speedIn;
        this.updating = true;
    }

    /** One tick: turns the entity toward the wanted position and sets its forward speed. */
    public void onUpdateMoveHelper() {
        // Only moving to a point is handled here; the game's helper also strafes, and it jumps
        // when the target is above the step height.
        if (!this.updating) {
            this.entity.field_191988_bg = 0.0F;
            return;
        }
        this.updating = false;
        double dx = this.posX - this.entity.field_70165_t;
        double dy = this.posY - this.entity.field_70163_u;
        double dz = this.posZ - this.entity.field_70161_v;
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
            this.entity.field_191988_bg = 0.0F;
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        float diff = ((yaw - this.entity.field_70177_z) % 360.0F + 540.0F) % 360.0F - 180.0F;
        this.entity.field_70177_z += Math.max(-90.0F, Math.min(90.0F, diff));
        float move = (float) (this.speed * this.entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        this.entity.func_70659_e(move);
        this.entity.field_191988_bg = move;
        if (this.entity.func_189652_ae()) this.entity.field_70181_x = Math.max(-move, Math.min(move, dy * 0.1D));
    }
}
