// Stand-in for Forge 1.12.2 (net.minecraftforge.common.util.FakePlayer): written from the mod's calls; not the real class.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, String name) {
        super(world.func_73046_m(), world, name, new PlayerInteractionManager(world));
    }
}
