/*
 * Converts blocks, biomes and parasitic growths to salted forms and charges the evolution system
 * for each conversion. Spreading enters through spreadSalt, spreadSaltSingle or spreadSaltRandom,
 * which pass each candidate block to salinate. salinate maps the block with getOutputState,
 * removes any tracked node, colony or dendritus it replaces, may convert nearby parasite biome
 * columns, writes the block and, in game, calls genSaltFeature to grow saltines, gardens or bush
 * columns. cannotSpread gates growth by saltine range and blocking dendritus, sharing the cooldown
 * fields in SaltEventHandler. saltAttack applies contact effects to parasites, and subtractPoints
 * sends every point loss either to total kills or to grudge kills.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.block.BlockBase;
import com.dhanantry.scapeandrunparasites.block.BlockBiomeCore;
import com.dhanantry.scapeandrunparasites.block.BlockBiomePurifier;
import com.dhanantry.scapeandrunparasites.block.BlockBuglin;
import com.dhanantry.scapeandrunparasites.block.BlockColonyCore;
import com.dhanantry.scapeandrunparasites.block.BlockGore;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedBush;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteBush;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteCanister;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteCanisterC;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteMouth;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteSapling;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteThin;
import com.dhanantry.scapeandrunparasites.block.BlockWebBase;
import com.dhanantry.scapeandrunparasites.block.IMetaName;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.BlockDendritus;
import com.calvaro.block.BlockSaltBushBase;
import com.calvaro.block.BlockSaltSlabBase;
import com.calvaro.block.BlockSaltStairBase;
import com.calvaro.block.IInfectedBlock;
import com.calvaro.block.ISalt;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.SaltEventHandler;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCParticles;
import com.calvaro.init.SRPCPotions;
import com.calvaro.init.SRPCSounds;
import com.calvaro.network.SaltBiomePacket;
import com.calvaro.worldgen.IHookedWorldGen;
import com.calvaro.worldgen.WorldGenGarden;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SaltUtil {
    /**
     * The Random is held only weakly, so get() can return null once it has been collected;
     * genSaltFeatureWorldGen then does nothing.
     */
    public static WeakReference<Random> CURRENT_RAND = new WeakReference<>(new Random());

    /**
     * World-generation version of genSaltTop followed by genSaltBottom: it draws from CURRENT_RAND
     * instead of a passed Random, always uses SALTED_VINE with no biome check, and hands each
     * block to blockSetter instead of setting it on the world.
     */
    public static void genSaltFeatureWorldGen(World world, BlockPos pos, IHookedWorldGen blockSetter) {
        Random rand = CURRENT_RAND.get();
        if (rand == null) {
            return;
        }
        // nextInt(7) - 2 ranges from -2 to 4, so the rolls giving -2, -1 or 0 skip the loop. Three
        // of the seven outcomes grow nothing here, and a roll of 6 gives at most four vines.
        int bound = rand.nextInt(7) - 2;
        BlockPos helper = pos;
        for (int i = 0; i < bound; ++i) {
            // Each step moves one block further from pos, so a break ends the column and never
            // leaves a gap followed by more vines.
            helper = helper.func_177984_a();
            if (!world.func_175667_e(helper)) {
                break;
            }
            IBlockState state = world.func_180495_p(helper);
            // Stops at the first block that func_176200_f rejects or that is a liquid, so a column
            // never overwrites such blocks.
            if (!state.func_177230_c().func_176200_f(world, helper) || state.func_177230_c() instanceof BlockLiquid) {
                break;
            }
            if (bushBlocked(world, SRPCBlocks.SALTED_VINE.func_176223_P(), helper)) {
                break;
            }
            blockSetter.addBlockState(world, helper, SRPCBlocks.SALTED_VINE.func_176223_P());
        }
        // The second column is rolled independently over the same -2 to 4 range and walks along
        // func_177977_b, starting again from pos.
        bound = rand.nextInt(7) - 2;
        helper = pos;
        for (int i = 0; i < bound; ++i) {
            helper = helper.func_177977_b();
            if (!world.func_175667_e(helper)) {
                break;
            }
            IBlockState state = world.func_180495_p(helper);
            if (!state.func_177230_c().func_176200_f(world, helper) || state.func_177230_c() instanceof BlockLiquid) {
                break;
            }
            if (bushBlocked(world, SRPCBlocks.SALTED_VINE.func_176223_P(), helper)) {
                break;
            }
            blockSetter.addBlockState(world, helper, SRPCBlocks.SALTED_VINE.func_176223_P());
        }
    }

    /**
     * Shared source named "salt", used for both ordinary and true contact damage in saltAttack.
     */
    public static DamageSource SALT_DAMAGE_SOURCE = new DamageSource("salt").func_151518_m().func_76361_j();

    public static void saltAttack(Entity entity) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) {
            return;
        }
        // Nothing happens when the entity's world has field_72995_K set.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // Players whose field_71075_bZ has field_75102_a set are exempt.
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75102_a) {
            return;
        }
        if (entity instanceof EntityLivingBase) {
            EntityLivingBase living = ((EntityLivingBase) entity);
            if (ParasiteInteractions.isParasite(living)) {
                if (living.func_70089_S()) {
                    // Two gates: field_70173_aa divisible by 10, then a 1 in 40 roll. A living
                    // parasite is hit on average once per 400 counts, and trauma needs a further 1
                    // in 100 roll, about once per 40000.
                    if (entity.field_70173_aa % 10 == 0) {
                        if (living.func_70681_au().nextInt(40) == 0) {
                            // spreadBlocked passes cool=false, so checking contact damage never uses up
                            // the shared dendritus cooldown.
                            boolean spreadBlocked = cannotSpread(entity.field_70170_p, entity.func_180425_c(), false);
                            if (ConfigArmageddon.salt.touchTrauma && !spreadBlocked && living.func_70681_au().nextInt(100) == 0) {
                                SRPCPotions.traumatize(living, 0);
                            }
                            if (ConfigArmageddon.salt.touchClotting && ConfigMain.potions.clotting.enabled) {
                                living.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 40, 1, false, false));
                            }
                            // Both damage amounts scale by the trauma multiplier; for example, a
                            // multiplier of 1.5 with touchDamage 4 deals 6.
                            float traumaMultiplier = SRPCPotions.getTraumaMultiplier(living);
                            if (ConfigArmageddon.salt.touchDamage > 0) {
                                living.func_70097_a(SALT_DAMAGE_SOURCE, traumaMultiplier * (float) ConfigArmageddon.salt.touchDamage);
                            }
                            // True damage and trauma are skipped where spreading is blocked, while
                            // ordinary damage and clotting still apply there.
                            if (ConfigArmageddon.salt.touchTrueDamage > 0 && !spreadBlocked) {
                                SRPCAttributes.trueDamage(null, living, SALT_DAMAGE_SOURCE, traumaMultiplier * (float) ConfigArmageddon.salt.touchTrueDamage);
                            }
                            // If the hit killed the parasite, a saltine may be placed at
                            // func_177977_b of its position, with sound, using the touch chance.
                            if (!living.func_70089_S()) {
                                placeSaltine(living.field_70170_p, living.func_180425_c().func_177977_b(), living.func_70681_au(), ConfigArmageddon.salt.saltineChanceTouch, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the facing, half and shape properties from original so the salted stair keeps the
     * same placement; original is expected to be a stairs state carrying all three.
     */
    public static IBlockState salinateStairs(IBlockState original, BlockSaltStairBase replacement) {
        EnumFacing facing = (EnumFacing) original.func_177228_b().get(BlockStairs.field_176309_a);
        BlockStairs.EnumHalf half = (BlockStairs.EnumHalf) original.func_177228_b().get(BlockStairs.field_176308_b);
        BlockStairs.EnumShape shape = (BlockStairs.EnumShape) original.func_177228_b().get(BlockStairs.field_176310_M);
        return replacement.func_176223_P().func_177226_a(BlockStairs.field_176309_a, facing).func_177226_a(BlockStairs.field_176308_b, half).func_177226_a(BlockStairs.field_176310_M, shape);
    }

    /**
     * A slab whose func_176552_j is true becomes the full variant; otherwise its half property is
     * copied onto the half variant.
     */
    public static IBlockState salinateSlab(IBlockState original, BlockSaltSlabBase half, BlockSaltSlabBase full) {
        if (original.func_177230_c() instanceof BlockSlab && ((BlockSlab) original.func_177230_c()).func_176552_j()) {
            return full.func_176223_P();
        } else {
            BlockSlab.EnumBlockHalf prop = (BlockSlab.EnumBlockHalf) original.func_177228_b().get(BlockSlab.field_176554_a);
            return half.func_176223_P().func_177226_a(BlockSlab.field_176554_a, prop);
        }
    }

    /**
     * Grows one column of up to four bush blocks along func_177984_a from pos. It uses SALTED_VINE
     * in a salt biome and SALTED_TENDRIL elsewhere; the biome is checked once, at pos, so the
     * whole column uses one type.
     */
    public static void genSaltTop(World world, BlockPos pos, Random rand) {
        int bound = rand.nextInt(7) - 2;
        IBlockState set = BiomeSalt.isSaltBiome(world, pos) ? SRPCBlocks.SALTED_VINE.func_176223_P() : SRPCBlocks.SALTED_TENDRIL.func_176223_P();
        BlockPos helper = pos;
        for (int i = 0; i < bound; ++i) {
            helper = helper.func_177984_a();
            if (!world.func_175667_e(helper)) {
                break;
            }
            IBlockState state = world.func_180495_p(helper);
            if (!state.func_177230_c().func_176200_f(world, helper) || state.func_177230_c() instanceof BlockLiquid) {
                break;
            }
            if (bushBlocked(world, set, helper)) {
                break;
            }
            world.func_175656_a(helper, set);
        }
    }

    /**
     * True when the bush could not stay at helper. set must belong to a BlockSaltBushBase, or the
     * cast throws ClassCastException.
     */
    private static boolean bushBlocked(World world, IBlockState set, BlockPos helper) {
        return !((BlockSaltBushBase) set.func_177230_c()).func_180671_f(world, helper, set);
    }

    /**
     * Mirror of genSaltTop along func_177977_b with its own roll, so the two columns usually
     * differ in length.
     */
    public static void genSaltBottom(World world, BlockPos pos, Random rand) {
        int bound = rand.nextInt(7) - 2;
        IBlockState set = BiomeSalt.isSaltBiome(world, pos) ? SRPCBlocks.SALTED_VINE.func_176223_P() : SRPCBlocks.SALTED_TENDRIL.func_176223_P();
        BlockPos helper = pos;
        for (int i = 0; i < bound; ++i) {
            helper = helper.func_177977_b();
            if (!world.func_175667_e(helper)) {
                break;
            }
            IBlockState state = world.func_180495_p(helper);
            if (!state.func_177230_c().func_176200_f(world, helper) || state.func_177230_c() instanceof BlockLiquid) {
                break;
            }
            if (bushBlocked(world, set, helper)) {
                break;
            }
            world.func_175656_a(helper, set);
        }
    }

    /**
     * Overload that allows saltine placement.
     */
    public static void genSaltFeature(World world, BlockPos pos, Random rand) {
        genSaltFeature(world, pos, rand, true);
    }

    /**
     * Only a salt block passing func_185917_h can host features. The cannotSpread call uses
     * cool=true, so a blocking dendritus can be overridden once per cooldown, which restarts the
     * cooldown.
     */
    public static void genSaltFeature(World world, BlockPos pos, Random rand, boolean saltine) {
        if (world.func_180495_p(pos).func_177230_c() instanceof ISalt && world.func_180495_p(pos).func_185917_h()) {
            if (cannotSpread(world, pos)) {
                return;
            }

            if (saltine) {
                // A placed saltine ends the feature: thunder strikes, and no garden or bushes grow
                // in the same call.
                if (placeSaltine(world, pos, rand, ConfigArmageddon.salt.saltineFeatureChance, false)) {
                    thunderTwice(world, pos);
                    return;
                }
            }

            genSaltGarden(world, pos, rand);

            // Bushes need their own roll. With bushFeatureChance 0.25, nextFloat must fall below
            // 0.25, so both columns grow in about a quarter of calls.
            if (rand.nextFloat() >= ConfigArmageddon.salt.bushFeatureChance) {
                return;
            }
            genSaltTop(world, pos, rand);
            genSaltBottom(world, pos, rand);
        }
    }

    /**
     * Grows a garden only on SALTED_EARTH in a salt biome, and only when a random sampled spot is
     * loaded and is also salted earth. The garden is generated at pos; the sampled spot only tests
     * the surroundings.
     */
    private static void genSaltGarden(World world, BlockPos pos, Random rand) {
        if (rand.nextFloat() >= ConfigArmageddon.salt.gardenFeatureChance) {
            return;
        }
        if (BiomeSalt.isSaltBiome(world, pos)) {
            if (world.func_180495_p(pos).func_177230_c() == SRPCBlocks.SALTED_EARTH) {
                // dx and dz are each 1 to 8 with a random sign and never 0, so the sample never
                // lands on pos itself. For example, a roll of 3 followed by true gives dx = -4.
                int dx = rand.nextInt(8) + 1;
                if (rand.nextBoolean()) {
                    dx *= -1;
                }
                int dz = rand.nextInt(8) + 1;
                if (rand.nextBoolean()) {
                    dz *= -1;
                }

                // The sample keeps pos's middle coordinate, offsetting only by dx and dz.
                BlockPos choosen = pos.func_177982_a(dx, 0, dz);
                if (!world.func_175697_a(choosen, 8)) {
                    // test if chunk is loaded
                    return;
                }
                if (world.func_180495_p(choosen).func_177230_c() == SRPCBlocks.SALTED_EARTH) {
                    new WorldGenGarden(true, 2, 4, 2, 4, true).func_180709_b(world, rand, pos);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Returns true only when the saltine block was actually written. It refuses on a failed chance
     * roll, on too low an evolution phase, when SRPCWorldData reports pos in saltine range at
     * factor 0.8, on an unsaltable base, or when the target spot is unsuitable.
     */
    public static boolean placeSaltine(World world, BlockPos pos, Random rand, double chance, boolean sound) {
        // chance acts as a probability: with 0.1, nextDouble must fall below 0.1. A chance of 0
        // never passes, and 1 or more always passes this step.
        if (rand.nextDouble() >= chance) {
            return false;
        }
        // The phase minimum only applies with evolution on; otherwise any phase passes.
        if (SRPConfigSystems.useEvolution) {
            byte phase = EvolutionPhaseManager.getEvolutionPhase(world, null, pos);
            if (phase < ConfigArmageddon.salt.phaseForSaltines) {
                return false;
            }
        }

        SRPCWorldData data = SRPCWorldData.get(world);
        if (data.isInRangeOfSaltine(pos, 0.8f)) {
            return false;
        }

        // With saltineNeedSaltable, the base must already be salt or be convertible by
        // getOutputState; cannotPlantSaltine is true for anything else.
        if (ConfigArmageddon.salt.saltineNeedSaltable) {
            if (cannotPlantSaltine(world.func_180495_p(pos))) {
                return false;
            }
        }

        // The saltine goes at func_177984_a of pos. That spot must be replaceable, non-liquid and
        // not salt, and pos itself must pass func_185913_b.
        BlockPos saltinePos = pos.func_177984_a();
        IBlockState bottomState = world.func_180495_p(pos);
        if (bottomState.func_185913_b()) {

            IBlockState state = world.func_180495_p(saltinePos);
            if (!(state.func_177230_c() instanceof ISalt) && state.func_177230_c().func_176200_f(world, saltinePos) && !(state.func_177230_c() instanceof BlockLiquid)) {
                // Only calls with sound=true play it: saltAttack passes true, genSaltFeature
                // passes false.
                if (sound) {
                    world.func_184133_a(null, saltinePos, SRPCSounds.SALTINE, SoundCategory.HOSTILE, 20.0F, 1.0F);
                }
                world.func_175656_a(saltinePos, SRPCBlocks.SALTINE.func_176223_P());
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults cool to true, so a blocking dendritus can be overridden once per cooldown.
     */
    public static boolean cannotSpread(World world, BlockPos pos) {
        return cannotSpread(world, pos, true);
    }

    /**
     * Returns false when field_72995_K is set. With saltines enabled, any pos outside saltine
     * range is blocked outright and the dendritus check is skipped. Otherwise a blocking dendritus
     * stops the spread. With cool=true, the first check after saltDendritusCooldown drops to zero
     * or below is let through and sets the cooldown to 600, so later checks stay blocked until it
     * drops again.
     */
    public static boolean cannotSpread(World world, BlockPos pos, boolean cool) {
        if (world.field_72995_K) {
            return false;
        }
        boolean flag = false;
        if (ConfigArmageddon.salt.saltineEnabled) {
            flag = !SRPCWorldData.get(world).isInRangeOfSaltine(pos);
        }

        if (!flag && isBeingBlocked(pos, world)) {
            if (!cool) {
                return true;
            }
            if (SaltEventHandler.saltDendritusCooldown <= 0) {
                SaltEventHandler.saltDendritusCooldown = 600;
                return false;
            }
            return true;
        }
        return flag;
    }

    /**
     * Maps a block state to its salted counterpart and returns stateIn itself when nothing
     * applies; callers detect no change by reference comparison. Branch order matters: the ISalt
     * and purifier test keeps those blocks fixed, and parasite types are matched before the slab,
     * stairs and material rules. replaceAir decides whether webs and InfestRemain become air or
     * stay.
     */
    public static IBlockState getOutputState(IBlockState stateIn, boolean replaceAir) {
        Block block = stateIn.func_177230_c();
        if (block instanceof ISalt || block instanceof BlockBiomePurifier) {
            return stateIn;
        }
        Material mat = stateIn.func_185904_a();
        if (block instanceof BlockWebBase) {
            return replaceAir ? Blocks.field_150350_a.func_176223_P() : stateIn;
        } else if (block instanceof BlockParasiteBush || block instanceof BlockParasiteSapling) {
            return SRPCBlocks.SALTED_VINE.func_176223_P();
        } else if (block instanceof BlockInfestedBush || block instanceof BlockGore || block instanceof BlockBuglin || block instanceof BlockParasiteCanister || block instanceof BlockParasiteCanisterC) {
            return SRPCBlocks.SALTED_TENDRIL.func_176223_P();
        } else if (block instanceof BlockParasiteThin || block instanceof BlockParasiteMouth) {
            // Thin and mouth growths always become a salted log with axis Y, whatever their own
            // state.
            return SRPCBlocks.SALTED_LOG.func_176223_P().func_177226_a(BlockRotatedPillar.field_176298_M, EnumFacing.Axis.Y);
        } else {
            // earth groups four materials that map to the salted earth variants. Slabs and stairs
            // of material field_151575_d use the wood variants, and everything else falls to rock.
            boolean earth = mat == Material.field_151578_c || mat == Material.field_151577_b || mat == Material.field_151595_p || mat == Material.field_151571_B;
            if (block instanceof BlockSlab) {
                if (mat == Material.field_151575_d) {
                    return salinateSlab(stateIn, SRPCBlocks.SALTED_WOOD_SLAB, SRPCBlocks.SALTED_WOOD_SLAB_FULL);
                } else if (earth) {
                    return salinateSlab(stateIn, SRPCBlocks.SALTED_EARTH_SLAB, SRPCBlocks.SALTED_EARTH_SLAB_FULL);
                } else {
                    return salinateSlab(stateIn, SRPCBlocks.SALTED_ROCK_SLAB, SRPCBlocks.SALTED_ROCK_SLAB_FULL);
                }
            } else if (block instanceof BlockStairs) {
                if (mat == Material.field_151575_d) {
                    return salinateStairs(stateIn, SRPCBlocks.SALTED_WOOD_STAIRS);
                } else if (earth) {
                    return salinateStairs(stateIn, SRPCBlocks.SALTED_EARTH_STAIRS);
                } else {
                    return salinateStairs(stateIn, SRPCBlocks.SALTED_ROCK_STAIRS);
                }
            } else if (block instanceof IMetaName || block instanceof IInfectedBlock || block instanceof BlockBase) {
                if (block == SRPBlocks.InfestRemain) {
                    return replaceAir ? Blocks.field_150350_a.func_176223_P() : stateIn;
                } else if (stateIn.func_185913_b()) {
                    if (mat == Material.field_151575_d) {
                        // Pillars keep their axis, so a log along X becomes a salted log along X;
                        // non-pillar blocks of that material become SALTED_WOOD.
                        if (block instanceof BlockRotatedPillar) {
                            EnumFacing.Axis axis = (EnumFacing.Axis) stateIn.func_177228_b().get(BlockRotatedPillar.field_176298_M);
                            return SRPCBlocks.SALTED_LOG.func_176223_P().func_177226_a(BlockRotatedPillar.field_176298_M, axis);
                        } else {
                            return SRPCBlocks.SALTED_WOOD.func_176223_P();
                        }
                    } else if (mat == Material.field_151588_w || mat == Material.field_151598_x) {
                        return SRPCBlocks.SALTED_ICE.func_176223_P();
                    } else {
                        if (earth) {
                            return SRPCBlocks.SALTED_EARTH.func_176223_P();
                        } else {
                            return SRPCBlocks.SALTED_ROCK.func_176223_P();
                        }
                    }
                } else {
                    return stateIn;
                }
            }
            return stateIn;
        }
    }

    /**
     * In-game overload: ingame=true makes getOutputState turn webs and InfestRemain into air, and
     * lets features grow after conversion.
     */
    public static boolean salinate(World world, IBlockState state, Block block, BlockPos pos, Random rand) {
        return salinate(world, state, block, pos, rand, true);
    }
    
    /**
     * Returns true only if a salt block passing func_185917_h was written. It refuses during
     * saltBlockCooldown, for salt blocks, and when the mapping gives back the same state or air,
     * so air results never reach the world here.
     */
    public static boolean salinate(World world, IBlockState state, Block block, BlockPos pos, Random rand, boolean ingame) {
        if (SaltEventHandler.saltBlockCooldown>0) {
            return false;
        }
        if (block instanceof ISalt) {
            return false;
        }
        IBlockState stateOut = getOutputState(state, ingame);

        if (stateOut == state || stateOut.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        // Removing a tracked node, colony or dendritus warns players in the dimension and charges
        // its configured loss, but only if the tracker actually held that position.
        if (block instanceof BlockBiomeCore) {
            if (ParasiteEventWorld.removeHeartInWorld(world, pos)) {
                SRPCNetwork.warnAllPlayersInDim(world, new TextComponentTranslation("message.calvaro.nodeDestroyed"), false, 2);
                subtractPoints(world, pos, ConfigArmageddon.salt.valueLossNode);
            }
        } else if (block instanceof BlockColonyCore) {
            if (ParasiteEventWorld.removeColonyInWorld(world, pos)) {
                SRPCNetwork.warnAllPlayersInDim(world, new TextComponentTranslation("message.calvaro.colonyDestroyed"), false, 2);
                subtractPoints(world, pos, ConfigArmageddon.salt.valueLossColony);
            }
        } else if (block instanceof BlockDendritus) {
            if (SRPCWorldData.get(world).removeDendritus(pos)) {
                SRPCNetwork.warnAllParasitePlayersInDim(world, new TextComponentTranslation("message.calvaro.dendritusDestroyed"), true, 2);
                subtractPoints(world, pos, ConfigArmageddon.salt.valueLossDendritus);
            }
        }

        // Converting a block in a parasite biome also converts up to 81 surrounding columns to
        // salted plains. In either a parasite or a salt biome, tendrils become vines.
        if (world.func_180494_b(pos) instanceof BiomeParasite) {
            changeToSaltBiome(world, pos);
            if (stateOut.func_177230_c() == SRPCBlocks.SALTED_TENDRIL) {
                stateOut = SRPCBlocks.SALTED_VINE.func_176223_P();
            }
        } else if (BiomeSalt.isSaltBiome(world, pos)) {
            if (stateOut.func_177230_c() == SRPCBlocks.SALTED_TENDRIL) {
                stateOut = SRPCBlocks.SALTED_VINE.func_176223_P();
            }
        }


        // The block is written even when the result is false, for example a salted state that
        // fails func_185917_h.
        world.func_175656_a(pos, stateOut);
        if (stateOut.func_185917_h() && stateOut.func_177230_c() instanceof ISalt) {
            if (ingame) {
                genSaltFeature(world, pos, rand);
            }
            return true;
        }
        return false;
    }

    /**
     * Undoes salt biomes in a square of side 2*range+1 around pos, setting each salt column to the
     * biome from func_72959_q().func_180300_a with Biomes.field_76772_c as the default argument.
     * If SRPCCompat.reid.act returns non-null, nothing else is done here.
     */
    public static void changeFromSaltBiome(World worldIn, BlockPos pos, int range) {
        if (SRPCCompat.reid.act(worldIn, pos, range) != null) {
            return;
        }

        // biomes
        int converted = 0;
        for (int x = pos.func_177958_n() - range; x <= pos.func_177958_n() + range; x++) {
            for (int z = pos.func_177952_p() - range; z <= pos.func_177952_p() + range; z++) {
                BlockPos convert = new BlockPos(x, pos.func_177956_o(), z);
                if (worldIn.func_180494_b(convert) instanceof BiomeSalt) {
                    // & 0xf takes each coordinate modulo 16, even for negatives, and the entry is
                    // z << 4 | x. For example, x = -3 gives 13 and z = 20 gives 4, so the entry is
                    // 4 << 4 | 13 = 77.
                    int inChunkX = convert.func_177958_n() & 0xf;
                    int inChunkZ = convert.func_177952_p() & 0xf;
                    converted++;
                    worldIn.func_175726_f(convert).func_76605_m()[inChunkZ << 4 | inChunkX] = (byte) Biome.func_185362_a(worldIn.func_72959_q().func_180300_a(convert, Biomes.field_76772_c));
                }
            }
        }

        // Charged per changed column: 30 converted columns with valueLossBiome 2 cost 60.
        if (!worldIn.field_72995_K && converted > 0 && SRPConfigSystems.useEvolution) {
            subtractPoints(worldIn, pos, ConfigArmageddon.salt.valueLossBiome * converted);
        }

        // update clients
        if (!worldIn.field_72995_K) {
            // Sent to the whole dimension after the server has changed its own chunk data.
            SRPCNetwork.PACKET_HANDLER.sendToDimension(new SaltBiomePacket(pos, false), worldIn.field_73011_w.getDimension());
        }
    }

    /**
     * Same column-wise rewrite as changeFromSaltBiome, but it only turns BiomeParasite columns
     * into SALTED_PLAINS.
     */
    public static void changeToSaltBiome(World worldIn, BlockPos pos) {
        if (SRPCCompat.reid.act(worldIn, pos) != null) {
            return;
        }

        // biomes
        int biomeId = Biome.func_185362_a(SRPCBiomes.SALTED_PLAINS);
        // A fixed range of 4 covers a 9 by 9 square of 81 columns.
        int range = 4;

        int converted = 0;
        for (int x = pos.func_177958_n() - range; x <= pos.func_177958_n() + range; x++) {
            for (int z = pos.func_177952_p() - range; z <= pos.func_177952_p() + range; z++) {
                BlockPos convert = new BlockPos(x, pos.func_177956_o(), z);
                if (worldIn.func_180494_b(convert) instanceof BiomeParasite) {
                    int inChunkX = convert.func_177958_n() & 0xf;
                    int inChunkZ = convert.func_177952_p() & 0xf;
                    converted++;
                    worldIn.func_175726_f(convert).func_76605_m()[inChunkZ << 4 | inChunkX] = (byte) biomeId;
                }
            }
        }

        if (!worldIn.field_72995_K && converted > 0 && SRPConfigSystems.useEvolution) {
            subtractPoints(worldIn, pos, ConfigArmageddon.salt.valueLossBiome * converted);
        }

        // update clients
        if (!worldIn.field_72995_K) {
            SRPCNetwork.PACKET_HANDLER.sendToDimension(new SaltBiomePacket(pos, true), worldIn.field_73011_w.getDimension());
        }
    }

    /**
     * Salts the six positions given by directionToSpread for i from 0 to 5, and first converts a
     * parasite biome at pos. With repeat, it also salts one random spot within 2, and the first
     * converted neighbor recurses with a 50% chance. again is re-rolled after each recursion, so
     * later neighbors recurse at 25%, then 12.5%. Recursive calls pass repeat=false, so they never
     * recurse or sample further.
     */
    public static void spreadSalt(World worldIn, BlockPos pos, Random rand, boolean repeat) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) {
            return;
        }
        if (worldIn.field_72995_K) {
            return;
        }
        if (SaltEventHandler.saltBlockCooldown>0) {
            return;
        }
        int converted = 0;
        boolean again = repeat && rand.nextInt(2) == 0;

        if (worldIn.func_180494_b(pos) instanceof BiomeParasite) {
            changeToSaltBiome(worldIn, pos);
        }
        if (repeat) {
            spreadSaltRandom(worldIn, pos, 2, rand);
        }

        for (int i = 0; i <= 5; i++) {
            BlockPos helper = ParasiteEventWorld.directionToSpread(pos, i);
            IBlockState lookingState = worldIn.func_180495_p(helper);
            Block lookingBlock = lookingState.func_177230_c();
            if (!(lookingBlock instanceof ISalt)) {
                if (salinate(worldIn, lookingState, lookingBlock, helper, rand)) {
                    if (again) {
                        again = rand.nextInt(2) == 0;
                        spreadSalt(worldIn, helper, rand, false);
                    }
                    converted++;
                }
            }
        }
        // converted counts only this call's direct neighbors; recursive calls add and charge their
        // own.
        SaltEventHandler.saltBlockCount+=converted;

        if (converted > 0 && SRPConfigSystems.useEvolution) {
            subtractPoints(worldIn, pos, ConfigArmageddon.salt.valueLossBlock * converted);
        }
    }

    /**
     * While the phase data has a positive cooldown and grudge is enabled, the loss is stored as
     * grudge kills; otherwise total kills drop by loss, so loss 5 passes -5.
     */
    public static void subtractPoints(World worldIn, BlockPos pos, int loss) {
        EvolutionPhaseData data = EvolutionPhaseManager.get(worldIn, null, pos);
        if (ConfigArmageddon.salt.grudge && data.getCooldown() > 0) {
            SRPCWorldData.get(worldIn).addGrudgeKills(loss);
        } else {
            data.setTotalKills(-loss, true, worldIn, true);
        }
    }

    /**
     * Salts exactly pos after the enable, side, cooldown, loaded and cannotSpread checks, then
     * counts and charges one block on success.
     */
    public static void spreadSaltSingle(World worldIn, BlockPos pos, Random rand) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) {
            return;
        }
        if (worldIn.field_72995_K) {
            return;
        }
        if (SaltEventHandler.saltBlockCooldown>0) {
            return;
        }
        if (!worldIn.func_175667_e(pos)) {
            return;
        }

        if (cannotSpread(worldIn, pos)) {
            return;
        }

        IBlockState lookingState = worldIn.func_180495_p(pos);
        Block lookingBlock = lookingState.func_177230_c();
        if (lookingBlock instanceof ISalt) {
            return;
        }
        if (salinate(worldIn, lookingState, lookingBlock, pos, rand)) {
            SaltEventHandler.saltBlockCount++;
            if (SRPConfigSystems.useEvolution) {
                subtractPoints(worldIn, pos, ConfigArmageddon.salt.valueLossBlock);
            }
        }
    }

    /**
     * Offsets are each 1 to range with a random sign, so range 2 reaches 64 positions, none
     * sharing a coordinate with pos. For example, rolls 0, 1, 1 with signs true, false, true give
     * (-1, 2, -2). range must be at least 1, or nextInt throws.
     */
    public static void spreadSaltRandom(World worldIn, BlockPos pos, int range, Random rand) {
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) {
            return;
        }
        if (worldIn.field_72995_K) {
            return;
        }
        if (SaltEventHandler.saltBlockCooldown>0) {
            return;
        }
        int dx = rand.nextInt(range) + 1;
        if (rand.nextBoolean()) {
            dx *= -1;
        }
        int dy = rand.nextInt(range) + 1;
        if (rand.nextBoolean()) {
            dy *= -1;
        }
        int dz = rand.nextInt(range) + 1;
        if (rand.nextBoolean()) {
            dz *= -1;
        }

        BlockPos helper = pos.func_177982_a(dx, dy, dz);
        if (helper.equals(pos)) return;
        if (!worldIn.func_175667_e(helper)) {
            return;
        }
        IBlockState lookingState = worldIn.func_180495_p(helper);
        Block lookingBlock = lookingState.func_177230_c();
        if (lookingBlock instanceof ISalt) {
            return;
        }
        // The salt check comes before cannotSpread here, so a salt target never uses up the
        // dendritus cooldown.
        if (cannotSpread(worldIn, helper)) {
            return;
        }
        if (salinate(worldIn, lookingState, lookingBlock, helper, rand)) {
            SaltEventHandler.saltBlockCount++;
            if (SRPConfigSystems.useEvolution) {
                // Charged against the origin pos, not helper.
                subtractPoints(worldIn, pos, ConfigArmageddon.salt.valueLossBlock);
            }
        }
    }

    /**
     * With saltines enabled, thunder also strikes the nearest saltine found within 500 if that
     * position is loaded. pos itself is struck whenever thunder is on.
     */
    public static void thunderTwice(World worldIn, BlockPos pos) {
        if (!ConfigArmageddon.salt.thunder) {
            return;
        }
        if (ConfigArmageddon.salt.saltineEnabled) {
            SRPCWorldData data = SRPCWorldData.get(worldIn);
            int found = data.getClosestSaltine(pos, 500);
            if (found >= 0) {
                BlockPos foundPos = data.getSaltine(found);
                if (worldIn.func_175667_e(foundPos)) {
                    ThreatInteractions.thunder(worldIn, foundPos);
                }
            }
        }
        ThreatInteractions.thunder(worldIn, pos);
    }

    /**
     * In about 5% of calls, spawns one salted-rock particle when the block at func_177984_a passes
     * func_176205_b and the block at func_177981_b(10) is air. The particle sits ten to eleven
     * above pos; the x and z offsets are nextDouble minus nextDouble, within (-1, 1), so 0.7 - 0.2
     * gives +0.5.
     */
    @SideOnly(Side.CLIENT)
    public static void saltParticles(World worldIn, BlockPos pos, Random rand) {
        if (!ConfigMain.client.saltParticles) {
            return;
        }
        if (!worldIn.func_180495_p(pos.func_177984_a()).func_177230_c().func_176205_b(worldIn, pos.func_177984_a())) {
            return;
        }
        if (worldIn.func_180495_p(pos.func_177981_b(10)).func_177230_c() == Blocks.field_150350_a) {
            if (rand.nextDouble() <= 0.05D) {
                double particleX = pos.func_177958_n() + rand.nextDouble() - rand.nextDouble();
                double particleY = pos.func_177956_o() + 10 + rand.nextDouble();
                double particleZ = pos.func_177952_p() + rand.nextDouble() - rand.nextDouble();
                SRPCParticles.spawnParticle(0, particleX, particleY, particleZ, 0, 0, 0, Block.func_176210_f(SRPCBlocks.SALTED_ROCK.func_176223_P()));
            }
        }
    }

    /**
     * Reports whether SRPCWorldData records a blocking dendritus for position.
     */
    public static boolean isBeingBlocked(BlockPos position, World worldIn) {
        return SRPCWorldData.get(worldIn).hasBlockingDendritus(position);
    }

    /**
     * True when a block is neither salt nor changed by getOutputState with replaceAir false, so it
     * can never be salted; placeSaltine uses this to refuse such bases.
     */
    public static boolean cannotPlantSaltine(IBlockState blockState) {
        return !(blockState.func_177230_c() instanceof ISalt) && SaltUtil.getOutputState(blockState, false) == blockState;
    }
}
