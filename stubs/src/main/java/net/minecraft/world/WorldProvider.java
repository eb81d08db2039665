// Stand-in for Minecraft 1.12.2 (net.minecraft.world.WorldProvider): written from the mod's calls; not the real class.
package net.minecraft.world;

public class WorldProvider {
    protected World field_76579_a;
    private int dimensionId;

    protected void func_76558_a(World worldIn) {
        this.field_76579_a = worldIn;
    }

    public void setDimension(int dim) {
        this.dimensionId = dim;
    }

    public int getDimension() {
        return this.dimensionId;
    }

    /**
     * Found by dimension id, else OVERWORLD; the game's WorldProvider leaves this abstract.
     */
    public DimensionType func_186058_p() {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() == this.dimensionId) {
                return type;
            }
        }
        return DimensionType.OVERWORLD;
    }

    public boolean func_76569_d() {
        return this.func_186058_p() == DimensionType.OVERWORLD;
    }

    public int func_76559_b(long worldTime) {
        return (int) (worldTime / 24000L % 8L + 8L) % 8;
    }

    public boolean isDaytime() {
        return this.field_76579_a.func_72935_r();
    }
}
