// Stand-in for Minecraft's item type.
package net.minecraft.world.item;

import java.util.Set;

public record Item(int maxStackSize, boolean food, Set<String> tags) {
    // Non-null only for food.
    public Object m_41473_() { return food ? this : null; }
}
