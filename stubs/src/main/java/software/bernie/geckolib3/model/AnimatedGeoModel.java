// Stand-in for GeckoLib (software.bernie.geckolib3.model.AnimatedGeoModel): written from the mod's calls; not the real class.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    // Runs every controller of the animatable's data for this id, then updates the queries.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
        for (AnimationController controller : data.getAnimationControllers().values()) {
            controller.process(customPredicate);
        }
        setMolangQueries(entity, 0);
    }

    public void setMolangQueries(IAnimatable animatable, double currentTick) {
    }
}
