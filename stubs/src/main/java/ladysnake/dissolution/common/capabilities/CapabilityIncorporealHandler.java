// Stand-in for Dissolution (ladysnake.dissolution.common.capabilities.CapabilityIncorporealHandler): written from the mod's calls; not the real class.
package ladysnake.dissolution.common.capabilities;

import java.util.Optional;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class CapabilityIncorporealHandler {
    @CapabilityInject(IIncorporealHandler.class)
    public static Capability<IIncorporealHandler> CAPABILITY_INCORPOREAL;

    public static Optional<IIncorporealHandler> getHandler(Entity entity) {
        if (entity == null || CAPABILITY_INCORPOREAL == null) return Optional.empty();
        return Optional.ofNullable(entity.getCapability(CAPABILITY_INCORPOREAL, null));
    }
}
