// Stand-in for GeckoLib (software.bernie.geckolib3.GeckoLib): written from the mod's calls; not the real class.
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize() {
        hasInitialized = true;
    }
}
