// Stand-in for the Bukkit API: only what WarnSystem calls.
package org.bukkit.command;

public abstract class Command {
}
