/*
 * Describes one brewing reagent as one of three kinds, fixed by which constructor runs: an effect
 * to add, a damage value or an intensity step. Fields for the other kinds keep their defaults:
 * null result, zero damage or zero intens.
 */
package com.calvaro.recipes;

import com.calvaro.util.MetaItem;
import com.calvaro.util.brewing.BrewEffect;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BrewReagent extends BaseRecipe {
    public MetaItem in;
    public BrewEffect result;
    public float damage;
    public int intens;
    @Nonnull
    public EnumReagentType type;
    /**
     * Starts empty; BrewRecipeWrapper reads each conflict's result as an incompatible effect.
     */
    public List<BrewReagent> conflicts = new ArrayList<>();

    public BrewReagent(MetaItem in, BrewEffect result) {
        this.in = in;
        this.result = result;
        this.type = EnumReagentType.EFFECT;
    }

    public BrewReagent(MetaItem in, float damage) {
        this.in = in;
        this.result = null;
        this.damage = damage;
        this.type = EnumReagentType.DAMAGE;
    }

    public BrewReagent(MetaItem in, int intens) {
        this.in = in;
        this.result = null;
        this.intens = intens;
        this.type = EnumReagentType.INTENSIFIER;
    }

    public enum EnumReagentType {
        INTENSIFIER,
        DAMAGE,
        EFFECT
    }

}
