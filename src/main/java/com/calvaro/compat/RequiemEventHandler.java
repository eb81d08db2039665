package com.calvaro.compat;

import com.calvaro.util.SuspiciousVariables;

import java.util.regex.Pattern;

import ladysnake.dissolution.api.PossessionEvent;

import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Registered on the event bus by CalvaRoMod when Dissolution is loaded.
 */
public class RequiemEventHandler {
    /**
     * Lets souls possess the entities of the Requiem List: those named exactly, and those whose id
     * matches a wildcard entry. Other entities are left to Dissolution.
     */
    @SubscribeEvent
    public void onPossession(PossessionEvent event) {
        // The patterns are rebuilt from the current config at each attempt, so config changes
        // apply at once.
        SuspiciousVariables.requiemPossessablesPattern = SuspiciousVariables.buildConfigList.apply(SuspiciousVariables.requiemPossessablesArray.get());
        if (SuspiciousVariables.requiemPossessables.contains(event.getPossessed().getClass())) {
            event.setResult(Event.Result.ALLOW);
            return;
        }
        ResourceLocation id = EntityList.func_191301_a(event.getPossessed());
        if (id == null) return;
        for (Pattern pattern : SuspiciousVariables.requiemPossessablesPattern) {
            if (pattern.matcher(id.toString()).matches()) {
                event.setResult(Event.Result.ALLOW);
                return;
            }
        }
    }
}
