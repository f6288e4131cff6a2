// Stand-in for the game's client, set up by the start.
package net.minecraft.client;

import java.io.File;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.IChatComponent;

public class Minecraft {

    public static Minecraft game;
    public File field_71412_D;
    public Settings field_71474_y = new Settings();
    public Player field_71439_g = new Player();
    public World field_71441_e = new World();
    public Chat field_71456_v = new Chat();
    public Session session;
    public boolean singleplayer;

    public static Minecraft func_71410_x() {
        return game;
    }

    public Session func_110432_I() {
        return session;
    }

    public boolean func_71356_B() {
        return singleplayer;
    }

    public static class Settings {

        public KeyBinding field_151447_Z = new KeyBinding();
    }

    public static class KeyBinding {

        public boolean pressed;

        /**
         * Always gives a fixed code in this stub, whereas the game gives the key currently bound,
         * which players can change.
         */
        public int func_151463_i() {
            return 60;
        }

        public boolean func_151468_f() {
            boolean was = pressed;
            pressed = false;
            return was;
        }
    }

    public static class Session {

        private final String id;

        public Session(String id) {
            this.id = id;
        }

        public String func_111286_b() {
            return id;
        }
    }

    public static class Player implements ICommandSender {

        public String name;
        public int field_71093_bK;
        public double field_70142_S, field_70136_U;

        public String getDisplayName() {
            return name;
        }

        @Override
        public void func_145747_a(IChatComponent message) {
            game.field_71456_v.func_146227_a(message);
        }
    }

    /** Also its provider and the biome at every place. */
    public static class World {

        public World field_73011_w = this;
        public String field_76791_y;
        public long time;

        public String func_80007_l() {
            int dimension = game.field_71439_g.field_71093_bK;
            return dimension == -1 ? "Nether" : dimension == 1 ? "The End" : "Overworld";
        }

        public World func_72807_a(int x, int z) {
            return this;
        }

        public long func_72820_D() {
            return time;
        }
    }

    /** The overlay and its chat. */
    public static class Chat {

        public Chat func_146158_b() {
            return this;
        }

        /**
         * Prints the line's text to standard output, whereas the game shows it in the chat
         * overlay.
         */
        public void func_146227_a(IChatComponent message) {
            System.out.println(message);
        }
    }
}
