package de.wellario.warnsystem.listener;

import de.wellario.warnsystem.manager.NotifyManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LIS_Join implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (NotifyManager.enabledOrDisabledNotify(player)) {
            NotifyManager.addToArrayList(player);
        }
    }
}
