// Stand-in for GeckoLib (software.bernie.geckolib3.renderers.geo.RenderHurtColor): written from the mod's calls; not the real class.
package software.bernie.geckolib3.renderers.geo;

public class RenderHurtColor {
    // The hurt tint is a GL state; nothing to undo without a renderer.
    public static void unset() {
    }
}
