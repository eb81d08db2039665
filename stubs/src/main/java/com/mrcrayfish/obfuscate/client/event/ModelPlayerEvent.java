// Stand-in for Obfuscate (com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent): written from the mod's calls; not the real class.
package com.mrcrayfish.obfuscate.client.event;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelPlayerEvent extends Event {
    private final EntityPlayer player;
    private final ModelPlayer modelPlayer;
    private final float partialTicks;

    public ModelPlayerEvent(EntityPlayer player, ModelPlayer modelPlayer, float partialTicks) {
        this.player = player;
        this.modelPlayer = modelPlayer;
        this.partialTicks = partialTicks;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public ModelPlayer getModelPlayer() {
        return modelPlayer;
    }

    public static class Render extends ModelPlayerEvent {
        public Render(EntityPlayer player, ModelPlayer modelPlayer, float partialTicks) {
            super(player, modelPlayer, partialTicks);
        }

        public static class Pre extends Render {
            public Pre(EntityPlayer player, ModelPlayer modelPlayer, float partialTicks) {
                super(player, modelPlayer, partialTicks);
            }
        }
    }
}
