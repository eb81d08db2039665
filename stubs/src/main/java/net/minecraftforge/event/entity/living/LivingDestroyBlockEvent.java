// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.living.LivingDestroyBlockEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingDestroyBlockEvent extends LivingEvent {
    private final IBlockState state;

    public LivingDestroyBlockEvent(EntityLivingBase entity, BlockPos pos, IBlockState state) {
        super(entity);
        this.state = state;
    }

    public IBlockState getState() { return state; }
}
