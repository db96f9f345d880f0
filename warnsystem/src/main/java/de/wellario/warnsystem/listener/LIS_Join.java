/*
 * On each join, registers the player with WarnManager, then adds them to NotifyManager's list if
 * NotifyManager reports notifications enabled for them.
 */
package de.wellario.warnsystem.listener;

import de.wellario.warnsystem.manager.NotifyManager;
import de.wellario.warnsystem.manager.WarnManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LIS_Join implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        final Player player = e.getPlayer();

        // Runs for every joining player, before the notify check.
        WarnManager.registerPlayer(player);

        if (NotifyManager.enabledOrDisabledNotify(player)) {
            // Status: Notify enabled
            NotifyManager.addToArrayList(player);
        }
    }
}
