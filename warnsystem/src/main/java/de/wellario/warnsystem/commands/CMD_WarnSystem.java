/*
 * Answers the /warnsystem command. A player who gives no arguments gets a framed list of the
 * plug-in's commands, a player who gives any argument gets a usage line after Data.getPrefix(),
 * and any other sender, such as the console, is told it is not a player.
 */
package de.wellario.warnsystem.commands;

import de.wellario.warnsystem.data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_WarnSystem implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (args.length == 0) {
				player.sendMessage("§8[]§m------§r§8{ §6WARNSYSTEM §8}§m------§r§8[]");
				player.sendMessage("");
				player.sendMessage("§a/warns §8[§bSPIELER§8]");
				player.sendMessage("§a/warn §8[§bSPIELER§8]");
				player.sendMessage("§a/delwarn §8[§bSPIELER§8]");
				player.sendMessage("§a/notify");
				player.sendMessage("§a/info §8[§bSPIELER§8]");
				player.sendMessage("");
				player.sendMessage("§8[]§m------§r§8{ §6WARNSYSTEM §8}§m------§r§8[]");
			} else {
				player.sendMessage(Data.getPrefix() + "Verwende: §a/warnsystem");
			}
		} else {
			commandSender.sendMessage(Data.getPrefix() + "Du bist kein Spieler.");
		}
		// Every branch returns true, so PluginCommand.execute never adds its "/warnsystem" usage
		// line to the reply.
		return true;
	}

}
