package com.calvaro.compat;

import com.calvaro.util.EmptyCompat;

import javax.annotation.Nullable;

import meldexun.reachfix.util.ReachAttributeUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;

public class ReachFixCompat extends EmptyCompat {

    @Nullable
    @Override
    public Object act(Object... args) {
        // Expects the player, the weapon's reach beyond 5 blocks (a Float or a Double) and
        // optionally the hand, main hand by default. The bonus is added to the player's own
        // ReachFix entity reach, so a reach of 4 and a bonus of 2 give 6.0F.
        EntityPlayer player = (EntityPlayer) args[0];
        double bonus = ((Number) args[1]).doubleValue();
        EnumHand hand = args.length > 2 ? (EnumHand) args[2] : EnumHand.MAIN_HAND;
        return (float) (ReachAttributeUtil.getEntityReach(player, hand) + bonus);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
