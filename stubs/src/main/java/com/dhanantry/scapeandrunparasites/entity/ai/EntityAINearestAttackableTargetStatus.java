// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

public class EntityAINearestAttackableTargetStatus<T extends net.minecraft.entity.EntityLivingBase> extends net.minecraft.entity.ai.EntityAITarget {
}
