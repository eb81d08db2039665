// Stand-in for Minecraft 1.12.2 (net.minecraft.world.storage.loot.LootContext): written from the mod's calls; not the real class.
package net.minecraft.world.storage.loot;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

public class LootContext {
    private final float luck;
    private final WorldServer world;
    private final Entity lootedEntity;
    private final EntityPlayer player;
    private final DamageSource damageSource;

    public LootContext(float luckIn, WorldServer worldIn, Entity lootedEntityIn, EntityPlayer playerIn, DamageSource damageSourceIn) {
        this.luck = luckIn;
        this.world = worldIn;
        this.lootedEntity = lootedEntityIn;
        this.player = playerIn;
        this.damageSource = damageSourceIn;
    }

    /**
     * Vanilla's builder ends in a build call that makes the context, but this one only stores its
     * values and cannot turn them into a context.
     */
    public static class Builder {
        private final WorldServer world;
        private float luck;
        private Entity field_186476_c;
        private EntityPlayer field_186477_d;
        private DamageSource field_186478_e;

        public Builder(WorldServer worldIn) {
            this.world = worldIn;
        }

        public Builder func_186469_a(float luckIn) {
            this.luck = luckIn;
            return this;
        }

        public Builder func_186472_a(Entity entityIn) {
            this.field_186476_c = entityIn;
            return this;
        }

        public Builder func_186470_a(EntityPlayer playerIn) {
            this.field_186477_d = playerIn;
            return this;
        }

        public Builder func_186473_a(DamageSource dmgSource) {
            this.field_186478_e = dmgSource;
            return this;
        }
    }
}
