// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagDouble): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeDouble(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readDouble();
    }

    /**
     * Compared via Double.equals, so NaN equals NaN, unlike the game's ==.
     */
    Number value() {
        return Double.valueOf(data);
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
