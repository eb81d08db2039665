// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.gameevent.InputEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }

    public static class MouseInputEvent extends InputEvent {
    }
}
