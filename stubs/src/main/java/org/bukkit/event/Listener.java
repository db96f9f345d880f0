// Stand-in for the Bukkit API: only what WarnSystem calls.
package org.bukkit.event;

public interface Listener {
}
