// Stand-in for Patchouli (vazkii.patchouli.common.item.ItemModBook): written from the mod's calls; not the real class.
package vazkii.patchouli.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import vazkii.patchouli.common.book.Book;

public class ItemModBook extends Item {
    public static final String TAG_BOOK = "patchouli:book";
    public static final ItemModBook INSTANCE = new ItemModBook();

    public static ItemStack forBook(String book) {
        ItemStack stack = new ItemStack(INSTANCE);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG_BOOK, book);
        stack.func_77982_d(tag);
        return stack;
    }

    // The book named in the stack's tag, created on first request.
    public static Book getBook(ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o() || !stack.func_77978_p().func_74764_b(TAG_BOOK)) return null;
        ResourceLocation id = new ResourceLocation(stack.func_77978_p().func_74779_i(TAG_BOOK));
        Book book = Book.BOOKS.get(id);
        if (book == null) {
            book = new Book(id);
            Book.BOOKS.put(id, book);
        }
        return book;
    }
}
