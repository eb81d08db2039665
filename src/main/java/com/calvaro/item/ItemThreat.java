package com.calvaro.item;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Item left behind by the Threat. With creative set it goes in the threat tab (2); the amplifier
 * is kept for the subclasses.
 */
@ParametersAreNonnullByDefault
public abstract class ItemThreat extends SRPCItem {
    protected final int amplifier;

    public ItemThreat(String name, boolean creative, int amp) {
        super(name, creative ? 2 : 0);
        this.amplifier = amp;
    }
}
