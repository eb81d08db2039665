// Stand-in for Minecraft 1.12.2 (net.minecraft.block.material.MapColor): written from the mod's calls; not the real class.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor field_151660_b = new MapColor(0, 0);
    public static final MapColor field_151661_c = new MapColor(1, 8368696);
    public static final MapColor field_151658_d = new MapColor(2, 16247203);
    public static final MapColor field_151659_e = new MapColor(3, 13092807);
    public static final MapColor field_151656_f = new MapColor(4, 16711680);
    public static final MapColor field_151657_g = new MapColor(5, 10526975);
    public static final MapColor field_151668_h = new MapColor(6, 10987431);
    public static final MapColor field_151669_i = new MapColor(7, 31744);
    public static final MapColor field_151664_l = new MapColor(10, 9923917);
    public static final MapColor field_151665_m = new MapColor(11, 7368816);
    public static final MapColor field_151662_n = new MapColor(12, 4210943);
    public static final MapColor field_151663_o = new MapColor(13, 9402184);
    public static final MapColor field_151673_t = new MapColor(18, 15066419);
    public static final MapColor field_151679_y = new MapColor(23, 5013401);
    public static final MapColor field_151645_D = new MapColor(28, 10040115);
    public static final MapColor field_151646_E = new MapColor(29, 1644825);
    public static final MapColor field_151654_J = new MapColor(34, 8476209);
    public static final MapColor field_193561_M = new MapColor(36, 13742497);
    public static final MapColor field_193559_aa = new MapColor(50, 9321518);

    private final int colorValue;
    private final int colorIndex;

    private MapColor(int index, int color) {
        this.colorIndex = index;
        // Unlike the game's map colours, an instance is not stored in a shared array under its
        // index.
        this.colorValue = color;
    }
}
