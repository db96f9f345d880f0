package de.wellario.warnsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.wellario.warnsystem.apis.BanAPI;
import de.wellario.warnsystem.manager.NotifyManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

// WarnSystem in the stand-in server, enabled once from its plugin.yml on no data; each test has players of its own.
class WarnSystemTest {

	/**
	 * The prefix as players see it: the Config.Prefix default "&8[&6WarnSystem&8] &7" with each &
	 * written as §.
	 */
	private static final String P = "§8[§6WarnSystem§8] §7";
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static final String start;

	static {
		// Redirected before enabling so the startup message is captured in start.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try (Stream<Path> data = Files.exists(Path.of("plugins")) ? Files.walk(Path.of("plugins")) : Stream.empty()) {
			// Reverse path order puts every file before its folder, such as
			// plugins/WarnSystem/Warns/warns.yml before plugins/WarnSystem/Warns, so each folder
			// is empty when File.delete reaches it.
			data.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			// The test class loader finds plugin.yml and the main class on the test classpath, so
			// no jar is needed.
			ConsoleServer.enable(WarnSystemTest.class.getClassLoader());
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		start = run();
	}

	// What the server prints for these lines; no command is answered with the server's usage text, as each sends its own.
	private static String run(String... lines) {
		for (String line : lines) {
			ConsoleServer.line(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		// Clearing makes each call return only the output of its own lines.
		out.reset();
		// Matches a line that is only a slash and a word, with or without a "[Name] " tag, such as
		// "[Vera] /warnsystem", which PluginCommand.execute sends when an executor returns false.
		assertFalse(Pattern.compile("(?m)^(\\[\\w+\\] )?/\\w+$").matcher(printed).find(), printed);
		return printed;
	}

	private static YamlConfiguration file(String path) {
		// Rereads the file from disk on each call, so assertions see what the plug-in saved.
		return YamlConfiguration.loadConfiguration(new File("plugins/WarnSystem", path));
	}

	private static int warns(String name) {
		return file("Warns/warns.yml").getInt(name + ".warns");
	}

	@Test
	void enableWritesDefaults() {
		assertTrue(start.contains(" §eWarnSystem §7wird aktiviert."));
		YamlConfiguration config = file("warnsystem.yml");
		assertEquals("&8[&6WarnSystem&8] &7", config.getString("Config.Prefix"));
		assertEquals("%pr% Du hast keine &c&lBerechtigung&7.", config.getString("Config.NoPerms"));
		assertEquals(3, config.getInt("Config.MaxWarns"));
	}

	@Test
	void joinRegistersAndRestoresNotify() {
		// Jana turns notify on, leaves and comes back as a new Player object, so the last check
		// passes only if joining puts that new object on the notify list.
		run("join Jana", "op Jana", "Jana /notify", "quit Jana", "join Jana");
		assertTrue(file("Warns/warns.yml").getBoolean("Jana.registered"));
		assertEquals(0, warns("Jana"));
		assertTrue(NotifyManager.isInArrayList(Bukkit.getPlayerExact("Jana")));
	}

	@Test
	void quitLeavesNotifyList() {
		run("join Quirin", "op Quirin", "Quirin /notify");
		// Kept before quitting, as quitting removes Quirin from the players map and getPlayerExact
		// would then give null.
		Player quirin = Bukkit.getPlayerExact("Quirin");
		run("quit Quirin");
		assertFalse(NotifyManager.isInArrayList(quirin));
	}

	@Test
	void warnSystemOverview() {
		// Vera is never made operator, so the overview needs no permission.
		String overview = run("join Vera", "Vera /warnsystem");
		assertTrue(overview.contains("[Vera] §a/delwarn §8[§bSPIELER§8]"));
		assertTrue(overview.contains("[Vera] §a/info §8[§bSPIELER§8]"));
		assertTrue(run("Vera /warnsystem hilfe").contains("[Vera] " + P + "Verwende: §a/warnsystem"));
		// A line with no slash goes to the console sender, which gets the not-a-player reply.
		assertTrue(run("warnsystem").contains(P + "Du bist kein Spieler."));
	}

	@Test
	void banApiStoresBans() {
		run("join Bert");
		Player bert = Bukkit.getPlayerExact("Bert");
		assertFalse(BanAPI.isAlreadyBanned(bert));
		assertEquals(0, BanAPI.getBannDauer(bert));
		BanAPI.ban(bert, 7);
		assertTrue(BanAPI.isAlreadyBanned(bert));
		assertEquals(7, BanAPI.getBannDauer(bert));
		YamlConfiguration bans = file("Bans/bans.yml");
		assertTrue(bans.getBoolean(bert.getUniqueId() + ".isBanned"));
		assertEquals(7, bans.getInt(bert.getUniqueId() + ".getRemaining"));
		// editBan replaces the stored length: 7 becomes 3.
		BanAPI.editBan(bert, 3);
		assertEquals(3, BanAPI.getBannDauer(bert));
	}

	@Test
	void warnUpToMaxAndOffline() {
		// Wilma is operator and on the notify list, so she gets both the confirmation and the
		// notification of her own warning.
		String warned = run("join Wilma", "op Wilma", "Wilma /notify", "join Walter", "Wilma /warn Walter");
		assertTrue(warned.contains("[Wilma] " + P + "Du hast den Spieler §eWalter §7verwarnt."));
		assertTrue(warned.contains("[Walter] " + P + "Du hast eine §eVerwahnung §7von §eWilma §7bekommen."));
		assertTrue(warned.contains("[Wilma] " + P + "Der Spieler §eWalter §7wurde von §eWilma §7verwarnt."));
		assertEquals(1, warns("Walter"));
		// With the default MaxWarns of 3, these bring Walter to 3, and the third dispatches "ban
		// Walter ..." to the console, which the stub prints as a line of its own because no
		// plug-in owns ban.
		String banned = run("Wilma /warn Walter", "Wilma /warn Walter");
		assertTrue(banned.contains("\nban Walter §cDu wurdest zu oft verwarnt.\n"));
		assertTrue(banned.contains("[Wilma] " + P + "Der Spieler §eWalter §7wurde vom §eServer §7gebannt."));
		assertTrue(run("Wilma /warn Walter").contains("[Wilma] " + P + "Der Spieler hat bereits die Maximal Zahl an Warns."));
		assertEquals(3, warns("Walter"));
		// Olga's join registered her, so she can still be warned while offline.
		run("join Olga", "quit Olga", "Wilma /warn Olga");
		assertEquals(1, warns("Olga"));
	}

	@Test
	void delwarnOnlineOfflineNotBelowZero() {
		// Dieter reaches 2; one removal while online gives 1, and two while offline give 0 and
		// then stay at 0.
		run("join Doris", "op Doris", "join Dieter", "Doris /warn Dieter", "Doris /warn Dieter");
		assertTrue(run("Doris /delwarn Dieter").contains("[Doris] " + P + "Du hast den Spieler §eDieter §7einen Warn entfernt."));
		assertEquals(1, warns("Dieter"));
		run("quit Dieter", "Doris /delwarn Dieter", "Doris /delwarn Dieter");
		assertEquals(0, warns("Dieter"));
	}

	@Test
	void warnsOwnAndOthers() {
		run("join Wenke", "op Wenke", "join Willi", "op Willi", "Willi /warn Wenke");
		assertTrue(run("Wenke /warns").contains("[Wenke] " + P + "Du besitzt §eeine §7Warnung."));
		assertTrue(run("Wenke /warns Willi").contains("[Wenke] " + P + "Der Spieler §eWilli §7besitzt §e0 §7Warnungen."));
	}

	@Test
	void notifyTogglesOnAndOff() {
		run("join Nina", "op Nina", "join Nils");
		assertTrue(run("Nina /notify").contains("[Nina] " + P + "Du erhälst nun Benachrichtigungen."));
		assertTrue(file("Notify/notify.yml").getBoolean("Nina.notify"));
		assertTrue(run("Nina /warn Nils").contains("[Nina] " + P + "Der Spieler §eNils §7wurde von"));
		assertTrue(run("Nina /notify").contains("[Nina] " + P + "Du erhälst nun keine Benachrichtigungen mehr."));
		// get rather than getBoolean, which would also give false for a missing key; this demands
		// a stored false.
		assertEquals(false, file("Notify/notify.yml").get("Nina.notify"));
		assertFalse(run("Nina /warn Nils").contains("[Nina] " + P + "Der Spieler §eNils §7wurde von"));
	}

	@Test
	void infoOnlineAndOffline() {
		run("join Ida", "op Ida", "join Ingo", "Ida /warn Ingo", "join Inka", "quit Inka");
		String online = run("Ida /info Ingo");
		assertTrue(online.contains("[Ida] §aWarns: §b1"));
		assertTrue(online.contains("[Ida] §aUUID: §b" + Bukkit.getPlayerExact("Ingo").getUniqueId()));
		String offline = run("Ida /info Inka");
		assertTrue(offline.contains("[Ida] §aWarns: §b0"));
		assertTrue(offline.contains("[Ida] §aUUID: §bUnbekannt"));
	}

	@Test
	void refusals() {
		run("join Erik", "join Emma", "op Emma");
		// The double space comes from the NoPerms template "%pr% Du hast ...": the prefix ends in
		// §7 and the space after %pr% stays.
		assertTrue(run("Erik /warn Emma").contains("[Erik] " + P + " Du hast keine §c§lBerechtigung§7."));
		assertTrue(run("delwarn Erik").contains(P + "Du bist kein Spieler."));
		assertTrue(run("Emma /warn Emma").contains("[Emma] " + P + "Du kannst dich selber nicht verwarnen."));
		assertTrue(run("Emma /warn Niemand").contains("[Emma] " + P + "Der Spieler §eNiemand §7ist nicht registriert."));
		// Two names instead of one get the usage line.
		assertTrue(run("Emma /warn Erik Emma").contains("[Emma] " + P + "Verwende: §a/warn §8[§bSPIELER§8]"));
	}
}
