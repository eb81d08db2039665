// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.ObfuscationReflectionHelper): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    /**
     * Names are used exactly as given, with no remapping of names as in Forge, and failures come
     * back as a plain RuntimeException.
     */
    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Unable to find field " + fieldName + " in " + clazz.getName(), e);
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?> returnType, Class<?>... parameterTypes) {
        try {
            Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (returnType != null && m.getReturnType() != returnType) throw new NoSuchMethodException(methodName + " returns " + m.getReturnType());
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find method " + methodName + " in " + clazz.getName(), e);
        }
    }
}
