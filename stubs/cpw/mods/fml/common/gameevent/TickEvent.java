// Stand-in for FML's tick events.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

    public static class ClientTickEvent {}
}
