// Stand-in for Hermit's Arsenal (com.existingeevee.hermitsarsenal.misc.IHasProbabilityProc): written from the mod's calls; not the real class.
package com.existingeevee.hermitsarsenal.misc;

import com.existingeevee.hermitsarsenal.event.GeneralEventHandler;
import net.minecraft.item.ItemStack;

public interface IHasProbabilityProc {
    default boolean shouldProc(ItemStack stack, double chance) {
        return GeneralEventHandler.RAND.nextDouble() < chance;
    }
}
