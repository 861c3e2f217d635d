/*
 * Two tests, one for each attribute plug-in. Each test starts a server from its own plug-ins
 * folder, with that attribute plug-in enabled before HuaGem, and has a player socket and hold a
 * grade-0 ruby. It then ticks the server until the plug-in holds the gem's single attribute line
 * for that player.
 */
package pers.floret.huagem;

import github.saukiya.sxattribute.SXAttribute;
import github.saukiya.sxattribute.data.attribute.SXAttributeData;

import static pers.floret.huagem.HuaGemTest.holdSocketedRuby;
import static pers.floret.huagem.HuaGemTest.join;
import static pers.floret.huagem.HuaGemTest.start;
import static pers.floret.huagem.HuaGemTest.waitFor;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.serverct.ersha.api.AttributeAPI;

/** A held gem's attribute lines reach the attribute plug-in that the server loaded beside HuaGem. */
class AttributePluginTest {

    /**
     * The one attribute line a grade-0 ruby carries; in HuaGemTest a grade-4 ruby shows +8
     * instead.
     */
    private static final List<String> RUBY = List.of("§c攻击力: +0");

    @Test
    void attributePlusGetsTheLinesUnderTheSourceHuaGem() throws Exception {
        Server server = start("attributeplus-plugins", AttributeAPI.class);
        Player player = join(server, "Knight");

        holdSocketedRuby(server, player);

        // The lines are looked up under the source name "HuaGem". The check is polled by waitFor,
        // so the lines may arrive on a later tick than the held-item event.
        waitFor(server, () -> RUBY.equals(AttributeAPI.getAttrData(player).getSourceAttribute().get("HuaGem")));
    }

    @Test
    void sxAttributeGetsTheLinesAsHuaGemsData() throws Exception {
        Server server = start("sx-attribute-plugins", SXAttribute.class);
        Player player = join(server, "Archer");

        holdSocketedRuby(server, player);

        waitFor(server, () -> {
            // A null result counts as not yet arrived rather than as a failure, so the wait keeps
            // ticking.
            SXAttributeData data = SXAttribute.getApi().getEntityAPIData(HuaGem.class, player.getUniqueId());
            return data != null && RUBY.equals(data.getLines());
        });
    }
}
