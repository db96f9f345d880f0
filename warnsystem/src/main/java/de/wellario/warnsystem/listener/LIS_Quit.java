/*
 * Removes a player who quits from NotifyManager's in-memory notification list, so no Player object
 * is kept for someone who has left.
 */
package de.wellario.warnsystem.listener;

import de.wellario.warnsystem.manager.NotifyManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LIS_Quit implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        // The saved notify flag alone also leads to the remove call; removeFromArrayList checks
        // membership itself, so a player who is not listed is left untouched.
        if (NotifyManager.enabledOrDisabledNotify(player)
                || NotifyManager.isInArrayList(player)) {
            NotifyManager.removeFromArrayList(player);
        }

    }

}
