/*
 * Handles three inventory keys each tick: sort, merge and undo. onClientTick detects a fresh press
 * and calls smartSort, mergeStacks or undo. Sort and merge copy the stacks from slots start to 35
 * into a list and rearrange it with combine; sort also orders it by category. They then write the
 * list back and call finish. Both first snapshot all 36 slots into undoSnapshot and record the
 * tick in undoAt, so undo can restore that layout once within UNDO_WINDOW_TICKS.
 */
package com.example.smartstack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class InventoryActions {
    /**
     * Key states from the previous tick, used to turn held keys into single presses.
     */
    private boolean sortWasDown;
    private boolean mergeWasDown;
    private boolean undoWasDown;
    /**
     * Copies of slots 0 to 35 from the last sort or merge; null when nothing can be undone, and
     * set back to null after one restore or on expiry.
     */
    private List<ItemStack> undoSnapshot;
    /**
     * Player's f_19797_ value at snapshot time, measured against the window in undo.
     */
    private long undoAt;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no player or level, or while a screen is open, nothing runs; clearing the flags
        // means a key still held when this ends counts as a fresh press on the next tick.
        if (player == null || mc.f_91073_ == null || mc.f_91080_ != null) {
            sortWasDown = mergeWasDown = undoWasDown = false;
            return;
        }

        // Mappings stay null until KeybindRegistrar.registerKeys runs, so each is checked first.
        boolean sort = KeybindRegistrar.SORT != null && KeybindRegistrar.SORT.m_90857_();
        boolean merge = KeybindRegistrar.MERGE != null && KeybindRegistrar.MERGE.m_90857_();
        boolean undo = KeybindRegistrar.UNDO != null && KeybindRegistrar.UNDO.m_90857_();

        // Act only on the tick a key goes down, not while it is held
        if (sort && !sortWasDown) smartSort(player);
        // All three can fire in one tick in this order; merge then replaces the snapshot sort just
        // took, so undo would restore the sorted layout, not the original.
        if (merge && !mergeWasDown) mergeStacks(player);
        if (undo && !undoWasDown) undo(player);

        // Saved after dispatch so the next tick compares against this one.
        sortWasDown = sort;
        mergeWasDown = merge;
        undoWasDown = undo;
    }

    private void smartSort(LocalPlayer player) {
        Inventory inv = player.m_150109_();
        // Slots 0 to 8 are left alone unless SORT_HOTBAR is on; the range always stops before slot
        // 36.
        int start = SmartStackConfig.SORT_HOTBAR.get() ? 0 : 9;
        int end = 36;
        // Snapshot is taken before any change and covers all 36 slots whatever start is.
        snapshot(inv);

        List<ItemStack> list = new ArrayList<>();
        // Copies are collected, so the list can be reordered freely before the slots are
        // rewritten.
        for (int i = start; i < end; i++) if (!inv.m_8020_(i).m_41619_()) list.add(inv.m_8020_(i).m_41777_());
        if (SmartStackConfig.MERGE_BEFORE_SORT.get()) combine(list);

        // Orders by category group, then lowercased display name, then descending m_41613_ through
        // negation; two same-named stacks of 12 and 64 place the 64 first.
        list.sort(Comparator.comparingInt(InventoryActions::category)
                .thenComparing(s -> s.m_41786_().getString().toLowerCase(Locale.ROOT))
                .thenComparing(s -> -s.m_41613_()));

        // Every slot in range is overwritten with ItemStack.f_41583_ first, so slots past the end
        // of the list keep that value.
        for (int i = start; i < end; i++) inv.m_6836_(i, ItemStack.f_41583_);
        int slot = start;
        for (ItemStack stack : list) if (slot < end) inv.m_6836_(slot++, stack);
        finish(player, "Smart sort complete");
    }

    private void mergeStacks(LocalPlayer player) {
        Inventory inv = player.m_150109_();
        int start = SmartStackConfig.SORT_HOTBAR.get() ? 0 : 9;
        snapshot(inv);

        // Same copy, clear and rewrite cycle as smartSort but without sorting, so stacks keep
        // their relative order and gaps close up toward start.
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = start; i < 36; i++) if (!inv.m_8020_(i).m_41619_()) stacks.add(inv.m_8020_(i).m_41777_());
        int before = stacks.stream().mapToInt(ItemStack::m_41613_).sum();
        combine(stacks);
        for (int i = start; i < 36; i++) inv.m_6836_(i, ItemStack.f_41583_);
        int slot = start;
        for (ItemStack stack : stacks) if (slot < 36) inv.m_6836_(slot++, stack);
        int after = stacks.stream().mapToInt(ItemStack::m_41613_).sum();
        finish(player, before == after ? "Stacks merged" : "Merge finished");
    }

    private void undo(LocalPlayer player) {
        if (undoSnapshot == null) {
            player.m_5661_(Component.m_237113_("Nothing to undo yet."), true);
            return;
        }
        int window = SmartStackConfig.UNDO_WINDOW_TICKS.get();
        // A window of 0 disables expiry; otherwise with window 600, snapshot at tick 1000 and undo
        // at tick 1700, 700 > 600 and the snapshot is dropped.
        if (window > 0 && player.f_19797_ - undoAt > window) {
            undoSnapshot = null;
            player.m_5661_(Component.m_237113_("Undo expired."), true);
            return;
        }
        Inventory inv = player.m_150109_();
        // Restores all 36 slots from fresh copies, including hotbar slots a sort without
        // SORT_HOTBAR never touched.
        for (int i = 0; i < 36; i++) inv.m_6836_(i, undoSnapshot.get(i).m_41777_());
        // Only one level of undo: each snapshot is used once.
        undoSnapshot = null;
        player.m_5661_(Component.m_237113_("Inventory restored to previous arrangement."), true);
        if (SmartStackConfig.PLAY_SOUND.get()) player.m_5496_(SoundEvents.f_12490_.m_203334_(), 0.35f, 0.8f);
    }

    private void snapshot(Inventory inv) {
        undoSnapshot = new ArrayList<>(36);
        for (int i = 0; i < 36; i++) undoSnapshot.add(inv.m_8020_(i).m_41777_());
        // Falls back to 0 when there is no player; undo subtracts this from the player's f_19797_.
        undoAt = Minecraft.m_91087_().f_91074_ == null ? 0L : Minecraft.m_91087_().f_91074_.f_19797_;
    }

    private void finish(LocalPlayer player, String message) {
        player.m_150109_().m_6596_();
        player.m_5661_(Component.m_237113_(message + "  (Z = undo)"), true);
        if (SmartStackConfig.PLAY_SOUND.get()) player.m_5496_(SoundEvents.f_12490_.m_203334_(), 0.45f, 1.15f);
    }

    /**
     * Greedy merge in list order: each stack takes from later ones that ItemStack.m_150942_
     * accepts, up to m_41741_; a at 40 of 64 and b at 30 gives room 24, so a becomes 64 and b 6,
     * and once a is full b later collects from stacks after it.
     */
    private static void combine(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack a = stacks.get(i);
            if (a.m_41619_()) continue;
            for (int j = i + 1; j < stacks.size(); j++) {
                ItemStack b = stacks.get(j);
                if (b.m_41619_() || !ItemStack.m_150942_(a, b)) continue;
                int room = a.m_41741_() - a.m_41613_();
                if (room > 0) {
                    int moved = Math.min(room, b.m_41613_());
                    a.m_41769_(moved);
                    b.m_41774_(moved);
                }
            }
        }
        // Stacks drained until m_41619_ holds are removed, so callers write back fewer stacks.
        stacks.removeIf(ItemStack::m_41619_);
    }

    // Sort group of a stack; lower groups are placed first
    private static int category(ItemStack s) {
        // Path from the item's BuiltInRegistries.f_257033_ key, used by the name tests below.
        String path = BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()).m_135815_();
        // Checks run top to bottom and the first match wins, so an item fitting several groups
        // gets the lowest; a path ending in helmet returns 1 unless a tag on this line matched.
        if (s.m_204117_(ItemTags.f_271360_) || s.m_204117_(ItemTags.f_271207_) || s.m_204117_(ItemTags.f_271138_) || s.m_204117_(ItemTags.f_271298_)) return 0;
        if (s.m_204117_(ItemTags.f_271388_) || path.equals("bow") || path.contains("crossbow") || path.equals("trident")
                || path.endsWith("helmet") || path.endsWith("chestplate") || path.endsWith("leggings") || path.endsWith("boots")) return 1;
        // Any item whose m_41473_ is non-null lands in group 2 before the later tag and name
        // tests.
        if (s.m_41720_().m_41473_() != null) return 2;
        if (s.m_204117_(ItemTags.f_13182_) || s.m_204117_(ItemTags.f_13168_)) return 3;
        if (s.m_204117_(ItemTags.f_144316_) || s.m_204117_(ItemTags.f_144312_) || s.m_204117_(ItemTags.f_144318_)
                || s.m_204117_(ItemTags.f_13152_) || s.m_204117_(ItemTags.f_144314_) || s.m_204117_(ItemTags.f_144315_)
                || s.m_204117_(ItemTags.f_144313_) || s.m_204117_(ItemTags.f_144317_) || path.endsWith("ingot")
                || path.endsWith("raw_iron") || path.endsWith("raw_gold") || path.endsWith("raw_copper")) return 4;
        // contains is broad: any path with redstone in it lands here if no earlier group claimed
        // it.
        if (path.contains("redstone") || path.equals("repeater") || path.equals("comparator") || path.equals("observer")
                || path.equals("piston") || path.equals("sticky_piston") || path.equals("lever") || path.endsWith("button")) return 5;
        if (path.endsWith("seeds") || path.contains("sapling") || path.contains("flower") || path.equals("wheat")
                || path.equals("carrot") || path.equals("potato") || path.equals("beetroot")) return 6;
        // Everything unmatched shares the last group and is then ordered by name.
        return 7;
    }
}
