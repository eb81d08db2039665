// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelPlayer): written from the mod's calls; not the real class.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {

    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
    }
}
