// Stand-in for the game's start: loads the mod as FML does, then plays typed lines.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Keyboard;

public class Main {

    /**
     * Each launch replaces the shared handler, so earlier listeners are dropped, whereas FML keeps
     * one handler for the whole run.
     */
    private final FMLCommonHandler fml = FMLCommonHandler.current = new FMLCommonHandler();

    public Main(Side side) throws Exception {
        // Loads one fixed class by name, whereas FML finds mod classes by scanning for @Mod.
        Class<?> type = Class.forName("nolan.mp.MinePix");
        Object mod = type.newInstance();
        for (Field field : type.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            } else if (proxy != null) {
                field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide())
                    .newInstance());
            }
        }
        // Sends the three phases straight after one another to the one mod, whereas FML runs each
        // phase across all loaded mods before the next.
        FMLCommonHandler.call(mod, Mod.EventHandler.class, new FMLPreInitializationEvent(),
            new FMLInitializationEvent(side), new FMLPostInitializationEvent());
    }

    public static void options(String... args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 1; i < args.length; i += 2) {
            options.put(args[i - 1], args[i]);
        }
        Minecraft mc = Minecraft.game = new Minecraft();
        mc.field_71412_D = new File(options.getOrDefault("--gameDir", "."));
        mc.field_71439_g.name = options.getOrDefault("--username", "Player");
        mc.session = options.containsKey("--username") ? new Minecraft.Session(options.get("--accessToken")) : null;
        mc.singleplayer = !options.containsKey("--server");
        mc.field_71439_g.field_71093_bK = Integer.parseInt(options.getOrDefault("--dimension", "0"));
        mc.field_71441_e.field_76791_y = options.getOrDefault("--biome", "Plains");
        mc.field_71441_e.time = Long.parseLong(options.getOrDefault("--time", "0"));
    }

    /** Plays a line, then five ticks with its keys held. */
    public void type(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        if (line.startsWith("/")) {
            ClientCommandHandler.instance.run(mc.field_71439_g, line, false);
        } else if (line.startsWith("tab /")) {
            System.out.println(ClientCommandHandler.instance.run(mc.field_71439_g, line.substring(4), true));
        } else if (line.endsWith("F2")) {
            File screenshots = new File(mc.field_71412_D, "screenshots");
            screenshots.mkdirs();
            ImageIO.write(new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB), "png", new File(screenshots,
                new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png"));
            mc.field_71474_y.field_151447_Z.pressed = true;
            Keyboard.held.add(mc.field_71474_y.field_151447_Z.func_151463_i());
            if (line.startsWith("ctrl ")) {
                Keyboard.held.add(Keyboard.KEY_LCONTROL);
            }
        }
        for (int i = 0; i < 5; i++) {
            fml.post(new TickEvent.ClientTickEvent());
        }
        Keyboard.held.clear();
    }

    public static void main(String[] args) throws Exception {
        options(args);
        Main game = new Main(Side.CLIENT);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            game.type(in.nextLine());
        }
    }
}
