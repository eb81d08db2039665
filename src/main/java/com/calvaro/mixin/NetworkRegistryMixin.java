package com.calvaro.mixin;

import com.google.common.collect.Maps;

import io.netty.channel.ChannelHandler;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.FMLEmbeddedChannel;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NetworkRegistry.class)
public class NetworkRegistryMixin {

    /**
     * Registry state keyed by Side, each side mapping channel names to FMLEmbeddedChannel
     * instances.
     */
    @Shadow
    private EnumMap<Side, Map<String, FMLEmbeddedChannel>> channels;

    @Inject(method = "newChannel(Lnet/minecraftforge/fml/common/ModContainer;Ljava/lang/String;[Lio/netty/channel/ChannelHandler;)Ljava/util/EnumMap;", at = @At("HEAD"), remap = false)
    public void calvaro$newChannel(ModContainer container, String channelName, ChannelHandler[] handlers, CallbackInfoReturnable<EnumMap<Side, FMLEmbeddedChannel>> cir) {
        // In a deobfuscated environment, give a BUKKIT side (if it exists) its own channel map
        if (!FMLLaunchHandler.isDeobfuscatedEnvironment()) return;
        // Side.valueOf throws IllegalArgumentException when no BUKKIT constant exists; the empty
        // catch turns that case into a no-op.
        try {
            Side side = Side.valueOf("BUKKIT");
            // The key check keeps the first map on repeated newChannel calls instead of replacing
            // it and dropping channels already registered there.
            if (!channels.containsKey(side)) {
                channels.put(side, Maps.newConcurrentMap());
            }
        } catch (IllegalArgumentException ignored) {}
    }

}
