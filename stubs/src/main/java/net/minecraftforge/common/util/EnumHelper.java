// Stand-in for Forge 1.12.2 (net.minecraftforge.common.util.EnumHelper): written from the mod's calls; not the real class.
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import net.minecraft.item.Item;
import java.lang.reflect.Method;

/**
 * Makes a new constant of an enum without adding it to values(): the constant gets its name,
 * the next ordinal, and the given values in the order the enum declares its instance fields.
 */
public class EnumHelper {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    private static <T extends Enum<T>> T addEnum(Class<T> type, String name, Object... values) {
        try {
            Class<?> uc = Class.forName("sun.misc.Unsafe");
            Field uf = uc.getDeclaredField("theUnsafe");
            uf.setAccessible(true);
            Object u = uf.get(null);
            Method offset = uc.getMethod("objectFieldOffset", Field.class);
            Method putObject = uc.getMethod("putObject", Object.class, long.class, Object.class);
            Method putInt = uc.getMethod("putInt", Object.class, long.class, int.class);
            Method putFloat = uc.getMethod("putFloat", Object.class, long.class, float.class);
            T made = type.cast(uc.getMethod("allocateInstance", Class.class).invoke(u, type));
            putObject.invoke(u, made, offset.invoke(u, Enum.class.getDeclaredField("name")), name);
            putInt.invoke(u, made, offset.invoke(u, Enum.class.getDeclaredField("ordinal")), type.getEnumConstants().length);
            int i = 0;
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || i >= values.length) continue;
                Object v = values[i++];
                Object off = offset.invoke(u, f);
                if (f.getType() == int.class) putInt.invoke(u, made, off, ((Number) v).intValue());
                else if (f.getType() == float.class) putFloat.invoke(u, made, off, ((Number) v).floatValue());
                else putObject.invoke(u, made, off, v);
            }
            return made;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not add " + name + " to " + type.getName(), e);
        }
    }
}
