/*
 * Central registry of guandao coatings, linking config, item NBT and recipes. parseCoatings builds
 * the map from the custom config strings first, then adds the built-in quartz and prismarine
 * coatings and, when iceandfire is loaded, the three dragonbone coatings. parseCoatingTextures
 * reads the same config separately to collect texture paths. A guandao stack stores only the
 * coating name, as the coating string inside its guandaoData compound, and the lookup methods turn
 * that name back into a coating or fall back to EMPTY.
 */
package com.calvaro.util.guandao;

import com.calvaro.SRPCCompat;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.MetaItem;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.oredict.OreDictionary;

public class CoatingHelper {
    public static final String BASIC_COATING = "calvaro:items/guandao/basic_coating";

    /**
     * Checked once when the class loads; the dragonbone enabled suppliers and parseCoatingTextures
     * depend on it.
     */
    public static final boolean ICEANDFIRE = Loader.isModLoaded("iceandfire");
    /**
     * The dragon blood enabled suppliers read these flags on every call; while a flag is false,
     * its coating reports itself disabled.
     */
    public static boolean iceDragonblood = false;
    public static boolean lightningDragonblood = false;


    public static final ICoating EMPTY = new EmptyCoating();

    /**
     * Holds the first coating that was enabled at the moment it was added; it is not checked again
     * if config later disables that coating.
     */
    public static ICoating CHOSEN = null;

    /**
     * Keyed by coating name in insertion order, so iteration reaches custom coatings before
     * built-ins; putting a name that already exists replaces its coating.
     */
    public static Object2ObjectArrayMap<String, ICoating> coatings = new Object2ObjectArrayMap<>();

    /**
     * Texture paths in the order first seen; parseCoatingTextures appends to this list.
     */
    public static List<String> textures = new ArrayList<>();

    /**
     * Built-in coatings read their damage and enabled state from config lazily through these
     * lambdas; each one matches by an ore dictionary name.
     */
    public static Coating QUARTZ_COATING = new QuartzCoating("quartz", () -> (float) ConfigMain.guandao.ccoatings.quartz.tagDamage, () -> ConfigMain.guandao.ccoatings.quartz.enabled, 0xB5B1A7).setIngredient("gemQuartz");
    public static Coating PRISMARINE_COATING = new PrismarineCoating("prismarine", () -> (float) ConfigMain.guandao.ccoatings.prismarine.tagDamage, () -> ConfigMain.guandao.ccoatings.prismarine.enabled, 0x5BA6A3).setIngredient("gemPrismarine");

    /**
     * Enabled only while its config flag is on and iceandfire is loaded; matches the registry name
     * iceandfire:dragonbone.
     */
    public static Coating DRAGONBONE_COATING = new Coating("iceandfire_dragonbone", () -> (float) ConfigMain.guandao.ccoatings.dragonBone.tagDamage, () -> ConfigMain.guandao.ccoatings.dragonBone.enabled && ICEANDFIRE, 0xB1AC95).setIngredient(new ResourceLocation("iceandfire:dragonbone"));
    /**
     * The constructor adds a prefix, so this one registers as iceandfire_iced_dragonbone; both
     * dragon blood coatings also need their static flag set to be enabled.
     */
    public static DragonBloodCoating ICED_DRAGONBONE_COATING = new DragonBloodCoating("iced_dragonbone", () -> (float) ConfigMain.guandao.ccoatings.dragonBone.iceTagDamage, () -> ICEANDFIRE && ConfigMain.guandao.ccoatings.dragonBone.enabled && iceDragonblood);
    public static DragonBloodCoating LIGHTNING_DRAGONBONE_COATING = new DragonBloodCoating("lightning_dragonbone", () -> (float) ConfigMain.guandao.ccoatings.dragonBone.lightningTagDamage, () -> ICEANDFIRE && ConfigMain.guandao.ccoatings.dragonBone.enabled && lightningDragonblood);

