/*
 * Defines the options InventoryActions reads: whether hotbar slots are sorted, whether stacks
 * merge before sorting, whether a sound plays, and how long an undo stays valid. All four sit in
 * an inventory section of SPEC.
 */
package com.example.smartstack;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SmartStackConfig {
    /**
     * Declared above the static block because static initializers run in textual order and the
     * block uses B.
     */
    private static final ForgeConfigSpec.Builder B = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue SORT_HOTBAR;
    public static final ForgeConfigSpec.BooleanValue PLAY_SOUND;
    public static final ForgeConfigSpec.BooleanValue MERGE_BEFORE_SORT;
    public static final ForgeConfigSpec.IntValue UNDO_WINDOW_TICKS;
    public static final ForgeConfigSpec SPEC;
    static {
        B.push("inventory");
        SORT_HOTBAR = B.comment("Include hotbar slots in sorting. Off by default to preserve muscle memory.").define("sortHotbar", false);
        MERGE_BEFORE_SORT = B.comment("Merge compatible stacks before sorting.").define("mergeBeforeSort", true);
        PLAY_SOUND = B.comment("Play a subtle sound after a successful action.").define("playSound", true);
        // Default 600 ticks is 30 seconds; the cap of 72000 ticks is one hour, and 0 turns expiry
        // off in undo.
        UNDO_WINDOW_TICKS = B.comment("Undo snapshot validity in ticks (20 ticks = 1 second). Set 0 for no timeout.").defineInRange("undoWindowTicks", 600, 0, 72000);
        // pop closes the inventory section before build, so SPEC holds all four values under it.
        B.pop(); SPEC = B.build();
    }
    private SmartStackConfig() {}
}
