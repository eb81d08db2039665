// Stand-in for Cyberware (flaxbeard.cyberware.client.render.RenderPlayerCyberware): written from the mod's calls; not the real class.
package flaxbeard.cyberware.client.render;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;

public class RenderPlayerCyberware extends RenderPlayer {
    public RenderPlayerCyberware(RenderManager renderManager, boolean smallArms) {
        super(renderManager, smallArms);
    }
}
