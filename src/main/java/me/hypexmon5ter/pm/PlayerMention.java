package me.hypexmon5ter.pm;

import org.bukkit.plugin.java.JavaPlugin;

import commands.ConfigCommand;

public class PlayerMention extends JavaPlugin {

	private static PlayerMention instance;

	public static PlayerMention getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set first: ConfigCommand takes the instance when it is created
		instance = this;
		saveDefaultConfig();
		// getCommand gives null unless plugin.yml declares pmconfig, and this line then throws.
		getCommand("pmconfig").setExecutor(new ConfigCommand());
	}
}
