// Stand-in for Minecraft 1.12.2 (net.minecraft.client.util.ITooltipFlag): written from the mod's calls; not the real class.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean isAdvanced;

        TooltipFlags(boolean advanced) {
            this.isAdvanced = advanced;
        }

        @Override
        public boolean func_194127_a() {
            return isAdvanced;
        }
    }
}
