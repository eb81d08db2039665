// Stand-in for Electroblob's Wizardry (electroblob.wizardry.client.animation.ModelRendererExtended): written from the mod's calls; not the real class.
package electroblob.wizardry.client.animation;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelRendererExtended extends ModelRenderer {
    private final ModelRenderer delegate;

    public ModelRendererExtended(ModelBase model, ModelRenderer delegate) {
        super(model);
        this.delegate = delegate;
    }

    // Wraps a model part so its rotation can be driven; an already wrapped part is returned as is.
    public static ModelRendererExtended wrap(ModelBase model, ModelRenderer renderer) {
        if (renderer instanceof ModelRendererExtended) return (ModelRendererExtended) renderer;
        return new ModelRendererExtended(model, renderer);
    }

    public void setRotation(float x, float y, float z) {
        this.field_78795_f = x;
        this.field_78796_g = y;
        this.field_78808_h = z;
        this.delegate.field_78795_f = x;
        this.delegate.field_78796_g = y;
        this.delegate.field_78808_h = z;
    }

    public void setRotationTo(ModelRenderer other) {
        setRotation(other.field_78795_f, other.field_78796_g, other.field_78808_h);
    }
}
