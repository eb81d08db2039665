// Stand-in for Minecraft 1.12.2 (net.minecraft.network.datasync.DataSerializers): written from the mod's calls; not the real class.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

/**
 * Each serializer here is an empty object that cannot write, read or copy a value, unlike
 * Minecraft's.
 */
public class DataSerializers {
    public static final DataSerializer<Byte> field_187191_a = new DataSerializer<Byte>() {};
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {};
    public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>() {};
    public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>() {};
    public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {};
}
