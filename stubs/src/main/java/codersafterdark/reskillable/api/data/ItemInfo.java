// Stand-in for Reskillable (codersafterdark.reskillable.api.data.ItemInfo): written from the mod's calls; not the real class.
package codersafterdark.reskillable.api.data;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

public class ItemInfo implements NBTLockKey {
    private final Item item;
    private final int metadata;
    private final NBTTagCompound tag;

    public ItemInfo(Item item, int metadata, NBTTagCompound tag) {
        this.item = item;
        this.metadata = metadata;
        this.tag = tag;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public NBTTagCompound getTag() {
        return tag;
    }

    // Same item, with metadata 32767 matching any metadata.
    @Override
    public boolean fuzzyEquals(FuzzyLockKey other) {
        if (other == this) return true;
        if (!(other instanceof ItemInfo)) return false;
        ItemInfo o = (ItemInfo) other;
        return item == o.item && (metadata == 32767 || o.metadata == 32767 || metadata == o.metadata);
    }
}
