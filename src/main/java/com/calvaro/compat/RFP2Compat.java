package com.calvaro.compat;

import com.calvaro.util.EmptyCompat;

import com.rejahtavi.rfp2.RFP2;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * act(), run once in postInit, has nothing to set up and keeps the EmptyCompat result.
 */
public class RFP2Compat extends EmptyCompat {

    @Override
    @SideOnly(Side.CLIENT)
    public @Nullable Object actClient(Object... args) {
        // Non-null while Render First Person 2 draws this player's body, so the head is left
        // as that mod set it.
        return args[0] != null && args[0] == RFP2.renderingPlayer ? Boolean.TRUE : null;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
