// Stand-in for GeckoLib (software.bernie.shadowed.eliotlash.mclib.utils.Interpolations): written from the mod's calls; not the real class.
package software.bernie.shadowed.eliotlash.mclib.utils;

public class Interpolations {
    public static float lerp(float a, float b, float position) {
        return a + (b - a) * position;
    }
}
