/*
 * Keeps an indexed list of config classes and converts each one to an NBTTagCompound on the
 * sending side and back into field values on the receiving side. sendPayload and
 * sendPayloadToPlayer call send for each list entry and wrap the result in a
 * SyncedConfigUpdatePacket tagged with the entry's index; receivePayload maps that index back to a
 * class and calls get. send and get recurse through declared fields with subSend and subGet, which
 * must keep the same key scheme and type order. Scalars and enums become strings, arrays become
 * string lists, and parseValue, parseArray and setField turn them back.
 */
package com.calvaro.config;

import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.network.SyncedConfigUpdatePacket;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Copies static config fields from server to clients through NBT. Every value travels as a string
 * tag keyed by its dotted path. An example key is
 * "com.calvaro.config.ConfigMain.logging.verboseConfigLogging".
 */
public class ConfigSyncer {

    /**
     * A class's position in this list is the ordinal carried in its packet, so both sides must
     * register the same classes in the same order. Duplicates are not rejected, so a class
     * registered twice gets two ordinals and is sent twice.
     */
    public static List<Class<?>> configs = new ArrayList<>();

    public static void registerConfig(@Nonnull Class<?> clazz) {
        // Classes without @SyncedConfig are dropped silently and never get an ordinal.
        SyncedConfig anno = clazz.getAnnotation(SyncedConfig.class);
        if (anno == null) {
            return;
        }
        configs.add(clazz);
    }

    public static void registerConfig(@Nonnull Class<?>... clazzes) {
        for (Class<?> clazz : clazzes) {
            registerConfig(clazz);
        }
    }

    public static void sendPayload() {
        for (int i = 0; i < configs.size(); i++) {
            try {
                // If packaging one config fails, the error is logged and the loop goes on to the
                // next config, so only that config goes unsent.
                SRPCNetwork.PACKET_HANDLER.sendToAll(new SyncedConfigUpdatePacket(i, send(configs.get(i))));
            } catch (IllegalAccessException e) {
                SRPCReference.logger.error("Failed to package config variables for config {}", configs.get(i).getName());
            }
        }
    }

    public static void sendPayloadToPlayer(EntityPlayerMP player) {
        for (int i = 0; i < configs.size(); i++) {
            try {
                SRPCNetwork.PACKET_HANDLER.sendTo(new SyncedConfigUpdatePacket(i, send(configs.get(i))), player);
            } catch (IllegalAccessException e) {
                SRPCReference.logger.error("Failed to package config variables for config {}", configs.get(i).getName());
            }
        }
    }

    public static void receivePayload(int ordinal, NBTTagCompound payload) {
        // An ordinal outside 0..size-1, such as 3 when three configs are registered, gives null,
        // and the payload is ignored without a log entry.
        Class<?> clazz = ordinal >= 0 && ordinal < configs.size() ? configs.get(ordinal) : null;
        if (clazz == null) {
            return;
        }
        try {
            get(clazz, payload);
        } catch (IllegalAccessException e) {
            // Only IllegalAccessException is caught. A malformed number or an out-of-range enum
            // ordinal throws an unchecked exception out of this method, and fields set before that
            // point keep their new values.
            SRPCReference.logger.error("Failed to parse config variables for config {}", clazz.getName());
        }
    }

    @Nullable
    public static NBTTagCompound send(Class<?> clazz) throws IllegalAccessException {

        SyncedConfig anno = clazz.getAnnotation(SyncedConfig.class);
        if (anno == null) {
            return null;
        }

        NBTTagCompound payload = new NBTTagCompound();
        // The top level starts with a null instance because only static fields are read there
        // (allStatic true). The class name is the key prefix, and syncAll decides whether
        // unannotated fields are included.
        subSend(payload, clazz.getName(), null, clazz, anno.syncAll(), true);
        if (ConfigMain.logging.verboseConfigLogging) {
            for (String key : payload.func_150296_c()) {
                SRPCReference.logger.info(key + " sending " + payload.func_74781_a(key));
            }
        }
        return payload;

    }

    public static void get(Class<?> clazz, NBTTagCompound payload) throws IllegalAccessException {

        // Keys are logged before the annotation check, so a payload for an unannotated class is
        // still logged but changes nothing.
        if (ConfigMain.logging.verboseConfigLogging) {
            for (String key : payload.func_150296_c()) {
                SRPCReference.logger.info(key + " receiving " + payload.func_74781_a(key));
            }
        }

        SyncedConfig anno = clazz.getAnnotation(SyncedConfig.class);
        if (anno == null) {
            return;
        }

        subGet(payload, clazz.getName(), null, clazz, anno.syncAll(), true);

    }

