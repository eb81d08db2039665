// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAttackMeleeStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

public class EntityAIAttackMeleeStatus extends net.minecraft.entity.ai.EntityAIBase {
}
