// Stand-in for FML's client handler: hands out the running game.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

public class FMLClientHandler {

    public static FMLClientHandler instance() {
        return new FMLClientHandler();
    }

    public Minecraft getClient() {
        return Minecraft.func_71410_x();
    }
}
