/*
 * Supplies the mixin config names to load late. A config for each supported mod is added only when
 * that mod is installed, and the iceandfire config only when isLightningFork accepts its version.
 */
package com.calvaro.util;

import com.calvaro.init.OpCodeInsnPoint;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.spongepowered.asm.mixin.injection.InjectionPoint;

import zone.rong.mixinbooter.ILateMixinLoader;

public class ModdedMixinLoader implements ILateMixinLoader {
    @Override
    public List<String> getMixinConfigs() {
        // Registers the custom injection point under the calvaro namespace each time the list is
        // built, before any config that may reference it is returned.
        InjectionPoint.register(OpCodeInsnPoint.class, "calvaro");
        List<String> configs = new ArrayList<>();

        // this mod's own mixin config
        configs.add("mixins.calvaro.json");

        // addon mixin configs here
        if (Loader.isModLoaded("epicsiegemod")) configs.add("mixins.epicsiegemod.calvaro.json");
        if (Loader.isModLoaded("hermitsarsenal")) configs.add("mixins.hermitsarsenal.calvaro.json");
        if (Loader.isModLoaded("infernalmobs")) configs.add("mixins.infernalmobs.calvaro.json");
        if (Loader.isModLoaded("dissolution")) configs.add("mixins.requiem.calvaro.json");
        if (Loader.isModLoaded("entityculling")) configs.add("mixins.entityculling.calvaro.json");
        // The && short-circuits, so isLightningFork, which looks up the iceandfire container
        // directly, only runs when iceandfire is loaded.
        if (Loader.isModLoaded("iceandfire") && isLightningFork())
            configs.add("mixins.iceandfire.calvaro.json");
        return configs;
    }

    // true when the installed iceandfire major version is 2 or higher
    public static boolean isLightningFork() {
        String str = ((ModContainer)Loader.instance().getIndexedModList().get("iceandfire")).getVersion();
        String[] version = str.split("\\.");

        try {
            // Only the part before the first dot counts: "2.1.0" gives 2 and true, "1.9" gives
            // false, and a non-numeric start is caught and gives false.
            int main = Integer.parseInt(String.valueOf(version[0]));
            if (main < 2) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
