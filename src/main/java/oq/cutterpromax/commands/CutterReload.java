/*
 * Command named cutterreload that has the file manager re-read the settings and messages files,
 * then answers the sender with the reload text.
 */
package oq.cutterpromax.commands;

import oq.cutterpromax.StonecutterProMax;
import oq.cutterpromax.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CutterReload extends PluginCommand {

	StonecutterProMax plugin;

	public CutterReload(StonecutterProMax plugin) {
		super("cutterreload");
		this.plugin = plugin;
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		plugin.fileManager.reloadAllSettingsData();
		// Coming after the reload, so an edited reload message shows at once.
		sender.sendMessage(plugin.msgConfig.getString("reload"));
	}

}
