package com.calvaro.util;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Both hooks return null, so callers must treat a null result as the other mod being absent.
 */
public class EmptyCompat implements ICompat  {
    @Nullable
    @Override
    public Object act(Object... obj) {
        return null;
    }

    @Nullable
    @SideOnly(Side.CLIENT)
    @Override
    public Object actClient(Object... obj) {
        return null;
    }

    // Only subclasses count as loaded; the plain empty compat does not.
    @Override
    public boolean isLoaded() {
        return this.getClass() != EmptyCompat.class;
    }
}
