// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.client.registry.ClientRegistry): written from the mod's calls; not the real class.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

/**
 * Renderers and key bindings are only stored in private collections; Forge installs them into the
 * renderer dispatcher and the game settings.
 */
public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();
    private static final List<KeyBinding> KEYS = new ArrayList<KeyBinding>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer) {
        RENDERERS.put(tileEntityClass, specialRenderer);
    }

    public static void registerKeyBinding(KeyBinding key) { KEYS.add(key); }
}
