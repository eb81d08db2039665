// Stand-in for GeckoLib (software.bernie.geckolib3.core.controller.AnimationController): written from the mod's calls; not the real class.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected final T animatable;
    private final String name;
    public double transitionLengthTicks;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public String getName() {
        return name;
    }

    /**
     * Only stores the builder, unlike GeckoLib, which stops on a null or empty builder and queues
     * a new one's animations with a transition.
     */
    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimation = builder;
    }

    // Hands the event to the predicate with this controller attached; STOP clears the animation.
    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        PlayState state = animationPredicate.test(event);
        if (state == PlayState.STOP) currentAnimation = null;
        return state;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
