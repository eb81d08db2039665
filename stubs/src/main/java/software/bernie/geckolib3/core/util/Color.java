// Stand-in for GeckoLib (software.bernie.geckolib3.core.util.Color): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core.util;

public class Color {
    public static final Color WHITE = ofRGBA(255, 255, 255, 255);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public static Color ofRGBA(int r, int g, int b, int a) {
        return new Color(((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
    }

    public int getAlpha() {
        return (argb >>> 24) & 0xFF;
    }

    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }
}
