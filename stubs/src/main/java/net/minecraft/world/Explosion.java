// Stand-in for Minecraft 1.12.2 (net.minecraft.world.Explosion): written from the mod's calls; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class Explosion {
    private final boolean causesFire;
    private final boolean damagesTerrain;
    private final Random random = new Random();
    protected final World field_77287_j;
    private final double x;
    private final double y;
    private final double z;
    private final Entity exploder;
    private final float size;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();
    private final Map<EntityPlayer, Vec3d> playerKnockbackMap = new HashMap<EntityPlayer, Vec3d>();

    public Explosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.field_77287_j = worldIn;
        this.exploder = entityIn;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
        this.causesFire = flaming;
        this.damagesTerrain = damagesTerrain;
    }

    /**
     * Minecraft casts rays from the centre that lose strength passing through blocks; this stub
     * instead tests every block in the sphere of radius size against a random power.
     */
    public void func_77278_a() {
        int r = (int) Math.ceil(this.size);
        if (this.damagesTerrain) {
            BlockPos center = new BlockPos(this.x, this.y, this.z);
            for (int dx = -r; dx <= r; ++dx) {
                for (int dy = -r; dy <= r; ++dy) {
                    for (int dz = -r; dz <= r; ++dz) {
                        BlockPos pos = center.func_177982_a(dx, dy, dz);
                        double dist = Math.sqrt(pos.func_177954_c(this.x - 0.5D, this.y - 0.5D, this.z - 0.5D));
                        if (dist > this.size) {
                            continue;
                        }
                        IBlockState state = this.field_77287_j.func_180495_p(pos);
                        if (state.func_177230_c().isAir(state, this.field_77287_j, pos)) {
                            continue;
                        }
                        float resistance = state.func_177230_c().getExplosionResistance(this.field_77287_j, pos, this.exploder, this);
                        float power = this.size * (0.7F + this.random.nextFloat() * 0.6F) - (float) dist;
                        if ((resistance + 0.3F) * 0.3F < power) {
                            this.affectedBlockPositions.add(pos);
                        }
                    }
                }
            }
        }
        double reach = this.size * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(this.x - reach - 1.0D, this.y - reach - 1.0D, this.z - reach - 1.0D, this.x + reach + 1.0D, this.y + reach + 1.0D, this.z + reach + 1.0D);
        List<Entity> list = this.field_77287_j.func_72872_a(Entity.class, box);
        list.remove(this.exploder);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this.field_77287_j, this, list));
        // Damage and push here ignore how far blocks shield the entity, blast protection
        // enchantments and immunity to explosions, all of which Minecraft applies.
        for (Entity entity : list) {
            double dx = entity.field_70165_t - this.x;
            double dy = entity.field_70163_u - this.y;
            double dz = entity.field_70161_v - this.z;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double scaled = dist / reach;
            if (scaled > 1.0D || dist == 0.0D) {
                continue;
            }
            double impact = 1.0D - scaled;
            entity.func_70097_a(DamageSource.func_94539_a(this), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            entity.field_70159_w += dx / dist * impact;
            entity.field_70181_x += dy / dist * impact;
            entity.field_70179_y += dz / dist * impact;
            // Minecraft leaves out spectators and flying creative players here; this stub records
            // every player in reach.
            if (entity instanceof EntityPlayer) {
                this.playerKnockbackMap.put((EntityPlayer) entity, new Vec3d(dx / dist * impact, dy / dist * impact, dz / dist * impact));
            }
        }
    }

    /**
     * The spawnParticles argument is ignored and no sound plays, unlike in Minecraft.
     */
    public void func_77279_a(boolean spawnParticles) {
        for (BlockPos pos : this.affectedBlockPositions) {
            IBlockState state = this.field_77287_j.func_180495_p(pos);
            if (state.func_177230_c().isAir(state, this.field_77287_j, pos)) {
                continue;
            }
            if (this.random.nextFloat() < 1.0F / this.size) {
                state.func_177230_c().func_176226_b(this.field_77287_j, pos, state, 0);
            }
            state.func_177230_c().onBlockExploded(this.field_77287_j, pos, this);
        }
        if (this.causesFire) {
            for (BlockPos pos : this.affectedBlockPositions) {
                if (this.random.nextInt(3) == 0 && this.field_77287_j.func_175623_d(pos) && this.field_77287_j.func_180495_p(pos.func_177977_b()).func_185913_b()) {
                    this.field_77287_j.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

    /** The knockback each player in reach took, which the server sends his client. */
    public Map<EntityPlayer, Vec3d> func_77277_b() {
        return this.playerKnockbackMap;
    }

    public List<BlockPos> func_180343_e() {
        return this.affectedBlockPositions;
    }

    /**
     * For primed TNT, Minecraft returns whoever lit it; this stub gives null.
     */
    public EntityLivingBase func_94613_c() {
        return this.exploder instanceof EntityLivingBase ? (EntityLivingBase) this.exploder : null;
    }
}
