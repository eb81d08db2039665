package com.calvaro.item;

/**
 * The tally counter, a single item in the threat tab when creative is set.
 */
public class ItemTallyCounter extends SRPCItem {
    public ItemTallyCounter(String name, boolean creative) {
        super(name, creative ? 2 : 0);
        func_77625_d(1);
    }
}
