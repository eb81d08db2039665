/*
 * On the client, adds a LayerParasitePlayer render layer to both of Cyberware's player renderers.
 * The large-arm renderer is read from a public static field; the small-arm one is read by
 * reflection from a private static field. The layer is built with false for the large renderer and
 * true for the small one.
 */
package com.calvaro.compat;

import com.calvaro.client.render.entity.LayerParasitePlayer;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ReflectionUtil;

import flaxbeard.cyberware.client.render.RenderPlayerCyberware;
import flaxbeard.cyberware.common.handler.EssentialsMissingHandlerClient;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CyberwareCompat extends EmptyCompat {
    
    @SideOnly(Side.CLIENT)
    private static final Field SMALL_ARMS = ObfuscationReflectionHelper.findField(EssentialsMissingHandlerClient.class, "renderSmallArms");
    
    @Override
    @SideOnly(Side.CLIENT)
    public @Nullable Object actClient(Object... args) {
        RenderPlayerCyberware large = EssentialsMissingHandlerClient.renderLargeArms;
        large.func_177094_a(new LayerParasitePlayer(large, false));
        RenderPlayerCyberware slim = (RenderPlayerCyberware) ReflectionUtil.get(SMALL_ARMS, null);
        slim.func_177094_a(new LayerParasitePlayer(slim, true));
        return null;
    }
    
    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
