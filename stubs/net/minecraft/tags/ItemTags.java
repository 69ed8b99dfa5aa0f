// Stand-in for Minecraft's item tags, each held by its name.
package net.minecraft.tags;

public class ItemTags {
    /**
     * Bare names without the minecraft namespace game tags carry.
     */
    public static final String f_271360_ = "pickaxes", f_271207_ = "axes", f_271138_ = "shovels", f_271298_ = "hoes";
    public static final String f_271388_ = "swords";
    public static final String f_13182_ = "logs", f_13168_ = "planks";
    public static final String f_144316_ = "coal_ores", f_144312_ = "iron_ores", f_144318_ = "gold_ores", f_13152_ = "diamond_ores",
            f_144314_ = "copper_ores", f_144315_ = "emerald_ores", f_144313_ = "lapis_ores", f_144317_ = "redstone_ores";
}
