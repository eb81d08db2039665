// Stand-in for Ice and Fire (com.github.alexthe666.iceandfire.api.ChainLightningUtils): written from the mod's calls; not the real class.
package com.github.alexthe666.iceandfire.api;

import net.minecraft.entity.EntityLivingBase;

public class ChainLightningUtils {
    // Lightning skips the thrower itself and anything already dead.
    public static boolean canHurt(EntityLivingBase target, EntityLivingBase thrower) {
        return target != thrower && target.func_70089_S();
    }
}
