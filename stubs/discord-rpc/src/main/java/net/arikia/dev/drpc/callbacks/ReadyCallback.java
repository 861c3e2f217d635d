// Stand-in for the Discord RPC library (not served): only the members this project calls.
package net.arikia.dev.drpc.callbacks;

import net.arikia.dev.drpc.DiscordUser;

public interface ReadyCallback
{
	void apply(DiscordUser user);
}
