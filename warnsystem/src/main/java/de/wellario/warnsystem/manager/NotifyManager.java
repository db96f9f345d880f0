/*
 * Tracks notification receivers in two places: a boolean for each player name, saved in
 * notify.yml, and an in-memory list of Player objects. setNotify writes the flag through
 * setMethod, which saves the file on every change. sendNotify walks the list and sends each
 * message after the prefix held by Data. This class does not keep the list and the file in step;
 * callers add and remove players, as the quit listener does.
 */
package de.wellario.warnsystem.manager;

import de.wellario.warnsystem.data.Data;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NotifyManager {

    private static File file = new File("plugins//WarnSystem//Notify", "notify.yml");
    /**
     * Read once when the class is first used; later changes made to the file on disk are not
     * picked up.
     */
    private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    private static ArrayList<Player> notifyPlayers = new ArrayList<>();

    public static void setNotify(Player player, boolean notify) {
        setMethod(player.getName() + ".notify", notify);
    }

    public static void addToArrayList(Player player) {
        if (!isInArrayList(player)) {
            notifyPlayers.add(player);
        }
    }

    public static void sendNotify(String message) {
        for (Player player : notifyPlayers) {
            player.sendMessage(Data.getPrefix() + message);
        }
    }

    public static void removeFromArrayList(Player player) {
        if (isInArrayList(player)) {
            notifyPlayers.remove(player);
        }
    }

    public static boolean isInArrayList(Player player) {
        return notifyPlayers.contains(player);
    }

    public static void setMethod(String path, Object to) {
        cfg.set(path, to);
        saveFile();
    }

    public static ArrayList<Player> getNotifyPlayers() {
        return notifyPlayers;
    }

    public static boolean enabledOrDisabledNotify(Player player) {
        // A name with no entry reads as false.
        return cfg.getBoolean(player.getName() + ".notify");
    }

    public static void saveFile() {
        try {
            cfg.save(file);
        } catch (IOException e) {
        }
    }

}
