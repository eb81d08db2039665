// Stand-in for Hermit's Arsenal (com.existingeevee.hermitsarsenal.items.ItemGeneDesplicer): written from the mod's calls; not the real class.
package com.existingeevee.hermitsarsenal.items;

import com.existingeevee.hermitsarsenal.MiscUtils;
import com.existingeevee.hermitsarsenal.misc.IHasProbabilityProc;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;

public class ItemGeneDesplicer extends ItemSword implements IHasProbabilityProc {
    public ItemGeneDesplicer(ToolMaterial material) {
        super(material);
    }

    // A proc strips the victim's potion effects.
    public void onHitEntityOrBodyPart(ItemStack stack, EntityLivingBase victim, EntityPlayer attacker) {
        if (victim.field_70170_p.field_72995_K || !shouldProc(stack, 0.25D)) return;
        victim.func_70674_bp();
        MiscUtils.playProcEffect(victim);
        onProc(victim, attacker, 1);
    }

    // Extra magic damage of half a point per base point.
    public void onProc(EntityLivingBase victim, EntityLivingBase attacker, int basePoints) {
        victim.func_70097_a(DamageSource.field_76376_m, basePoints * 0.5F);
    }
}
