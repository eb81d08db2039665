// Stand-in for ReachFix (meldexun.reachfix.util.ReachAttributeUtil): written from the mod's calls; not the real class.
package meldexun.reachfix.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;

public class ReachAttributeUtil {
    // The player's own reach for hitting entities with that hand, before held-item modifiers: the reach attribute's base value.
    public static double getEntityReach(EntityPlayer player, EnumHand hand) {
        return player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111125_b();
    }
}
