// Stand-in for Minecraft 1.12.2 (net.minecraft.util.DamageSource): written from the mod's calls; not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_188406_j = new DamageSource("flyIntoWall").func_76348_h();
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();

    private final String damageType;
    private boolean unblockable;
    private boolean allowedInCreative;
    private boolean absolute;
    private boolean fire;
    private boolean magic;
    private boolean projectile;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76354_b(Entity source, Entity indirectEntity) {
        return new EntityDamageSourceIndirect("indirectMagic", source, indirectEntity).func_76348_h().func_82726_p();
    }

    /**
     * Neither result is marked as explosion or difficulty-scaled, as the real factory does.
     */
    public static DamageSource func_94539_a(Explosion explosion) {
        EntityLivingBase placer = explosion == null ? null : explosion.func_94613_c();
        return placer != null ? new EntityDamageSource("explosion.player", placer)
                : new DamageSource("explosion");
    }

    public Entity func_76364_f() {
        return func_76346_g();
    }

    public Entity func_76346_g() {
        return null;
    }

    public Vec3d func_188404_v() {
        return null;
    }

    public String func_76355_l() {
        return damageType;
    }

    /**
     * Only sets the flag; the real setter also zeroes the hunger cost.
     */
    public DamageSource func_76348_h() {
        this.unblockable = true;
        return this;
    }

    public DamageSource func_76359_i() {
        this.allowedInCreative = true;
        return this;
    }

    public DamageSource func_151518_m() {
        this.absolute = true;
        return this;
    }

    public DamageSource func_76361_j() {
        this.fire = true;
        return this;
    }

    public DamageSource func_76349_b() {
        this.projectile = true;
        return this;
    }

    public DamageSource func_82726_p() {
        this.magic = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_76357_e() {
        return allowedInCreative;
    }

    public boolean func_151517_h() {
        return absolute;
    }

    public boolean func_76347_k() {
        return fire;
    }
}
