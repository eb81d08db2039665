package com.calvaro.client.model.block;

import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nullable;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This is a baked model that delegates to either the original or the replacement model
 * depending on the client config and the current player.
 */
@SideOnly(Side.CLIENT)
@MethodsReturnNonnullByDefault
public class BakedModelParaBush implements IBakedModel {

    private final IBakedModel original;
    private final IBakedModel replacement;

    public BakedModelParaBush(IBakedModel orig, IBakedModel repl) {
        this.original = orig;
        this.replacement = repl;
    }

    /**
     <p>
     Determines which of the 2 baked models exist at a given point in time
     depending on if the config option {@link ConfigMain.ClientSide#transparentFlora transparent flora} is
     set to true AND if the player is a parasite
     </p>

     @return if all conditions above match, the replacement. otherwise, the original model
     */
    private IBakedModel getProperModel() {
        // This choice is made again on every call rather than cached. A config toggle or a change
        // in the player's parasite status therefore shows up on the next call without rebaking.
        return ConfigMain.client.transparentFlora && ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g) ?
                replacement : original;
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
        // Every IBakedModel method below goes through getProperModel. Quads, ambient occlusion,
        // gui 3d, built-in renderer, particle texture and overrides all come from whichever model
        // is selected at that call.
        return getProperModel().func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_188618_c() {
        return getProperModel().func_188618_c();
    }

    @Override
    public boolean func_177555_b() {
        return getProperModel().func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return getProperModel().func_177556_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return getProperModel().func_177554_e();
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return getProperModel().func_188617_f();
    }
}
