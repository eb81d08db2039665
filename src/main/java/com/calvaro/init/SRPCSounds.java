/*
 * Creates this mod's sound events, registers them with Forge, and picks a stage sound for a
 * parasite nexus. The class annotation puts it on the event bus, so registerSounds runs when the
 * sound registry fires its register event. For each sound, makeSound builds the event, and
 * registerSounds stores it in a static field before registering it. playNexusSound is separate and
 * reads only the parasite mod's config and sounds.
 */
package com.calvaro.init;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCReference;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCSounds {

    /**
     * Each field is assigned once, in registerSounds, so any read before that event has fired sees
     * null.
     */
    public static SoundEvent EVPHASE__2;
    public static SoundEvent WELL;
    public static SoundEvent BOUNTY;
    public static SoundEvent DISCOVERED;
    public static SoundEvent SALTINE;
    public static SoundEvent DESTRUCTION;
    public static SoundEvent TRAUMA;

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        SRPCReference.logger.info("registering sounds");
        IForgeRegistry<SoundEvent> registry = event.getRegistry();

        // Each sound is built and registered in one step, so the field and the registry hold the
        // same instance.
        EVPHASE__2 = makeSound("evolution.phasenegativetwo");
        registry.register(EVPHASE__2);

        WELL = makeSound("threat.well");
        registry.register(WELL);

        BOUNTY = makeSound("threat.bounty");
        registry.register(BOUNTY);

        DISCOVERED = makeSound("threat.discovered");
        registry.register(DISCOVERED);

        SALTINE = makeSound("threat.saltine");
        registry.register(SALTINE);

        DESTRUCTION = makeSound("threat.destruction");
        registry.register(DESTRUCTION);

        TRAUMA = makeSound("threat.trauma");
        registry.register(TRAUMA);
    }

    public static SoundEvent makeSound(String location) {
        // The key is namespaced "calvaro", so "threat.well" becomes calvaro:threat.well and
        // must match an entry in that mod's sound definitions.
        return (SoundEvent) new SoundEvent(new ResourceLocation("calvaro", location)).setRegistryName(location);
    }

    /**
     * Plays one of four stage sounds at the nexus, or nothing at all.
     */
    public static void playNexusSound(EntityPStationaryArchitect nexus) {
        // When the parasite mod's sound toggle is off, no nexus sound plays here.
        if (!SRPConfigSystems.rsSounds) {
            return;
        }
        byte stage = nexus.getStageV();
        // Dispatchers get the DODS set, and every other architect gets the VENKROL set.
        boolean flag = (Object) nexus instanceof EntityPDispatcher;

        if (flag) {
            switch (stage) {
                case 0:
                    // Each call passes 10.0 and 1.0 along with the chosen sound.
                    nexus.func_184185_a(SRPSounds.DODSI, 10.0f, 1.0f);
                    break;
                case 1:
                    nexus.func_184185_a(SRPSounds.DODSII, 10.0f, 1.0f);
                    break;
                case 2:
                    nexus.func_184185_a(SRPSounds.DODSIII, 10.0f, 1.0f);
                    break;
                case 3:
                    nexus.func_184185_a(SRPSounds.DODSIV, 10.0f, 1.0f);
            }
        } else {
            switch (stage) {
                case 0:
                    nexus.func_184185_a(SRPSounds.VENKROLSI, 10.0f, 1.0f);
                    break;
                case 1:
                    nexus.func_184185_a(SRPSounds.VENKROLSII, 10.0f, 1.0f);
                    break;
                case 2:
                    nexus.func_184185_a(SRPSounds.VENKROLSIII, 10.0f, 1.0f);
                    break;
                case 3:
                    nexus.func_184185_a(SRPSounds.VENKROLSIV, 10.0f, 1.0f);
            }
        }
    }
}
