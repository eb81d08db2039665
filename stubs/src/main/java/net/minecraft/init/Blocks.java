// Stand-in for Minecraft 1.12.2 (net.minecraft.init.Blocks): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class Blocks {
    public static final Block field_150350_a = named(new BlockAir() {
    }, "air");
    public static final Block field_150357_h = named(new Block(Material.field_151576_e).func_149711_c(-1.0F).func_149752_b(6000000.0F), "bedrock");
    public static final Block field_150348_b = named(new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F), "stone");
    public static final Block field_150349_c = named(new Block(Material.field_151577_b).func_149711_c(0.6F), "grass");
    public static final Block field_150346_d = named(new Block(Material.field_151578_c).func_149711_c(0.5F), "dirt");
    /**
     * The game gives both flowing liquids a hardness of 100. These stubs set none.
     */
    public static final BlockLiquid field_150358_i = named(new BlockLiquid(Material.field_151586_h) {
    }, "flowing_water");
    public static final BlockLiquid field_150356_k = named(new BlockLiquid(Material.field_151587_i) {
    }, "flowing_lava");
    public static final Block field_150364_r = named(new Block(Material.field_151575_d).func_149711_c(2.0F), "log");
    public static final Block field_150362_t = named(new Block(Material.field_151584_j).func_149711_c(0.2F), "leaves");
    public static final BlockFlower field_150327_N = named(new BlockFlower() {
    }, "yellow_flower");
    public static final BlockFlower field_150328_O = named(new BlockFlower() {
    }, "red_flower");
    public static final Block field_150343_Z = named(new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F), "obsidian");
    /**
     * Only fire's empty collision box and its non-opaque, non-full shape are kept. The game's fire
     * also spreads, burns out and gives light.
     */
    public static final Block field_150480_ab = named(new Block(Material.field_151581_o) {
        public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
            return field_185506_k;
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        public boolean func_149686_d(IBlockState state) {
            return false;
        }
    }, "fire");
    public static final Block field_150381_bn = named(new Block(Material.field_151576_e).func_149711_c(5.0F).func_149752_b(2000.0F), "enchanting_table");

    private static <T extends Block> T named(T block, String name) {
        block.setRegistryName("minecraft", name);
        return block;
    }
}
