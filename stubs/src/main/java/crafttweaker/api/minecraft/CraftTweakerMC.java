// Stand-in for CraftTweaker (crafttweaker.api.minecraft.CraftTweakerMC): written from the mod's calls; not the real class.
package crafttweaker.api.minecraft;

import crafttweaker.api.player.IPlayer;
import net.minecraft.entity.player.EntityPlayer;

public class CraftTweakerMC {
    public static EntityPlayer getPlayer(IPlayer player) {
        return player == null ? null : (EntityPlayer) player.getInternal();
    }
}
