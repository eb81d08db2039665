/*
 * A projectile-like cloud launched by a living shooter. It starts at minSize, grows toward maxSize
 * and slows to a stop over its lifetime, while on the server it rewrites blocks in its box into
 * infested or parasite variants and harms non-parasite creatures inside it. The launch constructor
 * sets the start position, velocity and a constant deceleration. Each tick then moves and resizes
 * the cloud, converts blocks every 4 ticks through convertBlocks(float) and deals damage every 12
 * ticks. Conversions feed addPoints, which routes evolution points either to a parasite player
 * shooter or to the world's EvolutionPhaseData, and the calling flag switches between the
 * infesting mode and the stronger parasite-biome mode.
 */
package com.calvaro.entity;

import com.dhanantry.scapeandrunparasites.SRPMain;
import com.dhanantry.scapeandrunparasites.block.BlockBase;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedRubble;
import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteRubble;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteStain;
import com.dhanantry.scapeandrunparasites.block.IMetaName;
import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.network.SRPPacketBiomeChange;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.IUncorruptibleBlock;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.mixin.ParasiteEventWorldAccessor;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;

import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("ObjectEquality")
public class EntityCloud extends Entity
{
    /**
     * When true the cloud runs in its stronger mode: convertBlocks turns blocks into parasite
     * variants and may convert biomes, blockException uses the biome lists, and damage, point
     * value and potion amplifiers switch to the consecrator settings. It is not written to NBT, so
     * a reloaded cloud has it false.
     */
    public boolean calling;
    /** The entity that shot this cloud. */
    public EntityLivingBase shootingEntity;
    /**
     * Ticks counted since the cloud began updating; compared with lifetime for expiry and growth,
     * and its multiples of 4, 12 and 108 time the periodic actions.
     */
    private int ticksAlive;
    /**
     * Ticks until expiry, and the divisor both of the size lerp and of the constructor's
     * deceleration; 20 by default.
     */
    private int lifetime;
    /**
     * Counts updates like ticksAlive but is not saved; from 25 on, the shooter stops being
     * excluded from the ray trace.
     */
    private int ticksInAir;

    public int getTicksAlive()
    {
        return ticksAlive;
    }
    public void setTicksAlive(int age)
    {
        this.ticksAlive = age;
    }

    public int getTicksInAir()
    {
        return ticksInAir;
    }
    public void setTicksInAir(int age)
    {
        this.ticksInAir = age;
    }

    public int getLifetime()
    {
        return lifetime;
    }
    /**
     * Setting this after construction does not recompute the acceleration, which was derived from
     * the constructor's lifetime.
     */
    public void setLifetime(int age)
    {
        this.lifetime = age;
    }
    /** Per-tick change applied to the motion. */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /**
     * Cycles 0, 1, 2, 3 and back to 0, one step per tick.
     */
    public int flash = 0;
    /**
     * Height from before the latest resize, so old and new size can be compared within a tick;
     * starts at 1 or minSize.
     */
    public float oldSize = 1;

    /**
     * Bounds of the size lerp: the edge length is minSize at ticksAlive 0 and maxSize once
     * ticksAlive reaches lifetime.
     */
    public double minSize;
    public double maxSize;
    /**
     * Gate for block conversion in the tick; the launch constructor sets it from the evolution
     * phase.
     */
    public boolean convertBlocks;

    /**
     * Tells whether the block at p is an exception that must not be converted, by passing block
     * and state to the ParasiteEventWorld helper through the accessor. Calling mode checks the
     * biome block lists and height limit from SRPConfigWorld; the other mode uses the system lists
     * and limit from SRPConfigSystems.
     */
    public boolean blockException(BlockPos p, IBlockState s)
    {
        if (calling)
        {
            return ParasiteEventWorldAccessor.invokeBlockException(field_70170_p, p, s.func_177230_c(), s, SRPConfigWorld.blockBBiomeList, SRPConfigWorld.blockBBiomeListWhite, SRPConfigWorld.biomeBlockIMaxH);
        }
        return ParasiteEventWorldAccessor.invokeBlockException(field_70170_p, p, s.func_177230_c(), s, SRPConfigSystems.blockBList, SRPConfigSystems.blockBListWhite, SRPConfigSystems.rsBlockIMaxH);
    }

