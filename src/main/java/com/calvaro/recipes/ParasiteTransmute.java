/*
 * Holds one parasite transmutation: the input item, the item it turns into, and a function that
 * builds a parasite entity from a world for display.
 */
package com.calvaro.recipes;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.MetaItem;

import java.util.function.Function;

import net.minecraft.world.World;

public class ParasiteTransmute extends BaseRecipe {
    public MetaItem in;
    public MetaItem out;
    public Function<World, ? extends EntityParasiteBase> display;

    public ParasiteTransmute(MetaItem in, MetaItem out, Function<World, ? extends EntityParasiteBase> display) {
        this.in = in;
        this.out = out;
        this.display = display;
    }
}
