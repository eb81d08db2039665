// Stand-in for Forge 1.12.2 (net.minecraftforge.common.config.Configuration): written from the mod's calls; not the real class.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * A Forge-style .cfg file: categories in braces (nested by "."), properties as T:name=value
 * (T = S, I, D or B), lists as T:name &lt; ... &gt;, comments after "#".
 */
public class Configuration {
    public static final String CATEGORY_SPLITTER = ".";
    private static final String NEW_LINE = System.getProperty("line.separator");

    private final File file;
    private final TreeMap<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        // A read failure here is thrown out of the constructor, unlike Forge, which renames the
        // broken file as errored and loads a fresh configuration.
        load();
    }

    public File getConfigFile() { return file; }

    public Set<String> getCategoryNames() { return categories.keySet(); }

    public ConfigCategory getCategory(String category) {
        ConfigCategory ret = categories.get(category);
        if (ret == null) {
            int dot = category.lastIndexOf(CATEGORY_SPLITTER);
            ConfigCategory parent = dot < 0 ? null : getCategory(category.substring(0, dot));
            ret = new ConfigCategory(dot < 0 ? category : category.substring(dot + 1), parent);
            categories.put(category, ret);
            changed = true;
        }
        return ret;
    }

    public Configuration setCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
        return this;
    }

    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null || prop.isList()) {
            prop = new Property(key, defaultValue, type);
            cat.put(key, prop);
        } else {
            prop.setDefaultValue(defaultValue);
            if (!readable(prop.getString(), type)) prop.setValue(defaultValue);
        }
        if (comment != null) prop.setComment(comment);
        return prop;
    }

    /** Whether the text reads as a value of the type; a value that doesn't is put back to its default. */
    private static boolean readable(String value, Property.Type type) {
        try {
            if (type == Property.Type.INTEGER) Integer.parseInt(value.trim());
            else if (type == Property.Type.DOUBLE) Double.parseDouble(value.trim());
            else if (type == Property.Type.BOOLEAN) return value.trim().equalsIgnoreCase("true") || value.trim().equalsIgnoreCase("false");
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null || !prop.isList()) {
            prop = new Property(key, defaultValues, type);
            cat.put(key, prop);
        } else {
            prop.setDefaultValues(defaultValues);
        }
        if (comment != null) prop.setComment(comment);
        return prop;
    }

    public Property get(String category, String key, String defaultValue, String comment) { return get(category, key, defaultValue, comment, Property.Type.STRING); }

    public Property get(String category, String key, int defaultValue, String comment) { return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER); }

    public Property get(String category, String key, double defaultValue, String comment) { return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE); }

    public Property get(String category, String key, boolean defaultValue, String comment) { return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN); }

    public Property get(String category, String key, String[] defaultValues, String comment) { return get(category, key, defaultValues, comment, Property.Type.STRING); }

    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory c : categories.values()) if (c.hasChanged()) return true;
        return false;
    }

    /** Reads the file (if it exists), replacing what is held. */
    public void load() {
        categories.clear();
        if (file == null || !file.exists()) return;
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            ConfigCategory current = null;
            List<String> list = null;
            String listName = null;
            Property.Type listType = null;
            String line;
            while ((line = in.readLine()) != null) {
                String t = line.trim();
                if (list != null) {
                    if (t.equals(">")) {
                        current.put(listName, new Property(listName, list.toArray(new String[0]), listType));
                        list = null;
                    } else if (!t.isEmpty()) {
                        list.add(t);
                    }
                    continue;
                }
                if (t.isEmpty() || t.startsWith("#")) continue;
                if (t.endsWith("{")) {
                    String name = unquote(t.substring(0, t.length() - 1).trim());
                    current = getCategory(current == null ? name : current.getQualifiedName() + CATEGORY_SPLITTER + name);
                } else if (t.equals("}")) {
                    current = current == null ? null : current.getParent();
                } else if (current != null && t.length() > 2 && t.charAt(1) == ':') {
                    Property.Type type = Property.Type.tryParse(t.charAt(0));
                    String rest = t.substring(2);
                    int eq = rest.indexOf('=');
                    if (rest.endsWith("<") && (eq < 0 || eq > rest.length() - 2)) {
                        listName = unquote(rest.substring(0, rest.length() - 1).trim());
                        listType = type;
                        list = new ArrayList<String>();
                    } else if (eq > 0) {
                        String key = unquote(rest.substring(0, eq).trim());
                        current.put(key, new Property(key, rest.substring(eq + 1), type));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error reading " + file, e);
        }
        changed = false;
        for (ConfigCategory c : categories.values()) c.resetChangedState();
    }

    public void save() {
        if (file == null) return;
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                out.write("# Configuration file" + NEW_LINE + NEW_LINE);
                for (ConfigCategory c : categories.values()) if (!c.isChild()) write(out, c, 0);
            }
        } catch (IOException e) {
            // Write errors are thrown here, while Forge logs them and returns.
            throw new RuntimeException("Error writing " + file, e);
        }
        changed = false;
        for (ConfigCategory c : categories.values()) c.resetChangedState();
    }

    private static void write(Writer out, ConfigCategory cat, int indent) throws IOException {
        String pad = pad(indent);
        if (cat.getComment() != null && !cat.getComment().isEmpty()) {
            for (String l : cat.getComment().split("\r?\n")) out.write(pad + "# " + l + NEW_LINE);
        }
        out.write(pad + quote(cat.getName()) + " {" + NEW_LINE);
        String in = pad(indent + 1);
        for (Property p : cat.values()) {
            if (!p.getComment().isEmpty()) {
                for (String l : p.getComment().split("\r?\n")) out.write(in + "# " + l + NEW_LINE);
            }
            String head = in + p.getType().getID() + ":" + quote(p.getName());
            if (p.isList()) {
                out.write(head + " <" + NEW_LINE);
                for (String v : p.getStringList()) out.write(pad(indent + 2) + v + NEW_LINE);
                out.write(in + " >" + NEW_LINE);
            } else {
                out.write(head + "=" + p.getString() + NEW_LINE);
            }
            out.write(NEW_LINE);
        }
        for (ConfigCategory child : cat.getChildren()) write(out, child, indent + 1);
        out.write(pad + "}" + NEW_LINE + NEW_LINE);
    }

    private static String pad(int n) {
        char[] c = new char[n * 4];
        Arrays.fill(c, ' ');
        return new String(c);
    }

    private static String quote(String s) {
        for (char ch : s.toCharArray()) {
            if (!Character.isLetterOrDigit(ch) && "._-".indexOf(ch) < 0) return "\"" + s + "\"";
        }
        return s;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
