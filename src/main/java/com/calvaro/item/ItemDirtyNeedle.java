/*
 * Consumable needle whose hit, on the server, only takes effect on targets whose entity data has
 * the immunity value set, or the resistance value when the rework is enabled. Enhanced mobs and
 * other targets return false before the stack is shrunk, so the needle is not used up. Otherwise a
 * parasite-player attacker inflicts COTH, configured potion effects are parsed and applied, and a
 * sound plays. After that one item is consumed unless the attacker is a creative player. The
 * tooltip adds extra lines only for parasite clients.
 */
package com.calvaro.item;

import com.calvaro.SRPCReference;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public class ItemDirtyNeedle extends SRPCItem {
    public ItemDirtyNeedle(boolean creative) {
        // Forwards 1 for the creative variant and 0 otherwise; both share the same registry name.
        super("dirty_needle", creative ? 1 : 0);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        World world = attacker.field_70170_p;
        if (!world.field_72995_K) {
            if (ThreatInteractions.isEnhanced(target))
                return false;
            NBTTagCompound tags = target.getEntityData();
            if (tags.func_74762_e("srpcothimmunity") == 0 && (!ConfigMain.cothRework.enabled || tags.func_74762_e("srpcothresistant") == 0))
                return false;
            if (attacker instanceof EntityPlayer) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance((EntityPlayer) attacker);
                if (parasitePlayer != null && parasitePlayer.isParasite()) {
                    parasitePlayer.inflictCOTH((EntityPlayer) attacker, target, true);
                }
            }
            // Each entry is "seconds;amplifier;potion id", e.g. "10;1;minecraft:speed" gives 200
            // ticks at amplifier 1. Malformed, non-numeric or unknown entries are logged and
            // skipped without stopping the loop.
            for (String entry : ConfigMain.items.dirtyNeedleEffects) {
                String[] here = entry.split(";");
                if (here.length != 3) {
                    SRPCReference.logger.error("The Dirty Needle potion entry '{}' is not formatted correctly.", entry);
                    continue;
                }
                try {
                    int duration = Integer.parseInt(here[0]) * 20;
                    int amp = Integer.parseInt(here[1]);
                    Potion potion = Potion.func_180142_b(here[2]);
                    if (potion != null) {
                        target.func_70690_d(new PotionEffect(potion, duration, amp));
                    } else {
                        SRPCReference.logger.warn("There is no potion with id {}.", here[2]);
                    }
                } catch (NumberFormatException ignored) {
                    SRPCReference.logger.error("The Dirty Needle potion entry {} has a non-numeric duration or amplifier.", entry);
                }
            }
            target.func_184185_a(SoundEvents.field_187561_bM, 1F, 1F);
        }
        // Runs on both sides so the stack count changes at once on the client too.
        if (!(attacker instanceof EntityPlayer) || !((EntityPlayer) attacker).func_184812_l_())
            stack.func_190918_g(1);
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.dirty_needle1"));
        // Reads the client's own player; shift reveals the third line only for parasites.
        if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.dirty_needle2"));
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.dirty_needle3"));
            }
        }
    }

    @Nonnull
    @Override
    public IRarity getForgeRarity(ItemStack stack) {
        return EnumFactoryRarity.ASSIMILATED;
    }
}
