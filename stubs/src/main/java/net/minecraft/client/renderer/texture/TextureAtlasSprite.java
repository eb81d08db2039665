// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.TextureAtlasSprite): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

/** A named region of the block atlas: origin, size and u/v bounds, all 0 until set. */
public class TextureAtlasSprite {
    private final String iconName;
    protected int originX;
    protected int originY;
    protected int width;
    protected int height;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    /** Copies position, size and u/v bounds from another sprite; the name stays. */
    public void func_94217_a(TextureAtlasSprite other) {
        this.originX = other.originX;
        this.originY = other.originY;
        this.width = other.width;
        this.height = other.height;
        this.minU = other.minU;
        this.maxU = other.maxU;
        this.minV = other.minV;
        this.maxV = other.maxV;
    }

    public int func_130010_a() {
        return originX;
    }

    public int func_110967_i() {
        return originY;
    }

    public float func_94209_e() {
        return minU;
    }

    public float func_94212_f() {
        return maxU;
    }

    public float func_94206_g() {
        return minV;
    }

    public float func_94210_h() {
        return maxV;
    }

    public String func_94215_i() {
        return iconName;
    }
}
