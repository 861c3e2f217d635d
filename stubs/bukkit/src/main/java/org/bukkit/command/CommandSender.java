// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String[] messages);

    String getName();

    boolean hasPermission(String permission);

    boolean isOp();
}
