/*
 * Mod entry point that wires the client's screenshot upload together. During initialization it
 * calls the sided proxy's registerRenderers and subscribes itself to the FML event bus, which is
 * what sends client ticks to tick. On the client side it also hands a ClientCommands instance to
 * ClientCommandHandler. tick counts client tick events and, on every fifth one, runs a fresh
 * ScreenshotTick's tickListener.
 */
package nolan.mp;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraftforge.client.ClientCommandHandler;

import nolan.mp.handler.ClientCommands;
import nolan.mp.handler.ScreenshotTick;

@Mod(modid = "MinePix")
public class MinePix {

    /**
     * Reset to 0 after each check, so it cycles from 1 to 5; e.g. events 1 to 4 only increment it,
     * and event 5 runs the check.
     */
    private int tickCount = 0;
    /**
     * Set and cleared around the synchronous tickListener call, so it is false again before tick
     * returns.
     */
    private boolean isRunning = false;

    @Mod.Instance("MinePix")
    public static MinePix instance;

    /**
     * FML fills this with ClientProxy on the client and CommonProxy on a dedicated server.
     */
    @SidedProxy(
        clientSide = "nolan.mp.client.ClientProxy",
        serverSide = "nolan.mp.CommonProxy")
    public static CommonProxy proxy;

    public boolean isTakingScreenshot;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {}

    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {
        proxy.registerRenderers();
        // Without this registration, tick below would never receive ClientTickEvent.
        FMLCommonHandler.instance()
            .bus()
            .register(this);

        // Client commands exist only on the client, so the command is handed over only when the
        // side is client.
        if (event.getSide()
            .isClient()) {
            ClientCommandHandler.instance.func_71560_a(new ClientCommands());

        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {}

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {

        // Check the screenshot keys every fifth client tick
        tickCount++;
        if (tickCount == 5 && !isRunning) {
            isRunning = true;
            new ScreenshotTick().tickListener();
            tickCount = 0;
            isRunning = false;
        }

    }
}
