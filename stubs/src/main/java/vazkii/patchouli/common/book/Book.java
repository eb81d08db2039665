// Stand-in for Patchouli (vazkii.patchouli.common.book.Book): written from the mod's calls; not the real class.
package vazkii.patchouli.common.book;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class Book {
    public static final Map<ResourceLocation, Book> BOOKS = new HashMap<>();

    public final ResourceLocation resourceLoc;

    public Book(ResourceLocation resourceLoc) {
        this.resourceLoc = resourceLoc;
    }

    public String getModNamespace() {
        return resourceLoc.func_110624_b();
    }
}
