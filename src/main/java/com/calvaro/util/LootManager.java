/*
 * Maps a parasite mob to the string array of drop entries configured for it, and returns the
 * result in a small DropString holder. get creates a fresh holder and passes it to findDropString.
 * findDropString first applies the factory list when the mob is an EntityParasiteFactory, then
 * picks a list by the mob's parasite id. Each pick goes through loot into DropString.set, so the
 * last list chosen wins. Callers read the holder with isPresent, get or ifPresent, which report a
 * list only when the last array set was non-null.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

public class LootManager {
    /**
     * @return a new DropString filled with the drops configured for the given mob
     */
    public DropString get(@Nonnull EntityParasiteBase mob) {
        // A new holder per call means results for different mobs never share state; it starts
        // empty, with isPresent false.
        DropString drop = new DropString();
        findDropString(drop, mob);
        return drop;
    }

    /**
     * Writes into the given holder instead of returning a list. A mob that matches neither the
     * factory check nor any case leaves the holder exactly as it was passed in, so with a fresh
     * holder isPresent stays false.
     */
    public void findDropString(DropString event, @Nonnull EntityParasiteBase mob) {
        // This check runs before the switch and does not return, so a factory mob whose id also
        // hits a case ends up with that case's list. For id 5, the factory drops are set first and
        // then LodoLoot replaces them; if that case's array is null, has also goes back to false.
        if (mob instanceof EntityParasiteFactory) loot(event, ConfigMobs.factory.drops);
        // picks the configured drop list by parasite id
        switch (mob.getParasiteIDRegister()) {
            case 1: loot(event, SRPConfigMobs.shycoLoot);
                break;
            case 2: loot(event, SRPConfigMobs.dorpaLoot);
                break;
            case 3: loot(event, SRPConfigMobs.ratholLoot);
                break;
            case 4: loot(event, SRPConfigMobs.emanaLoot);
                break;
            case 5: loot(event, SRPConfigMobs.LodoLoot);
                break;
            case 6: loot(event, SRPConfigMobs.infhumanLoot);
                break;
            case 7: loot(event, SRPConfigMobs.hullLoot);
                break;
            case 8: loot(event, SRPConfigMobs.canraLoot);
                break;
            case 9: loot(event, SRPConfigMobs.alafhaLoot);
                break;
            case 10: loot(event, SRPConfigMobs.noglaLoot);
                break;
            case 11: loot(event, SRPConfigMobs.butholLoot);
                break;
            case 12: loot(event, SRPConfigMobs.mudoLoot);
                break;
            case 13: loot(event, SRPConfigMobs.infcowLoot);
                break;
            case 14: loot(event, SRPConfigMobs.infsheepLoot);
                break;
            case 15: loot(event, SRPConfigMobs.infwolfLoot);
                break;
            case 16: loot(event, SRPConfigMobs.venkrolLoot);
                break;
            case 17: loot(event, SRPConfigMobs.zetmoLoot);
                break;
            case 18: loot(event, SRPConfigMobs.venkrolsiiLoot);
                break;
            case 19: loot(event, SRPConfigMobs.venkrolsiiiLoot);
                break;
            case 20: loot(event, SRPConfigMobs.terlaLoot);
                break;
            case 21: loot(event, SRPConfigMobs.infwolfheadLoot);
                break;
            case 22: loot(event, SRPConfigMobs.infsheepheadLoot);
                break;
            case 23: loot(event, SRPConfigMobs.kolLoot);
                break;
            case 24: loot(event, SRPConfigMobs.oroncoLoot);
                break;
            case 25: loot(event, SRPConfigMobs.angedLoot);
                break;
            case 26: loot(event, SRPConfigMobs.infpigLoot);
                break;
            case 27: loot(event, SRPConfigMobs.infvillagerLoot);
                break;
            case 28: loot(event, SRPConfigMobs.infcowheadLoot);
                break;
            case 29: loot(event, SRPConfigMobs.tonroLoot);
                break;
            case 30: loot(event, SRPConfigMobs.unvoLoot);
                break;
            case 31: loot(event, SRPConfigMobs.infpigheadLoot);
                break;
            case 32: loot(event, SRPConfigMobs.infvillagerheadLoot);
                break;
            case 33: loot(event, SRPConfigMobs.ganroLoot);
                break;
            case 34: loot(event, SRPConfigMobs.pod1Loot);
                break;
            // Several ids reuse another id's list: 36 shares kolLoot with 23, 37 and 57 share
            // shycoLoot with 1, 74 shares ratholLoot with 3, and 82 shares ombooLoot with 47.
            case 36: loot(event, SRPConfigMobs.kolLoot);
                break;
            case 37: loot(event, SRPConfigMobs.shycoLoot);
                break;
            case 38: loot(event, SRPConfigMobs.arachnidaLoot);
                break;
            case 39: loot(event, SRPConfigMobs.inhooSLoot);
                break;
            case 40: loot(event, SRPConfigMobs.infadventurerLoot);
                break;
            case 41: loot(event, SRPConfigMobs.venkrolsivLoot);
                break;
            case 43: loot(event, SRPConfigMobs.inhooMLoot);
                break;
            case 44: loot(event, SRPConfigMobs.infhorseLoot);
                break;
            case 45: loot(event, SRPConfigMobs.infhorseheadLoot);
                break;
            case 46: loot(event, SRPConfigMobs.infhumanheadLoot);
                break;
            case 47: loot(event, SRPConfigMobs.ombooLoot);
                break;
            case 48: loot(event, SRPConfigMobs.hostLoot);
                break;
            case 49: loot(event, SRPConfigMobs.infbearLoot);
                break;
            case 50: loot(event, SRPConfigMobs.esorLoot);
                break;
            case 51: loot(event, SRPConfigMobs.shycoadaptedloot);
                break;
            case 52: loot(event, SRPConfigMobs.hulladaptedloot);
                break;
            case 53: loot(event, SRPConfigMobs.canraadaptedloot);
                break;
            case 54: loot(event, SRPConfigMobs.noglaadaptedloot);
                break;
            case 55: loot(event, SRPConfigMobs.emanaadaptedloot);
                break;
            case 56: loot(event, SRPConfigMobs.zetmoadaptedloot);
                break;
            case 57: loot(event, SRPConfigMobs.shycoLoot);
                break;
            case 58: loot(event, SRPConfigMobs.arachnidaadaptedloot);
                break;
            case 59: loot(event, SRPConfigMobs.infendermanLoot);
                break;
            case 60: loot(event, SRPConfigMobs.flogLoot);
                break;
            case 62: loot(event, SRPConfigMobs.cruxaLoot);
                break;
            case 63: loot(event, SRPConfigMobs.heedLoot);
                break;
            case 64: loot(event, SRPConfigMobs.infdragoneLoot);
                break;
            case 65: loot(event, SRPConfigMobs.jinjoLoot);
                break;
            case 66: loot(event, SRPConfigMobs.lumLoot);
                break;
            case 69: loot(event, SRPConfigMobs.infendermanheadLoot);
                break;
            case 70: loot(event, SRPConfigMobs.infdragoneheadLoot);
                break;
            case 71: loot(event, SRPConfigMobs.infadventurerheadLoot);
                break;
            case 72: loot(event, SRPConfigMobs.nakLoot);
                break;
            case 73: loot(event, SRPConfigMobs.dodsiLoot);
                break;
            case 74: loot(event, SRPConfigMobs.ratholLoot);
                break;
            case 75: loot(event, SRPConfigMobs.herdLoot);
                break;
            case 76: loot(event, SRPConfigMobs.nuuhLoot);
                break;
            case 77: loot(event, SRPConfigMobs.dodsiiLoot);
                break;
            case 78: loot(event, SRPConfigMobs.dodsiiiLoot);
                break;
            case 79: loot(event, SRPConfigMobs.dodsivLoot);
                break;
            case 80: loot(event, SRPConfigMobs.thrallLoot);
                break;
            case 81: loot(event, SRPConfigMobs.lumadaptedloot);
                break;
            case 82: loot(event, SRPConfigMobs.ombooLoot);
                break;
            case 84: loot(event, SRPConfigMobs.orchLoot); break;
            case 85: loot(event, SRPConfigMobs.elviaLoot); break;
            case 86: loot(event, SRPConfigMobs.lenciaLoot);
                break;
            case 87: loot(event, SRPConfigMobs.pheonLoot);
                break;
            case 88: loot(event, SRPConfigMobs.vestaLoot);
                break;
            // Ids with no case, such as 35, 42, 61, 67, 68, 83, anything above 88 and anything
            // below 1, change nothing here.
            default:
                break;
        }
    }

    /**
     * Every pick passes through this one method, so changing how a chosen list is stored only
     * touches DropString.set.
     */
    private void loot(DropString opt, String[] arr) {
        opt.set(arr);
    }

    /**
     * Mutable holder in the style of an optional: arr keeps the last array passed to set, and has
     * records whether that array was non-null.
     */
    public static class DropString {
        String[] arr = null;
        boolean has = false;

        public DropString() {

        }

        /**
         * Returns the same array object that was passed to set, or null when nothing non-null was
         * set, so changes to it reach the config array it came from.
         */
        public String[] get() {
            return arr;
        }

        public boolean isPresent() {
            return has;
        }

        /**
         * The consumer runs at most once and only when has is true, so it never receives null.
         */
        public void ifPresent(Consumer<String[]> consumer) {
            if (has) consumer.accept(arr);
        }

        /**
         * Each call overwrites the previous array; passing null clears the present flag, so a
         * later null undoes an earlier non-null set.
         */
        public void set(String[] arr) {
            this.arr = arr;
            has = arr != null;
        }
    }
}
