// Stand-in for the Bukkit API: only what WarnSystem calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin plugin;
	private CommandExecutor executor;

	public PluginCommand(Plugin plugin) {
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// As a server does, answers a command that returns false with its usage, which is "/<command>" where plugin.yml gives none.
	public boolean execute(CommandSender sender, String label, String[] args) {
		// An unset executor throws; Bukkit uses the plugin.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage("/" + label);
		}
		return success;
	}
}
