/*
 * Caches two chat strings read from the plugin configuration through FileAPI and exposes them
 * through static getters; both stay empty strings until loadStrings runs.
 */
package de.wellario.warnsystem.data;

import de.wellario.warnsystem.apis.FileAPI;

public class Data {

    private static String prefix = "";

    public static String getPrefix() {
        return prefix;
    }

    private static void setPrefix(String prefix) {
        Data.prefix = prefix;
    }

    private static String noPerms = "";

    public static String getNoPerms() {
        return noPerms;
    }

    private static void setNoPerms(String noPerms) {
        Data.noPerms = noPerms;
    }

    public static void loadStrings() {
        // Each & in the configured text becomes §, the formatting character that chat messages
        // use.
        setPrefix(FileAPI.getString("Config.Prefix").replace("&", "§"));
        // Runs after the prefix is set, because %pr% is replaced with the already converted
        // prefix.
        setNoPerms(FileAPI.getString("Config.NoPerms").replace("&", "§").replace("%pr%", getPrefix()));
    }


}
