/*
 * Hooks the start of the parasite mod's client-side moving-sound call so that sound id -2 also
 * plays a replacement sound through the client's sound handler. Which sound plays depends on
 * whether the local player counts as a parasite. The injection is not cancellable, so the original
 * method still runs after this hook.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.proxy.ClientProxy;
import com.dhanantry.scapeandrunparasites.proxy.CommonProxy;
import com.calvaro.init.SRPCSounds;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.SoundEvents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientProxy.class)
public class ClientProxyMixin extends CommonProxy {

    @Inject(method = "playMovingSound", at = @At("HEAD"), cancellable = false, remap = false)
    private void calvaro$playMovingSound(int sound, float volume,CallbackInfo ci) {
        // Only id -2 is handled here; every other id passes straight through to the original
        // method.
        if (sound == -2) {
            // This sound-handler call comes before the parasite check, so it happens for parasite
            // and non-parasite players alike.
            Minecraft.func_71410_x().func_147118_V().func_147690_c();
            if (ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)) {
                // Only the parasite branch sets the shared badTex value to 109; the other branch
                // leaves it unchanged.
                SuspiciousVariables.badTex = 109;
                Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SRPCSounds.EVPHASE__2, 1.0F, 1.0F));
            } else {
                Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_194007_a(SoundEvents.field_187794_dy, 1.0F, 1.0F));
            }
        }
    }

}
