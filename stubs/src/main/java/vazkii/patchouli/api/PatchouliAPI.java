// Stand-in for Patchouli (vazkii.patchouli.api.PatchouliAPI): written from the mod's calls; not the real class.
package vazkii.patchouli.api;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import vazkii.patchouli.common.item.ItemModBook;

public class PatchouliAPI {
    public static IPatchouliAPI instance = new Impl();

    public interface IPatchouliAPI {
        void setConfigFlag(String flag, boolean value);

        ItemStack getBookStack(String book);
    }

    private static class Impl implements IPatchouliAPI {
        private final Map<String, Boolean> flags = new HashMap<>();

        @Override
        public void setConfigFlag(String flag, boolean value) {
            // Flags are stored but never read, unlike Patchouli, where config flags control which
            // book entries are shown.
            flags.put(flag, value);
        }

        @Override
        public ItemStack getBookStack(String book) {
            return ItemModBook.forBook(book);
        }
    }
}
