// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagInt): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readInt();
    }

    /**
     * Hashes as the value alone; the game's tag XORs in its id.
     */
    Number value() {
        return Integer.valueOf(data);
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTTagInt func_74737_b() {
        return new NBTTagInt(data);
    }

    @Override
    public String toString() {
        return data + "";
    }
}
