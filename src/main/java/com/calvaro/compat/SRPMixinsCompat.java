package com.calvaro.compat;

import com.calvaro.init.SRPCAttributes;
import com.calvaro.util.EmptyCompat;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import srpmixins.util.SaveDataUtil;

public class SRPMixinsCompat extends EmptyCompat {

    @Nullable
    @Override
    public Object act(Object... args) {
        // (SRPCAttributes.class, player): SRPMixins does the scaling, so the scale modifiers are
        // kept as they are.
        if (args[0] == SRPCAttributes.class) return Boolean.TRUE;
        // (world, player, pos): the evolution data SRPMixins uses there. Player and pos may be
        // null.
        return SaveDataUtil.getSaveData((World) args[0], (EntityPlayer) args[1], (BlockPos) args[2]);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
