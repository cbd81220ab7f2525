package commands.v1_8_R3;

import java.io.File;

import org.bukkit.Server;

// A server whose class's package ends in v1_8_R3, as a 1.8 server's does
public class OldServer extends Server {

	/**
	 * Only the package makes this a 1.8 server; it adds nothing else.
	 */
	public OldServer(File pluginsFolder) {
		super(pluginsFolder);
	}
}
