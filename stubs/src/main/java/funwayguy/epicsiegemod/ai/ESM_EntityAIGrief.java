// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.ESM_EntityAIGrief): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class ESM_EntityAIGrief extends EntityAIBase {
    private final EntityLiving entityLiving;
    private BlockPos markedLoc;

    public ESM_EntityAIGrief(EntityLiving entity) {
        this.entityLiving = entity;
    }

    // An idle mob without a target picks a nearby breakable block to wreck.
    @Override
    public boolean func_75250_a() {
        if (this.entityLiving.func_70638_az() != null) return false;
        Random rand = this.entityLiving.func_70681_au();
        if (rand.nextInt(20) != 0) return false;
        BlockPos candidate = this.entityLiving.func_180425_c().func_177982_a(rand.nextInt(9) - 4, rand.nextInt(3) - 1, rand.nextInt(9) - 4);
        IBlockState state = this.entityLiving.field_70170_p.func_180495_p(candidate);
        if (this.entityLiving.field_70170_p.func_175623_d(candidate) || state.func_185887_b(this.entityLiving.field_70170_p, candidate) < 0) return false;
        if (!this.entityLiving.getNavigator().func_75500_f()) return false;
        this.markedLoc = candidate;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        if (this.markedLoc == null) return false;
        IBlockState state = this.entityLiving.field_70170_p.func_180495_p(this.markedLoc);
        return this.entityLiving.func_70638_az() == null && !this.entityLiving.field_70170_p.func_175623_d(this.markedLoc) && state.func_185887_b(this.entityLiving.field_70170_p, this.markedLoc) >= 0;
    }

    @Override
    public void func_75251_c() {
        this.markedLoc = null;
    }

    // Walks to the block and breaks it once within three blocks.
    @Override
    public void func_75246_d() {
        if (this.markedLoc == null) return;
        if (this.entityLiving.func_174818_b(this.markedLoc) <= 9.0D) {
            this.entityLiving.field_70170_p.func_175698_g(this.markedLoc);
            this.markedLoc = null;
        } else {
            this.entityLiving.func_70661_as().func_75484_a(this.entityLiving.func_70661_as().func_179680_a(this.markedLoc), 1.0D);
        }
    }
}
