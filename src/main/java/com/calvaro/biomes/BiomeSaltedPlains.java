/*
 * Salt biome variant that sets its decorator's attempt counts in the constructor. It supplies
 * salted tree and bush generators, which the decorator's TREE and GRASS stages request through
 * func_150567_a and func_76730_b.
 */
package com.calvaro.biomes;

import com.calvaro.worldgen.WorldGenSaltedBush;
import com.calvaro.worldgen.WorldGenSaltedTree;
import com.calvaro.worldgen.WorldGenSaltedTreeThin;

import java.util.Random;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeSaltedPlains extends BiomeSalt {

    /**
     * The tree generators are static, so every BiomeSaltedPlains instance returns the same two
     * objects; the bush generators are per instance.
     */
    public static WorldGenAbstractTree treePT = new WorldGenSaltedTreeThin(false);
    public static WorldGenAbstractTree treeP = new WorldGenSaltedTree(false);
    public WorldGenerator grassP1 = new WorldGenSaltedBush(false, 1);
    public WorldGenerator grassP2 = new WorldGenSaltedBush(false, 2);

    public BiomeSaltedPlains(String id, Biome.BiomeProperties properties) {

        super(id, properties);
        // These counts are set after super has installed the BiomeSaltDecorator. A field_76832_z
        // of 1 with a field_189870_A of 0 gives exactly one tree attempt per pass, and the grass
        // and cactus stages each get 15 attempts.
        this.field_76760_I.field_76832_z = 1;
        this.field_76760_I.field_189870_A = 0.0f;
        this.field_76760_I.field_76803_B = 15;
        this.field_76760_I.field_76802_A = 4;
        this.field_76760_I.field_76804_C = 2;
        this.field_76760_I.field_76800_F = 15;
        this.field_76760_I.field_76807_J = 1;
    }

    @Override
    public WorldGenAbstractTree func_150567_a(Random rand) {

        // One draw in three picks the thin tree; the rest pick the regular one.
        if (rand.nextInt(3) == 0) return treePT;
        else return treeP;
    }

    @Override
    public WorldGenerator func_76730_b(Random rand) {

        // Half of the draws return the argument-2 bush and half the argument-1 bush.
        if (rand.nextInt(2) == 0) return grassP2;
        else return grassP1;
    }
}
