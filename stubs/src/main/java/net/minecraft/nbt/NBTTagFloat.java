// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagFloat): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeFloat(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readFloat();
    }

    /**
     * Compared via Float.equals, so NaN equals NaN, unlike the game's ==.
     */
    Number value() {
        return Float.valueOf(data);
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTTagFloat func_74737_b() {
        return new NBTTagFloat(data);
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
