// Stand-in for Minecraft's client player; messages and sounds print.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer {
    private final Inventory inventory = new Inventory();
    public int f_19797_;

    public Inventory m_150109_() { return inventory; }

    /**
     * Ignores actionBar, which in game picks the action bar.
     */
    public void m_5661_(Component message, boolean actionBar) { System.out.println("[message] " + message.getString()); }

    public void m_5496_(String sound, float volume, float pitch) { System.out.println("[sound] " + sound + " " + volume + " " + pitch); }
}
