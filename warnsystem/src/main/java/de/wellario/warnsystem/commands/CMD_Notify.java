/*
 * Toggles whether a player with warnsystem.command.notify receives warn notices: membership in
 * NotifyManager's list decides the current state, and each toggle updates both the list and the
 * stored flag through setNotify so the two stay in step.
 */
package de.wellario.warnsystem.commands;

import de.wellario.warnsystem.data.Data;
import de.wellario.warnsystem.manager.NotifyManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Notify implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (player.hasPermission("warnsystem.command.notify")) {
				if (args.length == 0) {
					// Direction is chosen from list membership only, not from the stored flag; a
					// player not in the list is always switched on.
					if (NotifyManager.isInArrayList(player)) {
						NotifyManager.removeFromArrayList(player);
						NotifyManager.setNotify(player, false);
						player.sendMessage(Data.getPrefix() + "Du erhälst nun keine Benachrichtigungen mehr.");
					} else {
						NotifyManager.addToArrayList(player);
						NotifyManager.setNotify(player, true);
						player.sendMessage(Data.getPrefix() + "Du erhälst nun Benachrichtigungen.");
					}
				} else {
					player.sendMessage(Data.getPrefix() + "Verwende: §a/notify");
				}
			} else {
				player.sendMessage(Data.getNoPerms());
			}
		} else {
			commandSender.sendMessage(Data.getPrefix() + "Du bist kein Spieler.");
		}
		return true;
	}

}
