package com.calvaro.compat;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ParasiteInteractions;

import ladysnake.dissolution.common.capabilities.CapabilityIncorporealHandler;
import ladysnake.dissolution.common.capabilities.IIncorporealHandler;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class RequiemCompat extends EmptyCompat {

    @Nullable
    @Override
    public Object act(Object... args) {
        // (player): non-null while the player is a soul, with or without a body.
        // (parasite): the original id of a possessed parasite, for its biomass cost.
        if (args.length == 1) {
            if (args[0] instanceof EntityPlayer) {
                IIncorporealHandler handler = CapabilityIncorporealHandler.getHandler((EntityPlayer) args[0]).orElse(null);
                return handler != null && (handler.isIncorporeal() || handler.getPossessed() != null) ? Boolean.TRUE : null;
            }
            if (args[0] instanceof EntityParasiteBase && getPossessor((Entity) args[0]) != null) {
                return ParasiteInteractions.getOriginalID((EntityParasiteBase) args[0]);
            }
            return null;
        }
        // (player, flag, true): true asks whether the player possesses a body, false asks for
        // that body.
        if (args.length == 3) {
            EntityLivingBase body = CapabilityIncorporealHandler.getHandler((Entity) args[0]).map(IIncorporealHandler::getPossessed).orElse(null);
            return (Boolean) args[1] ? (body != null ? Boolean.TRUE : null) : body;
        }
        // (entity, flag): true asks whether the entity is a possessed body, false asks for the
        // player possessing it.
        EntityPlayer possessor = getPossessor((Entity) args[0]);
        if ((Boolean) args[1]) return possessor != null ? Boolean.TRUE : null;
        return possessor;
    }

    /**
     * The player in the entity's world whose soul possesses it, or null.
     */
    @Nullable
    private static EntityPlayer getPossessor(@Nullable Entity entity) {
        if (entity == null || entity instanceof EntityPlayer) return null;
        for (EntityPlayer player : entity.field_70170_p.field_73010_i) {
            IIncorporealHandler handler = CapabilityIncorporealHandler.getHandler(player).orElse(null);
            if (handler != null && handler.getPossessed() == entity) return player;
        }
        return null;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
