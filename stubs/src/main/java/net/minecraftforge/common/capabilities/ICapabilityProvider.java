// Stand-in for Forge 1.12.2 (net.minecraftforge.common.capabilities.ICapabilityProvider): written from the mod's calls; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, EnumFacing facing);

    <T> T getCapability(Capability<T> capability, EnumFacing facing);
}
