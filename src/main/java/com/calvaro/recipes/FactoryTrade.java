/*
 * Holds one factory trade: an input, an output, the required tier and biomass and ep amounts. The
 * shorter constructors pass zeros for these amounts. The ep constructor's output is a MetaItem of
 * Items.field_190931_a, and getOutput skips any trade whose ep is above zero.
 */
package com.calvaro.recipes;

import com.calvaro.util.MetaItem;

import net.minecraft.init.Items;

public class FactoryTrade extends BaseRecipe {
    public MetaItem in;
    public MetaItem out;
    public int biomass;
    public int ep;
    public byte tier;

    public FactoryTrade(MetaItem in, MetaItem out, byte t, int biomass, int ep) {
        this.in = in;
        this.out = out;
        this.biomass = biomass;
        this.ep = ep;
        this.tier = t;
    }

    public FactoryTrade(MetaItem in, MetaItem out, byte t) {
        this(in, out, t, 0, 0);
    }

    public FactoryTrade(MetaItem in, int ep, byte t) {
        this(in, new MetaItem(Items.field_190931_a), t, 0, ep);
    }

    public FactoryTrade(MetaItem in, MetaItem out, byte t, int biomass) {
        this(in, out, t, biomass, 0);
    }
}
