// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.api.ITaskModifier): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.api;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

public interface ITaskModifier {
    EntityAIBase getReplacement(EntityLiving host, EntityAIBase entry);
}
