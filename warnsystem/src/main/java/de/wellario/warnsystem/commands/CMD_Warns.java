/*
 * Reports warn counts: with no argument the sender's own, registering the sender first if needed;
 * with one argument an online player found by name, likewise registered on first lookup, or else a
 * stored offline name. Each reply uses singular wording for exactly one warning and the number
 * otherwise.
 */
package de.wellario.warnsystem.commands;

import de.wellario.warnsystem.data.Data;
import de.wellario.warnsystem.manager.WarnManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Warns implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (player.hasPermission("warnsystem.command.warns")) {
				if (args.length == 0) {
					if (WarnManager.isRegistered(player)) {
						// The returned Integer is unboxed for == 1, so a count of 1 gets eine
						// while 0 or 2 get the numeric plural form.
						if (WarnManager.getWarns(player) == 1) {
							player.sendMessage(Data.getPrefix() + "Du besitzt §eeine §7Warnung.");
						} else {
							player.sendMessage(Data.getPrefix() + "Du besitzt §e" + WarnManager.getWarns(player) + " §7Warnungen.");
						}
					} else {
						// Registering answers the request instead of reporting, so the count is
						// only shown on the next /warns.
						WarnManager.registerPlayer(player);
						player.sendMessage(Data.getPrefix() + "Du wurdest nun im §eWarnSystem §7registriert.");
					}
				} else if (args.length == 1) {
					String name = args[0];
					// Unlike the other commands this uses getPlayer, which also accepts a
					// case-insensitive prefix of an online name; the replies still echo the typed
					// name.
					Player tg = Bukkit.getPlayer(name);
					if (tg != null) {
						if (WarnManager.isRegistered(tg)) {
							if (WarnManager.getWarns(tg) == 1) {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7beseitzt §eeine §7Warnung.");
							} else {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7besitzt §e" + WarnManager.getWarns(tg) + " §7Warnungen.");
							}
						} else {
							WarnManager.registerPlayer(tg);
							player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7ist nun registriert.");
						}
					} else {
						if(WarnManager.isRegisteredOfflinePlayer(name)) {
							if(WarnManager.getWarnsFromOfflinePlayer(name) == 1) {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7beseitzt §eeine §7Warnung.");
							} else {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7besitzt §e" + WarnManager.getWarnsFromOfflinePlayer(name) + " §7Warnungen.");
							}
						} else {
							player.sendMessage(Data.getPrefix() + "Spieler ist nicht registriert.");
						}
					}
				} else {
					player.sendMessage(Data.getPrefix() + "Verwende: §a/warn §8[§bSPIELER / OFFLINESPIELER§8]");
				}
			} else {
				player.sendMessage(Data.getNoPerms());
			}
		} else {
			commandSender.sendMessage(Data.getPrefix() + "Du bist eine Konsole.");
		}
		return true;
	}

}