    /**
     * World-only constructor: a 1 by 1 cloud without gravity that ignores block collisions, lives
     * 20 ticks, converts blocks and is not calling. The launch constructor chains here first, and
     * an entity rebuilt from a save also starts from these values.
     */
    public EntityCloud(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1F, 1F);
        this.func_189654_d(true);
        this.field_70145_X = true;
        this.lifetime = 20;
        this.convertBlocks = true;
        this.calling = false;
    }

    /**
     * Registers no data parameters, so nothing in this class is synced through the data manager.
     */
    @Override
    protected void func_70088_a() {}

    /**
     * Decides client rendering by comparing distance, which vanilla passes squared, with the
     * square of 256 times the average box edge. For a 1 by 1 box d0 is 4 and then 256, so the
     * cloud renders below 65536; a NaN edge falls back to 4.
     */
    @SideOnly(Side.CLIENT)
    public boolean func_70112_a(double distance)
    {
        double d0 = this.func_174813_aQ().func_72320_b() * 4.0D;

        if (Double.isNaN(d0))
        {
            d0 = 4.0D;
        }

        d0 = d0 * 64.0D;
        return distance < d0 * d0;
    }

    /**
     * Launch constructor. The shooter must be non-null, as its position is read directly. Sizing
     * the box to minSize before placing it makes the half-height subtraction center the cloud on
     * the shooter's eye level. Acceleration is minus velocity over lifetime, so motion falls
     * linearly to zero at expiry: vX 0.5 with lifetime 20 gives -0.025 per tick. Conversion is
     * enabled only when the evolution phase, read from SuspiciousVariables on the client and from
     * EvolutionPhaseManager at the cloud's position on the server, reaches masticatorMinPhase.
     */
    public EntityCloud(World worldIn, EntityLivingBase shooter, float minSize, float maxSize, double vX, double vY, double vZ, int lifetime)
    {
        this(worldIn);
        this.shootingEntity = shooter;
        this.func_70105_a(minSize, minSize);
        this.oldSize = minSize;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double)shooter.func_70047_e() - (double)(this.field_70131_O / 2.0F), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        // Resets the position through the setter so the bounding box follows the new coordinates.
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70159_w = vX;
        this.field_70181_x = vY;
        this.field_70179_y = vZ;
        this.lifetime = lifetime;
        this.accelerationX = -vX / lifetime;
        this.accelerationY = -vY / lifetime;
        this.accelerationZ = -vZ / lifetime;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.oldSize = minSize;
        this.convertBlocks = (worldIn.field_72995_K ? SuspiciousVariables.evolutionPhase : EvolutionPhaseManager.get(worldIn, null, this.func_180425_c()).getEvolutionPhase()) >= ConfigMain.items.masticatorMinPhase;
    }

    /**
     * Rewrites each eligible block in the cloud's box and returns how many were counted, which the
     * tick turns into evolution points. In biome mode blocks become parasite variants and, when
     * config allows, nearby columns may become a parasite biome; otherwise blocks become infested
     * variants. Unloaded and salt-biome positions, IMetaName and IUncorruptibleBlock blocks,
     * blockException hits, passable blocks and the heart and bloody ice blocks are never
     * rewritten.
     */
    public int convertBlocks(float size)
    {
        int covertedBlocks = 0;
        // Biome mode needs calling and either no shooter or a shooter that is not sneaking, so a
        // sneaking shooter gets infestation instead.
        boolean biome = this.calling && (this.shootingEntity == null || !this.shootingEntity.func_70093_af());
        // The scan box is inclusive and reaches size/2 each way from the cloud on x and z. For
        // example, x 10 with size 4 covers x 8 to 12, and y 64 covers 64 to 68.
        // The coordinates are floored, so negative positions map to the blocks they lie in.
        for(BlockPos pos : BlockPos.func_191532_a(MathHelper.func_76128_c(field_70165_t-(size/2)), MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v-(size/2)), MathHelper.func_76128_c(field_70165_t+(size/2)), MathHelper.func_76128_c(field_70163_u+size), MathHelper.func_76128_c(field_70161_v+(size/2))))
        {
            if (!field_70170_p.func_175667_e(pos)) continue;
            if(field_70170_p.func_180494_b(pos) instanceof BiomeSalt) continue;
            IBlockState state = field_70170_p.func_180495_p(pos);
            Block block = state.func_177230_c();
            Material mat = state.func_185904_a();
            if(!(block instanceof IMetaName) && !(block instanceof IUncorruptibleBlock) && !blockException(pos, state) && !block.func_176205_b(field_70170_p, pos) && block != SRPBlocks.BiomeHeart && block != SRPBlocks.ColonyHeart && block != SRPBlocks.BloodyIce)
            {
                if(biome)
                {
                    // biome conversion: pick the parasite variant by block type
                    if(block.isWood(field_70170_p, pos) || block == SRPBlocks.InfestedTrunk) {
                        // Trunks that are already infested are upgraded without counting, so only
                        // fresh wood earns points. With no continue here, the material checks
                        // below still run against the old state; the wood branch at the end
                        // excludes these blocks.
                        if(block != SRPBlocks.InfestedTrunk) covertedBlocks++;
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteTrunk.func_176223_P());
                    }
                    // Upgrading an infested stain is never counted and skips the material checks;
                    // only one time in three does it grow features above and below.
                    if(block == SRPBlocks.InfestedStain) {
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteStain.func_176223_P());
                        if(field_70146_Z.nextInt(3) == 0)
                        {
                            ParasiteEventWorld.spawnGenFeatureParasite(field_70170_p, pos.func_177984_a(), field_70146_Z);
                            ParasiteEventWorld.spawnGenRoofParasite(field_70170_p, pos.func_177977_b(), field_70146_Z);
                        }
                        continue;
                    }
                    // Grass or ground becomes plain parasite stain and always spawns features on
                    // the blocks above and below, unlike the infestation path.
                    if(mat == Material.field_151577_b || mat == Material.field_151578_c)
                    {
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteStain.func_176223_P());
                        covertedBlocks++;
                        ParasiteEventWorld.spawnGenFeatureParasite(field_70170_p, pos.func_177984_a(), field_70146_Z);
                        ParasiteEventWorld.spawnGenRoofParasite(field_70170_p, pos.func_177977_b(), field_70146_Z);
                    }
                    else if(mat == Material.field_151595_p)
                    {
                        // Sand-material blocks take the MUD stain variant.
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteStain.func_176223_P().func_177226_a(BlockParasiteStain.VARIANT, BlockParasiteStain.EnumType.MUD));
                        covertedBlocks++;
                        ParasiteEventWorld.spawnGenFeatureParasite(field_70170_p, pos.func_177984_a(), field_70146_Z);
                        ParasiteEventWorld.spawnGenRoofParasite(field_70170_p, pos.func_177977_b(), field_70146_Z);
                    }
                    else if(mat == Material.field_151576_e)
                    {
                        // Rock becomes rubble: obsidian keeps its own variant, any block whose
                        // registry name contains brick gets BRICKS, and the rest get STONE.
                        if(block == Blocks.field_150343_Z)
                            field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.OBSIDIAN));
                        else if (Objects.requireNonNull(block.getRegistryName()).toString().contains("brick"))
                            field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.BRICKS));
                        else
                            field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.STONE));
                        covertedBlocks++;
                        ParasiteEventWorld.spawnGenFeatureParasite(field_70170_p, pos.func_177984_a(), field_70146_Z);
                        ParasiteEventWorld.spawnGenRoofParasite(field_70170_p, pos.func_177977_b(), field_70146_Z);
                    }
                    else if(mat == Material.field_151585_k)
                    {
                        // Plant-material blocks become FLESH stain, without feature spawns.
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteStain.func_176223_P().func_177226_a(BlockParasiteStain.VARIANT, BlockParasiteStain.EnumType.FLESH));
                        covertedBlocks++;
                    }
                    else if(mat == Material.field_151588_w || mat == Material.field_151598_x)
                    {
                        // Both ice materials become bloody ice, which the filter above then leaves
                        // alone on later passes.
                        field_70170_p.func_175656_a(pos, SRPBlocks.BloodyIce.func_176223_P());
                        covertedBlocks++;
                    }
                    else if(mat == Material.field_151573_f)
                    {
                        // Metal-material blocks become METAL rubble.
                        field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.METAL));
                        covertedBlocks++;
                    }
                    else if(mat == Material.field_151575_d && !block.isWood(field_70170_p, pos) && block != SRPBlocks.InfestedTrunk)
                    {
                        // Wood-material blocks that are not logs become FUNGUS rubble when the
                        // registry name contains mushroom, else WOOD rubble.
                        if(Objects.requireNonNull(block.getRegistryName()).toString().contains("mushroom"))
                            field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.FUNGUS));
                        else
                            field_70170_p.func_175656_a(pos, SRPBlocks.ParasiteRubble.func_176223_P().func_177226_a(BlockParasiteRubble.VARIANT, BlockParasiteRubble.EnumType.WOOD));
                        covertedBlocks++;
                    }
                }
                else
                {
                    // Any BlockBase block is skipped in infestation mode.
                    if(block instanceof BlockBase) continue;
                    // infestation: pick the infested variant by block type
                    if(block.isWood(field_70170_p, pos)) {
                        // Wood is counted, and every log becomes an infested trunk with no feature
                        // spawns.
                        covertedBlocks++;
                        field_70170_p.func_175656_a(pos, SRPBlocks.InfestedTrunk.func_176223_P());
                    }
                    else if(mat == Material.field_151577_b || mat == Material.field_151578_c)
                    {
                        // Grass and ground start at infested stain stage 1; one time in three,
                        // infested features grow above and below.
                        field_70170_p.func_175656_a(pos, SRPBlocks.InfestedStain.func_176223_P().func_177226_a(BlockInfestedStain.STAGE, 1));
                        covertedBlocks++;
                        if(field_70146_Z.nextInt(3) == 0)
                        {
                            ParasiteEventWorld.spawnGenFeatureInfested(field_70170_p, pos.func_177984_a(), field_70146_Z);
                            ParasiteEventWorld.spawnGenRoofInfested(field_70170_p, pos.func_177977_b(), field_70146_Z);
                        }
                    }
                    else if(mat == Material.field_151595_p)
                    {
                        // Sand follows the same rule as grass and ground: stage 1 infested stain
                        // and a one-in-three feature spawn.
                        field_70170_p.func_175656_a(pos, SRPBlocks.InfestedStain.func_176223_P().func_177226_a(BlockInfestedStain.STAGE, 1));
                        covertedBlocks++;
                        if(field_70146_Z.nextInt(3) == 0)
                        {
                            ParasiteEventWorld.spawnGenFeatureInfested(field_70170_p, pos.func_177984_a(), field_70146_Z);
                            ParasiteEventWorld.spawnGenRoofInfested(field_70170_p, pos.func_177977_b(), field_70146_Z);
                        }
                    }
                    else if(mat == Material.field_151576_e)
                    {
                        // Rock becomes stage 1 infested rubble with the same one-in-three feature
                        // spawn.
                        field_70170_p.func_175656_a(pos, SRPBlocks.InfestedRubble.func_176223_P().func_177226_a(BlockInfestedRubble.STAGE, 1));
                        covertedBlocks++;
                        if(field_70146_Z.nextInt(3) == 0)
                        {
                            ParasiteEventWorld.spawnGenFeatureInfested(field_70170_p, pos.func_177984_a(), field_70146_Z);
                            ParasiteEventWorld.spawnGenRoofInfested(field_70170_p, pos.func_177977_b(), field_70146_Z);
                        }
                    }
                }
            }
        }
        // Biome conversion also needs the consecrator biome option and the mod's node and biome
        // registration settings.
        if(biome && ConfigMain.items.consecratorBiome && SRPConfigWorld.nodesActivated && SRPConfigWorld.biomeRegster)
        {
            SRPWorldData data = EvolutionPhaseManager.getWorldData(field_70170_p);
            // Days elapsed are whole world ticks divided by dayTickValue; for example 48000 ticks
            // with dayTickValue 24000 gives day 2. Only a positive value from nearestHeartAge
            // allows the biome pass.
            int node = data.nearestHeartAge(this.func_180425_c(), true, (int) (field_70170_p.func_82737_E()/SRPConfig.dayTickValue));
            BlockPos currentPos = this.func_180425_c();
            // The pass runs only when the cloud's own column is not already a parasite biome.
            if(node > 0 && !(field_70170_p.func_180494_b(currentPos) instanceof BiomeParasite))
            {
                int biomeConversions = 0;
                // Covers x and z from -4 to +4 around the cloud at its height, 81 columns,
                // skipping salt and blacklisted biomes. Each converted column is sent to every
                // player in the dimension as a biome change packet.
                for (int x = this.func_180425_c().func_177958_n()-4; x <= this.func_180425_c().func_177958_n()+4; x++)
                    for (int z = this.func_180425_c().func_177952_p()-4; z <= this.func_180425_c().func_177952_p()+4; z++)
                    {
                        BlockPos convert = new BlockPos(x, this.func_180425_c().func_177956_o(), z);
                        Biome biom = field_70170_p.func_180494_b(convert);
                        if(biom instanceof BiomeSalt || ParasiteEventEntity.checkName(Objects.requireNonNull(biom.getRegistryName()).toString(), SRPConfigWorld.biomeBlackList, SRPConfigWorld.biomeBlackListInverted)) continue;
                        biomeConversions+=1;
                        ParasiteEventWorld.positionToParasiteBiome(field_70170_p, convert);
                        SRPMain.network.sendToDimension(new SRPPacketBiomeChange(convert, true), field_70170_p.field_73011_w.getDimension());
                    }
                // Biome points go through addPoints with evo false, so only a parasite player
                // shooter receives them; 81 columns at value 2 give 162 before the pivot
                // multiplier.
                if(biomeConversions>0 && ConfigMain.items.valueConsecratorBiome >0) addPoints(ConfigMain.items.valueConsecratorBiome, biomeConversions, false);
            }
        }
        // Upgrades of infested stain and of infested trunks are not in this count.
        return covertedBlocks;
    }
    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    {
        if(flash < 3) flash++; else flash = 0;
        // Expire once the lifetime has run out
        if (!this.field_70170_p.field_72995_K && this.ticksAlive >= this.lifetime)
        {
            this.func_70106_y();
        }
        // Despawn when the shooter has died or the chunk is no longer loaded
        if (!this.field_70170_p.field_72995_K && ((this.shootingEntity != null && this.shootingEntity.field_70128_L) || !this.field_70170_p.func_175667_e(new BlockPos(this))))
        {
            if (!this.field_70170_p.field_72995_K)
            {
                this.func_70106_y();
            }
        }
        else
        {
            // This branch also runs on the tick the lifetime expiry fired, since that check does
            // not skip it, and always on the client, where neither despawn check applies.
            this.ticksAlive++;
            super.func_70071_h_();
            // oldSize keeps the height from before this tick's resize.
            this.oldSize = this.field_70131_O;
            // The edge length is a clamped lerp from minSize to maxSize by ticksAlive over
            // lifetime: min 1, max 5, lifetime 20 and ticksAlive 10 give 3, and it stays at
            // maxSize past lifetime.
            float size = (float) MathHelper.func_151238_b(this.minSize , this.maxSize, (double)this.ticksAlive / (double) this.lifetime);
            this.func_70105_a(size, size);
            this.ticksInAir++;

            // Block conversion runs only on the server while the cloud is not burning, every
            // fourth tick, and only when convertBlocks is set.
            if(!field_70170_p.field_72995_K && !this.func_70027_ad())
            {
                if(this.convertBlocks && this.ticksAlive % 4 == 0)
                {
                    int blocks = this.convertBlocks(size);
                    if(blocks > 0)
                    {
                        // Points scale with how far the phase exceeds masticatorMinPhase: multi is
                        // the config multiplier raised to phase minus that minimum. With
                        // multiplier 2, minimum 3 and phase 5 the loop runs for 3 and 4, giving 4;
                        // a phase at or below the minimum leaves 1.
                        byte phase = EvolutionPhaseManager.get(field_70170_p, this.shootingEntity instanceof EntityPlayer ? (EntityPlayer) this.shootingEntity : null, this.func_180425_c()).getEvolutionPhase();
                        int multi = 1;
                        if(ConfigMain.items.valueMasticatorMultiplier > 1 && phase > 0)
                            for(int i = ConfigMain.items.masticatorMinPhase; i < phase; i++)
                                multi *= ConfigMain.items.valueMasticatorMultiplier;
                        // Each counted block is worth the consecrator value in calling mode, else
                        // the masticator value.
                        int value = calling ? ConfigMain.items.valueConsecratorBlock : ConfigMain.items.valueMasticatorBlock;
                        addPoints(value*multi, blocks, true);
                    }
                }
            }
            // Client and server share this 4-tick beat: the client draws 5 particles, and the
            // server acts on every third beat, that is every 12 ticks.
            if(this.ticksAlive % 4 == 0)
            {
                if (this.field_70170_p.field_72995_K) {

                    for (int i = 0; i < 5; i++)
                        this.spawnParticle();
                }
                else if(this.ticksAlive % 12 == 0){
                    // Targets are living entities inside the current bounding box that
                    // ParasiteInteractions does not treat as parasites.
                    List<EntityLivingBase> v = this.field_70170_p.func_175647_a(EntityLivingBase.class, this.func_174813_aQ(), ParasiteInteractions::isNotParasite);
                    ParasitePlayer p = this.shootingEntity instanceof EntityPlayer ? ParasiteInteractions.getInstance((EntityPlayer) this.shootingEntity) : null;
                    // Calling mode raises the poison and corrosion amplifier from 0 to 1.
                    int amp = this.calling ? 1 : 0;
                    for(EntityLivingBase e : v)
                    {
                        // The damage source names the cloud as the direct cause and the shooter as
                        // the indirect one.
                        e.func_70097_a(new EntityDamageSourceIndirect("miasma", this, this.shootingEntity), calling ? ConfigMain.items.damageConsecrator : ConfigMain.items.damageMasticator);
                        // A parasite mob shooter adds its minimum melee attack and COTH for 200
                        // ticks at amplifier 1; a parasite player shooter instead attacks and
                        // inflicts COTH through its capability.
                        if(this.shootingEntity instanceof EntityParasiteBase){
                            ((EntityParasiteBase) this.shootingEntity).attackEntityAsMobMinimum(e);
                            e.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 200, 1, false, false));
                        }
                        else if(p != null && p.isParasite()){
                            p.attackEntityAsMobMinimum((EntityPlayer) this.shootingEntity, e);
                            p.inflictCOTH((EntityPlayer) this.shootingEntity, e, true);
                        }
                        e.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, amp));
                        e.func_70690_d(new PotionEffect(SRPPotions.CORRO_E, 100, amp));
                        if(this.calling)
                            e.func_70690_d(new PotionEffect(SRPPotions.VIRA_E, 100, 0));
                        // Every 108 ticks, that is every ninth damage pulse, the effects are also
                        // stacked through applyStackPotion.
                        if(this.ticksAlive % (12 * 9) == 0) {
                            SRPPotions.applyStackPotion(MobEffects.field_76436_u, e,100, 0);
                            SRPPotions.applyStackPotion(SRPPotions.CORRO_E, e,100, 0);
                            if(this.calling) SRPPotions.applyStackPotion(SRPPotions.VIRA_E, e,100, 0);
                        }
                    }
                }
            }
            // Traces along the motion for blocks and entities; the shooter is excluded until
            // ticksInAir reaches 25. A result reaches onImpact unless the Forge impact event
            // cancels it.
            RayTraceResult raytraceresult = ProjectileHelper.func_188802_a(this, true, this.ticksInAir >= 25, this.shootingEntity);

            if (raytraceresult != null && !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
                this.onImpact(raytraceresult);
            }

            // Position moves by the current motion before acceleration is applied, so each tick
            // uses the previous tick's velocity; y also gains a constant lift of 0.00004.
            this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x + 0.00004D;
            this.field_70161_v += this.field_70179_y;
            // Turns the cloud's rotation toward its motion with a smoothing factor of 0.2.
            ProjectileHelper.func_188803_a(this, 0.2F);

            this.field_70159_w += this.accelerationX;
            this.field_70181_x += this.accelerationY;
            this.field_70179_y += this.accelerationZ;
            // Setting the position last moves the bounding box to the new coordinates for the next
            // tick.
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
    }

    /**
     * Awards value times times evolution points, scaled by the shooter's PIVOT effect, and does
     * nothing when evolution is off or value is zero or less. With a parasite player shooter, evo
     * true adds kills through addKillsOnPlayerBehalf at the cloud's position and evo false adds
     * them directly to the player. With any other shooter or none, only evo true adds points to
     * the world's EvolutionPhaseData, and false awards nothing.
     */
    private void addPoints(int value, int times, boolean evo)
    {
        if(!SRPConfigSystems.useEvolution) return;
        if(value <= 0) return;
        PotionEffect eff = (this.shootingEntity != null) ? this.shootingEntity.func_70660_b(SRPPotions.PIVOT_E) : null;
        // A PIVOT effect multiplies by pivotPointMultiplier times amplifier plus one: multiplier 2
        // at amplifier 1 gives 4.
        int multi = eff != null ? (SRPConfigSystems.pivotPointMultiplier * (eff.func_76458_c() + 1)) : 1;
        EvolutionPhaseData data = EvolutionPhaseManager.get(this.field_70170_p, this.shootingEntity instanceof EntityPlayer ? (EntityPlayer) this.shootingEntity : null, this.func_180425_c());
        if(this.shootingEntity instanceof EntityPlayer)
        {
            ParasitePlayer p = ParasiteInteractions.getInstance((EntityPlayer) this.shootingEntity);
            if(p != null && p.isParasite())
            {
                if(evo)
                    ParasiteInteractions.addKillsOnPlayerBehalf(this.func_180425_c(), (EntityPlayer) this.shootingEntity, multi * value * times, this.field_70170_p, true);
                else ParasiteInteractions.addKills((EntityPlayer) this.shootingEntity, p, multi * value * times);
            }
            else if(evo) data.setTotalKills(multi * value * times, true, field_70170_p, true);
        }
        else if(evo) data.setTotalKills(multi*value*times, true, field_70170_p, true);
    }

    /**
     * Returns normal smoke, while the particles drawn in this class use BIOMASS.
     */
    protected EnumParticleTypes getParticleType()
    {
        return EnumParticleTypes.SMOKE_NORMAL;
    }


    /**
     * Places one BIOMASS particle at a random point spanning one width either side of the center
     * on x and z, and from 0.5 to 0.5 plus the height above the base on y, with a Gaussian drift
     * of standard deviation 0.02 per axis.
     */
    @SideOnly(Side.CLIENT)
    public void spawnParticle() {
        double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
        double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
        double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
        ParticleSpawner.spawnParticle(SRPEnumParticle.BIOMASS, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, motionX, motionY, motionZ, 0, 0,0);
    }

    /**
     * Returns a constant 0.95; the tick's motion uses acceleration instead of this factor.
     */
    protected float getMotionFactor()
    {
        return 0.95F;
    }


    /**
     * Called when this cloud hits a block or entity.
     */
    protected void onImpact(RayTraceResult result) {}

    /**
     * Registers no data fixers; the body is empty.
     */
    public static void registerFixesFireball(DataFixer fixer, String name)
    {

    }
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        // Motion, acceleration and the size bounds are stored as double lists that the reader
        // checks by length; calling, convertBlocks, the shooter and ticksInAir are not stored.
        compound.func_74782_a("direction", this.func_70087_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        compound.func_74782_a("power", this.func_70087_a(this.accelerationX, this.accelerationY, this.accelerationZ));
        compound.func_74782_a("size", this.func_70087_a(this.minSize, this.maxSize));
        compound.func_74768_a("lifetime", this.lifetime);
        compound.func_74768_a("life", this.ticksAlive);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        // NBT type 9 is a list and 6 a double element; acceleration is read only from a 3-element
        // list, otherwise the constructor's zero values stay.
        if (compound.func_150297_b("power", 9))
        {
            NBTTagList nbttaglist = compound.func_150295_c("power", 6);
            if (nbttaglist.func_74745_c() == 3)
            {
                this.accelerationX = nbttaglist.func_150309_d(0);
                this.accelerationY = nbttaglist.func_150309_d(1);
                this.accelerationZ = nbttaglist.func_150309_d(2);
            }
        }
        // A missing lifetime reads as 0, so the cloud expires on its first server tick.
        this.ticksAlive = compound.func_74762_e("life");
        this.lifetime = compound.func_74762_e("lifetime");

        // Size bounds are read only from a 2-element list; otherwise the previous values stay.
        if (compound.func_150297_b("size", 9))
        {
            NBTTagList nbttaglist = compound.func_150295_c("size", 6);
            if (nbttaglist.func_74745_c() == 2)
            {
                this.minSize = nbttaglist.func_150309_d(0);
                this.maxSize = nbttaglist.func_150309_d(1);
            }
        }

        // A missing or malformed direction list removes the cloud, so only saves with full motion
        // survive loading.
        if (compound.func_150297_b("direction", 9) && compound.func_150295_c("direction", 6).func_74745_c() == 3) {
            NBTTagList nbttaglist1 = compound.func_150295_c("direction", 6);
            this.field_70159_w = nbttaglist1.func_150309_d(0);
            this.field_70181_x = nbttaglist1.func_150309_d(1);
            this.field_70179_y = nbttaglist1.func_150309_d(2);
        }
        else
        {
            this.func_70106_y();
        }

    }

    /**
     * Returns true so the cloud can be struck and picked by hit checks.
     */
    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * Widens the hit box by 1 for hit checks.
     */
    @Override
    public float func_70111_Y()
    {
        return 1.0F;
    }

    /**
     * Hitting the cloud redirects it: an attack with a true source points the motion along that
     * source's look vector and sets acceleration to a tenth of it, so the cloud now speeds up in
     * that direction instead of slowing; a look of (0,0,1) gives motion z 1 and acceleration z
     * 0.1. A living source becomes the new shooter, taking over credit for points and effects.
     * Returns false for invulnerability or sourceless damage, leaving motion unchanged.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source))
        {
            return false;
        } else
        {
            // Marks the velocity as changed so the new motion is sent to clients.
            this.func_70018_K();

            if (source.func_76346_g() != null)
            {
                Vec3d vec3d = source.func_76346_g().func_70040_Z();

                if (vec3d != null)
                {
                    this.field_70159_w = vec3d.field_72450_a;
                    this.field_70181_x = vec3d.field_72448_b;
                    this.field_70179_y = vec3d.field_72449_c;
                    this.accelerationX = this.field_70159_w * 0.1D;
                    this.accelerationY = this.field_70181_x * 0.1D;
                    this.accelerationZ = this.field_70179_y * 0.1D;
                }

                if (source.func_76346_g() instanceof EntityLivingBase)
                {
                    this.shootingEntity = (EntityLivingBase)source.func_76346_g();
                }

                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Returns the brightness for this entity.
     */
    @Override
    public float func_70013_c()
    {
        return 1.0F;
    }

    /**
     * Gets how bright this entity is.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public int func_70070_b()
    {
        // Returns a constant packed light value, so the cloud is drawn the same whatever the
        // surrounding light.
        return 15728880;
    }
}
