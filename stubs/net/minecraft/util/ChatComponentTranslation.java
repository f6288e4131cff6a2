// Stand-in for the game's translated chat line: the pattern filled with its arguments' text.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {

    private final String pattern;
    private final Object[] args;

    public ChatComponentTranslation(String pattern, Object... args) {
        this.pattern = pattern;
        this.args = args;
    }

    @Override
    public String toString() {
        return String.format(pattern, args);
    }
}
