// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagString): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String data) {
        // Null throws IllegalArgumentException here; the game's NBTTagString throws
        // NullPointerException.
        if (data == null) throw new IllegalArgumentException("Empty string not allowed");
        this.data = data;
    }

    void write(DataOutput out) throws IOException {
        out.writeUTF(data);
    }

    void read(DataInput in, int depth) throws IOException {
        data = in.readUTF();
    }

    public byte func_74732_a() {
        return 8;
    }

    public NBTTagString func_74737_b() {
        return new NBTTagString(data);
    }

    public String func_150285_a_() {
        return data;
    }

    @Override
    public boolean func_82582_d() {
        return data.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && data.equals(((NBTTagString) o).data);
    }

    @Override
    public int hashCode() {
        // Hashes as the string alone; the game's tag XORs in its id.
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
