// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.client.FMLClientHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.client;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() { return INSTANCE; }

    public boolean hasOptifine() {
        try {
            Class.forName("optifine.Installer", false, FMLClientHandler.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
