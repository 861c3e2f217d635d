// Stand-in for the Discord RPC library (not served): only the members this project calls.
package net.arikia.dev.drpc;

/** What the Discord profile shows while the program runs. */
public class DiscordRichPresence
{
	public String state;
	public String details;
	public String largeImageKey;
	public String largeImageText;
	public long startTimestamp;

	public static class Builder
	{
		private final DiscordRichPresence presence = new DiscordRichPresence();

		public Builder(String state)
		{
			presence.state = state;
		}

		public Builder setBigImage(String key, String text)
		{
			presence.largeImageKey = key;
			presence.largeImageText = text;
			return this;
		}

		public Builder setDetails(String details)
		{
			presence.details = details;
			return this;
		}

		public Builder setStartTimestamps(long start)
		{
			presence.startTimestamp = start;
			return this;
		}

		public DiscordRichPresence build()
		{
			return presence;
		}
	}
}
