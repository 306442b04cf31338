/*
 * Holds the set of known cutters and mirrors it to the "cutterlist" data file. Every add or remove
 * through the set schedules an asynchronous save of all centre locations, which onEnable reads
 * back at startup. It also answers two checks used by the tick loop: whether a cutter's block is
 * still a stonecutter and whether an entity touches its blade.
 */
package oq.cutterpromax.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import oq.cutterpromax.CutterData;
import oq.cutterpromax.StonecutterProMax;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;

public class CutterManager {

	StonecutterProMax plugin;

	public CutterManager(StonecutterProMax plugin) {
		this.plugin = plugin;
	}

	/**
	 * Copy-on-write lets the tick loop, async tasks and listeners iterate while others modify it;
	 * CutterData has no equals here, so duplicates are avoided only by callers' own checks.
	 */
	public Set<CutterData> cutterList = new CopyOnWriteArraySet<CutterData>() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean add(CutterData data) {
			// The result of super is ignored, so true is returned even when nothing changed.
			super.add(data);
			updateFile();
			return true;
		}

		@Override
		public boolean remove(Object data) {
			super.remove(data);
			updateFile();
			return true;
		}
	};

	protected void updateFile() {
		new BukkitRunnable() {
			@Override
			public void run() {
	            YamlConfiguration configuration = new YamlConfiguration();
	            List<Map<String, Object>> toSave = new ArrayList<>();
	            // Only the centre location is saved; the facing is read again from the block when
	            // the file is loaded.
	            for (CutterData cutter : cutterList) {
	            	toSave.add(cutter.middle.serialize());
				}
	            configuration.set("stonecutters", toSave);
	            plugin.fileManager.saveData("cutterlist", configuration);
			}
        }.runTaskAsynchronously(plugin);
	}

	public boolean isBeingCutted(CutterData cutter, LivingEntity entity) {
		// True on the first hit point inside the entity's bounding box; an empty list gives false.
		for (Location hitPoint : cutter.hitPoints)
			if (entity.getBoundingBox().contains(hitPoint.toVector()))
				return true;
		return false;
	}

	public boolean isValid(CutterData cutter) {
		if (cutter.middle.getBlock().getType() == Material.STONECUTTER)
			return true;
		return false;
	}

}
