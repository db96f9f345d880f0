/*
 * Keeps each player's ban state in a YAML file, keyed by their UUID: an "isBanned" flag and a
 * "getRemaining" day count. ban sets both values, editBan changes only the count, and every write
 * saves the whole file at once.
 */
package de.wellario.warnsystem.apis;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("StaticNonFinalField")
public class BanAPI {

    private static File file = new File("plugins//WarnSystem//Bans", "bans.yml");
    /**
     * Loaded once when the class initialises. Paths that are absent read as false from getBoolean
     * and as 0 from getInt.
     */
    private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void ban(Player player, int tage) {
        cfg.set(player.getUniqueId() + ".isBanned", true);
        cfg.set(player.getUniqueId() + ".getRemaining", tage);
        saveBans();
    }

    public static boolean isAlreadyBanned(Player player) {
        return getBoolean(player.getUniqueId() + ".isBanned");
    }

    public static int getBannDauer(Player player) {
        return getInt(player.getUniqueId() + ".getRemaining");
    }

    public static void editBan(Player player, int tage) {
        // The isBanned flag is left unchanged, so a player who was never banned still reads as not
        // banned.
        cfg.set(player.getUniqueId() + ".getRemaining", tage);
        saveBans();
    }

    public static String getString(String path) {
        return cfg.getString(path);
    }

    public static boolean getBoolean(String path) {
        return cfg.getBoolean(path);
    }

    public static Integer getInt(String path) {
        return cfg.getInt(path);
    }


    public static void saveBans() {
        try {
            cfg.save(file);
        } catch (IOException e) {
        }
    }
}
