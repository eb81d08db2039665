// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.SRPMain): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites;

import com.dhanantry.scapeandrunparasites.entity.monster.*;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.*;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.*;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.*;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.*;
import com.dhanantry.scapeandrunparasites.entity.monster.focused.*;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.*;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.*;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.*;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.*;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.*;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.*;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.network.SRPPacketBiomeChange;
import com.dhanantry.scapeandrunparasites.network.SRPPacketParticle;
import java.util.Locale;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = SRPMain.MODID)
public class SRPMain {
    public static final String MODID = "srparasites";
    public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    static {
        network.registerMessage(new SRPPacketParticle.Handler(), SRPPacketParticle.class, 0, Side.CLIENT);
        network.registerMessage(new SRPPacketBiomeChange.Handler(), SRPPacketBiomeChange.class, 1, Side.CLIENT);
    }

    // The parent's mobs: those the mod names by id under those ids, the others under their class name.
    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        IForgeRegistry<EntityEntry> registry = event.getRegistry();
        entity(registry, "gnat", EntityAta.class);
        entity(registry, "beckon_si", EntityVenkrol.class);
        entity(registry, "beckon_siii", EntityVenkrolSIII.class);
        entity(registry, "beckon_siv", EntityVenkrolSIV.class);
        entity(registry, "dispatcher_si", EntityDod.class);
        entity(registry, "dispatcher_siv", EntityDodSIV.class);
        entity(registry, "sim_adventurer", EntityInfPlayer.class);
        Class<?>[] others = {EntityBiomass.class, EntityWave.class, EntityBanoAdapted.class, EntityCanraAdapted.class, EntityEmanaAdapted.class,
            EntityHullAdapted.class, EntityNoglaAdapted.class, EntityShycoAdapted.class, EntityCrux.class, EntityHost.class, EntityHostII.class,
            EntityInhooM.class, EntityLesh.class, EntityMes.class, EntityDodT.class, EntityNak.class, EntityRof.class, EntityTonro.class,
            EntityShycoFocused.class, EntityButhol.class, EntityGothol.class, EntityKol.class, EntityLodo.class, EntityMudo.class, EntityNuuh.class,
            EntityRathol.class, EntityDorpa.class, EntityInfDragonE.class, EntityInfVillager.class, EntityInfDragonEHead.class,
            EntityInfPlayerHead.class, EntityInfVillagerHead.class, EntityBano.class, EntityCanra.class, EntityEmana.class, EntityHull.class,
            EntityLum.class, EntityNogla.class, EntityShyco.class, EntityWymo.class, EntityAlafha.class, EntityAnged.class, EntityEsor.class,
            EntityFlog.class, EntityGanro.class, EntityOmboo.class, EntityOrch.class, EntityElvia.class, EntityFlam.class, EntityPheon.class,
            EntityVesta.class};
        for (Class<?> type : others) entity(registry, type.getSimpleName().substring(6).toLowerCase(Locale.ROOT), type.asSubclass(Entity.class));
    }

    private static void entity(IForgeRegistry<EntityEntry> registry, String name, Class<? extends Entity> type) {
        registry.register(new EntityEntry(type, MODID + "." + name).setRegistryName(MODID, name));
    }

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().registerAll(SRPPotions.BLEED_E, SRPPotions.CORRO_E, SRPPotions.COTH_E, SRPPotions.DEBAR_E, SRPPotions.DLER_E, SRPPotions.EPEL_E,
            SRPPotions.FEAR_E, SRPPotions.FOSTER_E, SRPPotions.LINK_E, SRPPotions.PIVOT_E, SRPPotions.PREY_E, SRPPotions.RAGE_E, SRPPotions.RES_E,
            SRPPotions.SENS_E, SRPPotions.VIRA_E);
    }

    // The nidus block that the mod hands out as an item.
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemBlock(SRPBlocks.dodN).setRegistryName(SRPBlocks.dodN.getRegistryName()));
    }
}
