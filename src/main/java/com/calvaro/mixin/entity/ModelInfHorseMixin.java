/*
 * Changes how infected and feral horse models pose. Where setRotationAngles reads
 * getParasiteStatus, a status of 0 is reported as 2 whenever func_184207_aI holds for that entity,
 * and any other status passes through unchanged.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.client.model.ModelSRP;
import com.dhanantry.scapeandrunparasites.client.model.entity.feral.ModelFerHorse;
import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHorse;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin({ModelInfHorse.class, ModelFerHorse.class})
public class ModelInfHorseMixin extends ModelSRP {
    // Both method names are listed so either form matches, and require = 1 demands at least one
    // wrapped call.
    @WrapOperation(method = {"setRotationAngles", "func_78087_a"}, at = @At(value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;getParasiteStatus()B"), remap = false, require = 1)
    private byte calvaro$preRender(EntityParasiteBase instance, Operation<Byte> original) {
        byte val = original.call(instance);
        // Only status 0 is replaced; for example, status 1 stays 1 even when func_184207_aI is
        // true.
        if (val == 0 && instance.func_184207_aI()) {
            return 2;
        }
        return val;
    }
}