    /**
     * Reads the array from the object passed as payload (null for static fields) and returns its
     * elements through String.valueOf; for example, int[]{3, -1} gives {"3", "-1"}. A String[] is
     * returned as the field's own array. Any other array type, such as byte[] or an enum array,
     * gives an empty array, and parseArray has no branch for those types, so the receiving field
     * stays as it is.
     */
    public static String[] convertArray(Field field, @Nullable Object payload) throws IllegalAccessException {

        List<String> strings = new ArrayList<>();

        if (field.getType() == int[].class) {
            for (int obj : (int[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == Integer[].class) {
            for (Integer obj : (Integer[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == long[].class) {
            for (long obj : (long[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == Long[].class) {
            for (Long obj : (Long[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == boolean[].class) {
            for (boolean obj : (boolean[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == Boolean[].class) {
            for (Boolean obj : (Boolean[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == double[].class) {
            for (double obj : (double[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == Double[].class) {
            for (Double obj : (Double[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == float[].class) {
            for (float obj : (float[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == Float[].class) {
            for (Float obj : (Float[]) field.get(payload)) {
                strings.add(String.valueOf(obj));
            }
        } else if (field.getType() == String[].class) {
            return (String[]) field.get(payload);
        }

        return strings.toArray(new String[0]);

    }

    /**
     * Walks only the fields that clazz itself declares and writes one key per synced field, named
     * prepend + "." + field name. category is the object the fields are read from: null at the top
     * level, and the nested field's value below it.
     */
    private static void subSend(NBTTagCompound payload, String prepend, @Nullable Object category, @Nonnull Class<?> clazz, boolean allSynced, boolean allStatic) throws IllegalAccessException {

        for (Field field : clazz.getDeclaredFields()) {
            String fieldname = prepend + "." + field.getName();
            boolean synced = allSynced || field.isAnnotationPresent(SyncedConfigField.class);

            // Only the top-level class skips instance fields. Inside a nested object allStatic is
            // false, so its instance fields are read from category.
            if (allStatic && !Modifier.isStatic(field.getModifiers())) {
                if (synced) {
                    SRPCReference.logger.error("Non-static field " + fieldname + " annotated with SyncedConfigField!");
                }
                continue;
            }

            // The enum check comes before the scalar test, and an enum is sent as its ordinal; for
            // example, the third constant is sent as "2". The receiving enum must list its
            // constants in the same order.
            if (field.getType().isEnum()) {
                if (synced) {
                    payload.func_74778_a(fieldname, String.valueOf(((Enum) field.get(category)).ordinal()));
                }
                continue;
            }

            if (field.getType().isArray()) {
                if (synced) {
                    addStringArrayToNBT(payload, fieldname, convertArray(field, category));
                }
                continue;
            }

            // Primitives include byte, short and char. They are sent here, but parseValue has no
            // branch for them, so the receiver leaves them unchanged.
            if (field.getType().isPrimitive() || Number.class.isAssignableFrom(field.getType()) || field.getType() == Boolean.class || field.getType() == String.class) {
                if (synced) {
                    payload.func_74778_a(fieldname, String.valueOf(field.get(category)));
                }
            } else {
                // Any other type is treated as a nested category: its current value becomes the
                // instance to read, the key becomes the new prefix, and this field's synced flag
                // becomes the default for every field inside it. No key is written for the nested
                // field itself.
                subSend(payload, fieldname, field.get(category), field.getType(), synced, false);
            }
        }

    }

    /**
     * Builds a new array of raw.length elements and assigns it, replacing the old array rather
     * than filling it, so the length follows the sender. A bad number throws
     * NumberFormatException, while Boolean.parseBoolean turns anything other than "true" (in any
     * case) into false.
     */
    public static void parseArray(Field field, @Nullable Object payload, String[] raw) throws IllegalAccessException {

        if (field.getType() == int[].class) {
            int[] arr = new int[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Integer.parseInt(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == Integer[].class) {
            Integer[] arr = new Integer[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Integer.parseInt(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == long[].class) {
            long[] arr = new long[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Long.parseLong(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == Long[].class) {
            Long[] arr = new Long[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Long.parseLong(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == double[].class) {
            double[] arr = new double[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Double.parseDouble(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == Double[].class) {
            Double[] arr = new Double[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Double.parseDouble(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == boolean[].class) {
            boolean[] arr = new boolean[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Boolean.parseBoolean(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == Boolean[].class) {
            Boolean[] arr = new Boolean[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Boolean.parseBoolean(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == float[].class) {
            float[] arr = new float[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Float.parseFloat(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == Float[].class) {
            Float[] arr = new Float[raw.length];
            for (int i = 0; i < raw.length; i++) {
                arr[i] = Float.parseFloat(raw[i]);
            }
            setField(field, payload, arr);
        } else if (field.getType() == String[].class) {
            setField(field, payload, raw);
        }

    }

    /**
     * Primitive and boxed variants share one parse call, and autoboxing passes the value to
     * setField. A String field gets the raw text as is, so a null sent as "null" arrives as that
     * text.
     */
    public static void parseValue(Field field, @Nullable Object payload, String raw) throws IllegalAccessException {
        if (field.getType() == int.class) {
            setField(field, payload, Integer.parseInt(raw));
        } else if (field.getType() == Integer.class) {
            setField(field, payload, Integer.parseInt(raw));
        } else if (field.getType() == long.class) {
            setField(field, payload, Long.parseLong(raw));
        } else if (field.getType() == Long.class) {
            setField(field, payload, Long.parseLong(raw));
        } else if (field.getType() == double.class) {
            setField(field, payload, Double.parseDouble(raw));
        } else if (field.getType() == Double.class) {
            setField(field, payload, Double.parseDouble(raw));
        } else if (field.getType() == boolean.class) {
            setField(field, payload, Boolean.parseBoolean(raw));
        } else if (field.getType() == Boolean.class) {
            setField(field, payload, Boolean.parseBoolean(raw));
        } else if (field.getType() == float.class) {
            setField(field, payload, Float.parseFloat(raw));
        } else if (field.getType() == Float.class) {
            setField(field, payload, Float.parseFloat(raw));
        } else if (field.getType() == String.class) {
            setField(field, payload, raw);
        }
    }

    /**
     * Every received value is assigned through this method, so verbose logging records every
     * assignment. payload is the owning instance, or null for static fields.
     */
    private static void setField(Field field, Object payload, Object value) throws IllegalAccessException {
        if (ConfigMain.logging.verboseConfigLogging) {
            if (!field.getType().isArray()) {
                SRPCReference.logger.info("setting " + field.getName() + " to " + value);
            } else {
                // wrapping handles primitive arrays too; the outer brackets are stripped again
                String shown = Arrays.deepToString(new Object[]{value});
                // For int[]{1, 2}, the wrapped form prints "[[1, 2]]" and the substring leaves
                // "[1, 2]".
                SRPCReference.logger.info("setting " + field.getName() + " to " + shown.substring(1, shown.length() - 1));
            }
        }
        field.set(payload, value);
    }

    /**
     * Mirrors subSend with the same traversal, key scheme and type order, but reads strings and
     * writes fields. A missing or wrongly typed key is logged and the field keeps its local value,
     * so the remaining fields are still applied.
     */
    private static void subGet(NBTTagCompound payload, String prepend, @Nullable Object category, @Nonnull Class<?> clazz, boolean allSynced, boolean allStatic) throws IllegalAccessException {

        for (Field field : clazz.getDeclaredFields()) {
            String fieldname = prepend + "." + field.getName();
            boolean synced = allSynced || field.isAnnotationPresent(SyncedConfigField.class);

            if (allStatic && !Modifier.isStatic(field.getModifiers())) {
                if (synced) {
                    SRPCReference.logger.error("Non-static field annotated with SyncedConfigField!");
                }
                continue;
            }

            if (field.getType().isEnum()) {
                if (synced) {
                    if (!payload.func_150297_b(fieldname, 8)) {// type 8 is NBTTagString
                        SRPCReference.logger.error("Field " + fieldname + " not found!");
                    } else {
                        // The ordinal indexes getEnumConstants directly, so a value outside the
                        // range throws ArrayIndexOutOfBoundsException.
                        setField(field, category, field.getType().getEnumConstants()[Integer.parseInt(payload.func_74779_i(fieldname))]);
                    }
                }
                continue;
            }

            if (field.getType().isArray()) {
                if (synced) {

                    // null means the key is absent or is not a list. An empty list gives an empty
                    // array, which empties the field.
                    String[] raw = getStringArrayFromNBT(payload, fieldname);
                    if (raw == null) {
                        SRPCReference.logger.error("Field " + fieldname + " not found!");
                    } else {
                        parseArray(field, category, raw);
                    }

                }
                continue;
            }

            if (field.getType().isPrimitive() || Number.class.isAssignableFrom(field.getType()) || field.getType() == Boolean.class || field.getType() == String.class) {
                if (synced) {
                    if (!payload.func_150297_b(fieldname, 8)) {// type 8 is NBTTagString
                        SRPCReference.logger.error("Field " + fieldname + " not found!");
                    } else {
                        parseValue(field, category, payload.func_74779_i(fieldname));
                    }
                }
            } else {
                // The nested object is not replaced: its existing instance receives the inner
                // field values.
                subGet(payload, fieldname, field.get(category), field.getType(), synced, false);
            }
        }

    }

    /**
     * Returns null when name is absent or holds something other than an NBTTagList. Entries that
     * are not NBTTagString are skipped, so the result can be shorter than the list.
     */
    @Nullable
    public static String[] getStringArrayFromNBT(NBTTagCompound nbt, String name) {
        NBTBase base = nbt.func_74781_a(name);
        if (!(base instanceof NBTTagList)) {
            return null;
        }
        NBTTagList list = (NBTTagList) base;
        List<String> strings = new ArrayList<>();
        list.forEach(nbtBase -> {
            if (nbtBase instanceof NBTTagString) {
                strings.add(((NBTTagString) nbtBase).func_150285_a_());
            }
        });
        return strings.toArray(new String[0]);
    }

    /**
     * Each element becomes one NBTTagString, in order, inside a new NBTTagList, which
     * getStringArrayFromNBT reads back under the same name.
     */
    public static void addStringArrayToNBT(NBTTagCompound nbt, String name, String[] arr) {
        NBTTagList list = new NBTTagList();
        for (String string : arr) {
            list.func_74742_a(new NBTTagString(string));
        }
        nbt.func_74782_a(name, list);
    }

}
