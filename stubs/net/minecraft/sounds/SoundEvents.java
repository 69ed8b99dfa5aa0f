// Stand-in for Minecraft's sounds.
package net.minecraft.sounds;

public class SoundEvents {
    public static final Holder f_12490_ = new Holder("click");

    public record Holder(String m_203334_) {}
}
