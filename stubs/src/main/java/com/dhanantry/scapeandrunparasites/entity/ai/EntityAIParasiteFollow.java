// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIParasiteFollow): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

public class EntityAIParasiteFollow extends net.minecraft.entity.ai.EntityAIBase {
}
