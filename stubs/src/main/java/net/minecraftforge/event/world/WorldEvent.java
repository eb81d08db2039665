// Stand-in for Forge 1.12.2 (net.minecraftforge.event.world.WorldEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
    public WorldEvent(World world) {
    }

    public static class Load extends WorldEvent {
        public Load(World world) { super(world); }
    }
}
