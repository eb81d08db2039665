/*
 * Changes how ParasiteEventWorld infests blocks and spreads its biome. When canInfestBlock creates
 * a Venkrol from a Venkrol-driven spread, a flag and an entity ID held in ParasiteInteractions
 * (factorySpawnedVenkrol, factorySpawnedVenkrolID) point to the architect behind it; the new
 * Venkrol takes that architect's manager, and the kills go to that manager. That flag must be set
 * before canInfestBlock runs, and the setTotalKills wrap resets it when no manager is found.
 * Uncorruptible blocks are reported true by blockException, and salt biomes or post-armageddon
 * worlds switch block spread to salt spreading.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.IUncorruptibleBlock;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SaltUtil;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Priority 1500 instead of the default 1000 sets this mixin's place among others that target
 * ParasiteEventWorld.
 */
@Mixin(value = ParasiteEventWorld.class, priority = 1500)
public abstract class ParasiteEventWorldMixin {

    @Inject(method = "canInfestBlock", at = @At(value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/monster/deterrent/nexus/EntityVenkrol;cannotDespawn(Z)V", remap = false), remap = false, require = 1)
    private static void calvaro$canInfestBlock(World world, BlockPos pos, Random rand, int stage, boolean fromVenkrol, CallbackInfo ci, @Local EntityVenkrol out) {

        ParasiteInteractions.setSalvageable(out, false);

        if (fromVenkrol && ConfigMain.rsBeckonOwn) {

            // A null flag is set to false so the unboxing in the next check cannot throw.
            if (ParasiteInteractions.factorySpawnedVenkrol.get() == null)
                ParasiteInteractions.factorySpawnedVenkrol.set(false);
                if (ParasiteInteractions.factorySpawnedVenkrol.get()) {
                    // The stored ID must resolve to an EntityPStationaryArchitect; only then is
                    // the Venkrol factory-flagged, and it takes a manager only if the architect
                    // has one.
                    Entity possible = world.func_73045_a(ParasiteInteractions.factorySpawnedVenkrolID.get());
                    if (possible instanceof EntityPStationaryArchitect) {
                        EntityPStationaryArchitect architect = (EntityPStationaryArchitect) possible;
                        EntityPlayer manager = ParasiteInteractions.getManager(architect);
                        ParasiteInteractions.setFactorySpawned(out, true);
                        if (manager != null)
                            ParasiteInteractions.setManager(out, manager);
                    }
                }
        }
    }
    /**
     * require = 2 means canInfestBlock must hold at least two setTotalKills calls, and each one is
     * wrapped here.
     */
    @WrapOperation( method = "canInfestBlock",
                    at = @At(value = "INVOKE",
                             target = "Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;setTotalKills(IIZLnet/minecraft/world/World;Z)Z", remap = false), remap = false, require = 2)
    private static boolean calvaro$canInfestBlock(SRPSaveData instance, int id, int in, boolean plus, World world, boolean canChangePhase, Operation<Boolean> original, World worldIn, BlockPos pos, Random rand, int stage, boolean fromVenkrol) {
        if (fromVenkrol) {
            if (ParasiteInteractions.factorySpawnedVenkrol.get() == null)
                ParasiteInteractions.factorySpawnedVenkrol.set(false);
            if (ParasiteInteractions.factorySpawnedVenkrol.get()) {
                Entity possible = world.func_73045_a(ParasiteInteractions.factorySpawnedVenkrolID.get());
                if (possible instanceof EntityPStationaryArchitect) {
                    EntityPStationaryArchitect architect = (EntityPStationaryArchitect) possible;
                    EntityPlayer manager = ParasiteInteractions.getManager(architect);
                    if (manager != null)
                        return ParasiteInteractions.addKillsOnPlayerBehalf(instance, original::call, manager, id, in, plus, world, canChangePhase, true);
                }
            }
            // Reached only when no manager took the kills, so the next Venkrol spread starts with
            // the flag false.
            ParasiteInteractions.factorySpawnedVenkrol.set(false);
        }
        return original.call(instance, id, in, plus, world,canChangePhase);
    }
    @Inject(method = "blockException", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void calvaro$blockException(World worldIn, BlockPos pos, Block block, IBlockState state, String[] list, boolean invert, float maxHardness, CallbackInfoReturnable<Boolean> cir) {
        // Any IUncorruptibleBlock gives true before the list, invert and hardness arguments are
        // checked.
        if (block instanceof IUncorruptibleBlock)
            cir.setReturnValue(true);
    }

    @WrapOperation(
            method = "SpreadBiome",
            at = @At(value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/world/SRPWorldData;isInRangeOfHeart(Lnet/minecraft/util/math/BlockPos;D)I"),
            remap = false
    )
    private static int calvaro$SpreadBiome(SRPWorldData instance, BlockPos i, double v, Operation<Integer> original, World worldIn, BlockPos pos, int age) {
        // The original check always runs first; its result reaches SpreadBiome unchanged unless
        // the biome at i is a BiomeSalt, which gives -1 instead.
        int flag = original.call(instance, i, v);
        if (worldIn.func_180494_b(i) instanceof BiomeSalt)
            return -1;
        return flag;
    }

    @Inject(method = "spreadBiomeBlockStain", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void calvaro$spreadBiomeBlockStain(World worldIn, BlockPos pos, Random rand, CallbackInfo ci) {
        // In post-armageddon worlds or at salt-biome positions, one salt spread step replaces the
        // stain spread, and cancelling stops the parasite block from being placed.
        if (SRPCSaveData.isPostArmageddon(worldIn) || worldIn.func_180494_b(pos) instanceof BiomeSalt) {
            SaltUtil.spreadSaltSingle(worldIn, pos, rand);
            ci.cancel();
        }
    }

    @Inject(method = "spreadBiomeBlockTrunk", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void calvaro$spreadBiomeBlockTrunk(World worldIn, BlockPos pos, Random rand, CallbackInfo ci) {
        // Same switch to salt spreading for trunk blocks, under the same two conditions.
        if (SRPCSaveData.isPostArmageddon(worldIn) || worldIn.func_180494_b(pos) instanceof BiomeSalt) {
            SaltUtil.spreadSaltSingle(worldIn, pos, rand);
            ci.cancel();
        }
    }

}
