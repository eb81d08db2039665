// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIBlockLight): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAIBlockLight extends EntityAIBase {
    private final EntityParasiteBase parent;
    private BlockPos source;

    public EntityAIBlockLight(EntityParasiteBase parent) {
        this.parent = parent;
    }

    @Override
    public boolean func_75250_a() {
        return !this.parent.field_70170_p.field_72995_K && this.parent.field_70173_aa % 40 == 0 && this.findSource();
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.parent.field_70170_p.func_175655_b(this.source, true);
    }

    protected boolean findSource() {
        List<BlockPos> sources = new ArrayList<BlockPos>();
        BlockPos center = this.parent.func_180425_c();
        for (int x = -4; x <= 4; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -4; z <= 4; z++) {
                    BlockPos atm = center.func_177982_a(x, y, z);
                    IBlockState state = this.parent.field_70170_p.func_180495_p(atm);
                    Block block = state.func_177230_c();
                    if (block instanceof BlockLiquid || state.func_185906_d() == 0) {
                        continue;
                    }
                    sources.add(atm);
                }
            }
        }
        this.source = null;
        double best = Double.MAX_VALUE;
        for (BlockPos pos : sources) {
            double dist = pos.func_177951_i(center);
            if (dist < best) {
                best = dist;
                this.source = pos;
            }
        }
        return this.source != null;
    }
}
