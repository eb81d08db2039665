// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.init.SRPSpawning): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.init;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCosmical;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SRPSpawning {
    public static class DimensionHandler {
        // Mobile parasites allowed within 64 blocks of a new spawn.
        private static final int PARASITE_CAP = 60;

        // Parasites need the world's phase to be high enough for their kind and room under the
        // cap; once admitted they ignore the vanilla rules. Hostile vanilla mobs are kept out of
        // the parasite biome and, from the configured phase on, everywhere.
        @SubscribeEvent
        public static void onSpawn(LivingSpawnEvent.CheckSpawn event) {
            EntityLivingBase living = event.getEntityLiving();
            World world = event.getWorld();
            if (world.field_72995_K) return;
            byte phase = SRPSaveData.get(world).getEvolutionPhase(world.field_73011_w.getDimension());
            if (living instanceof EntityParasiteBase) {
                if (phase < 0) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                if (living instanceof EntityPPreeminent && phase < 7) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                if (living instanceof EntityPPure && phase < 5) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                int count = 0;
                for (EntityParasiteBase other : world.func_72872_a(EntityParasiteBase.class, living.func_174813_aQ().func_186662_g(64.0D))) {
                    if (other instanceof EntityPMalleable) count++;
                }
                if (count >= PARASITE_CAP) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                if (living instanceof EntityPAdapted && phase < 3) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                if (living instanceof EntityPPrimitive && phase < 1) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                if (living instanceof EntityPCosmical && phase < 9) {
                    event.setResult(Event.Result.DENY);
                    return;
                }
                event.setResult(Event.Result.ALLOW);
                return;
            }
            if (!SRPConfigSystems.useEvolution) {
                event.setResult(Event.Result.DEFAULT);
                return;
            }
            if (!(living instanceof IMob)) {
                event.setResult(Event.Result.DEFAULT);
                return;
            }
            if (world.func_180494_b(living.func_180425_c()) instanceof BiomeParasite) {
                event.setResult(Event.Result.DENY);
                return;
            }
            if (phase >= SRPConfigSystems.evolutionNoParasiteSpawnDenied) {
                event.setResult(Event.Result.DENY);
            }
        }
    }
}
