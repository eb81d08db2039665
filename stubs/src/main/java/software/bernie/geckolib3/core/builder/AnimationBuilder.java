// Stand-in for GeckoLib (software.bernie.geckolib3.core.builder.AnimationBuilder): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> names = new ArrayList<>();
    private final List<ILoopType> loops = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
        names.add(animationName);
        loops.add(loopType);
        return this;
    }
}
