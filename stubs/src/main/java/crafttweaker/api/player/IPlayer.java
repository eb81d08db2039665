// Stand-in for CraftTweaker (crafttweaker.api.player.IPlayer): written from the mod's calls; not the real class.
package crafttweaker.api.player;

public interface IPlayer {
    Object getInternal();
}
