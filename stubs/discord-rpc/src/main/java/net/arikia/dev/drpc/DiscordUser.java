// Stand-in for the Discord RPC library (not served): only the members this project calls.
package net.arikia.dev.drpc;

/** The Discord user the local client is logged in as. */
public class DiscordUser
{
	public String username;
	public String discriminator;
}
