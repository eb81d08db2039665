/*
 * Builds lookup tables of brewing reagents from config string arrays, and reads and writes the
 * brew state kept in an ItemStack's NBT tag. createIdClassMap must run before makeRecipes and
 * getEffects, because both find effects by id in idToClass. makeRecipes clears and refills the
 * recipe map, intensifier list, damage modifiers, reagent set and jeiBrews together. Each
 * per-stack accessor first gives a stack with no tag the default tag, so even getters can write to
 * the stack. Effects are stored as a list of serialized compounds and rebuilt through the supplier
 * registered for their id.
 */
package com.calvaro.util.brewing;

import com.calvaro.config.ConfigMain;
import com.calvaro.recipes.BrewReagent;
import com.calvaro.util.MetaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class BrewingHelper
{
    /**
     * Maps each effect id to a supplier of fresh instances, so effects read from config or NBT are
     * new objects rather than shared ones.
     */
    public static final HashMap<String, Supplier<? extends BrewEffect>> idToClass = new HashMap<>();
    public static final HashMap<MetaItem, Float> brewDamageModifiers = new HashMap<>();
    /**
     * List order matters: the entry at index n is the item that raises a brew from intensity n to
     * n + 1.
     */
    public static final ArrayList<MetaItem> intensifiers = new ArrayList<>();

    public static final int DEFAULT_COLOR = 0x00FFFFFF;
    /**
     * canAddEffect refuses new effects once a brew holds this many.
     */
    public static final int MAX_EFFECTS = 10;

    /**
     * Holds one recipe per reagent; a later entry for the same reagent replaces the earlier one
     * here, while jeiBrews keeps both.
     */
    private static final HashMap<MetaItem, BrewReagent> brewEffectRecipes = new HashMap<>();
    /**
     * Collects every recipe, intensifier and damage entry in the order they were added, for
     * display.
     */
    public static List<BrewReagent> jeiBrews = new ArrayList<>();
    /**
     * Union of all effect, intensifier and damage reagents, used by isProperReagent.
     */
    private static final HashSet<MetaItem> reagents = new HashSet<>();

    private static final String EMPTY = "empty";
    private static final String STACKING = "stacking";
    private static final String COLOR = "color";
    private static final String COST = "cost";
    private static final String AMMO = "ammo";
    private static final String MAX_AMMO = "maxAmmo";
    private static final String EFFECTS = "brewEffects";
    private static final String INTENSITY = "intensity";
    private static final String DAMAGE = "damage";


    public static void createIdClassMap()
    {
        idToClass.clear();
        addBrewEffect(BrewEffectExplosion::new);
        addBrewEffect(BrewEffectHarm::new);
        addBrewEffect(BrewEffectPoisonBane::new);
        addBrewEffect(BrewEffectWitherBane::new);
        addBrewEffect(BrewEffectParasitePotion::new);
        addBrewEffect(BrewEffectEnemyPotion::new);
        addBrewEffect(BrewEffectTurn::new);
        addBrewEffect(BrewEffectRepeat::new);
        addBrewEffect(BrewEffectRally::new);
    }

    public static void makeRecipes(String[] effects, String[] potions, String[] intensifierStrs, String[] damages)
    {
        brewEffectRecipes.clear();
        jeiBrews.clear();
        reagents.clear();
        // Entries have the form item;id;cost with an optional fourth flag field; a malformed
        // entry, unknown item or unknown id is skipped without error.
        for (String str : effects)
        {
            String[] here = str.split(";");
            if (here.length >= 3)
            {
                MetaItem item = MetaItem.fromString(here[0]);
                if (item != null)
                {
                    Supplier<? extends BrewEffect> supplier = idToClass.get(here[1]);
                    if (supplier == null) continue;
                    BrewEffect effect = supplier.get();
                    // Potion effects need a potion name and amplifier, so they come only from the
                    // potions array below.
                    if (effect instanceof BrewEffectPotion) continue;

                    try
                    {
                        int cost = Integer.parseInt(here[2]);

                        // A three-field entry gets flag 0, which means it conflicts with nothing;
                        // a four-field entry such as ...;5;2 gets cost 5 and flag 2.
                        if (here.length > 3)
                            effect.flag = Integer.parseInt(here[3]);
                        else effect.flag = 0;

                        addRecipe(item, effect.setCost(cost));
                    }
                    catch (NumberFormatException e) {}
                }
            }
        }

        // Potion entries have the form item;potion;maxAmplifier;cost;parasite with an optional
        // sixth flag field.
        for (String str : potions)
        {
            String[] here = str.split(";");
            if (here.length >= 5)
            {
                MetaItem item = MetaItem.fromString(here[0]);
                if (item != null)
                {
                    try
                    {
                        int maxAmp = Integer.parseInt(here[2]);
                        int cost = Integer.parseInt(here[3]);

                        // A fifth field of true builds a parasite potion effect; any other text
                        // builds an enemy potion effect.
                        BrewEffectPotion effect = Boolean.parseBoolean(here[4]) ? new BrewEffectParasitePotion(here[1]) : new BrewEffectEnemyPotion(here[1]);
                        // An entry whose potion field does not resolve leaves potion null and is
                        // skipped.
                        if (effect.potion != null)
                        {
                            if (here.length > 5)
                                effect.flag = Integer.parseInt(here[5]);
                            else effect.flag = 0;

                            addRecipe(item, effect.setMaxAmplifier(maxAmp).setCost(cost));
                        }
                    }
                    catch (NumberFormatException e) {}
                }
            }
        }

        intensifiers.clear();
        for (String str : intensifierStrs)
        {
            MetaItem item = MetaItem.fromString(str);
            if (item != null)
                addIntensifier(item);
        }

        brewDamageModifiers.clear();
        for (String str : damages)
        {
            String[] here = str.split(";");
            // Damage entries must have exactly two fields, item;damage, so extra fields cause the
            // entry to be skipped.
            if (here.length == 2)
            {
                MetaItem item = MetaItem.fromString(here[0]);
                if (item != null)
                    try
                    {
                        addDamageModifier(item, Float.parseFloat(here[1]));
                    }
                    catch (NumberFormatException e) {}
            }
        }
    }

    /**
     * Records a reagent's effect and links it as a conflict to every other recipe whose effect has
     * the same nonzero flag.
     */
    public static void addRecipe(MetaItem reagent, BrewEffect result)
    {
        reagents.add(reagent);
        BrewReagent re = new BrewReagent(reagent, result);
        brewEffectRecipes.put(reagent, re);
        jeiBrews.add(re);

        if (re.result.flag == 0) return;

        // The new recipe is already in the map here, so the loop also visits it, and the
        // isSameEffect check decides whether it is skipped.
        for (BrewReagent r : brewEffectRecipes.values())
            if (r.result != null && r.result.flag == re.result.flag)
            {
                if (re.result.isSameEffect(r.result)) continue;
                r.conflicts.add(re);
                re.conflicts.add(r);
            }
    }

    public static void addIntensifier(MetaItem reagent)
    {
        reagents.add(reagent);
        intensifiers.add(reagent);

        // Stores the intensifier's level index, so the first one added gets index 0.
        jeiBrews.add(new BrewReagent(reagent, intensifiers.size() - 1));
    }

    public static void addDamageModifier(MetaItem reagent, float damage)
    {
        reagents.add(reagent);
        brewDamageModifiers.put(reagent, damage);

        jeiBrews.add(new BrewReagent(reagent, damage));
    }

    /**
     * Returns the recipe's own effect instance, so changes made by the caller also change the
     * recipe.
     */
    @Nullable
    public static BrewEffect getOutputEffect(ItemStack stack)
    {
        BrewReagent result = brewEffectRecipes.get(new MetaItem(stack));
        return result != null ? result.result : null;
    }

    @Nullable
    public static BrewReagent getOutputReagent(ItemStack stack)
    {
        return brewEffectRecipes.get(new MetaItem(stack));
    }

    @Nullable
    public static Float getOutputDamageModifier(ItemStack stack)
    {
        return brewDamageModifiers.get(new MetaItem(stack));
    }

    public static boolean isIntensifier(ItemStack stack)
    {
        return intensifiers.contains(new MetaItem(stack));
    }

    public static boolean isProperReagent(ItemStack stack)
    {
        return reagents.contains(new MetaItem(stack.func_77973_b(), stack.func_77960_j()));
    }

    /**
     * Matches only metadata 0 of the item.
     */
    public static boolean isProperReagent(Item item)
    {
        return reagents.contains(new MetaItem(item, 0));
    }

    public static boolean isProperReagent(Item item, int meta)
    {
        return reagents.contains(new MetaItem(item, meta));
    }

    /**
     * Builds one throwaway instance only to read its id for the map key.
     */
    private static <T extends BrewEffect> void addBrewEffect(Supplier<T> supplier)
    {
        idToClass.put(supplier.get().id, supplier);
    }

    /**
     * Stores a fresh tag marked empty, with no effects, zero intensity, cost and ammo, and damage
     * and max ammo taken from the config, then returns it.
     */
    public static NBTTagCompound giveDefaultTagCompound(ItemStack stack)
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a(EMPTY, true);
        tag.func_74757_a(STACKING, false);
        tag.func_74768_a(INTENSITY, 0);
        tag.func_74768_a(COLOR, BrewingHelper.DEFAULT_COLOR);
        tag.func_74768_a(COST, 0);
        tag.func_74776_a(DAMAGE, (float) ConfigMain.brews.baseDamage);
        tag.func_74768_a(AMMO, 0);
        tag.func_74768_a(MAX_AMMO, ConfigMain.brews.maxAmmo);
        tag.func_74782_a(EFFECTS, new NBTTagList());
        stack.func_77982_d(tag);
        return tag;
    }

    public static void setDamage(ItemStack stack, float damage)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74776_a(DAMAGE, damage);
    }

    public static float getDamage(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74760_g(DAMAGE);
    }

    public static void setIntensity(ItemStack stack, int intensity)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74768_a(INTENSITY, intensity);
    }

    public static int getIntensity(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(INTENSITY);
    }

    public static int getAmmo(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(AMMO);
    }

    public static void setAmmo(ItemStack stack, int ammo)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74768_a(AMMO, ammo);
    }

    /**
     * Fills ammo to the value stored under maxAmmo on this stack.
     */
    public static void reloadAmmo(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74768_a(AMMO, getMaxAmmo(stack));
    }

    public static boolean spendAmmo(ItemStack stack)
    {
        return spendAmmo(stack, 1);
    }

    /**
     * Fails without changing the stack when there is not enough ammo: with 3 left, spending 5
     * returns false and leaves 3, while spending 3 leaves 0 and returns true.
     */
    public static boolean spendAmmo(ItemStack stack, int amount)
    {
        int ammo = getAmmo(stack);
        if (ammo - amount < 0) return false;
        setAmmo(stack, ammo - amount);
        return true;
    }

    public static int getMaxAmmo(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(MAX_AMMO);
    }

    public static void setMaxAmmo(ItemStack stack, int ammo)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74768_a(MAX_AMMO, ammo);
    }

    public static int getCost(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(COST);
    }

    /**
     * Scales the stored cost by one plus the intensity: cost 4 at intensity 2 gives 4 * 3 = 12.
     */
    public static int getFinalCost(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(COST) * (1 + tag.func_74762_e(INTENSITY));
    }

    public static void setCost(ItemStack stack, int cost)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        tag.func_74768_a(COST, cost);
    }

    public static void addCost(ItemStack stack, int add)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        int cost = tag.func_74762_e(COST);
        tag.func_74768_a(COST, cost + add);
    }

    public static int getColor(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74762_e(COLOR);
    }

    public static boolean isStacking(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74767_n(STACKING);
    }

    public static boolean isEmpty(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        return tag.func_74767_n(EMPTY);
    }

    /**
     * Recomputes the empty flag from the number of stored effects and returns it.
     */
    public static boolean updateEmptyState(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        // A stack with no tag gets the default tag, which has no effects, so the method reports it
        // as empty.
        if (tag == null) {BrewingHelper.giveDefaultTagCompound(stack); return true;}
        
        NBTTagList tags = tag.func_150295_c(EFFECTS, 10);
        tag.func_74757_a(EMPTY, tags.func_74745_c() == 0);
        return tag.func_74767_n(EMPTY);
    }

    /**
     * Returns freshly built objects, so editing the list or its effects does not change the stack
     * until setEffects is called.
     */
    public static List<BrewEffect> getEffects(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        NBTTagList tags = tag.func_150295_c(EFFECTS, 10);

        ArrayList<BrewEffect> effects = new ArrayList<>();
        if (tags.func_82582_d()) return effects;
        for (NBTBase base : tags)
        {
            // Entries that are not compounds, or whose id has no registered supplier, are dropped
            // silently.
            if (!(base instanceof NBTTagCompound)) continue;
            NBTTagCompound entry = (NBTTagCompound) base;
            Supplier<? extends BrewEffect> supplier = idToClass.get(entry.func_74779_i("id"));
            if (supplier == null) continue;

            BrewEffect effect = supplier.get();
            effect.deserializeNBT(entry);
            effects.add(effect);
        }
        
        return effects;
    }

    /**
     * Replaces only the effect list; the empty flag, color and cost keep their stored values.
     */
    public static void setEffects(ItemStack stack, List<BrewEffect> effects)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        NBTTagList tags = new NBTTagList();

        for (BrewEffect effect : effects)
        {
            NBTTagCompound nbt = effect.serializeNBT();
            tags.func_74742_a(nbt);
        }
        
        tag.func_74782_a(EFFECTS, tags);
    }

    /**
     * Rejects an effect that shares a nonzero flag with, or is the same effect as, one already on
     * the stack; flag 0 never conflicts by flag alone.
     */
    @ParametersAreNonnullByDefault
    public static boolean canAddEffect(ItemStack stack, BrewEffect effect)
    {
        List<BrewEffect> effects = BrewingHelper.getEffects(stack);
        for (BrewEffect item : effects)
        {
            if (effect.flag > 0 && effect.flag == item.flag) return false;
            if (item.isSameEffect(effect)) return false;
        }

        return effects.size() < BrewingHelper.MAX_EFFECTS;
    }

    @ParametersAreNonnullByDefault
    public static void addEffect(ItemStack stack, BrewEffect effect)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) tag = BrewingHelper.giveDefaultTagCompound(stack);
        // The tag is ensured before this check, which reads the effects from the same tag.
        if (!BrewingHelper.canAddEffect(stack, effect)) return;
        NBTTagList tags = tag.func_150295_c(EFFECTS, 10);
        // The brew's color comes from its first effect only; later effects leave it unchanged.
        if (tags.func_74745_c() == 0) tag.func_74768_a(COLOR, effect.color);
        tags.func_74742_a(effect.serializeNBT());
        tag.func_74782_a(EFFECTS, tags);
        tag.func_74757_a(EMPTY, false);
        // The effect's cost is added to the stored total, so getFinalCost reflects every effect
        // added this way.
        addCost(stack, effect.cost);
    }

    /**
     * Returns the intensity the patient would reach if the reagent is the next intensifier in
     * order, else -1.
     */
    @ParametersAreNonnullByDefault
    public static int isIntensifier(ItemStack reagent, ItemStack patient)
    {
        int intensity = getIntensity(patient);

        // With two intensifiers, intensity 0 needs intensifiers[0] and gives 1, intensity 1 needs
        // intensifiers[1] and gives 2, and intensity 2 has no next item, so the result is -1.
        if (intensifiers.size() > intensity && intensity >= 0)
        {
            MetaItem intensifier = intensifiers.get(intensity);
            return intensifier.isValid(reagent) ? intensity + 1 : -1;
        }

        return -1;
    }
}
