// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.ESM_EntityAIDigging): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class ESM_EntityAIDigging extends EntityAIBase {
    private final EntityLiving digger;
    private BlockPos curBlock;
    private int digTick;

    public ESM_EntityAIDigging(EntityLiving digger) {
        this.digger = digger;
    }

    // Digs when the attack target is out of reach and a solid block stands in the way toward it.
    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = this.digger.func_70638_az();
        if (target == null || !target.func_70089_S() || this.digger.func_70068_e(target) < 4.0D) return false;
        BlockPos pos = this.digger.func_180425_c();
        int dx = Integer.signum(target.func_180425_c().func_177958_n() - pos.func_177958_n());
        int dz = Integer.signum(target.func_180425_c().func_177952_p() - pos.func_177952_p());
        BlockPos ahead = pos.func_177982_a(dx, 0, dz);
        if (this.digger.field_70170_p.func_175623_d(ahead)) ahead = ahead.func_177984_a();
        this.curBlock = this.digger.field_70170_p.func_175623_d(ahead) ? null : ahead;
        return this.curBlock != null;
    }

    @Override
    public boolean func_75253_b() {
        return this.curBlock != null && this.digger.func_70638_az() != null && this.digger.func_70638_az().func_70089_S()
                && !this.digger.field_70170_p.func_175623_d(this.curBlock);
    }

    @Override
    public void func_75251_c() {
        this.curBlock = null;
        this.digTick = 0;
    }

    // Forty ticks of digging break the block.
    @Override
    public void func_75246_d() {
        if (this.curBlock == null) return;
        IBlockState state = this.digger.field_70170_p.func_180495_p(this.curBlock);
        if (this.digger.field_70170_p.isAirBlock(this.curBlock) || state.func_185887_b(this.digger.field_70170_p, this.curBlock) < 0) return;
        // once the block is gone shouldContinueExecuting turns false and the tasks reset this one
        if (++this.digTick >= 40) this.digger.field_70170_p.func_175698_g(this.curBlock);
    }
}
