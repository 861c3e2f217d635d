// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server console: it holds every permission, and what it is sent goes to standard output. */
public class ConsoleCommandSender implements CommandSender {
    private final List<String> received = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        synchronized (received) {
            received.add(message);
        }
        System.out.println(message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    /** The lines the console has shown so far. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
