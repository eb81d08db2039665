package com.calvaro.block;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * GeckoLib animatable shared by the hi enchanting table's tile entity and its item, so both play
 * the same idle loop. Implementers only supply their own factory.
 */
public interface IHiEnchantmentTable extends IAnimatable {

    @Override
    default void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, event -> {
            // No blend time; the idle loop always plays.
            event.getController().transitionLengthTicks = 0;
            event.getController().setAnimation(new AnimationBuilder().addAnimation("anim.hi_enchanting_table.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }));
    }
}
