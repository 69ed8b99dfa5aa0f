/*
 * Creates the sort, merge and undo key mappings, defaulting to R, G and Z under one category, and
 * registers them through RegisterKeyMappingsEvent; InventoryActions reads the static fields every
 * tick.
 */
package com.example.smartstack;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public final class KeybindRegistrar {
    public static final String CATEGORY = "key.categories.smartstack";
    /**
     * Null until registerKeys runs, which is why readers check them first.
     */
    public static KeyMapping SORT;
    public static KeyMapping MERGE;
    public static KeyMapping UNDO;
    private KeybindRegistrar() {}
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Each mapping uses the IN_GAME conflict context and a keyboard key code, so players can
        // rebind it under CATEGORY.
        SORT = new KeyMapping("key.smartstack.sort", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, CATEGORY);
        MERGE = new KeyMapping("key.smartstack.merge", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, CATEGORY);
        UNDO = new KeyMapping("key.smartstack.undo", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, CATEGORY);
        event.register(SORT); event.register(MERGE); event.register(UNDO);
    }
}
