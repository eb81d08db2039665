// Stand-in for GeckoLib (software.bernie.geckolib3.core.manager.AnimationData): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        return animationControllers.put(value.getName(), value);
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return animationControllers;
    }
}
