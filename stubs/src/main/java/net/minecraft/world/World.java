// Stand-in for Minecraft 1.12.2 (net.minecraft.world.World): written from the mod's calls; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<Entity> field_73007_j = new ArrayList<Entity>();
    /**
     * Blocks and tile entities live in position maps here, not in chunks as in the game; a
     * position with no entry reads as ground(pos).
     */
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final BiomeProvider biomeProvider = new BiomeProvider();
    private final GameRules gameRules = new GameRules();
    protected MapStorage field_72988_C = new MapStorage();
    private final MapStorage perWorldStorage = new MapStorage();
    private long totalWorldTime;
    private long worldTime;
    private long seed;
    private boolean raining;
    protected EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    protected World(WorldProvider providerIn, boolean client) {
        this.field_73011_w = providerIn;
        this.field_72995_K = client;
        providerIn.func_76558_a(this);
    }

    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && pos.func_177958_n() >= -30000000 && pos.func_177952_p() >= -30000000 && pos.func_177958_n() < 30000000 && pos.func_177952_p() < 30000000;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = this.blocks.get(pos);
        return state == null ? this.ground(pos) : state;
    }

    /** What stands where nothing was put: air here, the ground on a flat world. */
    protected IBlockState ground(BlockPos pos) {
        return Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = this.func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.func_175623_d(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return this.func_180501_a(pos, state, 3);
    }

    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        IBlockState old = this.func_180495_p(pos);
        if (old == newState) {
            return false;
        }
        Block oldBlock = old.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newState == this.ground(pos)) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos, newState);
        }
        if (oldBlock != newBlock) {
            if (!this.field_72995_K) {
                oldBlock.func_180663_b(this, pos, old);
            }
            this.tileEntities.remove(pos);
            if (newBlock instanceof ITileEntityProvider) {
                TileEntity te = ((ITileEntityProvider) newBlock).func_149915_a(this, newBlock.func_176201_c(newState));
                if (te != null) {
                    this.func_175690_a(pos, te);
                }
            }
        }
        // Only flag bit 1 (neighbour notification) has an effect here, and the new block's
        // onBlockAdded is never called, unlike the game's setBlockState.
        if ((flags & 1) != 0) {
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos other = pos.func_177972_a(facing);
                IBlockState neighbour = this.func_180495_p(other);
                neighbour.func_177230_c().func_189540_a(neighbour, this, other, newBlock, pos);
            }
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return this.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = this.func_180495_p(pos);
        if (state.func_177230_c().isAir(state, this, pos)) {
            return false;
        }
        if (dropBlock) {
            state.func_177230_c().func_176226_b(this, pos, state, 0);
        }
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175719_a(EntityPlayer player, BlockPos pos, EnumFacing side) {
        pos = pos.func_177972_a(side);
        if (this.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab) {
            this.func_175698_g(pos);
            return true;
        }
        return false;
    }

    /** The world's part of a tick: weather effects, then loaded entities (the dead leave), then tickable tile entities. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<Entity>(this.field_73007_j)) {
            entity.func_70071_h_();
            if (entity.field_70128_L) this.field_73007_j.remove(entity);
        }
        for (Entity entity : new ArrayList<Entity>(this.field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
            if (entity.field_70128_L) {
                this.field_72996_f.remove(entity);
                this.field_73010_i.remove(entity);
            }
        }
        for (TileEntity te : new ArrayList<TileEntity>(this.tileEntities.values())) {
            if (te instanceof ITickable && this.tileEntities.get(te.func_174877_v()) == te) ((ITickable) te).func_73660_a();
        }
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return this.tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        te.func_145834_a(this);
        te.func_174878_a(pos);
        this.tileEntities.put(pos, te);
    }

    /**
     * Any position inside the build limits counts as loaded here; the game asks whether its chunk
     * is loaded.
     */
    public boolean func_175667_e(BlockPos pos) {
        return isValid(pos);
    }

    public boolean func_175697_a(BlockPos center, int radius) {
        return this.func_175707_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius));
    }

    /**
     * Bounds check only, so every area inside the limits counts as loaded.
     */
    public boolean func_175707_a(BlockPos from, BlockPos to) {
        return to.func_177956_o() >= 0 && from.func_177956_o() < 256 && Math.abs(from.func_177958_n()) < 30000000 && Math.abs(from.func_177952_p()) < 30000000 && Math.abs(to.func_177958_n()) < 30000000 && Math.abs(to.func_177952_p()) < 30000000;
    }

    /**
     * Top non-air block plus one; the game reads its height map, which passes over blocks that let
     * light through.
     */
    public BlockPos func_175645_m(BlockPos pos) {
        for (int y = 255; y >= 0; --y) {
            if (!this.func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) {
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = 255; y >= 0; --y) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            IBlockState state = this.func_180495_p(at);
            if (state.func_185904_a().func_76220_a() || state.func_177230_c() instanceof BlockLiquid) {
                return at.func_177984_a();
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public Chunk func_175726_f(BlockPos pos) {
        int cx = pos.func_177958_n() >> 4;
        int cz = pos.func_177952_p() >> 4;
        long key = ((long) cx << 32) ^ (cz & 0xffffffffL);
        Chunk chunk = this.chunks.get(key);
        if (chunk == null) {
            chunk = new Chunk(this, cx, cz);
            this.chunks.put(key, chunk);
        }
        return chunk;
    }

    public Biome func_180494_b(BlockPos pos) {
        int id = this.func_175726_f(pos).func_76605_m()[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)] & 255;
        Biome biome = id == 255 ? null : Biome.func_150568_d(id);
        return biome != null ? biome : this.biomeProvider.func_180300_a(pos, Biomes.field_76772_c);
    }

    public BiomeProvider func_72959_q() {
        return this.biomeProvider;
    }

    public boolean func_72838_d(Entity entityIn) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entityIn, this))) {
            return false;
        }
        // A plain item entity whose item has its own entity joins as that entity instead.
        if (entityIn.getClass() == EntityItem.class) {
            ItemStack stack = ((EntityItem) entityIn).func_92059_d();
            Entity custom = stack.func_77973_b().hasCustomEntity(stack) ? stack.func_77973_b().createEntity(this, entityIn, stack) : null;
            if (custom != null) {
                entityIn.func_70106_y();
                this.func_72838_d(custom);
                return false;
            }
        }
        if (entityIn instanceof EntityPlayer && !this.field_73010_i.contains(entityIn)) {
            this.field_73010_i.add((EntityPlayer) entityIn);
        }
        if (!this.field_72996_f.contains(entityIn)) {
            this.field_72996_f.add(entityIn);
            entityIn.onAddedToWorld();
        }
        return true;
    }

    public boolean spawnEntity(Entity entityIn) {
        return this.func_72838_d(entityIn);
    }

    public boolean func_72942_c(Entity entityIn) {
        this.field_73007_j.add(entityIn);
        return true;
    }

    public void func_72900_e(Entity entityIn) {
        entityIn.func_70106_y();
        this.field_72996_f.remove(entityIn);
        this.field_73010_i.remove(entityIn);
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : this.field_72996_f) {
            if (entity.func_145782_y() == id) {
                return entity;
            }
        }
        return null;
    }

    public void func_72960_a(Entity entityIn, byte state) {
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb) {
        return this.func_175647_a(classEntity, bb, null);
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> classEntity, AxisAlignedBB bb) {
        return this.func_72872_a(classEntity, bb);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : new ArrayList<Entity>(this.field_72996_f)) {
            if (clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(aabb)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.apply(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_175644_a(Class<? extends T> entityType, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : new ArrayList<Entity>(this.field_72996_f)) {
            if (entityType.isInstance(entity) && filter.apply(entityType.cast(entity))) {
                list.add(entityType.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_175661_b(Class<? extends T> playerType, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (EntityPlayer player : new ArrayList<EntityPlayer>(this.field_73010_i)) {
            if (playerType.isInstance(player) && filter.apply(playerType.cast(player))) {
                list.add(playerType.cast(player));
            }
        }
        return list;
    }

    /**
     * Collects block boxes only; the game also adds nearby entities' collision boxes and the world
     * border, and fires a Forge event.
     */
    public List<AxisAlignedBB> func_184144_a(Entity entityIn, AxisAlignedBB aabb) {
        List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
        int x0 = MathHelper.func_76128_c(aabb.field_72340_a) - 1;
        int x1 = MathHelper.func_76143_f(aabb.field_72336_d) + 1;
        int y0 = MathHelper.func_76128_c(aabb.field_72338_b) - 1;
        int y1 = MathHelper.func_76143_f(aabb.field_72337_e) + 1;
        int z0 = MathHelper.func_76128_c(aabb.field_72339_c) - 1;
        int z1 = MathHelper.func_76143_f(aabb.field_72334_f) + 1;
        for (int x = x0; x < x1; ++x) {
            for (int y = y0; y < y1; ++y) {
                for (int z = z0; z < z1; ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = this.func_180495_p(pos);
                    state.func_177230_c().func_185477_a(state, this, pos, aabb, list, entityIn, false);
                }
            }
        }
        return list;
    }

    public EntityPlayer func_190525_a(double x, double y, double z, double distance, Predicate<Entity> predicate) {
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (EntityPlayer player : this.field_73010_i) {
            if (predicate.apply(player)) {
                double d = player.func_70092_e(x, y, z);
                if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq)) {
                    bestSq = d;
                    best = player;
                }
            }
        }
        return best;
    }

    public EntityPlayer func_184137_a(double x, double y, double z, double distance, final boolean spectator) {
        return this.func_190525_a(x, y, z, distance, new Predicate<Entity>() {
            public boolean apply(Entity e) {
                EntityPlayer p = (EntityPlayer) e;
                return !p.func_175149_v() && (!spectator || !p.func_184812_l_());
            }
        });
    }

    public EntityPlayer getClosestPlayerToEntity(Entity entityIn, double distance) {
        return this.func_184137_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, distance, false);
    }

    public int countEntities(EnumCreatureType type, boolean forSpawnCount) {
        int count = 0;
        for (Entity entity : this.field_72996_f) {
            if (type.func_75598_a().isInstance(entity)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * No block light and no gradual sky light: 15 at or above the open column, 0 beneath it; the
     * game combines sky and block light.
     */
    public int func_175699_k(BlockPos pos) {
        if (pos.func_177956_o() < 0) {
            return 0;
        }
        if (pos.func_177956_o() >= 256) {
            return 15;
        }
        return pos.func_177956_o() >= this.func_175645_m(pos).func_177956_o() ? 15 : 0;
    }

    public EntityPlayer func_152378_a(UUID uuid) {
        for (EntityPlayer player : this.field_73010_i) {
            if (uuid.equals(player.getPersistentID())) {
                return player;
            }
        }
        return null;
    }

    /**
     * Samples about eight points per block of length instead of stepping through each block the
     * ray crosses, and ignores returnLastUncollidableBlock, so a miss gives null.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 8.0D) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; ++i) {
            double f = (double) i / steps;
            BlockPos pos = new BlockPos(start.field_72450_a + dx * f, start.field_72448_b + dy * f, start.field_72449_c + dz * f);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            IBlockState state = this.func_180495_p(pos);
            if (state.func_185904_a() == Material.field_151579_a || (!stopOnLiquid && state.func_177230_c() instanceof BlockLiquid)) {
                continue;
            }
            AxisAlignedBB box = ignoreBlockWithoutBoundingBox ? state.func_177230_c().func_180646_a(state, this, pos) : state.func_177230_c().func_185496_a(state, this, pos);
            if (box == null) {
                continue;
            }
            RayTraceResult hit = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_72327_a(start, end);
            if (hit != null) {
                return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
            }
        }
        return null;
    }

    /**
     * These sound, particle, event and update calls do nothing here; the game hands them to its
     * world listeners.
     */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
    }

    public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_175688_a(EnumParticleTypes particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    public void func_190523_a(int id, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_175704_b(BlockPos rangeMin, BlockPos rangeMax) {
    }

    public long func_82737_E() {
        return this.totalWorldTime;
    }

    public void func_82738_a(long worldTime) {
        this.totalWorldTime = worldTime;
    }

    public long func_72820_D() {
        return this.worldTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    /**
     * Only the linear part of the angle; the game then blends it a third of the way toward a
     * cosine curve.
     */
    public float func_72826_c(float partialTicks) {
        float f = ((int) (this.worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return f < 0.0F ? f + 1.0F : f;
    }

    public int func_72853_d() {
        return this.field_73011_w.func_76559_b(this.worldTime);
    }

    /**
     * Judged from the celestial angle here; the game's test is skylight subtracted below 4.
     */
    public boolean func_72935_r() {
        return Math.cos(this.func_72826_c(1.0F) * Math.PI * 2.0D) > 0.0D;
    }

    /**
     * Nothing here sets the seed, so this is always 0; the game returns the seed from its world
     * info.
     */
    public long func_72905_C() {
        return this.seed;
    }

    /**
     * Nothing here sets raining, so this is always false; the game also checks sky access,
     * precipitation height and whether the biome can rain.
     */
    public boolean func_175727_C(BlockPos pos) {
        return this.raining && this.func_175645_m(pos).func_177956_o() <= pos.func_177956_o();
    }

    public GameRules func_82736_K() {
        return this.gameRules;
    }

    /**
     * Inhabited time is fixed at 0 and the moon phase factor at 1 here; the game takes them from
     * the chunk and the current moon phase.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance(this.difficulty, this.totalWorldTime, 0L, 1.0F);
    }

    public MapStorage func_175693_T() {
        return this.field_72988_C;
    }

    public MapStorage getPerWorldStorage() {
        return this.perWorldStorage;
    }
}
