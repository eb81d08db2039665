/*
 * Turns the listed parasite classes into mounts that are controlled by their first passenger.
 * func_191986_a is the movement step: when requiem compat returns null and both func_184207_aI and
 * func_82171_bF hold, it copies the controller's rotation and input, applies flight, jump, swim
 * and climb adjustments, scales speed by parasite tier and moves; otherwise it falls back to the
 * parent movement. Jump power arrives through func_110206_u and is spent on a later ridden step,
 * and horseJumping blocks a new jump until the mount lands. Flight is driven by the bits of
 * calvaro$flyState, and func_70071_h_ removes a player rider for which func_70093_af holds,
 * sending a MountPacket from the client.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCosmical;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPFeral;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPHijacked;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityKol;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityNuuh;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.init.SRPCPotions;
import com.calvaro.network.MountPacket;
import com.calvaro.util.ParasiteInteractions;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.PathNavigateClimber;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@ParametersAreNonnullByDefault
@Mixin({
        EntityPFeral.class,
        EntityPInfected.class,
        EntityPHijacked.class,
        EntityPCrude.class,
        EntityPMalleable.class,
        EntityNuuh.class,
        EntityMudo.class,
        EntityLodo.class,
        EntityKol.class})
public abstract class EntityRideableMixin extends EntityParasiteBase implements IRideableParasite {
    private EntityRideableMixin(World worldIn) {
        super(worldIn);
    }

    @Override
    public void calvaro$doJump() {
        func_70664_aZ();
    }


    @Unique
    protected float jumpPower = 0;
    @Unique
    protected boolean horseJumping = false;

    @Unique
    public boolean isHorseJumping() {
        return horseJumping;
    }

    @Unique
    public void setHorseJumping(boolean jumping)
    {
        horseJumping = jumping;
    }

    @Override
    @Nullable
    public EntityPlayer getRider() {
        // Returns the first player among the passengers, skipping any non-player ahead of it in
        // the list; null when no passenger is a player.
        for (Entity passenger : func_184188_bt()) {
            if (passenger instanceof EntityPlayer) {
                return (EntityPlayer) passenger;
            }
        }
        return null;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        EntityPlayer rider = getRider();
        if (rider != null) {
            if (rider.func_70093_af()) {
                rider.func_70095_a(false);
                rider.func_184210_p();
                // field_70716_bi is zeroed only when the dismount actually took effect, that is
                // when getRider no longer returns the same player.
                if (getRider() != rider) {
                    this.field_70716_bi = 0;
                }
                // Only the client sends the MountPacket, carrying the rider's id, the mount's id
                // and false, so the server learns of a dismount that started on the client.
                if (field_70170_p.field_72995_K) {
                    SRPCNetwork.PACKET_HANDLER.sendToServer(new MountPacket(rider.func_145782_y(), this.func_145782_y(), false));
                }
            }
        }
    }

    @Override
    public boolean func_82171_bF() {
        // Extends whatever the parent already allows to parasite riders; getRider may return null
        // here and is passed to isParasite as it is.
        return super.func_82171_bF() || ParasiteInteractions.isParasite(getRider());
    }

    @SideOnly(Side.CLIENT)
    public void func_110206_u(int jumpPowerIn) {
        // Negative input is clamped to 0; input of 90 or more gives full power 1.0, and below that
        // the power grows linearly from 0.4, so 45 gives 0.4 + 0.4 * 45 / 90 = 0.6 and 0 still
        // gives 0.4.
        if (jumpPowerIn < 0) {
            jumpPowerIn = 0;
        }
        if (jumpPowerIn >= 90) {
            this.jumpPower = 1.0F;
        } else {
            this.jumpPower = 0.4F + 0.4F * (float) jumpPowerIn / 90.0F;
        }
    }

    public boolean func_184776_b() {
        // True exactly when func_189652_ae is false; the same func_189652_ae flag chooses flight
        // over jumping in func_191986_a.
        return !this.func_189652_ae();
    }

    public void func_184775_b(int power) {
    }

    public void func_184777_r_() {
    }

    @Override
    public byte calvaro$getFlyState() {
        return calvaro$flyState;
    }

    @Override
    public void calvaro$setFlyState(byte calvaro$flyState) {
        this.calvaro$flyState = calvaro$flyState;
    }

    @Unique
    private byte calvaro$flyState = 0;

    @Override
    public void calvaro$setMountFlag(int calvaro$mountflag) {
        this.calvaro$mountflag = calvaro$mountflag;
    }

    @Override
    public int calvaro$getMountFlag() {
        return calvaro$mountflag;
    }

    @Unique
    private int calvaro$mountflag = 0;

    @Override
    public Vec3d calvaro$getDirectionalVector(float pitch, float yaw) {
        // Only x and z are filled and y is fixed at 0, so the normalized result is horizontal;
        // 0.017453292 converts the degree angles to radians before the trigonometric helpers.
        float f1 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float f2 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float f3 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        return new Vec3d(f2 * f3, 0, f1 * f3).func_72432_b();
    }

    public boolean shouldDismountInWater(Entity rider) {
        // Parasite riders stay mounted in water; for any other rider the result is true.
        return !ParasiteInteractions.isParasite(rider);
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        // Every case that fails these checks takes the else branch at the bottom, with
        // field_70747_aH set to 0.02 and unchanged input.
        if (SRPCCompat.requiem.act(this, false) == null && this.func_184207_aI() && this.func_82171_bF()) {
            EntityParasiteBase thi = this;
            // Since the compat call just returned null, func_184179_bs yields the first passenger
            // here; requireNonNull throws if there is none.
            EntityLivingBase entitylivingbase = Objects.requireNonNull((EntityLivingBase)this.func_184179_bs());
            this.func_70661_as().func_75499_g();
            this.field_70177_z = entitylivingbase.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            // The mount takes the controller's yaw unchanged but only half of its pitch.
            this.field_70125_A = entitylivingbase.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70761_aq;
            // Sideways input is halved, and zero or backward forward input is scaled to 35%, so -1
            // becomes -0.35.
            strafe = entitylivingbase.field_70702_br * 0.5F;
            forward = entitylivingbase.field_191988_bg;
            if (forward <= 0.0F) {
                forward *= 0.35F;
            }
            // The client reads grounded from bit 4 of calvaro$flyState, while the server uses
            // field_70122_E.
            boolean grounded = this.field_70170_p.field_72995_K ? (calvaro$flyState & 4) == 4 : this.field_70122_E;
            // Flying mounts use 60% of the input. Bits 1 and 2 together zero vertical motion
            // unless GRAVITY is active; otherwise bit 1 adds 0.04 per step, and bit 2 subtracts
            // 0.04 only while not grounded.
            if (this.func_189652_ae()) {
                forward *= 0.6F;
                strafe *= 0.6F;
                if ((calvaro$flyState & 3) == 3) {
                    if (!this.func_70644_a(SRPCPotions.GRAVITY)) {
                        this.field_70181_x = 0.0D;
                    }
                } else {
                    if ((calvaro$flyState & 1) == 1) {
                        this.field_70181_x += 0.04D;
                        this.field_70160_al = true;
                    }
                    if ((calvaro$flyState & 2) == 2 && !grounded) {
                        this.field_70181_x -= 0.04D;
                    }
                }
            } else if (jumpPower > 0.0F && !this.isHorseJumping()) {
                if (this.field_70122_E) {
                    this.field_70181_x = this.field_70131_O * 0.5D * (double)this.jumpPower;
                    if (this.func_70644_a(MobEffects.field_76430_j)) {
                        this.field_70181_x += (double)((float)(this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F);
                    }
                    this.setHorseJumping(true);
                    this.field_70160_al = true;
                    // A forward jump adds a horizontal push of 0.4 * jumpPower along the yaw and
                    // plays the sound; the in-water branch below gives the same push without the
                    // sound.
                    if (forward > 0.0F) {
                        float f = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
                        float f1 = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
                        this.field_70159_w += -0.4F * f * this.jumpPower;
                        this.field_70179_y += 0.4F * f1 * this.jumpPower;
                        this.func_184185_a(SoundEvents.field_187720_cs, 0.4F, 1.0F);
                    }
                    // Clearing jumpPower consumes the jump; if the mount is neither on the ground
                    // nor in water, the power stays pending for a later step.
                    this.jumpPower = 0.0F;
                } else if (this.func_70090_H()) {
                    this.field_70181_x = this.field_70131_O * 0.5D * (double)this.jumpPower;
                    if (this.func_70644_a(MobEffects.field_76430_j)) {
                        this.field_70181_x += (double)((float)(this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F);
                    }
                    this.setHorseJumping(true);
                    this.field_70160_al = true;
                    if (forward > 0.0F) {
                        float f = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
                        float f1 = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
                        this.field_70159_w += -0.4F * f * this.jumpPower;
                        this.field_70179_y += 0.4F * f1 * this.jumpPower;
                    }
                    this.jumpPower = 0.0F;
                }
            }

            // In water, each step adds 0.08 upward, pushes along the yaw at 0.2 times forward
            // input, and pushes sideways along the yaw - 90 vector at 0.1 times strafe.
            if (this.func_70090_H()) {
                this.field_70181_x += 0.08D;
                Vec3d vec = calvaro$getDirectionalVector(this.field_70125_A, this.field_70177_z);
                this.field_70159_w += forward * vec.field_72450_a * 0.2D;
                this.field_70179_y += forward * vec.field_72449_c * 0.2D;
                vec = calvaro$getDirectionalVector(this.field_70125_A, this.field_70177_z - 90);
                this.field_70159_w += strafe * vec.field_72450_a * 0.1D;
                this.field_70179_y += strafe * vec.field_72449_c * 0.1D;
            } else if (this.field_70123_F && !this.func_189652_ae() && thi.func_70661_as() instanceof PathNavigateClimber) {

                this.field_70159_w = MathHelper.func_151237_a(this.field_70159_w, -0.15000000596046448D, 0.15000000596046448D);
                this.field_70179_y = MathHelper.func_151237_a(this.field_70179_y, -0.15000000596046448D, 0.15000000596046448D);
                this.field_70143_R = 0.0F;
                this.field_70181_x = 0.30D;
                this.field_70160_al = true;
            }

            this.field_70747_aH = this.func_70689_ay() * 0.1F;

            // Only when func_184186_bw holds does the mount move itself. The field_111263_d
            // attribute value is scaled by tier, with the first matching class winning: 1.4 feral
            // or primitive, 1.8 adapted, 2.2 pure, 3.0 preeminent, 3.5 cosmical, unchanged
            // otherwise, so 0.3 becomes 0.42 for a feral mount.
            if (this.func_184186_bw()) {
                float speed = (float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
                if (thi instanceof EntityPFeral || thi instanceof EntityPPrimitive) {
                    speed *= 1.4F;
                } else if (thi instanceof EntityPAdapted) {
                    speed *= 1.8F;
                } else if (thi instanceof EntityPPure) {
                    speed *= 2.2F;
                } else if (thi instanceof EntityPPreeminent) {
                    speed *= 3.0F;
                } else if (thi instanceof EntityPCosmical) {
                    speed *= 3.5F;
                }

                this.func_70659_e(speed);
                // The previous position is saved before super moves the mount, so d2 and d3 below
                // measure this step's displacement.
                this.field_70169_q = this.field_70165_t;
                this.field_70167_r = this.field_70163_u;
                this.field_70166_s = this.field_70161_v;
                super.func_191986_a(strafe, vertical, forward);
                // On the client, field_70716_bi is zeroed and field_184623_bh, field_184624_bi and
                // field_184625_bj take the new position right after the move.
                if (this.field_70170_p.field_72995_K) {
                    this.field_70716_bi = 0;
                    this.field_184623_bh = field_70165_t;
                    this.field_184624_bi = field_70163_u;
                    this.field_184625_bj = field_70161_v;
                }
            } else if (entitylivingbase instanceof EntityPlayer) {
                this.field_70159_w = 0.0D;
                this.field_70181_x = 0.0D;
                this.field_70179_y = 0.0D;
            }

            // Landing ends the jump: the power is cleared and horseJumping is reset, which allows
            // the next jump.
            if (this.field_70122_E) {
                this.jumpPower = 0.0F;
                this.setHorseJumping(false);
            }

            // Limb swing follows horizontal distance moved: four times the distance, capped at 1,
            // eased 40% toward it, so a move of 0.1 gives f2 0.4 and field_70721_aZ goes from 0 to
            // 0.16.
            this.field_184618_aE = this.field_70721_aZ;
            double d2 = this.field_70165_t - this.field_70169_q;
            double d3 = this.field_70161_v - this.field_70166_s;
            float f2 = MathHelper.func_76133_a(d2 * d2 + d3 * d3) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }
            this.field_70721_aZ += (f2 - this.field_70721_aZ) * 0.4F;
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, vertical, forward);
        }
    }

    @Override
    @Nullable
    public Entity func_184179_bs() {
        // When compat returns non-null, the parent's answer is used; otherwise the first passenger
        // of any type is returned, or null when there are none.
        if (SRPCCompat.requiem.act(this, false) != null) return super.func_184179_bs();
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    @Override
    public boolean func_70104_M() {
        // A mount whose controller is a parasite returns false; otherwise the parent's result
        // stands.
        if (func_184179_bs() != null && ParasiteInteractions.isParasite(func_184179_bs())) {
            return false;
        }
        return super.func_70104_M();
    }

    @Override
    public boolean func_98034_c(EntityPlayer player) {
        // The current player rider always passes, on top of the parent's rule.
        return super.func_98034_c(player) || this.getRider() == player;
    }

    @Override
    public void func_184232_k(@Nonnull Entity passenger) {
        super.func_184232_k(passenger);

        // A living passenger's field_70761_aq is copied to the mount after super has placed the
        // passenger.
        if (passenger instanceof EntityLiving) {
            final EntityLiving entityliving = (EntityLiving)passenger;
            this.field_70761_aq = entityliving.field_70761_aq;
        }

        // Server side only: a player passenger receives a new PotionEffect built from the mount's
        // field_76441_p effect.
        if (passenger instanceof EntityPlayer && !this.field_70170_p.field_72995_K && this.func_70644_a(MobEffects.field_76441_p)) {
            PotionEffect invis = this.func_70660_b(MobEffects.field_76441_p);
            ((EntityPlayer)passenger).func_70690_d(new PotionEffect(invis));
        }

    }


}
