/*
 * On the client, makes the BINE and TENDRIL variants of the parasite bush draw only in the
 * translucent layer while transparent flora is on and the local player counts as a parasite. Every
 * other case falls back to the inherited layer choice.
 */
package com.calvaro.mixin.block;

import com.dhanantry.scapeandrunparasites.block.BlockParasiteBush;
import com.calvaro.util.SuspiciousVariables;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;

@SuppressWarnings("ConstantConditions")
@ParametersAreNonnullByDefault
@Mixin(BlockParasiteBush.class)
public abstract class BlockParasiteBushMixin extends BlockBush {

    @Override
    @SideOnly(Side.CLIENT)
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        // Both conditions come from SuspiciousVariables and are checked on each layer query.
        if (SuspiciousVariables.transparentFlora && SuspiciousVariables.isParasite.apply(Minecraft.func_71410_x().field_71439_g)) {
            // Only BINE and TENDRIL are diverted; the other variants keep their usual layers even
            // when flora is transparent.
            switch (state.func_177229_b(BlockParasiteBush.VARIANT)) {
                case BINE:
                case TENDRIL:
                    return layer == BlockRenderLayer.TRANSLUCENT;
                default:
                    return super.canRenderInLayer(state, layer);
            }
        } else {
            return super.canRenderInLayer(state, layer);
        }
    }
}
