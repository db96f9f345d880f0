/*
 * Handles /delwarn for players holding warnsystem.command.delwarn and exactly one name argument.
 * An online target, matched by exact name, goes through WarnManager's player-based methods;
 * otherwise the name is used against the stored offline records. On success the sender is told and
 * a notice goes out through NotifyManager.
 */
package de.wellario.warnsystem.commands;

import de.wellario.warnsystem.data.Data;
import de.wellario.warnsystem.manager.NotifyManager;
import de.wellario.warnsystem.manager.WarnManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Delwarn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (player.hasPermission("warnsystem.command.delwarn")) {
				if (args.length == 0) {
					player.sendMessage(Data.getPrefix() + "Verwende: §a/delwarn §8[§bSPIELER§8]");
				} else {
					if (args.length == 1) {
						String name = args[0];
						// getPlayerExact matches the full name and returns null when nobody by
						// that name is online, which sends the lookup to the offline branch.
						Player tg = Bukkit.getPlayerExact(name);
						if (tg != null) {
							// Compares object identity with the sender, so naming oneself is
							// refused.
							if (tg != player) {
								if (WarnManager.isRegistered(tg)) {
									WarnManager.delWarn(tg);
									player.sendMessage(Data.getPrefix() + "Du hast den Spieler §e" + tg.getName() + " §7einen Warn entfernt.");
									NotifyManager.sendNotify("Der Spieler §e" + tg.getName() + " §7hat §e" + player.getName() + " §7einen Warn entfernt.");
								} else {
									player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7ist nicht registriert.");
								}
							} else {
								player.sendMessage(Data.getPrefix() + "Du kannst dich selber nicht verwarnen.");
							}
						} else {
							if (WarnManager.isRegisteredOfflinePlayer(name)) {
								WarnManager.delWarnToOfflinePlayer(name);
								player.sendMessage(Data.getPrefix() + "Du hast den Spieler §e" + name + " §7einen Warn entfernt.");
								NotifyManager.sendNotify("Der Spieler §e" + name + " §7hat §e" + player.getName() + " §7einen Warn entfernt.");
							} else {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7ist nicht registriert.");
							}
						}
					} else {
						player.sendMessage(Data.getPrefix() + "Verwende: §a/delwarn §8[§bSPIELER§8]");
					}
				}
			} else {
				player.sendMessage(Data.getNoPerms());
			}
		} else {
			commandSender.sendMessage(Data.getPrefix() + "Du bist kein Spieler.");
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text, as
		// each branch has already answered.
		return true;
	}

}
