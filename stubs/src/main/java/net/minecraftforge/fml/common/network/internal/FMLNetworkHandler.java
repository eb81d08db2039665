// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.internal.FMLNetworkHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
    /** Server side: opens the container the mod's gui handler gives (screens are not shown here). */
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null || world.field_72995_K) return;
        Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
        if (!(element instanceof Container)) return;
        player.field_71070_bA = (Container) element;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, (Container) element));
    }
}
