// Stand-in for GeckoLib (software.bernie.geckolib3.resource.GeckoLibCache): written from the mod's calls; not the real class.
package software.bernie.geckolib3.resource;

import java.util.HashMap;
import java.util.Map;

public class GeckoLibCache {
    private static GeckoLibCache instance;

    public final Parser parser = new Parser();

    public static GeckoLibCache getInstance() {
        if (instance == null) instance = new GeckoLibCache();
        return instance;
    }

    public static class Parser {
        private final Map<String, Double> values = new HashMap<>();

        public void setValue(String name, double value) {
            values.put(name, value);
        }
    }
}
