/*
 * Loads an armor stack's adaptive resistances from its tag into two parallel lists, lets callers
 * edit them, and writes them back with applyChanges. The constructor runs sync, which also decides
 * whether the armor counts as calling: first from the item's canCall value, then from a stored
 * sprresistanceb flag if the tag has one. That flag picks either the sentient or the living point
 * cap, point reduction and damage type cap from SRPConfig.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class AdaptiveArmor {
	
	public ItemStack stack = ItemStack.field_190927_a;
	/**
	 * Parallel to resistanceI: index i of each list describes the same resistance, and
	 * applyChanges reads resistanceI by the indices of resistanceS, so both must keep the same
	 * size.
	 */
	public List<String> resistanceS = new ArrayList<>();
	public List<Integer> resistanceI = new ArrayList<>();
	/**
	 * Stays false for items that are not WeaponToolArmorBase and carry no stored flag, so those
	 * use the living config values.
	 */
	public boolean calling = false;
	public int pointCap = 0;
	public float pointReduction = 0.0F;
	public int DamageTypeCap = 0;
	
	public AdaptiveArmor(ItemStack stack)
	{
		sync(stack);
	}
	
	public void sync(ItemStack stack)
	{
		this.stack = stack;
		
		if(this.stack.func_77973_b() instanceof WeaponToolArmorBase) {
			WeaponToolArmorBase weap = (WeaponToolArmorBase) this.stack.func_77973_b();
			this.calling = weap.canCall();
		}
		
		NBTTagCompound compound = stack.func_77978_p();
		
		if(compound != null) {
			
			if(compound.func_150297_b("sprresistanceb", 99)) {
				this.calling = compound.func_74767_n("sprresistanceb");
			}
			
			// Both lists are read only when their lengths match, so a tag whose name and value
			// lists disagree leaves both fields as they were.
			if(compound.func_74764_b("sprresistances")) {
				NBTTagList allResS = compound.func_150295_c("sprresistances", 10);
				NBTTagList allResI = compound.func_150295_c("sprresistancei", 10);
				
				if(allResS.func_74745_c() == allResI.func_74745_c()) {
					
					for(int i = 0; i < allResS.func_74745_c(); i++) {
						NBTTagCompound resT = allResS.func_150305_b(i);
						// Each element is a one-entry compound keyed by its own index, e.g. the
						// third name is stored as resistance2 inside the third element.
						String res = resT.func_74779_i("resistance"+i);
						this.resistanceS.add(i, res);
						
						NBTTagCompound resU = allResI.func_150305_b(i);
						int resi = resU.func_74762_e("resistance"+i);
						this.resistanceI.add(i, resi);
					}
				}
			}
		}
		
		this.pointCap = this.calling ? SRPConfig.sentientPointCap : SRPConfig.livingPointCap;
		this.pointReduction = this.calling ? SRPConfig.sentientPointReduction : SRPConfig.livingPointReduction;
		this.DamageTypeCap = this.calling ? SRPConfig.sentientDamageCap : SRPConfig.livingDamageCap;
	}
	
	public ItemStack applyChanges()
	{
		if(this.stack.func_190926_b()) {
			return this.stack;
		}
		
		NBTTagCompound compound = this.stack.func_77978_p();
		
		if(compound == null) {
			compound = new NBTTagCompound();
		}
		
		// With no resistances the three keys are dropped, and if nothing else remains the stack's
		// tag is set to null instead of keeping an empty compound.
		if(this.resistanceS.isEmpty()) {
			compound.func_82580_o("sprresistances");
			compound.func_82580_o("sprresistanceb");
			compound.func_82580_o("sprresistancei");
			
			if(compound.func_82582_d()) {
				this.stack.func_77982_d(null);
				return this.stack;
			}
		}
		
		this.stack.func_77982_d(compound);
		
		NBTTagList allResS = new NBTTagList();
		NBTTagList allResI = new NBTTagList();
		
		//Gather a list of all resistances and their bonusses to store into the stack
		for(int i = 0; i < this.resistanceS.size(); i++) {
			NBTTagCompound resT = new NBTTagCompound();
			resT.func_74778_a("resistance"+i, this.resistanceS.get(i));
			allResS.func_74742_a(resT);
			
			NBTTagCompound resU = new NBTTagCompound();
			resU.func_74768_a("resistance"+i, this.resistanceI.get(i));
			allResI.func_74742_a(resU);
		}
		
		//And write those onto the compound
		compound.func_74782_a("sprresistances", allResS);
		compound.func_74782_a("sprresistancei", allResI);
		
		return this.stack;
	}
	
	/**
	 * Returns the held list itself, so edits made through it are what applyChanges later writes.
	 */
	public List<String> getResistanceS()
	{
		return resistanceS;
	}
	
	public List<Integer> getResistanceI()
	{
		return resistanceI;
	}
}
