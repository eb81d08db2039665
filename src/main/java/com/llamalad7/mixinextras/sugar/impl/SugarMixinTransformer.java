/*
 * Plugs the sugar handling into the MixinTransformer hook: each transform call passes the mixin
 * info and class node to SugarInjector.prepareMixin.
 */
package com.llamalad7.mixinextras.sugar.impl;

import com.llamalad7.mixinextras.transformer.MixinTransformer;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class SugarMixinTransformer implements MixinTransformer {
    @Override
    public void transform(IMixinInfo mixinInfo, ClassNode mixinNode) {
        SugarInjector.prepareMixin(mixinInfo, mixinNode);
    }
}
