// Stand-in for Minecraft 1.12.2 (net.minecraft.block.material.Material): written from the mod's calls; not the real class.
package net.minecraft.block.material;

/**
 * Only solidity, replaceability, push reaction and map colour are modelled; the game's materials
 * also report whether they are liquid, burn, block movement or light, or need a tool.
 */
public class Material {
    public static final Material field_151579_a = new Material(MapColor.field_151660_b, false, true, EnumPushReaction.NORMAL);
    public static final Material field_151577_b = new Material(MapColor.field_151661_c, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151578_c = new Material(MapColor.field_151664_l, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151575_d = new Material(MapColor.field_151663_o, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151576_e = new Material(MapColor.field_151665_m, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151573_f = new Material(MapColor.field_151668_h, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151585_k = new Material(MapColor.field_151669_i, false, false, EnumPushReaction.DESTROY);
    public static final Material field_151583_m = new Material(MapColor.field_151673_t, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151595_p = new Material(MapColor.field_151658_d, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151588_w = new Material(MapColor.field_151657_g, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151598_x = new Material(MapColor.field_151657_g, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151586_h = new Material(MapColor.field_151662_n, false, true, EnumPushReaction.DESTROY);
    public static final Material field_151587_i = new Material(MapColor.field_151656_f, false, true, EnumPushReaction.DESTROY);
    public static final Material field_151584_j = new Material(MapColor.field_151669_i, true, false, EnumPushReaction.DESTROY);
    public static final Material field_151581_o = new Material(MapColor.field_151660_b, false, true, EnumPushReaction.DESTROY);
    public static final Material field_151590_u = new Material(MapColor.field_151656_f, true, false, EnumPushReaction.NORMAL);
    public static final Material field_151568_F = new Material(MapColor.field_151660_b, true, false, EnumPushReaction.DESTROY);
    public static final Material field_151569_G = new Material(MapColor.field_151659_e, true, false, EnumPushReaction.DESTROY);
    public static final Material field_151571_B = new Material(MapColor.field_151664_l, true, false, EnumPushReaction.NORMAL);

    private final MapColor materialMapColor;
    private final boolean solid;
    private final boolean replaceable;
    private final EnumPushReaction pushReaction;

    public Material(MapColor color) {
        this(color, true, false, EnumPushReaction.NORMAL);
    }

    private Material(MapColor color, boolean solid, boolean replaceable, EnumPushReaction push) {
        this.materialMapColor = color;
        this.solid = solid;
        this.replaceable = replaceable;
        this.pushReaction = push;
    }

    public boolean func_76220_a() {
        return this.solid;
    }

    public boolean func_76222_j() {
        return this.replaceable;
    }

    public EnumPushReaction func_186274_m() {
        return this.pushReaction;
    }

    public MapColor func_151565_r() {
        return this.materialMapColor;
    }
}
