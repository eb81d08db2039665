// Stand-in for Minecraft 1.12.2 (net.minecraft.util.ResourceLocation): written from the mod's calls; not the real class.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String domain;
    private final String path;

    /**
     * Lower-cases with the JVM's default locale, whereas the real class uses Locale.ROOT, so
     * results can differ under locales such as Turkish.
     */
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        if (i >= 0) {
            this.domain = i == 0 ? "minecraft" : location.substring(0, i).toLowerCase();
            this.path = location.substring(i + 1).toLowerCase();
        } else {
            this.domain = "minecraft";
            this.path = location.toLowerCase();
        }
    }

    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase();
        this.path = path.toLowerCase();
    }

    public String func_110623_a() {
        return path;
    }

    public String func_110624_b() {
        return domain;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return domain.equals(r.domain) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    public int compareTo(ResourceLocation other) {
        int c = domain.compareTo(other.domain);
        return c != 0 ? c : path.compareTo(other.path);
    }
}
