/*
 * Keeps one YAML config at plugins/WarnSystem/warnsystem.yml, loaded when the class is first used;
 * createFile adds the prefix, no-permission text and maximum warn count as defaults and writes
 * them to disk, and the getters read from the in-memory copy.
 */
package de.wellario.warnsystem.apis;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileAPI {

	private static File file = new File("plugins//WarnSystem", "warnsystem.yml");
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void createFile() {
		cfg.options().copyDefaults(true);
		cfg.addDefault("Config.Prefix", "&8[&6WarnSystem&8] &7");
		cfg.addDefault("Config.NoPerms", "%pr% Du hast keine &c&lBerechtigung&7.");
		cfg.addDefault("Config.MaxWarns", 3);
		saveFile();
	}
	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			
		}
	}
	public static String getString(String path) {
		return cfg.getString(path);
	}
	public static Integer getInteger(String path) {
		// getInt yields 0 when the path is missing or not a number.
		return cfg.getInt(path);
	}
	
}
