// Stand-in for Electroblob's Wizardry (electroblob.wizardry.client.animation.PlayerAnimator): written from the mod's calls; not the real class.
package electroblob.wizardry.client.animation;

public class PlayerAnimator {
    public static boolean animationsEnabled = true;

    public static boolean areAnimationsEnabled() {
        return animationsEnabled;
    }
}
