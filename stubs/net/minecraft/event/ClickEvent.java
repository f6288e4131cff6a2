// Stand-in for the game's click action of a chat line.
package net.minecraft.event;

public class ClickEvent {

    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum Action {
        OPEN_URL
    }
}
