// Stand-in for the Bukkit API: the chat colours that the plug-in names, and '&'-code translation.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	// Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into that § code
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code's case, unlike Bukkit, which lower-cases it.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
