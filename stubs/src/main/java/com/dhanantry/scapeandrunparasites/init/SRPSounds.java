// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.init.SRPSounds): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SRPSounds {
    public static final SoundEvent ADAPTATION_F = sound("adaptation_f");
    public static final SoundEvent ADAPTATION_P = sound("adaptation_p");
    public static final SoundEvent ANCIENT = sound("ancient");
    public static final SoundEvent BLOCKINFEST_BREAK = sound("blockinfest_break");
    public static final SoundEvent BLOCKINFEST_HIT = sound("blockinfest_hit");
    public static final SoundEvent BLOCKINFEST_PLACE = sound("blockinfest_place");
    public static final SoundEvent BLOCKINFEST_STEP = sound("blockinfest_step");
    public static final SoundEvent CANRA_GROWL = sound("canra_growl");
    public static final SoundEvent CANRA_SPECIAL = sound("canra_special");
    public static final SoundEvent COLONY_1 = sound("colony_1");
    public static final SoundEvent CYST_EATING = sound("cyst_eating");
    public static final SoundEvent DODSI = sound("dodsi");
    public static final SoundEvent DODSII = sound("dodsii");
    public static final SoundEvent DODSIII = sound("dodsiii");
    public static final SoundEvent DODSIV = sound("dodsiv");
    public static final SoundEvent EMANA_SHOOTING = sound("emana_shooting");
    public static final SoundEvent FLESH_DEATH = sound("flesh_death");
    public static final SoundEvent FLESH_EAT = sound("flesh_eat");
    public static final SoundEvent FLESH_GROWL = sound("flesh_growl");
    public static final SoundEvent FLESH_PRIMITIVE = sound("flesh_primitive");
    public static final SoundEvent HIGOLEM_GROWL = sound("higolem_growl");
    public static final SoundEvent INFECTEDENDERMAN_PORTAL = sound("infectedenderman_portal");
    public static final SoundEvent LENCIA_GROWL = sound("lencia_growl");
    public static final SoundEvent MOBEXPLOTION = sound("mobexplotion");
    public static final SoundEvent MUDO_CLOUD = sound("mudo_cloud");
    public static final SoundEvent NODE_1 = sound("node_1");
    public static final SoundEvent NOGLA_GROWL = sound("nogla_growl");
    public static final SoundEvent ORB_E = sound("orb_e");
    public static final SoundEvent ORB_S = sound("orb_s");
    public static final SoundEvent SCENTWAVE = sound("scentwave");
    public static final SoundEvent SWIPE = sound("swipe");
    public static final SoundEvent TENDRIL = sound("tendril");
    public static final SoundEvent VENKROLSI = sound("venkrolsi");
    public static final SoundEvent VENKROLSII = sound("venkrolsii");
    public static final SoundEvent VENKROLSIII = sound("venkrolsiii");
    public static final SoundEvent VENKROLSIII_GROWL = sound("venkrolsiii_growl");
    public static final SoundEvent VENKROLSIV = sound("venkrolsiv");
    public static final SoundEvent VENKROLSI_GROWL = sound("venkrolsi_growl");

    private static SoundEvent sound(String name) {
        ResourceLocation id = new ResourceLocation("srparasites", name);
        SoundEvent event = new SoundEvent(id);
        event.setRegistryName(id);
        return event;
    }
}
