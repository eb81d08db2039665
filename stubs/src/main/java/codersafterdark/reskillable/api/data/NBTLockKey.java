// Stand-in for Reskillable (codersafterdark.reskillable.api.data.NBTLockKey): written from the mod's calls; not the real class.
package codersafterdark.reskillable.api.data;

import net.minecraft.nbt.NBTTagCompound;

public interface NBTLockKey extends FuzzyLockKey {
    NBTTagCompound getTag();
}
