// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagShort): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readShort();
    }

    /**
     * Hashes as the value alone; the game's tag XORs in its id.
     */
    Number value() {
        return Short.valueOf(data);
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTTagShort func_74737_b() {
        return new NBTTagShort(data);
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
