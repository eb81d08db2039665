/*
 * Item that counts parasite kills in an integer stored in its stack NBT, and turns into another
 * block item once the count reaches 15. addKillsForAccumulator is the entry point. It finds the
 * first accumulator in the player's hotbar and either stores the new count through setStoredKills
 * or swaps the stack out and plays a sound. getStoredKills and setStoredKills both attach a fresh
 * tag holding zero when the stack has none, so they work on a stack without NBT. The tooltip shows
 * the count only to players that ParasiteInteractions treats as parasites.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemNidusAccumulator extends SRPCItem {
    /**
     * NBT key under which the kill count is stored in the stack's tag.
     */
    private static final String KILLS = "parasiteKillC";


    public ItemNidusAccumulator(boolean creative) {
        super("nidus_accumulator", creative ? 1 : 0);
        // Max stack size of one, so each accumulator keeps its own count.
        func_77625_d(1);
    }

    @Override
    @ParametersAreNonnullByDefault
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.nidus_accumulator"));
        if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.nidus_accumulator1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.nidus_accumulator2"));
            // A stack without a tag shows 0 directly instead of calling getStoredKills, which
            // would attach a new tag to the stack while the tooltip is drawn.
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.nidus_accumulator3", stack.func_77978_p() != null ? getStoredKills(stack) : 0));
            // The last line appears only while Shift is held.
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_135052_a("tooltip.calvaro.nidus_accumulator4"));
            }
        }
    }

    @Override
    @Nonnull
    public ItemStack newItemStack() {
        ItemStack stack = super.newItemStack();
        // Every new stack starts with a count of 0 already in its tag.
        giveDefaultTagCompound(stack);
        return stack;

    }

    /**
     * Replaces the stack's whole tag with a new one holding a zero count, and returns that tag so
     * callers can write to it directly.
     */
    private static NBTTagCompound giveDefaultTagCompound(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a(KILLS, 0);
        stack.func_77982_d(tag);
        return tag;
    }

    public static void setStoredKills(ItemStack stack, int kills) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        tag.func_74768_a(KILLS, kills);
    }

    public static int getStoredKills(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = giveDefaultTagCompound(stack);
        }
        return tag.func_74762_e(KILLS);
    }

    /**
     * Only hotbar slots 0 to 8 are searched, and the break means only the first accumulator found
     * gets the kills. For example, a stored 12 plus an amount of 3 gives 15, so the slot becomes
     * an SRPBlocks.dodN item. A stored 10 plus 2 gives 12, which is written back.
     */
    public static void addKillsForAccumulator(EntityPlayer player, int amount) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.field_71071_by.field_70462_a.get(i);
            if (stack.func_77973_b() instanceof ItemNidusAccumulator) {
                int kills = getStoredKills(stack) + amount;
                if (kills >= 15) {
                    player.field_71071_by.func_70299_a(i, new ItemStack(SRPBlocks.dodN));
                    player.field_70170_p.func_184133_a(null, player.func_180425_c(), SRPSounds.DODSI, SoundCategory.PLAYERS, 1, 1);
                } else {
                    setStoredKills(stack, kills);
                }
                // Runs in both branches, so the inventory is flagged as changed whether the count
                // grew or the stack was replaced.
                player.field_71071_by.func_70296_d();
                break;
            }
        }
    }
}
