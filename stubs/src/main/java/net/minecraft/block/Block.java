// Stand-in for Minecraft 1.12.2 (net.minecraft.block.Block): written from the mod's calls; not the real class.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB field_185506_k = null;
    private static final List<IBlockState> STATE_IDS = new ArrayList<IBlockState>();

    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    public float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    public float field_149765_K = 0.6F;
    protected final Material field_149764_J;
    protected final MapColor field_181083_K;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private String translationKey = "null";
    private CreativeTabs displayOnCreativeTab;
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material materialIn, MapColor color) {
        this.field_149764_J = materialIn;
        this.field_181083_K = color;
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
        // an opaque cube is a full block that lets no light through; air, fire and the like are neither
        this.field_149787_q = this.func_149662_c(this.func_176223_P());
        this.field_149786_r = this.field_149787_q ? 255 : 0;
    }

    public Block(Material materialIn) {
        this(materialIn, materialIn.func_151565_r());
    }

    /**
     * Ids are handed out in order of first request, found by a linear search of one shared list.
     * Minecraft instead packs the block's registry id with its metadata shifted left by twelve
     * bits.
     */
    public static int func_176210_f(IBlockState state) {
        synchronized (STATE_IDS) {
            int i = STATE_IDS.indexOf(state);
            if (i < 0) {
                STATE_IDS.add(state);
                i = STATE_IDS.size() - 1;
            }
            return i;
        }
    }

    /**
     * An id never handed out gives the air default state. Minecraft splits the id into block id
     * and metadata and asks that block for the state.
     */
    public static IBlockState func_176220_d(int id) {
        synchronized (STATE_IDS) {
            return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.field_150350_a.func_176223_P();
        }
    }

    /**
     * Unlike Minecraft, this ignores the doTileDrops game rule and block snapshot restoring, and
     * sets no pickup delay on the item.
     */
    public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
        if (!worldIn.field_72995_K && !stack.func_190926_b()) {
            double x = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double y = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double z = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
            worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, stack));
        }
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[0]);
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public final IBlockState func_176223_P() {
        return this.defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P();
    }

    /**
     * Always 0 here. Minecraft throws IllegalArgumentException for a state that has properties
     * when the block does not override this.
     */
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state;
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return this.func_176203_a(meta);
    }

    public Material func_149688_o(IBlockState state) {
        return this.field_149764_J;
    }

    public int func_149750_m(IBlockState state) {
        return this.field_149784_t;
    }

    public boolean func_149730_j(IBlockState state) {
        return this.field_149787_q;
    }

    public float func_176195_g(IBlockState state, World worldIn, BlockPos pos) {
        return this.field_149782_v;
    }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public SoundType func_185467_w() {
        return this.field_149762_H;
    }

    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) {
            this.field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    public Block func_149675_a(boolean shouldTick) {
        this.field_149789_z = shouldTick;
        return this;
    }

    public boolean func_149653_t() {
        return this.field_149789_z;
    }

    public Block func_149663_c(String key) {
        this.translationKey = key;
        return this;
    }

    public String func_149739_a() {
        return "tile." + this.translationKey;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return this.displayOnCreativeTab;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return !this.field_149764_J.func_76220_a();
    }

    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        return this.field_149764_J.func_76222_j();
    }

    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /**
     * Always true here, so every face is drawn. Minecraft checks the neighbouring block and this
     * block's bounding box to hide covered faces.
     */
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return true;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return this.func_185496_a(blockState, worldIn, pos);
    }

    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
        func_185492_a(pos, entityBox, collidingBoxes, this.func_180646_a(state, worldIn, pos));
    }

    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, AxisAlignedBB blockBox) {
        if (blockBox != field_185506_k) {
            AxisAlignedBB box = blockBox.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            if (entityBox.func_72326_a(box)) {
                collidingBoxes.add(box);
            }
        }
    }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return this.field_149764_J.func_186274_m();
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    /**
     * Empty here. Forge removes the tile entity at the position when the block has one and is not
     * a BlockContainer.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
    }

    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
    }

    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return this.func_149745_a(random);
    }

    /**
     * Drops each item at full chance with metadata 0 and fires no harvest event. Forge uses
     * damageDropped for the metadata, a drop chance and a harvest-drops event that can change the
     * list.
     */
    public final void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune) {
        if (worldIn.field_72995_K) {
            return;
        }
        int count = this.func_149679_a(fortune, worldIn.field_73012_v);
        for (int i = 0; i < count; ++i) {
            Item item = this.func_180660_a(state, worldIn.field_73012_v, fortune);
            if (item != null && item != net.minecraft.init.Items.field_190931_a) {
                func_180635_a(worldIn, pos, new ItemStack(item));
            }
        }
    }

    protected boolean func_149700_E() {
        return this.func_176223_P().func_185917_h() && !(this instanceof ITileEntityProvider);
    }

    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        // Metadata is always 0 here, where Minecraft uses damageDropped of the state.
        return new ItemStack(Item.func_150898_a(this));
    }

    public void func_190948_a(ItemStack stack, World player, List<String> tooltip, ITooltipFlag advanced) {
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    public boolean isWood(IBlockAccess world, BlockPos pos) {
        return false;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return this.field_149786_r;
    }

    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return this.field_149781_w / 5.0F;
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175698_g(pos);
        this.func_180652_a(world, pos, explosion);
    }

    /**
     * Forge calls onBlockHarvested before setting air. This stub only sets air.
     */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return this.func_185473_a(world, pos, state);
    }

    /**
     * Always 0 here. Forge gives 1 for the bookshelf.
     */
    public float getEnchantPowerBonus(World world, BlockPos pos) {
        return 0.0F;
    }

    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        return this.func_180664_k() == layer;
    }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    /** The tool class that mines the block, or null when it names none. */
    public String getHarvestTool(IBlockState state) {
        return this.harvestTool;
    }

    public int getHarvestLevel(IBlockState state) {
        return this.harvestLevel;
    }

    public String toString() {
        return "Block{" + this.getRegistryName() + "}";
    }
}
