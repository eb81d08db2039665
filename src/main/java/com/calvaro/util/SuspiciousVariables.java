package com.calvaro.util;

import com.google.common.collect.ImmutableSet;

import java.text.DecimalFormat;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

/**
 * Plain mutable static fields with no synchronisation; a single value is shared across the whole
 * JVM.
 */
public class SuspiciousVariables
{
    public static final boolean DEV = FMLLaunchHandler.isDeobfuscatedEnvironment();
    public static boolean mirror = false;
    /**
     * Prints at most four decimals and drops trailing zeros: 2.0 prints as 2 and 0.123456 as
     * 0.1235.
     */
    public static final DecimalFormat FORMATTER = new DecimalFormat("#.####");
    
    // = Yielding Stuff =
    public static Potion yieldingPotion = null;
    public static double yieldingInvulnReduction = 0.0;
    
    // = Tombstone Stuff = 
    public static int storeFlash = 0;// used for shift inventory cooldowns
    public static int armorSlotType = 0; // 2 for tombstone slots
    public static int dropParasite = 0; // used to stop recursive recursive recursive signetring

    // = Autumn Stuff =
    public static int badTex = 0;
    
    // = game rule for Autumn items
    public static boolean doNaturalRegeneration = true;
    public static boolean alwaysEat = true;
    
    // = Seer Stuff =
    public static boolean esm = false;
    public static boolean transparentFlora = true;
    
    // = links to evolving entites
    public static Function<Entity, Boolean> isParasite = ent -> false;
    /**
     * These defaults return false and 0, so callers work before anything reassigns these public
     * fields.
     */
    public static Function<Entity, Integer> getOutlineColor = ent -> 0;
    
    // = old holybrine island getter = 
    public static Function<IBlockState, IBlockState> getSaltState = state -> state;
    
    // = requiem and possessable stuff =
    // links to evolving entities with override
    @Nonnull
    public static Set<Class<?>> requiemPossessables = ImmutableSet.of();
    // converts a config list to pattern form
    public static Function<String[], Set<Pattern>> buildConfigList = str -> ImmutableSet.of();
    // get the config list in array form as string
    @Nonnull
    public static Supplier<String[]> requiemPossessablesArray = () -> new String[0];
    // get the pattern list
    @Nonnull
    public static Set<Pattern> requiemPossessablesPattern = ImmutableSet.of();
    
    public static int breakPause = 0;
    
    public static int phaseCooldown = 0;
    public static byte evolutionPhase = 0;
}
