// Stand-in for the Discord RPC library (not served): only the members this project calls.
// There is no local Discord client to talk to here: the client is taken as logged in as this
// machine's user, so the ready callback fires once on the first poll after initialising, and the
// presence is only kept in memory.
package net.arikia.dev.drpc;

public final class DiscordRPC
{
	private static DiscordEventHandlers handlers;
	private static DiscordRichPresence presence;
	private static boolean readySent;

	private DiscordRPC()
	{
	}

	public static synchronized void discordInitialize(String applicationId, DiscordEventHandlers eventHandlers, boolean autoRegister)
	{
		handlers = eventHandlers;
		readySent = false;
	}

	/** Delivers the ready event once after initialising; afterwards waits a poll interval so callers may loop on it. */
	public static void discordRunCallbacks()
	{
		DiscordEventHandlers ready;
		synchronized (DiscordRPC.class)
		{
			ready = readySent ? null : handlers;
			readySent = true;
		}
		if (ready != null && ready.ready != null)
		{
			DiscordUser user = new DiscordUser();
			user.username = System.getProperty("user.name");
			user.discriminator = "0";
			ready.ready.apply(user);
			return;
		}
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
