// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.eventhandler.GenericEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
