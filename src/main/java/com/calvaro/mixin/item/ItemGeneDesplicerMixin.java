/*
 * Hooks the start of the gene desplicer's hit handler so it chips away a parasite player's stored
 * resistances. It runs only on the server, only against players whose ParasitePlayer is a parasite
 * that can adapt, and only when shouldProc passes for the stack. Each resistance is held as a name
 * in one list and a strength at the same index in a parallel list. Each strength is cut by a
 * random amount, and entries that reach zero are dropped. The total cut goes to the item's own
 * onProc, and the updated adaptation data is then sent to the victim and to clients tracking it.
 */
package com.calvaro.mixin.item;

import com.existingeevee.hermitsarsenal.MiscUtils;
import com.existingeevee.hermitsarsenal.items.ItemGeneDesplicer;
import com.existingeevee.hermitsarsenal.misc.IHasProbabilityProc;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.AdaptationUpdatePacket;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemGeneDesplicer.class)
public abstract class ItemGeneDesplicerMixin extends ItemSword implements IHasProbabilityProc
{
	//onProc(EntityLivingBase victim, EntityLivingBase attacker, int basePoints)
	@Shadow(remap = false)
	public abstract void onProc(EntityLivingBase victim, EntityLivingBase attacker, int basePoints);
	
	public ItemGeneDesplicerMixin(Item.ToolMaterial mat)
	{
		super(mat);
	}
	
	@Inject(method="onHitEntityOrBodyPart", at = @At("HEAD"), remap = false, require = 1)
    private void calvaro$hermitsArsenal$onHitEntityOrBodyPart(ItemStack stack, EntityLivingBase victim, EntityPlayer attacker, CallbackInfo ci)
    {
        // Client worlds return here, which also makes the EntityPlayerMP cast at the end valid.
        if (victim.field_70170_p.field_72995_K) return;

        if (!(victim instanceof EntityPlayer)) return;

        EntityPlayer vic = (EntityPlayer) victim;
        ParasitePlayer pp = ParasiteInteractions.getInstance(vic);
        if (pp == null || !pp.isParasite() || !pp.canAdapt())
        	return;

        if (!shouldProc(stack, 0.5D))
            return;

        boolean anyS = false;
        int tot = 0;
        List<String> resistanceS = pp.getResistanceS();
        List<Integer> resistanceI = pp.getResistanceI();
        // The two lists are walked as pairs, bounded by the shorter one, so a length mismatch
        // leaves the extra tail untouched.
        for (int i = 0; i < resistanceS.size() && i < resistanceI.size(); i++)
        {
        	anyS = true;
        	// A cut of 1 to 10. For example, strength 7 with a roll of 9 leaves -2 and the entry
        	// is removed, while strength 15 with a roll of 4 is stored as 11.
        	int diff = field_77697_d.nextInt(10) + 1;
        	// The total counts the full roll even when it exceeds the strength that was left.
        	tot += diff;
        	int left = resistanceI.get(i) - diff;
        	if (left <= 0)
        	{
        		// Both lists drop index i together to stay paired, and i-- makes the loop revisit
        		// the element that shifted into slot i; without it that element would be skipped.
        		resistanceS.remove(i);
        		resistanceI.remove(i);
        		i--;
        	}
        	else
        		resistanceI.set(i,  left);
        }
        
        // The flag is true whenever at least one pair existed, even if none were removed, so the
        // proc effect fires on any visit to the loop.
        if (anyS)
        {
            MiscUtils.playProcEffect(victim);
            onProc(victim, attacker, tot);
        }
        // The sync is sent whenever shouldProc passed, even with empty lists. The second call
        // addresses the victim directly.
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(vic, pp), vic);
        SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(vic, pp), (EntityPlayerMP)vic);
    }
}
