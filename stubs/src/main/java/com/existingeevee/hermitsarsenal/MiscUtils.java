// Stand-in for Hermit's Arsenal (com.existingeevee.hermitsarsenal.MiscUtils): written from the mod's calls; not the real class.
package com.existingeevee.hermitsarsenal;

import net.minecraft.entity.EntityLivingBase;

public class MiscUtils {
    // The proc effect is particles and sound only.
    public static void playProcEffect(EntityLivingBase entity) {
    }
}
