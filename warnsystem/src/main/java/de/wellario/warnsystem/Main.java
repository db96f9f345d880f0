/*
 * Starts and stops the plugin: enabling stores the shared instance, prints a console banner, then
 * writes the config defaults, loads the message strings through Data, binds six command executors
 * and registers the join and quit listeners. Disabling only prints the closing banner. The config
 * file is saved with its defaults before Data.loadStrings runs, and commands are bound only after
 * that, so no command handler is attached before the strings are loaded.
 */
package de.wellario.warnsystem;

import de.wellario.warnsystem.apis.FileAPI;
import de.wellario.warnsystem.commands.CMD_Delwarn;
import de.wellario.warnsystem.commands.CMD_Info;
import de.wellario.warnsystem.commands.CMD_Notify;
import de.wellario.warnsystem.commands.CMD_Warn;
import de.wellario.warnsystem.commands.CMD_WarnSystem;
import de.wellario.warnsystem.commands.CMD_Warns;
import de.wellario.warnsystem.data.Data;
import de.wellario.warnsystem.listener.LIS_Join;
import de.wellario.warnsystem.listener.LIS_Quit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set once in onEnable; getInstance returns null before the server enables the plugin.
	 */
	private static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		// The banner is printed before register(), so it uses whatever Data.getPrefix returns
		// before loadStrings has run.
		sendStartStopMessage(1);
		register();
	}
	@Override
	public void onDisable() {
		sendStartStopMessage(0);
	}

	private void register() {
		FileAPI.createFile();
		Data.loadStrings();
		loadCommands();
		loadListener();
	}

	private void loadCommands() {
		// Every name here must be declared in the plugin descriptor, since getCommand returns null
		// for an undeclared command and setExecutor would then throw.
		getCommand("warnsystem").setExecutor(new CMD_WarnSystem());
		getCommand("warns").setExecutor(new CMD_Warns());
		getCommand("warn").setExecutor(new CMD_Warn());
		getCommand("delwarn").setExecutor(new CMD_Delwarn());
		getCommand("notify").setExecutor(new CMD_Notify());
		getCommand("info").setExecutor(new CMD_Info());
	}

	private void loadListener() {
		PluginManager pluginManager = Bukkit.getPluginManager();
		pluginManager.registerEvents(new LIS_Join(), this);
		pluginManager.registerEvents(new LIS_Quit(), this);
	}

	/**
	 * 0 prints the disable banner, 1 the enable banner and any other value a fallback banner; each
	 * variant is five lines with the prefix in front.
	 */
	private static void sendStartStopMessage(int startStop) {
		switch (startStop) {
		case 0:
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + " §eWarnSystem §7wird deaktiviert.");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			break;
		case 1:
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + " §eWarnSystem §7wird aktiviert.");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			break;
		default:
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + " §eWarnSystem §7cannot find methods.");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "");
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§8§m§l-----------------------");
			break;
		}
	}

	public static Main getInstance() {
		return instance;
	}

}
