/*
 * Keeps warning counts for each player name in warns.yml under name.registered and name.warns,
 * with matching methods for an online Player or a bare name. Every write goes through setMethod,
 * which updates the in-memory YamlConfiguration and saves the file at once. Counts change only for
 * registered names, so registerPlayer must run first to create the entry; the delete methods stop
 * at zero, so these methods never make a count negative. getMaxWarns reads the limit from the main
 * configuration through FileAPI.
 */
package de.wellario.warnsystem.manager;

import de.wellario.warnsystem.apis.FileAPI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarnManager {

    private static File file = new File("plugins//WarnSystem//Warns", "warns.yml");
    /**
     * Loaded once when the class is first used; edits made to the file on disk afterwards are not
     * seen.
     */
    private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void addWarn(Player player) {
        if (isRegistered(player)) {
            // For example, a stored count of 2 becomes 3; an unregistered name is skipped
            // entirely, so no count is written.
            int newWarns = getWarns(player) + 1;
            setMethod(player.getName() + ".warns", newWarns);
        }
    }

    public static void addWarnToOfflinePlayer(String name){
        if (isRegisteredOfflinePlayer(name)) {
            int newWarns = getWarnsFromOfflinePlayer(name) + 1;
            setMethod(name + ".warns", newWarns);
        }
    }

    public static void delWarn(Player player) {
        if (isRegistered(player)) {
            // A count of zero is left as it is rather than being written as -1.
            if (getWarns(player) != 0) {
                int oldWarns = getWarns(player);
                int newWarns = oldWarns - 1;
                setMethod(player.getName() + ".warns", newWarns);
            }
        }
    }

    public static void delWarnToOfflinePlayer(String name){
        if (isRegisteredOfflinePlayer(name)) {
            if (getWarnsFromOfflinePlayer(name) != 0) {
                int oldWarns = getWarnsFromOfflinePlayer(name);
                int newWarns = oldWarns - 1;
                setMethod(name + ".warns", newWarns);
            }
        }
    }

    public static Integer getWarns(Player player) {
        return getInteger(player.getName() + ".warns");
    }

    public static Integer getWarnsFromOfflinePlayer(String name) {
        return getInteger(name + ".warns");
    }

    public static boolean isRegistered(Player player) {
        return getBoolean(player.getName() + ".registered");
    }

    public static boolean isRegisteredOfflinePlayer(String name){
        return getBoolean(name + ".registered");
    }

    public static void registerPlayer(Player player) {
        if (!isRegistered(player)) {
            setMethod(player.getName() + ".registered", true);
            setMethod(player.getName() + ".warns", 0);
            setMethod(player.getName() + ".warns.reason", null);
        }

    }

    public static void setMethod(String path, Object to) {
        cfg.set(path, to);
        saveWarnFile();
    }

    public static String getString(String path) {
        return cfg.getString(path);
    }

    public static boolean getBoolean(String path) {

        return cfg.getBoolean(path);
    }

    public static Integer getInteger(String path) {
        // getInt returns 0 for a missing path, so a name that has no count reads as 0 warns.
        return cfg.getInt(path);
    }

    public static Integer getMaxWarns() {
        return FileAPI.getInteger("Config.MaxWarns");
    }

    public static void saveWarnFile() {
        try {
            cfg.save(file);
        } catch (IOException e) {
        }
    }

}
