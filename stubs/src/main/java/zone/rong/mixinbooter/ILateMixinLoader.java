// Stand-in for MixinBooter (zone.rong.mixinbooter.ILateMixinLoader): written from the mod's calls; not the real class.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
