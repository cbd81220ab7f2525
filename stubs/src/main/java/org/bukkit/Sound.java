// Stand-in for the Bukkit API: a handful of sound names, enough to set and check the plug-in's sounds.
package org.bukkit;

public enum Sound {
	/**
	 * A few sounds only; Bukkit's Sound has many more.
	 */
	BLOCK_NOTE_PLING, ENTITY_ARROW_HIT_PLAYER, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK
}
