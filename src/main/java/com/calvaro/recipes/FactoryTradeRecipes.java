/*
 * Holds the factory tables parsed from config and picks the output of a factory trade for an item.
 * populateFactoryTradeables must run before getOutput, or trades is empty and every lookup returns
 * null. It empties each collection and refills it from ConfigMain, skipping entries with the wrong
 * part count or an unresolved MetaItem. getOutput walks trades in list order and checks the input
 * item, the tier against both the factory and the player's bloom, and any biomass cost.
 */
package com.calvaro.recipes;

import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.util.MetaItem;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;

public class FactoryTradeRecipes {

    public static final Set<MetaItem> inputs = new HashSet<>(); //items accepted by factory trades
    public static final List<FactoryTrade> trades = new ArrayList<>();
    public static final List<ReclamationInput> reclamations = new ArrayList<>();
    public static final Map<MetaItem, Integer> fear = new HashMap<>(); //fear inducing items
    public static final Set<String> disruptors = new HashSet<>(); //potions that disrupt phasing

    /**
     * Rebuilds inputs, fear, trades, reclamations and disruptors from config; item trades go in before point
     * trades, and getOutput takes the first match in that order.
     */
    public static void populateFactoryTradeables() {
        inputs.clear();
        fear.clear();
        trades.clear();
        reclamations.clear();
        disruptors.clear();
        for (String trade: ConfigMain.factoryBehavior.itemTrades) {
            // The item trade format is in;out;tier with an optional fourth biomass part, and parts
            // beyond four are ignored. A non-numeric number throws NumberFormatException after the
            // collections have already been cleared.
            String[] here = trade.split(";");
            if (here.length >= 3) {
                MetaItem in = MetaItem.fromString(here[0]);
                MetaItem out = MetaItem.fromString(here[1]);
                if (in != null && out != null) {
                    // The cast keeps only the low byte, so a tier of 200 becomes -56.
                    byte tier = (byte) Integer.parseInt(here[2]);
                    if (here.length > 3) {
                        int biomass = Integer.parseInt(here[3]);
                        trades.add(new FactoryTrade(in, out, tier, biomass));
                    } else
                        trades.add(new FactoryTrade(in, out, tier));
                    inputs.add(in);
                }
            }
        }
        for (String trade: ConfigMain.factoryBehavior.pointTrades) {
            String[] here = trade.split(";");
            // Point trades need exactly three parts, in;tier;ep; entries with any other count are
            // skipped.
            if (here.length == 3) {
                MetaItem in = MetaItem.fromString(here[0]);
                if (in != null) {
                    byte tier = (byte) Integer.parseInt(here[1]);
                    int ep = Integer.parseInt(here[2]);
                    trades.add(new FactoryTrade(in, ep, tier));
                    inputs.add(in);
                }
            }
        }
        for (String trade: ConfigMain.bloom.fearItems) {
            String[] here = trade.split(";");
            if (here.length == 2) {
                MetaItem in = MetaItem.fromString(here[0]);
                if (in != null) {
                    // A repeated item replaces its earlier fear value.
                    fear.put(in, Integer.parseInt(here[1]));
                }
            }
        }
        for (String trade: ConfigMain.blocks.reclamation) {
            String[] here = trade.split(";");
            if (here.length == 2) {
                MetaItem in = MetaItem.fromString(here[0]);
                if (in != null) {
                    int xp = Integer.parseInt(here[1]);
                    // The compound assignment keeps xp an int whatever reclamationMulti's type is.
                    xp *= ConfigMain.blocks.reclamationMulti;
                    reclamations.add(new ReclamationInput(in, xp));
                }
            }
        }
        disruptors.addAll(Arrays.asList(ConfigMain.potions.phasing.disruptors));
    }

    public static ItemStack getOutput(EntityPlayer player, EntityParasiteFactory factory, ItemStack stack, int outputCount) {
        boolean tierFail = false;
        int failTier = 0;
        for (FactoryTrade trade: trades) {
            // Only item trades (ep <= 0) whose input matches the stack are considered, in the
            // order populateFactoryTradeables added them.
            if (trade.in.isValid(stack) && trade.ep <= 0) {
                int tier = trade.tier;
                if (tier <= factory.getTier() && tier <= ParasiteInteractions.getBloom(player)) {
                    ItemStack ret = trade.out.itemStack(outputCount);
                    // Makes sure a tag exists before true is stored under "alive".
                    if (ret.func_77978_p() == null) ret.func_77982_d(new NBTTagCompound());
                    ret.func_77978_p().func_74757_a("alive", true);
                    if (trade.biomass != 0) {
                        // If the player can't pay the biomass, they get a message and the search
                        // moves on, so a later matching trade may still succeed.
                        if(!ParasiteInteractions.spendBiomass(player, trade.biomass)) {
                            player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.more", trade.biomass), true);
                            continue;
                        }
                    }
                    return ret;
                } else {
                    // Only the tier of the last failing trade is kept, and it is reported only
                    // when no trade returned a stack.
                    tierFail = true;
                    failTier = tier;
                }
            }
        }
        if (tierFail) {
            player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.tierfail", failTier), true);
        }
        // Null means no trade produced output.
        return null;
    }
}
