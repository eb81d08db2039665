// Stand-in for GeckoLib (software.bernie.geckolib3.core.IAnimatable): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    void registerControllers(AnimationData data);

    AnimationFactory getFactory();
}
