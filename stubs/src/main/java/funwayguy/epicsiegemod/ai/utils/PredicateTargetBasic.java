// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.utils.PredicateTargetBasic): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai.utils;

import com.google.common.base.Predicate;
import net.minecraft.entity.EntityLivingBase;

public class PredicateTargetBasic<T extends EntityLivingBase> implements Predicate<T> {
    private final Class<T> targetClass;

    public PredicateTargetBasic(Class<T> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public boolean apply(T input) {
        return input != null && this.targetClass.isInstance(input);
    }
}
