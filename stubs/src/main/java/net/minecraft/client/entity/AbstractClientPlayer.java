// Stand-in for Minecraft 1.12.2 (net.minecraft.client.entity.AbstractClientPlayer): written from the mod's calls; not the real class.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

    public AbstractClientPlayer(World world) {
        super(world);
    }

    public AbstractClientPlayer(World world, String name) {
        super(world, name);
    }

    /** No skins are downloaded here: every player wears the default skin. */
    public ResourceLocation func_110306_p() {
        return DEFAULT_SKIN;
    }
}
