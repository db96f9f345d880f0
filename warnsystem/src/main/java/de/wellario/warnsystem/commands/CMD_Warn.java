/*
 * Handles /warn for players with warnsystem.command.warn and one name argument. An online target
 * matched by exact name is warned through WarnManager or, if not yet registered, only registered;
 * an offline name must already be registered. After each added warning the count is compared with
 * the configured maximum, and reaching it makes the console ban the name and sends two notices
 * through NotifyManager.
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

public class CMD_Warn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (player.hasPermission("warnsystem.command.warn")) {
				if (args.length == 0) {
					player.sendMessage(Data.getPrefix() + "Verwende: §a/warn §8[§bSPIELER§8]");
				} else {
					if (args.length == 1) {
						String name = args[0];
						Player tg = Bukkit.getPlayerExact(name);
						if (tg != null) {
							if (tg != player) {
								if (WarnManager.isRegistered(tg)) {
									// Integer.equals compares values: with a maximum of 3 and a
									// count of 2 the warning is added, while a count of 3 is
									// refused below.
									if (!WarnManager.getMaxWarns().equals(WarnManager.getWarns(tg))) {
										WarnManager.addWarn(tg);
										player.sendMessage(Data.getPrefix() + "Du hast den Spieler §e" + name + " §7verwarnt.");
										// Only the online branch messages the target directly;
										// offline targets just get the stored count raised.
										tg.sendMessage(Data.getPrefix() + "Du hast eine §eVerwahnung §7von §e" + player.getName() + " §7bekommen.");
										NotifyManager.sendNotify("Der Spieler §e" + tg.getName() + " §7wurde von §e" + player.getName() + " §7verwarnt.");
										// The count is read again after addWarn, so with a maximum
										// of 3 the third warning reaches 3 and triggers the ban in
										// the same command.
										if (WarnManager.getWarns(tg).equals(WarnManager.getMaxWarns())) {
											// The ban runs as a console command, so it needs no
											// permission from the sender; the text after the name
											// is passed as the ban reason.
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + name + " §cDu wurdest zu oft verwarnt.");
											NotifyManager.sendNotify("Der Spieler §e" + name + " §7wurde vom §eServer §7gebannt.");
											NotifyManager.sendNotify("Grund: §eZu viele Verwarnungen.");
										}
									} else {
										player.sendMessage(Data.getPrefix() + "Der Spieler hat bereits die Maximal Zahl an Warns.");
									}
								} else {
									// An unregistered online target is only registered here; no
									// warning is added, so a second /warn is needed to count one.
									WarnManager.registerPlayer(tg);
									player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7ist nun registriert.");
								}
							} else {
								player.sendMessage(Data.getPrefix() + "Du kannst dich selber nicht verwarnen.");
							}
						} else {
							if (WarnManager.isRegisteredOfflinePlayer(name)) {
								if (!WarnManager.getMaxWarns().equals(WarnManager.getWarnsFromOfflinePlayer(name))) {
									WarnManager.addWarnToOfflinePlayer(name);
									player.sendMessage(Data.getPrefix() + "Du hast den Spieler §e" + name + " §7verwarnt.");
									NotifyManager.sendNotify("Der Spieler §e" + name + " §7wurde von §e" + player.getName() + " §7verwarnt.");
									if (WarnManager.getWarnsFromOfflinePlayer(name).equals(WarnManager.getMaxWarns())) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + name + " §cDu wurdest zu oft verwarnt.");
										NotifyManager.sendNotify("Der Spieler §e" + name + " §7wurde vom §eServer §7gebannt.");
										NotifyManager.sendNotify("Grund: §eZu viele Verwarnungen.");
									}
								} else {
									player.sendMessage(Data.getPrefix() + "Der Spieler hat bereits die Maximal Zahl an Warns.");
								}
							} else {
								player.sendMessage(Data.getPrefix() + "Der Spieler §e" + name + " §7ist nicht registriert.");
							}
						}
					} else {
						player.sendMessage(Data.getPrefix() + "Verwende: §a/warn §8[§bSPIELER§8]");
					}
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
