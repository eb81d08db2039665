/*
 * Configurable coating whose tag damage and enabled state come from suppliers that are read on
 * every call, so config changes take effect without rebuilding the object. An ingredient is
 * attached by chaining one of the setIngredient overloads after construction. isIngredient and
 * getCraftingIngredient then check the same source, trying a registry name first, then an ore
 * dictionary name, then a MetaItem. Subclasses scale the base damage under special conditions.
 */
package com.calvaro.util.guandao;

import com.calvaro.util.MetaItem;
import com.calvaro.util.OreDictUtil;

import java.util.function.Supplier;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreIngredient;

public class Coating extends AbstractCoating {
    private final Supplier<Float> tagDamage;
    private final Supplier<Boolean> enabled;
    /**
     * Is -1 unless the constructor used is given a tint.
     */
    private int tint;

    /**
     * Only one of these three is consulted: a registry name is checked before an ore name, which
     * is checked before a MetaItem, so when several are set only the first one counts.
     */
    private MetaItem component = null;
    private String oreDict = null;
    private ResourceLocation compid = null;

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getDisplayName() {
        // A null displayName falls back to the localized key built from the name.
        if (this.displayName != null) {
            return this.displayName;
        }
        return super.getDisplayName();
    }

    private String displayName = null;

    public Coating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex) {
        super(name, tex);
        this.tagDamage = tagDamage;
        this.tint = -1;
        this.enabled = enabled;
    }

    public Coating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex, int tint) {
        super(name, tex);
        this.tagDamage = tagDamage;
        this.tint = tint;
        this.enabled = enabled;
    }

    public Coating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, int tint) {
        // Uses the shared basic texture, then overwrites the -1 tint that the delegated
        // constructor set.
        this(name, tagDamage, enabled, CoatingHelper.BASIC_COATING);
        this.tint = tint;
    }

    public Coating setIngredient(String oreDict) {
        this.oreDict = oreDict;
        return this;
    }

    public Coating setIngredient(MetaItem item) {
        this.component = item;
        return this;
    }

    public Coating setIngredient(ResourceLocation location) {
        this.compid = location;
        return this;
    }

    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        // Ignores the player, target and stack; the result is the supplier's current value.
        return this.tagDamage.get();
    }

    @Override
    public float getBaseTagDamage() {
        return this.tagDamage.get();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled.get();
    }

    @Override
    public int getTint() {
        return this.tint;
    }

    @Override
    public boolean isIngredient(ItemStack replacement) {
        if (compid != null) {
            // Compares only the registry name of the stack's item, so the stack's metadata and NBT
            // are not checked.
            return compid.equals(replacement.func_77973_b().getRegistryName());
        }
        if (oreDict != null) {
            return OreDictUtil.doesItemMatch(replacement, this.oreDict);
        }
        // With no ingredient of any kind set, no stack matches.
        return component != null && this.component.isValid(replacement);
    }

    @Override
    public Ingredient getCraftingIngredient() {
        if (compid != null) {
            // The registry name is looked up at call time; if no item is registered under it, the
            // fallback ingredient is returned instead of null.
            Item item = Item.func_111206_d(compid.toString());
            if (item == null) {
                return Ingredient.field_193370_a;
            }
            return Ingredient.func_193367_a(item);
        }
        if (oreDict != null) {
            return new OreIngredient(oreDict);
        }
        return component != null ? Ingredient.func_193369_a(component.itemStack(1)) : Ingredient.field_193370_a;
    }
}
