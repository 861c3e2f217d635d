/*
 * Builds the help menu from configured string lists and sends it line by line, off the main server
 * thread. Each list is read from the config handler, and every & is replaced by the section sign
 * so colour codes render. Console senders always get one fixed layout. Players hear a sound and
 * get a layout chosen from their moderator and admin permissions.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCmd {
	
	/**
	 * Plugin instance, used as the owner of scheduled tasks and to reach the config and sound
	 * handlers.
	 */
	private PD pd;
	
	public HelpCmd(PD pd) {
		this.pd = pd;
	}
	
	 public void sendConsoleHelp(CommandSender sender) {
		 // The menu is built inside one asynchronous task, so this method returns before any line
		 // is sent; lines go out as header, then console text, then footer.
		 Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			 
			 @Override
			 public void run() {
				 for (String helpHeader : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.header")) {
					 sender.sendMessage(helpHeader.replaceAll("&", "§"));
				 }
				 
				 for (String textConsole : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-console")) {
					 sender.sendMessage(textConsole.replaceAll("&", "§"));
				 }
				 
				 for (String Footer : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.footer")) {
					 sender.sendMessage(Footer.replaceAll("&", "§"));
				 }
			 }
		 });
	  }

	  public void sendPlayerHelp(Player player) {
		  Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			  
			  @Override
			  public void run() {
				  // The sound plays before the first header line is sent.
				  pd.getSoundHandler().sendAnvilLandSound(player);
				  for (String helpHeader : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.header")) {
					  player.sendMessage(helpHeader.replaceAll("&", "§"));
				  }
				  
				  // Four exclusive cases: moderator only gets moderator text and moderator footer;
				  // admin only gets admin text and admin footer; both get moderator text, admin
				  // text, then the admin footer; neither gets default text and the plain footer
				  // shared with the console menu.
				  if (player.hasPermission("MPDB.moderator") && !player.hasPermission("MPDB.admin")) {
					  for (String textHelpModerator : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-moderator")) {
						  player.sendMessage(textHelpModerator.replaceAll("&", "§"));
					  }

					  for (String footerHelpModerator : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.footer-moderator")) {
						  player.sendMessage(footerHelpModerator.replaceAll("&", "§"));
					  }
				  } else if (player.hasPermission("MPDB.admin") && !player.hasPermission("MPDB.moderator")) {
					  for (String textHelpAdmin : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-admin")) {
						  player.sendMessage(textHelpAdmin.replaceAll("&", "§"));
					  }

					  for (String footerHelpAdmin : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.footer-admin")) {
						  player.sendMessage(footerHelpAdmin.replaceAll("&", "§"));
					  }
				  } else if (player.hasPermission("MPDB.moderator") && player.hasPermission("MPDB.admin")) {
					  for (String textHelpModerator : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-moderator")) {
						  player.sendMessage(textHelpModerator.replaceAll("&", "§"));
					  }

					  for (String textHelpAdmin : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-admin")) {
						  player.sendMessage(textHelpAdmin.replaceAll("&", "§"));
					  }

					  for (String footerHelpAdmin : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.footer-admin")) {
						  player.sendMessage(footerHelpAdmin.replaceAll("&", "§"));
					  }
				  } else {
					  for (String textHelpDefault : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.text-default")) {
						  player.sendMessage(textHelpDefault.replaceAll("&", "§"));
					  }

					  for (String footer : pd.getConfigHandler().getStringList("ChatMessage.helpMenu.footer")) {
						  player.sendMessage(footer.replaceAll("&", "§"));
					  }
				  }

			}
		}); 
	}
}
