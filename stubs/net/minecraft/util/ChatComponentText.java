// Stand-in for the game's chat text, which is its own style.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatComponentText implements IChatComponent {

    private final String text;
    public ClickEvent clickEvent;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatComponentText func_150256_b() {
        return this;
    }

    public void func_150241_a(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    /**
     * Underlining is dropped here, whereas the game's chat style stores it.
     */
    public void func_150228_d(boolean underlined) {}

    @Override
    public String toString() {
        return text;
    }
}
