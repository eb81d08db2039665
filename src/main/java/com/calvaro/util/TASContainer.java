package com.calvaro.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Simple class to contain association with a texture we are replacing, and how it should look. <br>
 * All possible visual change parameters are contained internally to reverse a change in {@link #revoke()} <br>
 * Both the original and replacing texture are {@link WeakReference Weak}.
 */
public class TASContainer {
    WeakReference<TextureAtlasSprite> original;
    WeakReference<TextureAtlasSprite> replacement;

    protected String oString;
    protected String rString;

    protected int originX;
    protected int originY;

    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    boolean set;
    int hash;

    /**
     * Both sprites are held weakly; don't use strong references.
     */
    public TASContainer(TextureAtlasSprite orig, TextureAtlasSprite repl) {
        original = new WeakReference<>(orig);
        oString = orig.func_94215_i();
        // Hash is captured once so it stays stable after the original sprite is collected.
        hash = oString.hashCode();

        originX = orig.func_130010_a();
        originY = orig.func_110967_i();

        minU = orig.func_94209_e();
        minV = orig.func_94206_g();
        maxU = orig.func_94212_f();
        maxV = orig.func_94210_h();

        replacement = new WeakReference<>(repl);
        rString = repl.func_94215_i();
        set = false;
    }

    @Override
    public String toString() {
        return oString;
    }

    /**
     * Makes sure:
     * <ol>
     *     <li>Both {@link WeakReference}'s reference non-null</li>
     * </ol>
     */
    public boolean valid() {
        return original.get() != null && replacement.get() != null;
    }

    /**
     * If {@link #set} is already true or either sprite is gone, returns false. Otherwise, saves the {@link #original original}'s position and UV mapping, then copies the {@link #replacement replacement}'s onto the {@link #original original}.
     */
    public boolean apply() {
        TextureAtlasSprite orig = original.get();
        TextureAtlasSprite repl = replacement.get();
        if(orig != null && repl != null && !set) {
            // The values are saved again here, so revoke restores the state just before this apply
            // rather than the state at construction.
            originX = orig.func_130010_a();
            originY = orig.func_110967_i();

            minU = orig.func_94209_e();
            minV = orig.func_94206_g();
            maxU = orig.func_94212_f();
            maxV = orig.func_94210_h();

            // Only the values saved above are undone by revoke; anything else this copy changes on
            // the original stays after revoke.
            orig.func_94217_a(repl);
            set = true;
            return true;
        }
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    private static final java.lang.reflect.Field oX = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "originX");
    private static final java.lang.reflect.Field oY = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "originY");

    private static final java.lang.reflect.Field nU = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "minU");
    private static final java.lang.reflect.Field xU = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "maxU");

    private static final java.lang.reflect.Field nV = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "minV");
    private static final java.lang.reflect.Field xV = ObfuscationReflectionHelper.findField(TextureAtlasSprite.class, "maxV");

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof TASContainer) {
            // Equality depends only on the original's name, so two containers for the same
            // original are equal whatever their replacements.
            return oString.equals(((TASContainer) other).oString);
        }
        return false;
    }

    /**
     * Restores the {@link #original original}'s saved position and UV mapping. Returns false if nothing was {@link #apply() applied} or either sprite is gone.
     */
    public boolean revoke() {
        // The replacement must still be alive even though only the original is written.
        if(original.get() != null && replacement.get() != null && set) {
            TextureAtlasSprite orig = original.get();
            try {
                oX.set(orig, originX);
                oY.set(orig, originY);
                nU.set(orig, minU);
                xU.set(orig, maxU);
                nV.set(orig, minV);
                xV.set(orig, maxV);
                // Clearing the flag lets apply run again later.
                set = false;
                return true;
            } catch (IllegalAccessException e) {
                // Rethrown unchecked so callers need no checked exception.
                throw new RuntimeException(e); // field reflection exception
            }
        }
        return false;
    }
}
