// Stand-in for Forge's config spec, kept in a TOML file.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // A missing, mistyped or out-of-range value is set to its default; then all are written back.
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> v : values) {
                Object read = config.get(v.path);
                v.value = v.valid.test(read) ? read : v.defaultValue;
                config.set(v.path, v.value);
                config.setComment(v.path, v.comment);
            }
            // Saves on every load; Forge writes the file back only when it corrected something.
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        public Builder comment(String text) { comment = text; return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> valid) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            // The comment is kept for later values too; Forge's builder clears it after each one.
            value.comment = comment;
            value.defaultValue = value.value = defaultValue;
            value.valid = valid;
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        Object defaultValue;
        Object value;
        Predicate<Object> valid;

        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