    public static <T extends ICoating> T addCoating(T coating) {
        CoatingHelper.coatings.put(coating.getName(), coating);
        // CHOSEN is set only once; later enabled coatings do not replace it.
        if (CoatingHelper.CHOSEN == null && coating.isEnabled()) {
            CoatingHelper.CHOSEN = coating;
        }
        return coating;
    }

    public static ICoating getFromGuandao(ItemStack guandao) {
        // A missing compound and an empty coating string both mean the stack is uncoated.
        NBTTagCompound tag = guandao.func_179543_a("guandaoData");
        if (tag == null) return EMPTY;
        String coatingName = tag.func_74779_i("coating");
        if (coatingName.isEmpty()) return EMPTY;
        // Searches by name one entry at a time. A stored name that is unknown, or that belongs to
        // a disabled coating, gives EMPTY, so the item keeps its NBT but acts as uncoated.
        for (ICoating s : coatings.values()) {
            if (s.getName().equals(coatingName)) {
                return s.isEnabled() ? s : EMPTY;
            }
        }
        return EMPTY;
    }

    /**
     * Unlike getFromGuandao, returns the stored name unchanged without checking that it is
     * registered or enabled; missing data gives the name empty.
     */
    public static String getFromGuandaoString(ItemStack guandao) {
        NBTTagCompound tag = guandao.func_179543_a("guandaoData");
        if (tag == null) return EMPTY.getName();
        String coat = tag.func_74779_i("coating");
        if (coat.isEmpty()) return EMPTY.getName();
        return coat;
    }

    public static boolean isNotDragonbone(ItemStack guandao) {
        NBTTagCompound tag = guandao.func_179543_a("guandaoData");
        if (tag == null) return true;
        String coating = tag.func_74779_i("coating");
        // This is a substring test, so it matches iceandfire_dragonbone, both dragon blood names
        // and any custom name containing dragonbone; a stack with no data counts as not
        // dragonbone.
        return !coating.contains("dragonbone");
    }


