package com.calvaro.item;

/**
 * The signal jammer, a single item in the threat tab.
 */
public class ItemSignalJammer extends SRPCItem {
    public ItemSignalJammer() {
        super("signal_jammer", 2);
        func_77625_d(1);
    }
}
