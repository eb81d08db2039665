// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.internal.FMLNetworkHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class FMLNetworkHandler {
    /**
     * Server side: opens the container the mod's gui handler gives. When the local client is connected through this
     * player's connection, its thread then opens the handler's screen, as Forge's open-GUI message does, and the
     * screen's container receives the server container's slot and property changes.
     */
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null || world.field_72995_K) return;
        Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
        if (!(element instanceof Container)) return;
        player.field_71070_bA = (Container) element;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, (Container) element));
        final Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || !(player instanceof EntityPlayerMP) || SimpleNetworkWrapper.clientConnection != ((EntityPlayerMP) player).field_71135_a) return;
        final Container[] client = new Container[1];
        mc.func_152344_a(() -> {
            Object screen = handler.getClientGuiElement(modGuiId, mc.field_71439_g, mc.field_71441_e, x, y, z);
            mc.func_147108_a((GuiScreen) screen);
            if (screen instanceof GuiContainer) client[0] = ((GuiContainer) screen).field_147002_h;
        });
        ((Container) element).func_75132_a(new IContainerListener() {
            public void func_71111_a(Container container, int slotIndex, ItemStack stack) {
                ItemStack copy = stack.func_77946_l();
                mc.func_152344_a(() -> {
                    if (client[0] != null && slotIndex < client[0].field_75151_b.size()) client[0].func_75141_a(slotIndex, copy);
                });
            }

            public void func_71112_a(Container container, int varToUpdate, int newValue) {
                mc.func_152344_a(() -> {
                    if (client[0] != null) client[0].func_75137_b(varToUpdate, newValue);
                });
            }
        });
    }
}
