// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static String modId;
    // Tests point it elsewhere.
    public static Path configDir = Path.of("config");

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads at once; Forge loads registered configs later.
        spec.load(configDir.resolve(modId + "-client.toml"));
    }
}
