// Stand-in for Minecraft's item registry.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry f_257033_ = new Registry();

    // Items by their path, e.g. oak_log.
    public static class Registry extends HashMap<String, Item> {
        public Key m_7981_(Item item) {
            for (var e : entrySet()) if (e.getValue() == item) return new Key(e.getKey());
            return null;
        }
    }

    public record Key(String m_135815_) {}
}
