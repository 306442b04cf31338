/*
 * Base for plugin commands: a subclass gives its name through the constructor, may add to the
 * empty alias list, and handles each call in execute.
 */
package oq.cutterpromax.abstracts;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {

	public String name;
	public List<String> aliases = new ArrayList<>();

	public PluginCommand(String name) {
		this.name = name;
	}

	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);

}
