// Stand-in for the game's usage error: carries the command's usage.
package net.minecraft.command;

public class WrongUsageException extends RuntimeException {

    public WrongUsageException(String usage) {
        super(usage);
    }
}
