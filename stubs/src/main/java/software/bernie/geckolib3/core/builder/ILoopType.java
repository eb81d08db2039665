// Stand-in for GeckoLib (software.bernie.geckolib3.core.builder.ILoopType): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
    enum EDefaultLoopTypes implements ILoopType {
        LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME
    }
}
