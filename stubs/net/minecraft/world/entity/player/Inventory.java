// Stand-in for Minecraft's player inventory: 0-8 the hotbar, 9-35 the rest.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[36];
    { Arrays.fill(slots, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return slots[slot]; }

    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }

    // Marks it changed: no server to tell.
    public void m_6596_() {}
}
