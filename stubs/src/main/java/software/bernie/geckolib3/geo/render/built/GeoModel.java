// Stand-in for GeckoLib (software.bernie.geckolib3.geo.render.built.GeoModel): written from the mod's calls; not the real class.
package software.bernie.geckolib3.geo.render.built;

public class GeoModel {
}
