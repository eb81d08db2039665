package com.calvaro.util;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A compatibility hook whose behaviour depends on whether the other mod is present.
 */
public interface ICompat {

    /**
     * Runs the hook with generic parameters.
     */
    @Nullable
    Object act(Object... data);

    /**
     * Runs the client-side hook with generic parameters.
     */
    @Nullable
    @SideOnly(Side.CLIENT)
    Object actClient(Object... data);

    /**
     * @return if this compat is loaded
     */
    boolean isLoaded();
}
