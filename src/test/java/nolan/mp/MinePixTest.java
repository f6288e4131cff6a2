/*
 * Drives the mod end to end through the stubbed game start. A local screenshot server is started
 * once on a free port and its address is put in minepix.server. Standard output is captured, so
 * the chat lines and the server's request log can both be checked. Each test sets game options,
 * types lines such as F2, ctrl F2 or /accesscode, and waits for an expected text. All tests share
 * one game and one output buffer.
 */
package nolan.mp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.main.Main;
import net.minecraftforge.client.ClientCommandHandler;

import nolan.mp.client.ClientProxy;

import org.junit.BeforeClass;
import org.junit.Test;

import server.ScreenshotServer;

public class MinePixTest {

    /**
     * Collects both the stub's chat lines and the server's request log, since both print to
     * System.out at the time of the call.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static Main game;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port, and the port actually bound is read back from
        // the running server.
        System.setProperty("minepix.server", "http://localhost:" + ScreenshotServer.start(0, new File("target"))
            .getAddress()
            .getPort());
        System.setOut(new PrintStream(out, true));
        game = new Main(Side.CLIENT);
    }

    /** Plays the lines with these options; returns the output once it holds until. */
    private static String play(String options, String until, String... lines) throws Exception {
        // Each call makes a fresh game with an empty temp folder. A --gameDir in options comes
        // later, so it overwrites this one in the stub's option map.
        Main.options(("--gameDir " + Files.createTempDirectory("game") + " " + options).split(" "));
        out.reset();
        for (String line : lines) {
            game.type(line);
        }
        // Polls up to 100 times at 100 ms, about ten seconds, before the assertion fails and shows
        // the whole output.
        for (int i = 0; i < 100 && !out.toString()
            .contains(until); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(100); // for an upload thread to get to doRun = true
        assertTrue(out.toString(), out.toString()
            .contains(until));
        return out.toString();
    }

    @Test
    public void loadsOnEachSide() throws Exception {
        Object command = ClientCommandHandler.instance.commands.get("accesscode");
        assertTrue(MinePix.proxy instanceof ClientProxy);
        new Main(Side.SERVER);
        assertEquals(CommonProxy.class, MinePix.proxy.getClass());
        assertSame(command, ClientCommandHandler.instance.commands.get("accesscode"));
    }

    @Test
    public void ctrlF2DisablesUploadsOnePollPerLine() throws Exception {
        String chat = play("--username Steve", "has been Disabled", "ctrl F2", "F2", "F2");
        // Three matches split the text into four parts, so each of the three typed lines, each
        // played over five ticks, gives exactly one message.
        assertEquals(4, chat.split("Auto-Uploading Disabled!").length);
        Thread.sleep(1000);
        // A second later, no upload request may have reached the server's log.
        assertFalse(out.toString()
            .contains("POST"));
        assertTrue(play("--username Steve", "Uploaded to", "ctrl F2").contains("has been Enabled"));
    }

    @Test
    public void f2UploadsTheNewestScreenshot() throws Exception {
        File screenshots = new File(Files.createTempDirectory("game") + "/screenshots");
        screenshots.mkdirs();
        Files.write(new File(screenshots, "z.png").toPath(), new byte[1]);
        // Dating the file back to the epoch makes the screenshot that F2 writes the newest one.
        new File(screenshots, "z.png").setLastModified(0);
        String chat = play("--username Steve --accessToken t --gameDir " + screenshots.getParent(), "Uploaded to", "F2");
        assertTrue(chat.contains("Now uploading!\n"));
        assertTrue(chat.contains("?username=Steve&location=Overworld-Plains&mode=SinglePlayer&time=0&valid=1"));
        // The screenshot written by F2 has a date-based name starting with 2, and its bytes must
        // match those served at the chat link.
        assertArrayEquals(
            Files.readAllBytes(screenshots.listFiles((folder, name) -> name.startsWith("2"))[0].toPath()),
            new URL(chat.replaceAll("(?s).*Uploaded to (\\S+).*", "$1")).openStream()
                .readAllBytes());
    }

    @Test
    public void serverDownIsToldAndTheNextF2UploadsAgain() throws Exception {
        // setProperty returns the old address, which is put back after the failures, and a
        // connection to port 1 is expected to fail.
        String address = System.setProperty("minepix.server", "http://localhost:1");
        play("--username Steve", "Could not connect to AccessCode Server.", "/accesscode");
        // With empty options the stub has no username, so no session.
        play("", "Now uploading!", "F2");
        play("--username Steve", "Could not connect to the Screenshot Server.", "F2");
        System.setProperty("minepix.server", address);
        // --server makes the game multiplayer and dimension -1 names the Nether in the stub world.
        // Unlike the run with --accessToken, no token here goes with valid=0.
        assertTrue(play("--username Alex --dimension -1 --server s --time 42", "Uploaded to", "F2")
            .contains("location=Nether&mode=Multiplayer&time=42&valid=0"));
    }

    @Test
    public void accessCodeIsAskedForTheLoggedInPlayerAndCompleted() throws Exception {
        String steve = play("--username Steve", "access code", "/accesscode");
        assertTrue(steve.contains("POST /accesscode?username=Steve&valid=0"));
        assertFalse(play("--username Steve", "Usage: /accesscode", "/accesscode x").contains("POST"));
        play("", "You need to be logged into a Minecraft Account to do that.", "/accesscode");
        // tab lines print the completion list, so [accesscode] is the answer for a and null for z.
        play("", "[accesscode]", "tab /accesscode a");
        play("", "null", "tab /accesscode z");
    }
}
