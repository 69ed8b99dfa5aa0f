// Stand-in for Minecraft's key mapping, with Forge's constructor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final int key;
    public boolean down;

    /**
     * Only key is kept; Forge keeps all.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }

    public boolean m_90857_() { return down; }
}
