/*
 * Runs the mod in the stubbed game from command lines and compares the captured output. Class
 * setup points the config folder at a temporary directory, starts the game, keeps the first
 * written config text and registers nine item types. Before each test the config is reset to an
 * empty section, which loading refills with defaults, and a fresh player brings an empty inventory
 * and a tick count of zero.
 */
package com.example.smartstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SmartStackTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static final String SORTED = "[message] Smart sort complete  (Z = undo)\n", MERGED = "[message] Stacks merged  (Z = undo)\n";
    private static final String CLICK = "[sound] click 0.45 1.15\n";
    private static Path file;
    private static String firstFile;

    @BeforeClass
    public static void start() throws Exception {
        ModLoadingContext.configDir = dir.getRoot().toPath();
        Main.start();
        file = dir.getRoot().toPath().resolve("smartstack-client.toml");
        firstFile = Files.readString(file);
        // Stack limits: pick and helmet 1, others 64; only pick and log get a tag, since bread's
        // food word sets a flag instead.
        play("item pick 1 pickaxes", "item helmet 1", "item bread 64 food", "item log 64 logs", "item ingot 64",
                "item oak_button 64", "item seeds 64", "item bowl 64", "item stone 64");
    }

    @Before
    public void reset() throws Exception {
        config("");
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
    }

    private static String play(String... lines) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        for (String line : lines) Main.play(line);
        System.setOut(stdout);
        // Joins lines with \n on any platform so the expected strings match.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    private static void config(String toml) throws Exception {
        Files.writeString(file, "[inventory]\n" + toml);
        SmartStackConfig.SPEC.load(file);
    }

    @Test
    public void sortGroupsThenNamesMergingFirstAndLeavesTheHotbar() {
        // Stone 40 and 50 merge into 64 and 26 first; stone x stays apart for its data, and hotbar
        // slot 0 is left alone.
        assertEquals(SORTED + CLICK + "0: 5 stone\n9: 1 pick\n10: 1 helmet\n11: 2 bread\n12: 3 log\n13: 4 ingot\n14: 5 oak_button\n"
                + "15: 6 seeds\n16: 7 bowl\n17: 64 stone\n18: 26 stone\n19: 9 stone x\n",
                play("slot 0 stone 5", "slot 9 stone 40", "slot 10 stone 9 x", "slot 11 bowl 7", "slot 12 seeds 6", "slot 13 oak_button 5",
                        "slot 14 ingot 4", "slot 15 log 3", "slot 16 bread 2", "slot 17 helmet 1", "slot 18 pick 1", "slot 35 stone 50", "press R"));
    }

    @Test
    public void mergeFillsEarlierStacksOnlyWithTheSameData() {
        // Slot 15 gives 24 to fill slot 9, keeping 26; the stacks then close up into slots 9 to
        // 12.
        assertEquals(MERGED + CLICK + "9: 64 stone\n10: 3 log\n11: 26 stone\n12: 9 stone x\n",
                play("slot 9 stone 40", "slot 12 log 3", "slot 15 stone 50", "slot 20 stone 9 x", "press G"));
    }

    @Test
    public void undoRestoresAllSlotsOnceUntilItExpires() {
        // Z also empties slot 0, filled after the sort, and a second Z finds nothing.
        assertTrue(play("slot 20 log 3", "press R", "slot 0 bowl 1", "press Z", "press Z").endsWith("[message] Inventory restored to "
                + "previous arrangement.\n[sound] click 0.35 0.8\n20: 3 log\n[message] Nothing to undo yet.\n20: 3 log\n"));
        // Presses take two ticks each, so Z comes 601 ticks after R, past the 600 default.
        assertTrue(play("press R", "wait 599", "press Z").contains("[message] Undo expired.\n"));
    }

    @Test
    public void aHeldKeyActsOnceAndNoKeyActsWithAScreenOpen() {
        KeybindRegistrar.MERGE.down = true;
        // Three held ticks give one merge.
        assertEquals(MERGED + CLICK, play("slot 9 log 3", "wait 3"));
        KeybindRegistrar.MERGE.down = false;
        // With a screen open each press only lists slot 9; the second screen line closes it.
        assertEquals("9: 3 log\n".repeat(2), play("screen", "press G", "press R", "screen"));
    }

    @Test
    public void theFileHoldsEachDefaultAndItsValuesAreUsedOrCorrected() throws Exception {
        assertTrue(firstFile, firstFile.matches("(?s).*#Include hotbar slots in sorting.*sortHotbar = false.*"
                + "mergeBeforeSort = true.*playSound = true.*undoWindowTicks = 600.*"));
        config("sortHotbar = true\nmergeBeforeSort = false\nplaySound = false\nundoWindowTicks = 0\n");
        assertEquals(SORTED + "0: 1 pick\n1: 40 stone\n2: 5 stone\n", play("slot 0 stone 5", "slot 9 stone 40", "slot 20 pick 1", "press R"));
        // A window of 0 still allows undo 700 ticks on.
        assertTrue(play("wait 700", "press Z").startsWith("[message] Inventory restored"));
        config("sortHotbar = \"yes\"\nundoWindowTicks = -5\n");
        assertEquals(false, SmartStackConfig.SORT_HOTBAR.get());
        assertEquals(600, (int) SmartStackConfig.UNDO_WINDOW_TICKS.get());
    }
}
