// Stand-in for Dissolution (ladysnake.dissolution.api.PossessionEvent): written from the mod's calls; not the real class.
package ladysnake.dissolution.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

// Posted when a soul player tries to possess an entity; ALLOW lets it, DENY stops it, DEFAULT leaves it to this mod's rules.
@Event.HasResult
public class PossessionEvent extends PlayerEvent {
    private final EntityLivingBase possessed;

    public PossessionEvent(EntityPlayer player, EntityLivingBase possessed) {
        super(player);
        this.possessed = possessed;
    }

    public EntityLivingBase getPossessed() {
        return possessed;
    }
}
