// Stand-in for Minecraft 1.12.2 (net.minecraft.client.particle.Particle): written from the mod's calls; not the real class.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Position, motion, age and colour of one particle; rendering does nothing. */
public class Particle {
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;
    protected World field_187122_b;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected boolean field_187132_l;
    protected boolean field_187133_m;
    protected Random field_187136_p = new Random();
    protected int field_94054_b;
    protected int field_94055_c;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;

    protected Particle(World world, double x, double y, double z) {
        this.field_187122_b = world;
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * The given speeds are stored as they are; the real constructor adds random jitter to them and
     * rescales them.
     */
    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
    }

    /** One tick: age, fall slightly, move, slow down; expires past its maximum age. */
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        // Every particle here falls 0.04 per tick, unlike the real class, which scales this by a
        // gravity field that is zero by default.
        this.field_187130_j -= 0.04D;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98D;
        this.field_187130_j *= 0.98D;
        // There is no extra friction on the ground here, unlike the real tick.
        this.field_187131_k *= 0.98D;
    }

    /** Moves by the offset; there is no collision here. */
    public void func_187110_a(double x, double y, double z) {
        this.field_187126_f += x;
        this.field_187127_g += y;
        this.field_187128_h += z;
    }

    public void func_187112_i() {
        this.field_187133_m = true;
    }

    /**
     * Nothing is drawn, whereas the real method adds a camera-facing quad to the buffer.
     */
    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

    public int func_70537_b() {
        return 0;
    }

    public boolean func_187111_c() {
        return false;
    }

    public void func_70536_a(int index) {
        this.field_94054_b = index % 16;
        this.field_94055_c = index / 16;
    }

    public void func_70538_b(float r, float g, float b) {
        this.field_70552_h = r;
        this.field_70553_i = g;
        this.field_70551_j = b;
    }

    public void func_82338_g(float alpha) {
        this.field_82339_as = alpha;
    }

    public Particle func_70543_e(float scale) {
        this.field_70544_f *= scale;
        return this;
    }
}
