// Stand-in for Forge's client command handler.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();
    public final Map<String, ICommand> commands = new HashMap<>();

    public void func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (Object alias : command.func_71514_a()) {
            commands.put((String) alias, command);
        }
    }

    /** Runs a typed "/name args" line, or completes its last argument. */
    public List run(ICommandSender sender, String line, boolean complete) {
        String[] words = line.substring(1)
            .split(" ", -1), args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_71519_b(sender)) {
            // Reports an unknown or refused command in chat, whereas Forge passes an unknown one
            // on to the server and answers a refused one with a permission message.
            sender.func_145747_a(new ChatComponentText("Unknown command: " + words[0]));
        } else if (complete) {
            return args.length == 0 ? null : command.func_71516_a(sender, args);
        } else {
            try {
                command.func_71515_b(sender, args);
            } catch (WrongUsageException e) {
                sender.func_145747_a(new ChatComponentText("Usage: " + e.getMessage()));
            }
        }
        return null;
    }
}
