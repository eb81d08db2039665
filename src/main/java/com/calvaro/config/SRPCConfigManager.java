package com.calvaro.config;

import com.calvaro.SRPCReference;
import com.calvaro.handler.ConfigHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Loads the {@link CleanConfig} classes from their files and copies the file values into their
 * fields. Top-level statics go in the class's category; each nested object is a subcategory named
 * by its field's {@link Config.Name}.
 */
public class SRPCConfigManager {

    /**
     * Fixed order: ConfigSyncer numbers the classes by their index here.
     */
    private static final Class<?>[] CONFIG_CLASSES = { ConfigMain.class, ConfigMobs.class, ConfigArmageddon.class };

    /**
     * Each field's value as written in its class, keyed by its dotted path. Taken on the first
     * sync, before any file value is copied in, so a reset restores the class defaults.
     */
    private static final Map<String, Object> DEFAULTS = new HashMap<>();

    public static Class<?>[] getModConfigClasses() {
        return CONFIG_CLASSES.clone();
    }

    /**
     * Opens each file and registers it in Forge's map under the path that
     * ConfigHandler.getConfiguration looks up, then syncs and checks the versions.
     */
    @SuppressWarnings("unchecked")
    public static void init() {
        try {
            Map<String, Configuration> configs = (Map<String, Configuration>) ObfuscationReflectionHelper.findField(ConfigManager.class, "CONFIGS").get(null);
            for (Class<?> clazz : CONFIG_CLASSES) {
                String path = ConfigHandler.getConfigurationPath(clazz);
                configs.put(path, new Configuration(new File(path)));
            }
        } catch (IllegalAccessException e) {
            SRPCReference.logger.error("Failed to register the config files.", e);
        }
        sync("calvaro", Config.Type.INSTANCE);
        ConfigHandler.checkConfigVersion(CONFIG_CLASSES);
    }

    /**
     * Copies the file values of every config class of this mod and type into its fields, adding
     * missing entries with their defaults, and saves files that changed.
     */
    public static void sync(String modid, Config.Type type) {
        MinecraftForge.EVENT_BUS.post(new SRPCConfigChangedEvent.Pre(false));
        for (Class<?> clazz : CONFIG_CLASSES) {
            CleanConfig anno = clazz.getAnnotation(CleanConfig.class);
            if (!anno.modid().equals(modid) || anno.type() != type) {
                continue;
            }
            Configuration conf = ConfigHandler.getConfiguration(clazz);
            if (conf == null) {
                continue;
            }
            try {
                load(conf, anno.category(), clazz.getName(), null, clazz);
            } catch (IllegalAccessException e) {
                SRPCReference.logger.error("Failed to sync config {}", clazz.getName());
            }
            if (conf.hasChanged()) {
                conf.save();
            }
        }
        MinecraftForge.EVENT_BUS.post(new SRPCConfigChangedEvent.Post(false));
    }

    /**
     * The top level (null holder) reads statics; a category reads the instance fields of its
     * object. Final fields are not entries.
     */
    private static void load(Configuration conf, String category, String path, @Nullable Object holder, Class<?> clazz) throws IllegalAccessException {
        for (Field field : clazz.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (Modifier.isFinal(mods) || Modifier.isStatic(mods) != (holder == null)) {
                continue;
            }
            Config.Name name = field.getAnnotation(Config.Name.class);
            Config.Comment comm = field.getAnnotation(Config.Comment.class);
            String key = name != null ? name.value() : field.getName();
            String comment = comm != null ? String.join("\n", comm.value()) : null;
            String id = path + "." + field.getName();
            Class<?> type = field.getType();

            if (!type.isPrimitive() && !type.isArray() && !type.isEnum() && type != String.class) {
                String sub = category + "." + key.toLowerCase(Locale.ROOT);
                if (comment != null) {
                    conf.setCategoryComment(sub, comment);
                }
                load(conf, sub, id, field.get(holder), type);
                continue;
            }

            Object def = DEFAULTS.get(id);
            if (def == null) {
                def = getDefault(field, holder);
                DEFAULTS.put(id, def);
            }
            if (type == boolean.class) {
                field.setBoolean(holder, conf.get(category, key, ((Boolean) def).booleanValue(), comment).getBoolean());
            } else if (type == int.class) {
                field.setInt(holder, conf.get(category, key, ((Integer) def).intValue(), comment).getInt());
            } else if (type == double.class) {
                field.setDouble(holder, conf.get(category, key, ((Double) def).doubleValue(), comment).getDouble());
            } else if (type == float.class) {
                field.setFloat(holder, (float) conf.get(category, key, ((Double) def).doubleValue(), comment).getDouble());
            } else if (type == String.class) {
                field.set(holder, conf.get(category, key, (String) def, comment).getString());
            } else if (type.isEnum()) {
                // An unknown name keeps the current constant.
                String value = conf.get(category, key, (String) def, comment).getString();
                for (Object constant : type.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) {
                        field.set(holder, constant);
                    }
                }
            } else if (type == String[].class) {
                field.set(holder, conf.get(category, key, (String[]) def, comment).getStringList());
            } else if (type.isArray()) {
                // Number lists are kept as strings in the file. A malformed number keeps the
                // current array.
                try {
                    ConfigSyncer.parseArray(field, holder, conf.get(category, key, (String[]) def, comment).getStringList());
                } catch (NumberFormatException e) {
                    SRPCReference.logger.error("Malformed number in config entry {}", id);
                }
            }
        }
    }

    /**
     * The value in the form the file keeps it: floats as doubles, enums by name, arrays as
     * strings.
     */
    private static Object getDefault(Field field, @Nullable Object holder) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == float.class) {
            return Double.parseDouble(Float.toString(field.getFloat(holder)));
        }
        if (type.isEnum()) {
            return ((Enum<?>) field.get(holder)).name();
        }
        if (type.isArray()) {
            return ConfigSyncer.convertArray(field, holder).clone();
        }
        return field.get(holder);
    }

}
