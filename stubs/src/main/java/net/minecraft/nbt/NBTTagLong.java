// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagLong): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeLong(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readLong();
    }

    /**
     * Hashes as the value alone; the game's tag XORs in its id.
     */
    Number value() {
        return Long.valueOf(data);
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTTagLong func_74737_b() {
        return new NBTTagLong(data);
    }

    @Override
    public String toString() {
        return data + "L";
    }
}
