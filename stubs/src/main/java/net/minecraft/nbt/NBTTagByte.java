// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagByte): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readByte();
    }

    /**
     * Hashes as the value alone; the game's tag XORs in its id.
     */
    Number value() {
        return Byte.valueOf(data);
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTTagByte func_74737_b() {
        return new NBTTagByte(data);
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
