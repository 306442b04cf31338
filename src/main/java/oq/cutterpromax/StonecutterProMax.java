/*
 * Plugin entry point that tracks stonecutters and damages living entities touching their blades.
 * On enable it registers the block and chunk listeners, loads file data, rebuilds the cutter set
 * from saved locations, then starts a repeating task. On each run the task drops cutters whose
 * block is no longer a stonecutter and damages any living entity whose bounding box holds a hit
 * point. Commands are dispatched by name or alias to the registered PluginCommand objects.
 */
package oq.cutterpromax;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oq.cutterpromax.abstracts.PluginCommand;
import oq.cutterpromax.commands.CutterReload;
import oq.cutterpromax.managers.CutterManager;
import oq.cutterpromax.managers.EventManager;
import oq.cutterpromax.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class StonecutterProMax extends JavaPlugin 
{    
    public ArrayList<PluginCommand> commandList = new ArrayList<>();
    /**
     * These managers are built while the plugin object is being constructed, before onEnable, and
     * each keeps a reference to it.
     */
    public FileManager fileManager = new FileManager(this);
    public CutterManager cutterManager = new CutterManager(this);
    public Utils utils = new Utils(this);
	public FileConfiguration msgConfig;
    /**
     * Read on every tick for the "debug" and "damage" keys, so it has to be filled in before the
     * repeating task first runs.
     */
    public FileConfiguration settings;

    @Override
    public void onEnable() 
    {
    	// register event handler
        Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
        
        // load all file-based data
        fileManager.reloadAllSettingsData();

        // register commands and load all saved stonecutters
        commandList.add(new CutterReload(this));
        // Each saved entry is a serialized centre location; entries whose block is no longer a
        // stonecutter are skipped rather than restored.
        for(Map<?, ?> location : fileManager.getConcreteData("cutterlist").getMapList("stonecutters"))
        {
        	Location loc = Location.deserialize((Map<String, Object>) location);
        	Block block = loc.getBlock();
        	if (block.getType() != Material.STONECUTTER)
        		continue;
        	// Adding to the set also schedules an asynchronous rewrite of the save file, once for
        	// each restored cutter.
        	cutterManager.cutterList.add(new CutterData(block));
        }

        // main loop that is running every tick
        new BukkitRunnable() {
			@Override
			public void run() {
	        	// Invalid cutters are collected and removed after the loop.
	        	List<CutterData> removal = new ArrayList<>();
	        	// Removals are collected and applied after the loop, and each removal rewrites the
	        	// save file again.
	        	for (CutterData cutter : cutterManager.cutterList) {
	        		if (!cutterManager.isValid(cutter)) {
	        			removal.add(cutter);
	        			continue;
	        		}
	        		if (settings.getBoolean("debug"))
	        			for(Location hitPoint : cutter.hitPoints)
	        				cutter.middle.getWorld().spawnParticle(Particle.ELECTRIC_SPARK, hitPoint, 0, 0, 0, 0, 0);
	    			Collection<Entity> entitiesNearby = cutter.middle.getWorld()
	    					.getNearbyEntities(cutter.middle, 1, 1, 1, entity -> (entity instanceof LivingEntity));
	    			for (Entity entity : entitiesNearby) {
	    				if (cutterManager.isBeingCutted(cutter, (LivingEntity) entity))
	    					((LivingEntity) entity).damage(settings.getDouble("damage"));
	    			}
	        	}
	        	removal.forEach(cutterManager.cutterList::remove);
			}
        }.runTaskTimer(this, 0, 0);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String sentCmd = cmd.getName().toLowerCase();
        
        for(final PluginCommand currentCmd : commandList) {
            // The lower-cased command name must match a command's name or be one of its aliases;
            // the first match handles it, and false is returned when none match.
            if (sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
                currentCmd.execute(sender, cmd, commandLabel, args);
                return true;
            }
        }
        return false;
    }
}
