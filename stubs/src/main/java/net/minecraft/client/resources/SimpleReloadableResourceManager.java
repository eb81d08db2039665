// Stand-in for Minecraft 1.12.2 (net.minecraft.client.resources.SimpleReloadableResourceManager): written from the mod's calls; not the real class.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

/** Holds no resources; a reload listener is told once when added. */
public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        reloadListeners.add(listener);
        listener.func_110549_a(this);
    }
}
