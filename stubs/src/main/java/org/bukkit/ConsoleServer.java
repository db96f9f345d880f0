// Stand-in for a Minecraft server: loads the plug-in jars in ./plugins, then reads lines from standard input:
// "join NAME", "quit NAME", "op NAME", "NAME /COMMAND ARGS...", "stop", or a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	private static final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			line(line);
		}
		// Disables in the order of enabling, whereas Bukkit disables plug-ins in reverse order.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	// Reads the plugin.yml on this class loader, creates its main class, registers its commands and enables it.
	@SuppressWarnings("unchecked")
	public static void enable(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String name : declared == null ? List.<String>of() : declared.keySet()) {
			Bukkit.commands.put(name.toLowerCase(), new PluginCommand(plugin));
		}
		plugins.add(plugin);
		// Each jar is enabled as soon as it is read, in file-listing order, while Bukkit orders
		// loading by the dependencies declared in plugin.yml.
		plugin.onEnable();
	}

	public static void line(String line) {
		String[] words = line.trim().split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		try {
			switch (words[0]) {
			case "join":
				Player player = new Player(rest);
				Bukkit.players.put(rest.toLowerCase(), player);
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
				break;
			case "quit":
				Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(Bukkit.getPlayerExact(rest)));
				Bukkit.players.remove(rest.toLowerCase());
				break;
			case "op":
				Bukkit.getPlayerExact(rest).setOp(true);
				break;
			default:
				if (rest.startsWith("/")) {
					Bukkit.dispatchCommand(Bukkit.getPlayerExact(words[0]), rest.substring(1));
				} else {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
				}
			}
		} catch (Exception e) {
			System.out.println("Error in \"" + line + "\": " + e);
		}
	}
}
