/*
 * Client-only helper that MinePix builds anew every fifth client tick. tickListener first checks
 * whether Ctrl plus the screenshotKey binding flips the upload toggle. Then, unless an upload is
 * still in flight, it checks whether that key is held and starts a background upload. The upload
 * thread waits, picks the newest file in the screenshots folder through Post.lastFileModified, and
 * passes it to Post.upload along with the player name, location, game mode, world time and a
 * session flag. The toggle and the in-flight flag are static fields, so they outlive each
 * short-lived instance.
 */
package nolan.mp.handler;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class ScreenshotTick implements KeyListener {

    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
    private static String filename = dateFormat.format(new Date());
    private static Logger logger = Logger.getLogger("MinePix");
    /**
     * Upload toggle; it starts enabled and only toggle() flips it.
     */
    private static boolean isToggled = true;
    Minecraft mc = FMLClientHandler.instance()
        .getClient();
    /**
     * Read once when the class loads, so later changes to the binding are not seen by uploadScreenshot().
     */
    private static int screenshotKey = Minecraft.func_71410_x().field_71474_y.field_151447_Z.func_151463_i();
    /**
     * False while an upload thread runs; it is volatile because that thread resets it in its
     * finally block while the tick thread reads it.
     */
    private static volatile boolean doRun = true;

    public ScreenshotTick() {

    }

    public void tickListener() {

        // toggle runs on every call, even while an upload is in flight, so the setting can change
        // during an upload.
        toggle();
        if (doRun) {
            uploadScreenshot();
        }
    }

    private static void toggle() {

        // isToggled flips only when func_151468_f() on the same binding is true while left Ctrl is
        // held; each message reports the new state.
        if (Minecraft.func_71410_x().field_71474_y.field_151447_Z.func_151468_f()) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                if (isToggled) {
                    isToggled = false;
                    addChatMessage("[MinePix] Auto-Uploading has been Disabled, Enable it to upload to the server!");
                } else {
                    isToggled = true;
                    addChatMessage("[MinePix] Auto-Uploading has been Enabled. Press F2 to upload!");
                }

            }
        }
    }

    private static void uploadScreenshot() {

        // The key must be down at the moment of the check, which happens only every fifth tick
        // event, and the key code is the one read at class load.
        if (Keyboard.isKeyDown(screenshotKey)) {
            if (!isToggled) {
                // With uploading disabled, holding the key only shows this reminder.
                addChatMessage("[MinePix] Auto-Uploading Disabled! Hold Ctrl + F2 to Enable Uploading!!");
            } else {
                Thread upload = new Thread() {

                    @Override
                    public void run() {

                        // Give the game time to write the screenshot file
                        try {
                            // The wait is 800 ms; an interrupt is only printed, and the upload
                            // still goes ahead.
                            Thread.sleep(800);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }

                        new File(Minecraft.func_71410_x().field_71412_D + "/screenshots/" + filename + ".png");
                        // The file to upload is the one Post.lastFileModified picks from the
                        // screenshots folder under field_71412_D.
                        File screenshot = Post.lastFileModified(
                            Minecraft.func_71410_x().field_71412_D + "/screenshots/");
                        addChatMessage("[MinePix] Now uploading!");

                        try {
                            // The finally block restores doRun even if Post.upload throws, so
                            // later key presses can start uploads again.
                            Post.upload(screenshot, getUsername(), getLocation(), getMode(), worldTime(), getValidSession());
                        } finally {
                            doRun = true;
                        }
                    }
                };
                // doRun is cleared before start so that the next check cannot launch a second
                // upload while this one runs.
                doRun = false;
                upload.start();
            }
        }
    }

    public static String getLocation() {
        String ret;

        // Dimensions -1 and 1 give only the provider name; every other dimension gives "provider
        // name-biome name".
        if (Minecraft.func_71410_x().field_71439_g.field_71093_bK != -1
            && Minecraft.func_71410_x().field_71439_g.field_71093_bK != 1) {

            ret = Minecraft.func_71410_x().field_71441_e.field_73011_w.func_80007_l() + "-" + getBiome();

        } else {
            ret = Minecraft.func_71410_x().field_71441_e.field_73011_w.func_80007_l();
        }

        return ret;
    }

    /**
     * String flag for Post.upload: "1" when func_111286_b() is non-null, else "0".
     */
    public static String getValidSession() {
        if (Minecraft.func_71410_x().func_110432_I()
            .func_111286_b() != null) {
            return "1";
        } else {
            return "0";
        }
    }

    public static String getUsername() {

        return Minecraft.func_71410_x().field_71439_g.getDisplayName();
    }

    public static String getBiome() {

        // Floored to the block, e.g. -3.7 becomes -4.
        int x = (int) Math.floor(Minecraft.func_71410_x().field_71439_g.field_70142_S);
        int z = (int) Math.floor(Minecraft.func_71410_x().field_71439_g.field_70136_U);

        // Looks up the biome at the floored x and z and returns its field_76791_y string.
        return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z).field_76791_y;
    }

    public static String worldTime() {
        // The long from func_72820_D(), as decimal text for the upload.
        return String.valueOf(Minecraft.func_71410_x().field_71441_e.func_72820_D());
    }

    public static String getMode() {
        // A true func_71356_B() gives "SinglePlayer"; every other case is reported as
        // "Multiplayer".
        if (Minecraft.func_71410_x().func_71356_B()) {
            return "SinglePlayer";
        } else {
            return "Multiplayer";
        }
    }

    public static void addChatMessage(String message) {
        // The message goes in as a ChatComponentTranslation, so it is treated as a translation
        // key; a key with no translation is shown as written.
        Minecraft.func_71410_x().field_71456_v.func_146158_b()
            .func_146227_a(new ChatComponentTranslation(message));
    }

    public static IChatComponent link(String text, String link) {
        // The visible text is the link itself, underlined and opening that URL on click; it is
        // passed as the format argument for text.
        ChatComponentText chatcomponenttext = new ChatComponentText(link);
        chatcomponenttext.func_150256_b()
            .func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, link));
        chatcomponenttext.func_150256_b()
            .func_150228_d(true);
        return new ChatComponentTranslation(text, chatcomponenttext);
    }

    public static void addChatLink(String text, String link) {
        // Uses the same chat path as addChatMessage, but adds the clickable component built by
        // link.
        Minecraft.func_71410_x().field_71456_v.func_146158_b()
            .func_146227_a(link(text, link));
    }

    @Override
    public void keyPressed(KeyEvent e) {}

    @Override
    public void keyReleased(KeyEvent e) {}

    @Override
    public void keyTyped(KeyEvent e) {}

}
