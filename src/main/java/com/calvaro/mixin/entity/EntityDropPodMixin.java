/*
 * Mixin that redirects instanceof checks inside the drop pod's selfExplode, so a player marked as
 * a parasite passes a check against EntityParasiteBase. require = 1 makes loading fail if no
 * matching instruction is found.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityDropPod;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EntityDropPod.class)
public abstract class EntityDropPodMixin extends EntityParasiteBase {
    public EntityDropPodMixin(World worldIn) {
        super(worldIn);
    }

    @Redirect(method = "selfExplode", at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF), remap = false, require = 1)
    private boolean calvaro$selfExplode(Object object, Class<?> clazz) {
        // Parasite players count as parasites for the instanceof check
        if(clazz == EntityParasiteBase.class && (object instanceof EntityPlayer)) return ParasiteInteractions.isParasite((EntityPlayer) object);
        // Every other case keeps plain instanceof behaviour, including false for a null object.
        return clazz.isInstance(object);
    }

}
