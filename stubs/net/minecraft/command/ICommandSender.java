// Stand-in for the game's command sender: gets the command's chat lines.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    void func_145747_a(IChatComponent message);
}
