package com.calvaro.client.keybind;

import net.minecraft.client.settings.KeyBinding;

/**
 A {@link KeyBinding} that also records on which side its action is processed.
 */
public class SRPCKeyBinding extends KeyBinding {

    /**
     * Final, so a binding's side is fixed when it is constructed.
     */
    protected final ActingSide side;

    /**
     * Constructor.
     *
     * @param description The description of this {@link KeyBinding}.
     * @param keyCode     The default {@code keyCode} that is assigned to this {@link KeyBinding}.
     * @param category    The category of this {@link KeyBinding}.
     * @param side        The side this {@link KeyBinding} acts on.
     */
    public SRPCKeyBinding(String description, int keyCode, String category, ActingSide side) {
        super(description, keyCode, category);
        this.side = side;
    }

    public ActingSide getSide() {
        return this.side;
    }

    /**
     * getSide returns exactly the value passed to the constructor; the binding itself never
     * changes it.
     */
    public enum ActingSide {
        CLIENT, SERVER, COMMON
    }

}
