// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.world.SRPExplosion): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.world;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

// A parasite blast: it hurts entities like any explosion and breaks blocks only while
// damagesTerrain is set, which can change before the blast is worked out.
public class SRPExplosion extends Explosion {
    private final Random random = new Random();
    private final Entity exploder;
    private boolean damagesTerrain;
    private Vec3d position;
    private float size;

    public SRPExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        super(worldIn, entityIn, x, y, z, size, flaming, false);
        this.exploder = entityIn;
        this.damagesTerrain = damagesTerrain;
        this.position = new Vec3d(x, y, z);
        this.size = size;
    }

    @Override
    public void func_77278_a() {
        super.func_77278_a();
        if (!this.damagesTerrain) return;
        BlockPos center = new BlockPos(this.position);
        int r = (int) Math.ceil(this.size);
        for (int dx = -r; dx <= r; ++dx) {
            for (int dy = -r; dy <= r; ++dy) {
                for (int dz = -r; dz <= r; ++dz) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    double dist = Math.sqrt(pos.func_177954_c(this.position.field_72450_a - 0.5D, this.position.field_72448_b - 0.5D, this.position.field_72449_c - 0.5D));
                    if (dist > this.size || this.field_77287_j.func_175623_d(pos)) continue;
                    IBlockState state = this.field_77287_j.func_180495_p(pos);
                    float resistance = state.func_177230_c().getExplosionResistance(this.field_77287_j, pos, this.exploder, this);
                    if ((resistance + 0.3F) * 0.3F < this.size * (0.7F + this.random.nextFloat() * 0.6F) - (float) dist) {
                        this.func_180343_e().add(pos);
                    }
                }
            }
        }
    }
}
