/*
 * Spell-style smoke particle that rises slowly, slows each tick and steps through eight texture
 * frames down toward the base index as it ages.
 */
package com.calvaro.particle;

import java.util.Random;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleIncense extends Particle {
    private static final Random RANDOM = new Random();

    private int baseSpellTextureIndex = 128;

    public ParticleIncense(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeed, double ySpeed, double zSpeed) {
        // The xSpeed and zSpeed arguments are not passed on; horizontal speed starts random in
        // (-0.5, 0.5], and the arguments only decide the damping below.
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.5D - RANDOM.nextDouble(), ySpeed, 0.5D - RANDOM.nextDouble());
        this.field_187130_j *= 0.20000000298023224D;

        // When both horizontal arguments are zero, horizontal speed is cut to a tenth.
        if (xSpeed == 0.0D && zSpeed == 0.0D) {
            this.field_187129_i *= 0.10000000149011612D;
            this.field_187131_k *= 0.10000000149011612D;
        }

        this.field_70544_f *= 0.75F;
        // Math.random in [0, 1) makes the divisor range from 0.2 to just under 1, so the lifetime
        // is 8 to 40 ticks.
        this.field_70547_e = (int) (8 / (Math.random() * 0.8D + 0.2D));
    }

    public boolean func_187111_c() {
        return true;
    }

    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }

        // The frame offset falls from 7 to 0 as age reaches the lifetime; for example, age 8 of 16
        // gives 7 - 4 = 3, which is index 131 with the default base 128.
        this.func_70536_a(this.baseSpellTextureIndex + (7 - this.field_70546_d * 8 / this.field_70547_e));
        this.field_187130_j += 0.004D;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);

        // Previous y was set to current y at the start of the tick, so equality means the move
        // produced no vertical change, and horizontal speed then grows by a tenth.
        if (this.field_187127_g == this.field_187124_d) {
            this.field_187129_i *= 1.1D;
            this.field_187131_k *= 1.1D;
        }

        this.field_187129_i *= 0.9599999785423279D;
        this.field_187130_j *= 0.9599999785423279D;
        this.field_187131_k *= 0.9599999785423279D;

        // Extra horizontal friction applies when the ground flag is set.
        if (this.field_187132_l) {
            this.field_187129_i *= 0.699999988079071D;
            this.field_187131_k *= 0.699999988079071D;
        }
    }

    public void setBaseSpellTextureIndex(int baseSpellTextureIndexIn) {
        this.baseSpellTextureIndex = baseSpellTextureIndexIn;
    }
}
