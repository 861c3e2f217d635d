// Stand-in for the Discord RPC library (not served): only the members this project calls.
package net.arikia.dev.drpc;

import net.arikia.dev.drpc.callbacks.ReadyCallback;

/** The callbacks handed to {@link DiscordRPC#discordInitialize}. */
public class DiscordEventHandlers
{
	public ReadyCallback ready;

	public static class Builder
	{
		private final DiscordEventHandlers handlers = new DiscordEventHandlers();

		public Builder setReadyEventHandler(ReadyCallback callback)
		{
			handlers.ready = callback;
			return this;
		}

		public DiscordEventHandlers build()
		{
			return handlers;
		}
	}
}
