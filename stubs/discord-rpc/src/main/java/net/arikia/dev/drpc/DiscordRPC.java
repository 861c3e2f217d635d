// Stand-in for the Discord RPC library (not served): only the members this project calls.
// There is no local Discord client to talk to here, so no callback ever fires and the presence
// is only kept in memory.
package net.arikia.dev.drpc;

public final class DiscordRPC
{
	private static DiscordEventHandlers handlers;
	private static DiscordRichPresence presence;

	private DiscordRPC()
	{
	}

	public static synchronized void discordInitialize(String applicationId, DiscordEventHandlers eventHandlers, boolean autoRegister)
	{
		handlers = eventHandlers;
	}

	/** Nothing arrives without a Discord client; waits a poll interval so callers may loop on it. */
	public static void discordRunCallbacks()
	{
		try
		{
			Thread.sleep(100);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	public static synchronized void discordUpdatePresence(DiscordRichPresence richPresence)
	{
		presence = richPresence;
	}

	public static synchronized void discordShutdown()
	{
		handlers = null;
		presence = null;
	}
}
