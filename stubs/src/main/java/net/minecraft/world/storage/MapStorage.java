// Stand-in for Minecraft 1.12.2 (net.minecraft.world.storage.MapStorage): written from the mod's calls; not the real class.
// Saved data is kept as NBT in memory, standing in for the files of a save folder.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final Map<String, WorldSavedData> loadedDataMap = new HashMap<String, WorldSavedData>();
    private final Map<String, NBTTagCompound> savedData = new HashMap<String, NBTTagCompound>();

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String dataIdentifier) {
        WorldSavedData data = this.loadedDataMap.get(dataIdentifier);
        if (data != null) {
            return data;
        }
        NBTTagCompound saved = this.savedData.get(dataIdentifier);
        if (saved == null) {
            return null;
        }
        try {
            data = clazz.getConstructor(String.class).newInstance(dataIdentifier);
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate " + clazz, e);
        }
        data.func_76184_a(saved.func_74775_l("data"));
        this.loadedDataMap.put(dataIdentifier, data);
        return data;
    }

    public void func_75745_a(String dataIdentifier, WorldSavedData data) {
        this.loadedDataMap.put(dataIdentifier, data);
    }
}
