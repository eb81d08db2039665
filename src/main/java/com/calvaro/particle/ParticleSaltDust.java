/*
 * Falling-dust particle that lives 100 ticks longer than the base one and drifts sideways by a
 * fixed amount added each tick.
 */
package com.calvaro.particle;

import net.minecraft.client.particle.ParticleFallingDust;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class ParticleSaltDust extends ParticleFallingDust {

    private final double intensity;

    public ParticleSaltDust(World world, double x, double y, double z, float r, float g, float b, double intensity) {
        super(world, x, y, z, r, g, b);
        this.intensity = intensity;
        this.field_70547_e += 100;
    }

    @Override
    public void func_189213_a() {
        super.func_189213_a();
        // The same intensity is added to both horizontal speeds after the base update, then each
        // is clamped to [-0.15, 0.15]; for example, 0.14 plus 0.02 becomes 0.15.
        this.field_187129_i = MathHelper.func_151237_a(this.field_187129_i+intensity, -0.15, 0.15);
        this.field_187131_k = MathHelper.func_151237_a(this.field_187131_k+intensity, -0.15, 0.15);
    }
}
