// Stand-in for Forge 1.12.2 (net.minecraftforge.client.model.obj.OBJLoader): written from the mod's calls; not the real class.
package net.minecraftforge.client.model.obj;

import java.util.HashSet;
import java.util.Set;

public enum OBJLoader {
    INSTANCE;

    private final Set<String> enabledDomains = new HashSet<String>();

    public void addDomain(String domain) { enabledDomains.add(domain.toLowerCase()); }
}
