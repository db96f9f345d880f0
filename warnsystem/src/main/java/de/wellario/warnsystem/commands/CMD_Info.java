/*
 * Shows an info panel: with no argument the sender sees their own warn count, address, UUID and
 * notify state without any permission check; with one name argument, which needs
 * warnsystem.command.info, the panel is shown for an online player or, failing that, for a stored
 * offline name. The three send methods print the same framed layout and differ only in where each
 * value comes from.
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

public class CMD_Info implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (args.length == 0) {
				sendInfo(player);
			} else if (args.length == 1) {
				if (player.hasPermission("warnsystem.command.info")) {
					String name = args[0];
					Player tg = Bukkit.getPlayerExact(name);
					if (tg != null) {
						// An online target that is not registered gets no reply at all, since this
						// branch has no else.
						if (WarnManager.isRegistered(tg)) {
							sendInfoFromPlayer(player, tg);
						}
					} else {
						if (WarnManager.isRegisteredOfflinePlayer(name)) {
							sendInfoFromOfflinePlayer(player, name);
						} else {
							player.sendMessage(Data.getPrefix() + "Spieler ist nicht registriert.");
						}
					}
				} else {
					player.sendMessage(Data.getNoPerms());
				}
			} else {
				player.sendMessage(Data.getPrefix() + "Verwende: §a/info §8[§bSPIELER§8]");
			}
		} else {
			commandSender.sendMessage(Data.getPrefix() + "du bist kein Spieler.");
		}
		return true;
	}
	
	private void sendInfo(Player player) {
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
		player.sendMessage("");
		player.sendMessage("§aWarns: §b" + WarnManager.getWarns(player));
		// getHostName on the socket address may do a reverse lookup, so this line can show a host
		// name rather than the numeric address.
		player.sendMessage("§aIP: §b" + player.getAddress().getHostName());
		player.sendMessage("§aUUID: §b" + player.getUniqueId().toString());
		if(player.hasPermission("warnsystem.command.notify")) {
			player.sendMessage("§aNotify: §b" + NotifyManager.enabledOrDisabledNotify(player));
		}
		player.sendMessage("");
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
	}
	
	private void sendInfoFromPlayer(Player player, Player tg) {
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
		player.sendMessage("");
		player.sendMessage("§aWarns: §b" + WarnManager.getWarns(tg));
		player.sendMessage("§aIP: §b" + tg.getAddress().getHostName());
		player.sendMessage("§aUUID: §b" + tg.getUniqueId().toString());
		// The permission checked is the viewer's, so the target's notify state is shown only to
		// viewers who may use /notify themselves.
		if(player.hasPermission("warnsystem.command.notify")) {
			player.sendMessage("§aNotify: §b" + NotifyManager.enabledOrDisabledNotify(tg));
		}
		player.sendMessage("");
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
	}
	
	/**
	 * Offline players have no live connection here, so only the warn count is looked up and the
	 * other fields are fixed to Unbekannt.
	 */
	private void sendInfoFromOfflinePlayer(Player player, String name) {
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
		player.sendMessage("");
		player.sendMessage("§aWarns: §b" + WarnManager.getWarnsFromOfflinePlayer(name));
		player.sendMessage("§aIP: §bUnbekannt");
		player.sendMessage("§aUUID: §bUnbekannt");
		if(player.hasPermission("warnsystem.command.notify")) {
			player.sendMessage("§aNotify: §bUnbekannt");
		}
		player.sendMessage("");
		player.sendMessage("§8[]§m------§r§8{ §6INFO §8}§m------§r§8[]");
	}

}
