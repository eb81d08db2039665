package com.calvaro.util.brewing;

import com.calvaro.entity.EntityBrew;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base of every brew effect. The id forms the lang keys and decides isSameEffect. The damaging
 * flag picks the red name prefix, and Repeat copies it from the effect it replays.
 */
public abstract class BrewEffect {
	
	public String id;
	public int color;
	public int cost;
	
	public int flag;
	
	/**
	 * Defines whether this is considered a damaging effect.<br>
	 * This separates normal potion options and harmful versions (like harm and poison bane)
	 */
	public boolean damaging;
	
	public BrewEffect(String id, int color, int cost, boolean damaging) {
		this.id = id;
		this.color = color;
		this.cost = cost;
		this.damaging = damaging;
		// flag always starts at 0. In this class only deserializeNBT changes it.
		this.flag = 0x0;
	}
	
	public BrewEffect setCost(int newCost) {
		this.cost = newCost;
		return this;
	}
	
	
	@SideOnly(Side.CLIENT)
	public String getNamePrefix() {
		if(damaging) return TextFormatting.RED + "";
		else return TextFormatting.LIGHT_PURPLE + "";
	}
	
	
	@SideOnly(Side.CLIENT)
	public String getName() {
		// The lang key is brew.calvaro.<id>.name, so id "harm" reads brew.calvaro.harm.name.
		return getNamePrefix() + I18n.func_135052_a("brew.calvaro." + this.id + ".name");
	}
	/**
	 * Return whether this effect can be added to this brew situation.<br>
	 * Overwrite to prevent specific combinations
	 */
	public boolean canAddToBrew(ItemStack reagent, ItemStack patient) {
		return BrewingHelper.canAddEffect(patient, this);
	}
	/**
	 * Return true if effect should cancel the entity.
	 * 
	 * @param depth position of this effect in the effect list
	 */
	@ParametersAreNonnullByDefault
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		return true;
	}
	
	/**
	 * Takes the same arguments as act and is overridden by Rally and Repeat. By default it does
	 * nothing and returns true.
	 */
	@ParametersAreNonnullByDefault
	public boolean actAgnostic(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		return true;
	}
	
	
	@Nonnull
	public NBTTagCompound serializeNBT() {
		// The id is written, but deserializeNBT does not read it back, so the receiving instance
		// keeps the id it was built with.
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("id", this.id);
		tag.func_74768_a("cost", this.cost);
		tag.func_74768_a("flag", this.flag);
		return tag;
	}
	
	
	public void deserializeNBT(@Nonnull NBTTagCompound tag) {
		// A key missing from the tag reads as 0.
		this.setCost(tag.func_74762_e("cost"));
		this.flag = tag.func_74762_e("flag");
	}
	
	
	public boolean isSameEffect(BrewEffect other) {
		if(other == null) return false;
		// Effects match by id alone, so two instances with the same id count as one even if their
		// costs differ.
		return Objects.equals(this.id, other.id);
	}
	
	/**
	 * Whether an effect aimed at parasites and/or enemies can affect the target.
	 */
	public static boolean canAct(Entity in, boolean parasites, boolean enemies) {
		// A null or non-living target counts as an enemy, so it passes exactly when enemies is
		// true.
		if(!(in instanceof EntityLivingBase)) {
			return enemies;
		}
		
		boolean paraFlag = ParasiteInteractions.isParasite((EntityLivingBase) in);
		// For example, a parasite checked with parasites=false and enemies=true is rejected.
		return (paraFlag && parasites) || (!paraFlag && enemies);
	}
	/**
	 * Return given description
	 */
	@Nonnull
	public String getDesc() {
		return I18n.func_135052_a("brew.calvaro." + this.id + ".desc");
	}
	
	public static class ImpactLocation {
		Vec3d location;
		World world;
		
		Entity mob;
		boolean direct;
		public ImpactLocation(Vec3d pos, Entity mob, boolean direct) {
			this.location = pos;
			this.mob = mob;
			// The world comes from the mob, so this constructor needs a non-null mob.
			this.world = mob.field_70170_p;
			this.direct = direct;
		}
		public ImpactLocation(Vec3d pos, World world, @Nullable Entity mob) {
			this.location = pos;
			this.mob = mob;
			this.world = world;
			// The impact is direct only when a mob was hit.
			this.direct = mob != null;
		}
		public ImpactLocation(Vec3d pos, World world) {
			this.location = pos;
			this.mob = null;
			this.world = world;
			// There is no mob here, yet the impact is still marked direct.
			this.direct = true;
		}
	}
	
}
