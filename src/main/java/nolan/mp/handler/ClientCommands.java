/*
 * Client command named "accesscode". With no arguments and a non-null session, it sends the user
 * the string returned by Post.accessCodeuri. Otherwise the user gets a usage error or a chat
 * notice. Minecraft's command system calls the overridden methods: the name and alias list
 * identify the command, func_71519_b returns true for every sender, and func_71516_a offers
 * "accesscode" as a completion.
 */
package nolan.mp.handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentTranslation;

public class ClientCommands implements ICommand {

    /**
     * Holds only "accesscode", the same string that func_71517_b returns as the name.
     */
    private List aliases;

    public ClientCommands() {
        this.aliases = new ArrayList();

        this.aliases.add("accesscode");
    }

    @Override
    public String func_71517_b() {
        return "accesscode";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/accesscode";
    }

    @Override
    public List func_71514_a() {
        return this.aliases;
    }

    @Override
    public void func_71515_b(ICommandSender commandSender, String[] args) {

        if (args.length > 0) {
            // Any argument is rejected, and the thrown exception carries the usage string
            // "/accesscode".
            throw new WrongUsageException(func_71518_a(commandSender));
        } else {

            // When func_110432_I() returns null, the user gets the login notice and Post is never
            // called.
            if (Minecraft.func_71410_x().func_110432_I() == null) {
                commandSender.func_145747_a(
                    new ChatComponentTranslation("You need to be logged into a Minecraft Account to do that."));
            } else {

                try {
                    // The result of Post.accessCodeuri is sent as chat text; an IOException is
                    // turned into a connection notice instead of propagating.
                    commandSender.func_145747_a(new ChatComponentTranslation(Post.accessCodeuri()));

                } catch (IOException e) {
                    commandSender.func_145747_a(new ChatComponentTranslation("Could not connect to AccessCode Server."));
                }

            }

        }
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        List MATCHES = new LinkedList();

        // Only the last argument is matched, lower-cased; e.g. "ACC" becomes "acc", which
        // "accesscode" starts with, so it is offered.
        String ARG_LC = args[args.length - 1].toLowerCase();

        if (args.length == 1)
            if ("accesscode".toLowerCase()
                .startsWith(ARG_LC)) MATCHES.add("accesscode");

        // Returns null rather than an empty list when nothing matches.
        return MATCHES.isEmpty() ? null : MATCHES;
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(Object o) {
        // Every instance compares equal to any object.
        return 0;
    }
}
