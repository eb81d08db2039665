/*
 * A TNT-style block that spawns a primed clutch entity in place of vanilla primed TNT, carrying
 * the skin and power given at construction. It primes when lit, through the inherited EXPLODE
 * state check, or when caught in another explosion, where it gets a shorter random fuse.
 */
package com.calvaro.block;

import com.calvaro.entity.EntityClutchPrimed;
import com.calvaro.init.SRPCItems;

import net.minecraft.block.BlockTNT;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockClutch extends BlockTNT implements ISalt
{
    /**
     * Both values pass unchanged to every primed entity this block spawns.
     */
    private final byte skin;
    private final float power;

    public BlockClutch(String id, byte skin, float power)
    {
        setRegistryName("calvaro", id);
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        func_149663_c("calvaro."+id);
        func_149711_c(0.0f);
        func_149672_a(SoundType.field_185850_c);
        this.skin = skin;
        this.power = power;
    }

    @Override
    public void func_180692_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter)
    {
        // Spawns only on the server and only when the state's EXPLODE flag is set; otherwise
        // nothing is spawned.
        if (!worldIn.field_72995_K && (Boolean)state.func_177229_b(BlockTNT.field_176246_a))
        {
            // The entity is centred on the block in x and z and level with its bottom.
            EntityClutchPrimed entitytntprimed = new EntityClutchPrimed(worldIn,
                    pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f, igniter,
                    skin, power);
            worldIn.func_72838_d(entitytntprimed);
            worldIn.func_184148_a(null, entitytntprimed.field_70165_t, entitytntprimed.field_70163_u,
                    entitytntprimed.field_70161_v, SoundEvents.field_187904_gd, SoundCategory.BLOCKS,
                    1.0F, 1.0F);
        }
    }

    @Override
    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        if (!worldIn.field_72995_K)
        {
            EntityClutchPrimed entitytntprimed = new EntityClutchPrimed(worldIn,
                    pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f,
                    explosionIn.func_94613_c(), skin, power);
            // The chain-reaction fuse is random in [fuse/8, fuse/8 + fuse/4); with a fuse of 80
            // that gives 10 to 29 ticks. The fuse must be at least 4, since nextInt rejects a zero
            // bound.
            entitytntprimed.setFuse((short)(worldIn.field_73012_v.nextInt(entitytntprimed.getFuse()/4)
                                                    + entitytntprimed.getFuse()/8));
            worldIn.func_72838_d(entitytntprimed);
        }
    }
}
