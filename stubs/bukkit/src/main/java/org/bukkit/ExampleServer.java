// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.plugin.Plugin;

/**
 * The loader's part and no more: loads and enables the plug-in jars or folders named on the command
 * line, then hands each line read from standard input to them as a console command, one tick after
 * each. The server folder is the working directory.
 */
public final class ExampleServer {

    private ExampleServer() {
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.getProperty("server.version", "git-Spigot (MC: 1.12.2)"), new File("plugins"));
        server.createWorld("world");
        for (String path : args) {
            Plugin plugin = server.getPluginManager().loadPlugin(new File(path));
            server.getPluginManager().enablePlugin(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.isBlank()) {
                server.dispatchCommand(server.getConsoleSender(), line.trim());
            }
            server.tick();
        }
        server.shutdown();
    }
}
