// Stand-in for Minecraft 1.12.2 (net.minecraft.client.particle.ParticleFallingDust): written from the mod's calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.world.World;

/** Dust of the given colour that drifts down slowly. */
public class ParticleFallingDust extends Particle {
    protected ParticleFallingDust(World world, double x, double y, double z, float r, float g, float b) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.func_70538_b(r, g, b);
        this.field_70547_e = (int) (32.0D / (field_187136_p.nextDouble() * 0.8D + 0.2D));
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.field_187130_j -= 0.004D;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98D;
        this.field_187130_j *= 0.98D;
        this.field_187131_k *= 0.98D;
    }
}
