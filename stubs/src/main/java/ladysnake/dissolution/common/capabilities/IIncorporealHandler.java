// Stand-in for Dissolution (ladysnake.dissolution.common.capabilities.IIncorporealHandler): written from the mod's calls; not the real class.
package ladysnake.dissolution.common.capabilities;

import net.minecraft.entity.EntityLivingBase;

public interface IIncorporealHandler {
    // True while the player is a soul out of its body, possessing or not.
    boolean isIncorporeal();

    EntityLivingBase getPossessed();
}
