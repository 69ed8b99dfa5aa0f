// Stand-in for Minecraft's item stack; data stands for its extra data, e.g. a custom name.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, null);
    private final Item item;
    private final String data;
    private int count;

    public ItemStack(Item item, int count, String data) {
        this.item = item;
        this.count = count;
        this.data = data;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.data, b.data); }

    public boolean m_41619_() { return item == null || count <= 0; }

    public ItemStack m_41777_() { return new ItemStack(item, count, data); }

    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    public int m_41741_() { return item.maxStackSize(); }

    public void m_41769_(int n) { count += n; }

    public void m_41774_(int n) { count -= n; }

    /**
     * Always the registry path, even with data set; the game prefers a stack's custom name.
     */
    public Component m_41786_() { return Component.m_237113_(BuiltInRegistries.f_257033_.m_7981_(item).m_135815_()); }

    public boolean m_204117_(String tag) { return item.tags().contains(tag); }

    @Override
    public String toString() { return count + " " + m_41786_().getString() + (data == null ? "" : " " + data); }
}
