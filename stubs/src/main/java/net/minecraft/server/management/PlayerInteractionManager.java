// Stand-in for Minecraft 1.12.2 (net.minecraft.server.management.PlayerInteractionManager): written from the mod's calls; not the real class.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;
    private GameType gameType = GameType.NOT_SET;

    public PlayerInteractionManager(World worldIn) {
        this.field_73092_a = worldIn;
    }

    /**
     * Only stores the mode; the real method also applies the mode's abilities to the player and
     * sends them.
     */
    public void func_73076_a(GameType type) {
        this.gameType = type;
    }

    public GameType func_73081_b() {
        return this.gameType;
    }
}
