// Stand-in for the game: loads the mod, then plays the commands read from standard input.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import com.example.smartstack.SmartStack;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static final List<KeyMapping> keys = new ArrayList<>();

    public static void main(String[] args) {
        start();
        // Reads commands from standard input, where the real entry point launches the game from
        // its arguments.
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) play(in.nextLine());
    }

    // Loads the mod, registers its keys, and creates the player and a level.
    public static void start() {
        ModLoadingContext.modId = SmartStack.class.getAnnotation(Mod.class).value();
        new SmartStack();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(keys));
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        // A bare Object, not a client level as in the game.
        Minecraft.m_91087_().f_91073_ = new Object();
    }

    public static void play(String line) {
        Minecraft mc = Minecraft.m_91087_();
        var inv = mc.f_91074_.m_150109_();
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "item" -> {
                boolean food = w.length > 3 && w[3].equals("food");
                BuiltInRegistries.f_257033_.put(w[1], new Item(Integer.parseInt(w[2]), food, new HashSet<>(Arrays.asList(w).subList(food ? 4 : 3, w.length))));
            }
            case "slot" -> inv.m_6836_(Integer.parseInt(w[1]), new ItemStack(BuiltInRegistries.f_257033_.get(w[2]), Integer.parseInt(w[3]), w.length > 4 ? w[4] : null));
            case "press" -> {
                // Held for one tick, released for the next.
                for (KeyMapping key : keys) key.down = key.key == w[1].charAt(0);
                tick(mc);
                for (KeyMapping key : keys) key.down = false;
                tick(mc);
                // Lists slots 0 to 35 only; the game's inventory also holds armor and offhand
                // slots, absent here.
                for (int i = 0; i < 36; i++) if (!inv.m_8020_(i).m_41619_()) System.out.println(i + ": " + inv.m_8020_(i));
            }
            case "wait" -> { for (int i = Integer.parseInt(w[1]); i > 0; i--) tick(mc); }
            case "screen" -> mc.f_91080_ = mc.f_91080_ == null ? new Object() : null;
        }
    }

    // The player ages one tick, then the tick is posted in its two phases.
    private static void tick(Minecraft mc) {
        mc.f_91074_.f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
