// Stand-in for Minecraft 1.12.2 (net.minecraft.client.multiplayer.WorldClient): written from the mod's calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/** The client's copy of the world: a world whose isRemote is true. */
public class WorldClient extends World {
    public WorldClient(WorldProvider provider) {
        super(provider, true);
    }
}
