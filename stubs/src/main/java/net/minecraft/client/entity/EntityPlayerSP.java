// Stand-in for Minecraft 1.12.2 (net.minecraft.client.entity.EntityPlayerSP): written from the mod's calls; not the real class.
package net.minecraft.client.entity;

import net.minecraft.world.World;

/** The player on this client. */
public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(World world) {
        super(world);
    }

    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }
}
