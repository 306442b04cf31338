/*
 * Keeps the main plugin instance it was built with in a field.
 */
package oq.cutterpromax;

public class Utils {

	StonecutterProMax plugin;

	public Utils(StonecutterProMax plugin) {
		this.plugin = plugin;
	}

}
