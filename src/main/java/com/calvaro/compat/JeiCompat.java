/*
 * Client-side hook into the mod's JEI plugin. An empty call refreshes its recipes, any argument
 * instead removes entities, and the inherited actClient result is returned.
 */
package com.calvaro.compat;

import com.calvaro.recipes.CalvaRoJEIPlugin;
import com.calvaro.util.EmptyCompat;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class JeiCompat extends EmptyCompat {
    @SideOnly(Side.CLIENT)
    @Nullable
    @Override
    public Object actClient(Object... input) {
        if (input.length == 0) CalvaRoJEIPlugin.updateRecipes();
        else CalvaRoJEIPlugin.removeEntities();
        return super.actClient(input);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
