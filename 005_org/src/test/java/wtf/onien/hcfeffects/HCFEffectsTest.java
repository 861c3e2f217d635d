package wtf.onien.hcfeffects;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import wtf.onien.hcfeffects.commands.SpeedCommand;

/**
 * Every call of the plug-in goes through a hidden call site whose target is blank in this build,
 * so the start and the effect commands stop at their first call and change nothing.
 */
class HCFEffectsTest {

    @Test
    void theHiddenCallSitesStayUnlinked() throws Exception {
        Server server = new Server("git-Spigot (MC: 1.8.8)", new File("plugins"));
        Plugin plugin = server.getPluginManager().loadPlugin(new File("classes"));

        assertThrows(NoSuchMethodError.class, () -> server.getPluginManager().enablePlugin(plugin));

        Player player = new Player(new Location(server.createWorld("world"), 0, 64, 0), UUID.randomUUID(), "Steve");
        player.setOp(true);
        assertThrows(NoSuchMethodError.class, () -> new SpeedCommand().onCommand(player, null, "speed", new String[0]));
        assertFalse(player.hasPotionEffect(PotionEffectType.SPEED));
        assertTrue(player.getMessages().isEmpty());
    }
}
