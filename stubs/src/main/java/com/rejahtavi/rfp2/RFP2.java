// Stand-in for Render First Person 2 (com.rejahtavi.rfp2.RFP2): written from the mod's calls; not the real class.
package com.rejahtavi.rfp2;

import net.minecraft.entity.player.EntityPlayer;

public class RFP2 {
    // The player whose body this mod is drawing in first person; null outside that drawing.
    public static EntityPlayer renderingPlayer;
}
