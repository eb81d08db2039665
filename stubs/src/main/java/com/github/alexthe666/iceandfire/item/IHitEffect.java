// Stand-in for Ice and Fire (com.github.alexthe666.iceandfire.item.IHitEffect): written from the mod's calls; not the real class.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.entity.EntityLivingBase;

public interface IHitEffect {
    void doHitEffect(EntityLivingBase target, EntityLivingBase attacker);
}
