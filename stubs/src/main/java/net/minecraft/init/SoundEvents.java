// Stand-in for Minecraft 1.12.2 (net.minecraft.init.SoundEvents): written from the mod's calls; not the real class.
package net.minecraft.init;

// The vanilla sound names are not known here; each event is named after its field.
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187537_bA = sound("field_187537_bA");
    public static final SoundEvent field_187539_bB = sound("field_187539_bB");
    public static final SoundEvent field_187543_bD = sound("field_187543_bD");
    public static final SoundEvent field_187561_bM = sound("field_187561_bM");
    public static final SoundEvent field_187602_cF = sound("field_187602_cF");
    public static final SoundEvent field_187604_bf = sound("field_187604_bf");
    public static final SoundEvent field_187616_bj = sound("field_187616_bj");
    public static final SoundEvent field_187618_I = sound("field_187618_I");
    public static final SoundEvent field_187621_J = sound("field_187621_J");
    public static final SoundEvent field_187698_i = sound("field_187698_i");
    public static final SoundEvent field_187720_cs = sound("field_187720_cs");
    public static final SoundEvent field_187724_dU = sound("field_187724_dU");
    public static final SoundEvent field_187730_dW = sound("field_187730_dW");
    public static final SoundEvent field_187752_dd = sound("field_187752_dd");
    public static final SoundEvent field_187763_eJ = sound("field_187763_eJ");
    public static final SoundEvent field_187789_eW = sound("field_187789_eW");
    public static final SoundEvent field_187794_dy = sound("field_187794_dy");
    public static final SoundEvent field_187825_fO = sound("field_187825_fO");
    public static final SoundEvent field_187827_fP = sound("field_187827_fP");
    public static final SoundEvent field_187876_fn = sound("field_187876_fn");
    public static final SoundEvent field_187904_gd = sound("field_187904_gd");
    public static final SoundEvent field_187926_gz = sound("field_187926_gz");
    public static final SoundEvent field_187945_hs = sound("field_187945_hs");
    public static final SoundEvent field_190021_aL = sound("field_190021_aL");
    public static final SoundEvent field_191263_gW = sound("field_191263_gW");

    /**
     * Builds a new, unregistered SoundEvent for each field, whereas vanilla SoundEvents fetches
     * events from SoundEvent.REGISTRY and throws IllegalStateException for a name that is not
     * registered.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
