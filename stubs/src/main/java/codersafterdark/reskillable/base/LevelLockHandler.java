// Stand-in for Reskillable (codersafterdark.reskillable.base.LevelLockHandler): written from the mod's calls; not the real class.
package codersafterdark.reskillable.base;

import codersafterdark.reskillable.api.data.FuzzyLockKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelLockHandler {
    // Lock key types made from objects of each class (for example ItemStack), in registration order.
    private static final Map<Class<?>, List<Class<? extends FuzzyLockKey>>> lockKeys = new HashMap<>();

    @SafeVarargs
    public static void registerLockKey(Class<?> keyClass, Class<? extends FuzzyLockKey>... lockTypes) {
        lockKeys.computeIfAbsent(keyClass, k -> new ArrayList<>()).addAll(Arrays.asList(lockTypes));
    }
}
