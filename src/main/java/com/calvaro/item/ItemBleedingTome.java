/*
 * A single-stack item that stores an ordered list of enchantment slots in its tag under ENCH_KEY,
 * where each slot is a compound that either holds an enchantment id or is empty. setEnchantments
 * replaces the whole list from an int array, addEnchantment appends one slot, and
 * getEnchantmentArray reads it back as a fixed array with -1 for empty slots. A non-empty list
 * makes the item glint and show as rare. The tooltip lists the slots only to players that
 * ParasiteInteractions reports as parasites.
 */
package com.calvaro.item;

import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.StringJoiner;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBleedingTome extends SRPCItem {
	
	public static String ENCH_KEY = "boundEnchantments";

	public ItemBleedingTome(String name, boolean creative) {
		super(name, creative?1:0);
		this.func_77625_d(1);
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public boolean func_77636_d(ItemStack stack)
	{
		return hasEnchantments(stack);
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}
   
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return getEnchantments(stack).func_82582_d() ? super.func_77613_e(stack) : EnumRarity.RARE;
	}
	
	public static boolean hasEnchantments(ItemStack stack)
	{
		if(stack.func_190926_b()) return false;
		return !getEnchantments(stack).func_82582_d();
	}
	
	/**
	* Return a list of stored enchantments, or an empty list if the stack has no tag.
	*/
	public static NBTTagList getEnchantments(ItemStack stack)
	{
		NBTTagCompound nbttagcompound = stack.func_77978_p();
		return nbttagcompound != null ? nbttagcompound.func_150295_c(ENCH_KEY, 10) : new NBTTagList();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		if(!ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) return;
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.bleeding_tome1"));
		if(!hasEnchantments(stack))
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.bleeding_tome2"));
		else {
			NBTTagList nbttaglist = getEnchantments(stack);
			StringJoiner bldr = new StringJoiner(", ");
	        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
	        {
	        	// Flushes a row every three entries before adding the next one, e.g. seven slots
	        	// print as rows of 3, 3 and 1, the last row coming from the line after the loop.
	        	if(i>0&&i%3==0) {
	        		tooltip.add("  " + bldr.toString());
	        		bldr = new StringJoiner(", ");
	        	}
	            NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
	            
	            // Empty slots and ids with no registered enchantment both show the none text;
	            // curses are shown in red and other enchantments in white.
	            if(!nbttagcompound.func_74764_b("id"))
	            	bldr.add("\u00a7f" + I18n.func_135052_a("tooltip.calvaro.bleeding_tome.none"));
	            else {
		            int j = nbttagcompound.func_74762_e("id");
		            Enchantment enchantment = Enchantment.func_185262_c(j);
		            
		            if (enchantment != null)
		            {
		            	String s = I18n.func_135052_a(enchantment.func_77320_a());
		            	
		            	if (enchantment.func_190936_d())
		            		s = TextFormatting.RED + s;
		            	else
		            		s = TextFormatting.WHITE + s;
		            	
		            	bldr.add(s);
		            }
		            else {
		            	bldr.add(I18n.func_135052_a("tooltip.calvaro.bleeding_tome.none"));
		            }
	            }
	        }
	        tooltip.add("  " + bldr.toString());
		}
	}
	
	public static void setEnchantments(ItemStack stack, int[] enchantments)
	{
		NBTTagList nbttaglist = new NBTTagList();
        for (int k : enchantments)
        {
            NBTTagCompound nbttagcompound1 = new NBTTagCompound();

            // A negative value writes a slot without an id, keeping its position as an empty slot
            // rather than dropping it.
            if (k >= 0)
            	nbttagcompound1.func_74768_a("id", k);

            nbttaglist.func_74742_a(nbttagcompound1);
        }
        // The tag is created first when missing so the list has somewhere to be stored.
        if (!stack.func_77942_o())
        {
        	stack.func_77982_d(new NBTTagCompound());
        }

        stack.func_77978_p().func_74782_a(ENCH_KEY, nbttaglist);
	}
	
   public static void addEnchantment(ItemStack stack, @Nullable Enchantment enchantment)
   {
       NBTTagList nbttaglist = getEnchantments(stack);
       NBTTagCompound nbttagcompound1 = new NBTTagCompound();

       // A null enchantment still appends an empty slot, so the list grows by one either way.
       if (enchantment != null)
           nbttagcompound1.func_74768_a("id", Enchantment.func_185258_b(enchantment));

       nbttaglist.func_74742_a(nbttagcompound1);
       
       if (!stack.func_77942_o())
       {
    	   stack.func_77982_d(new NBTTagCompound());
       }

       // Storing the list back under ENCH_KEY keeps the append even when getEnchantments handed
       // back a new list for a stack without a tag.
       stack.func_77978_p().func_74782_a(ENCH_KEY, nbttaglist);
   }
   
   public static int[] getEnchantmentArray(ItemStack stack) {
	   NBTTagList nbttaglist = getEnchantments(stack);
	   // Nine slots, all -1 by default, so positions beyond the stored list also read as empty;
	   // e.g. stored slots {id 5} and {} give 5 followed by eight -1 values.
	   int[] enchants = new int[] {-1,-1,-1,-1,-1,-1,-1,-1,-1};
	   
       for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
       {
           NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
           
           if(!nbttagcompound.func_74764_b("id"))
           	enchants[i] = -1;
           else
           enchants[i]= nbttagcompound.func_74762_e("id");
       }
       return enchants;
   }
	
}
