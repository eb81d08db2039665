// Stand-in for Minecraft 1.12.2 (net.minecraft.network.datasync.DataParameter): written from the mod's calls; not the real class.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    final DataSerializer<T> serializer;

    DataParameter(DataSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
