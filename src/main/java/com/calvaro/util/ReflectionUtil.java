package com.calvaro.util;

import com.calvaro.SRPCReference;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective lookups and calls that turn checked failures into unchecked ones.
 */
public class ReflectionUtil {
    public static <T> Class<? extends T> getClazz(Class<T> superClass, String name) {
        try {
            return Class.forName(name).asSubclass(superClass);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The target is null for a static field.
     */
    public static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The type only fixes the result type, so a primitive type such as Integer.TYPE gives its
     * boxed value.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type, Field field, Object target) {
        return (T) get(field, target);
    }

    public static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs server-only code reached on the client.
     */
    public static void logSideConflict(String message) {
        SRPCReference.logger.warn(message);
    }
}
