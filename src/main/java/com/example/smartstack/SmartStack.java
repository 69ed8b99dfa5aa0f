/*
 * Constructor registers the client config spec, hooks key registration onto the mod event bus and
 * subscribes an InventoryActions instance to Forge's main event bus.
 */
package com.example.smartstack;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("smartstack")
public class SmartStack {
    public SmartStack() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SmartStackConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(KeybindRegistrar::registerKeys);
        MinecraftForge.EVENT_BUS.register(new InventoryActions());
    }
}
