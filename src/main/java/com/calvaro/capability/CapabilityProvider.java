/*
 * Wraps one capability instance for attaching to an object, answering lookups only for its own
 * capability. Saving and loading go through that capability's storage with the facing given at
 * construction.
 */
package com.calvaro.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Holds one capability instance for one facing, and saves it through the capability's storage.
 */
public class CapabilityProvider<T> implements ICapabilitySerializable<NBTBase> {

    private final Capability<T> capability;
    private final EnumFacing facing;
    private final T instance;

    public CapabilityProvider(Capability<T> capability, EnumFacing facing, T instance) {
        this.capability = capability;
        this.facing = facing;
        this.instance = instance;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The requested facing is ignored; only the capability itself is compared.
        return capability == this.capability;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C> C getCapability(Capability<C> capability, EnumFacing facing) {
        // Any other capability gives null, and any facing gets the same instance.
        return capability == this.capability ? (C) instance : null;
    }

    @Override
    public NBTBase serializeNBT() {
        // The facing stored at construction is passed, not one chosen per call.
        return capability.getStorage().writeNBT(capability, instance, facing);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        capability.getStorage().readNBT(capability, instance, facing, nbt);
    }
}
