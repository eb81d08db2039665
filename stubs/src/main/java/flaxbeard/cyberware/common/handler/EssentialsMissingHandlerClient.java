// Stand-in for Cyberware (flaxbeard.cyberware.common.handler.EssentialsMissingHandlerClient): written from the mod's calls; not the real class.
package flaxbeard.cyberware.common.handler;

import flaxbeard.cyberware.client.render.RenderPlayerCyberware;

public class EssentialsMissingHandlerClient {
    // Set by the client when the player renderers are made.
    public static RenderPlayerCyberware renderLargeArms;
    private static RenderPlayerCyberware renderSmallArms;
}
