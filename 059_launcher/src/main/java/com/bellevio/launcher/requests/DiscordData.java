/*
 * Links to the local Discord client through the RPC library: it sets rich presence and, when the
 * ready event fires, posts a launch message through LauncherData. start records the session start
 * time used by every update, registers the ready handler and initializes the library. It then
 * starts a thread that runs callbacks while running is true; shutdown clears that flag and shuts
 * the library down.
 */
package com.bellevio.launcher.requests;

import com.bellevio.launcher.Launcher;

import java.util.UUID;

import net.arikia.dev.drpc.DiscordEventHandlers;
import net.arikia.dev.drpc.DiscordRPC;
import net.arikia.dev.drpc.DiscordRichPresence;
import net.arikia.dev.drpc.DiscordUser;
import net.arikia.dev.drpc.callbacks.ReadyCallback;

public class DiscordData
{
	public static String DiscordID = "YOUR_DISCORD_APPLICATION_ID"; // <- Discord application ID
	
	/**
	 * volatile so the callback thread sees the false written by shutdown.
	 */
	private volatile boolean running = true;
	/**
	 * Stays 0 until start runs, so an earlier update would send a timestamp of 0.
	 */
	private long created = 0;
	
	public void start() {
		
		this.created = System.currentTimeMillis();
		
		DiscordEventHandlers handlers = new DiscordEventHandlers.Builder().setReadyEventHandler(new ReadyCallback() {
			@Override
			public void apply(DiscordUser user) {
				
				update("In the launcher", "");
				
				// The reported user ID is a new random UUID on each launch, not derived from the
				// Discord account.
				LauncherData.sendMessage("**@" + user.username + "#" + user.discriminator + "** has launched the app. \n```[arial log] User information "
						+ "\n[arial log] User Launcher Version: " + Launcher.launcherversion
						+ "\n[arial log] User ID: " + UUID.randomUUID().toString()
						+ "\n[arial log] OS Type: " + System.getProperty("os.name")
						+ "\n[arial log] Admin: False```");
			}
			
		}).build();
		DiscordRPC.discordInitialize(DiscordID, handlers, true);
		
		new Thread("Discord RPC Callback") {
			@Override
			public void run() {
				
				while(running) {
					DiscordRPC.discordRunCallbacks();
				}
				
			}
		}.start();
		
	}
	
	public void shutdown() {
		running = false;
		DiscordRPC.discordShutdown();
	}
	
	public void update(String firstLine, String secondLine) {
		// The second line is passed to the builder constructor; the first becomes the details
		// text.
		DiscordRichPresence.Builder b = new DiscordRichPresence.Builder(secondLine);
		b.setBigImage("logo", "launcher.example");
		b.setDetails(firstLine);
		
		b.setStartTimestamps(created);
		
		
		DiscordRPC.discordUpdatePresence(b.build());
	}

}
