package com.calvaro.compat;

import codersafterdark.reskillable.base.LevelLockHandler;

import com.calvaro.util.EmptyCompat;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class ReskillableCompat extends EmptyCompat {

    @Nullable
    @Override
    public Object act(Object... args) {
        // Run once in postInit: guandao stacks get a lock key that matches by coating.
        LevelLockHandler.registerLockKey(ItemStack.class, GuandaoLockKey.class);
        return null;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