    public static String getCoatingFromIngredient(ItemStack ingredient) {
        // Returns the first coating in map order whose isIngredient accepts the stack, so a custom
        // coating that shares an ingredient with a built-in wins. Dragon blood coatings never
        // match here. Null means no coating accepts the stack.
        for (Map.Entry<String, ICoating> entry : coatings.entrySet()) {
            if (entry.getValue().isIngredient(ingredient)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static ItemCrescentBladeBase getGuandaoFromIngredient(ItemStack ingredient) {
        for (ItemCrescentBladeBase cres : SRPCItems.CRESCENT_BLADES) {
            if (cres.isValidIngredient(ingredient)) {
                return cres;
            }
        }
        return null;
    }

    public static void setCoating(ItemStack after, String coat) {
        NBTTagCompound tag = after.func_179543_a("guandaoData");
        if (tag == null) {
            // A stack without data first gets the default compound; if it still has none
            // afterwards, the coating is not written.
            ItemCrescentBladeBase.giveDefault(after);
            tag = after.func_179543_a("guandaoData");
            if (tag == null) return;
        }
        tag.func_74778_a("coating", coat);
    }

    public static void setCoating(ItemStack stack, ICoating coat) {
        setCoating(stack, coat.getName());
    }

    public static boolean validCoatingsExist() {
        // Counts registered coatings, whether enabled or not.
        return coatings.size() >= 2;
    }

    /**
     * Uses the same filters as parseCoatings up to the texture field, so it also collects textures
     * of entries that parseCoatings later rejects for a bad number or ingredient. The set removes
     * duplicates, such as several entries that use default, and its contents are appended to
     * textures.
     */
    public static void parseCoatingTextures() {
        LinkedHashSet<String> textureSet = new LinkedHashSet<>();
        for (String str : ConfigMain.guandao.ccoatings.customCoatings) {
            String[] here = str.split(";");
            if (here.length < 6) continue;
            if (here[0].equals("minecraft") || Loader.isModLoaded(here[0])) {
                String tex = here[5];
                if (tex.equals("default")) tex = BASIC_COATING;
                textureSet.add(tex);
            }
        }
        addCoatingTexture(textureSet, QUARTZ_COATING);
        addCoatingTexture(textureSet, PRISMARINE_COATING);
        if (ICEANDFIRE) {
            addCoatingTexture(textureSet, DRAGONBONE_COATING);
            addCoatingTexture(textureSet, ICED_DRAGONBONE_COATING);
            addCoatingTexture(textureSet, LIGHTNING_DRAGONBONE_COATING);
        }
        textures.addAll(textureSet);
    }

    private static void addCoatingTexture(Set<String> texs, Coating coat) {
        texs.add(coat.getTexture());
    }

    /**
     * Each entry has the form modid;name;displayName;tagDamage;ingredient;texture with an optional
     * tint. For example, minecraft;emerald;lang;5;OREDICT::gemEmerald;default;65280 gives a
     * coating named emerald with a localized display name, damage 5, ore ingredient gemEmerald,
     * the basic texture and tint 65280. Entries with fewer than six fields or a mod id that is not
     * loaded are skipped without logging.
     */
    public static void parseCoatings() {
        for (String str : ConfigMain.guandao.ccoatings.customCoatings) {
            String[] here = str.split(";");
            if (here.length < 6) continue;
            if (here[0].equals("minecraft") || Loader.isModLoaded(here[0])) {
                String name = here[1];
                try {
                    final float tagDamage = Float.parseFloat(here[3]);
                    String ingredientSpec = here[4];

                    String tex = here[5];
                    if (tex.equals("default")) tex = BASIC_COATING;

                    int tint = -1;
                    if (here.length > 6) {
                        // Parsed as a decimal number by Integer.parseInt; a malformed value drops
                        // the whole entry through the catch below.
                        tint = Integer.parseInt(here[6]);
                    }

                    // Custom coatings are always enabled and keep the fixed damage value parsed
                    // from the config string.
                    Coating coat = new Coating(name, () -> tagDamage, () -> true, tex, tint);
                    // The literal lang keeps the localized name; any other text is shown exactly
                    // as written.
                    if (!here[2].equals("lang")) {
                        coat.setDisplayName(here[2]);
                    }

                    if (ingredientSpec.startsWith("OREDICT::")) {
                        // Removes the nine-character OREDICT:: prefix.
                        ingredientSpec = ingredientSpec.substring(9);
                        // This continue moves on to the next config entry, so a coating whose ore
                        // name or item spec does not resolve is dropped without logging.
                        if (!OreDictionary.doesOreNameExist(ingredientSpec)) continue;
                        coat.setIngredient(ingredientSpec);
                    } else {
                        MetaItem match = MetaItem.fromString(ingredientSpec);
                        if (match == null) continue;
                        coat.setIngredient(match);
                    }
                    addCoating(coat);
                } catch (NumberFormatException e) {
                    SRPCReference.logger.error("Incorrectly formatted number for Custom Guandao Coatings: {}", str);
                }
            }
        }
        // Built-ins are added after the custom coatings, so a custom entry that reuses a built-in
        // name is replaced here, and CHOSEN goes to the first enabled custom coating if there is
        // one.
        addCoating(QUARTZ_COATING);
        addCoating(PRISMARINE_COATING);
        if (SRPCCompat.iceandfire.isLoaded()) {
            addCoating(DRAGONBONE_COATING);
            addCoating(ICED_DRAGONBONE_COATING);
            addCoating(LIGHTNING_DRAGONBONE_COATING);
        }
    }

    /**
     * True when multi differs from 1 by more than 0.001: 1.5 gives true and 1.0005 gives false.
     * Tooltips use this to hide multipliers that change nothing.
     */
    public static boolean doesMultiMatter(double multi) {
        return Math.abs(multi-1) > 0.001d;
    }

}
