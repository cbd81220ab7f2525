/*
 * Lets admins edit the plugin's mention settings from chat and writes each change straight back to
 * the config file. onCommand first stores the server package's version segment in the static
 * nmsver and rejects senders without pm.admin. It then checks args[0] against a fixed list of
 * setting names and runs the branch for that setting. Text settings join the remaining arguments
 * and turn & colour codes into section-sign codes. Sound and particle settings must name a
 * constant of the Bukkit enum; update-message takes true or false and Cooldown a non-negative
 * integer. Each accepted value is set on getConfig(), saved with saveConfig(), and echoed back to
 * the sender.
 */
package commands;

import me.hypexmon5ter.pm.PlayerMention;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Holds the reply prefix, the plugin handle used for every config read and write, and the two help
 * texts shown when input is rejected.
 */
public class ConfigCommand implements Listener, CommandExecutor {

	String prefix = "§f[§aPlayerMention§f] ";
	/**
	 * Read once when the command object is built, so every branch reads and writes through this
	 * same plugin's config.
	 */
	Plugin PM = PlayerMention.getInstance();
	/**
	 * Only shown as help text. Validation goes through the Particle enum, so this list neither
	 * limits nor widens what is accepted.
	 */
	String particles = "§fBARRIER, BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT, CRIT_MAGIC, DAMAGE_INDICATOR,"
			+ "DRAGON_BREATH, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, EXPLOSION_NORMAL,"
			+ " FALLING_DUST, FIREWORKS_SPARK, FLAME, FOOTSTEP,HEART, ITEM_CRACK, ITEM_TAKE, LAVA, MOB_APPEARANCE, NOTE, PORTAL, REDSTONE, "
			+ "SLIME,SMOKE_LARGE, SMOKE_NORMAL, SNOW_SHOVEL, SNOWBALL, SPELL, SPELL_INSTANT, SPELL_MOB,SPELL_MOB_AMBIENT, SPELL_WITCH, SUSPENDED,"
			+ " SUSPENDED_DEPTH, SWEEP_ATTACK, TOWN_AURA,VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_BUBBLE, WATER_DROP, WATER_SPLASH, WATER_WAKE.";
	/**
	 * Only shown as help text. The names actually accepted are the ones checked in the long
	 * condition in onCommand, so a new setting must be added there, to a branch, and here.
	 */
	String strings = "§fPrefix, EveryonePrefix, Message, EveryoneMessage, Title, EveryoneTitle, SubTitle, EveryoneSubTitle, "
			+ "ActionBar, EveryoneActionBar, Sound, EveryoneSound, Particle, EveryoneParticle, No_Permission_Message, PMToggle_Enabled_Message,"
			+ " PMToggle_Disabled_Message, update-message, Cooldown, Command-Everyone-Message, Command-Everyone-Title, Command-Everyone-SubTitle,"
			+ " Command-Everyone-ActionBar, Command-Everyone-Sound, Command-Everyone-Particle";
	// Checks if input is an integer
	public static boolean isInt(String s) {
	    // parseInt rejects blanks, non-digits and values outside int range. For example
	    // "2147483648" makes this return false, while "-3" returns true, so the caller has to
	    // reject negatives itself.
	    try {
	        Integer.parseInt(s);
	    } catch(NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	/**
	 * Static, so it is shared by every instance and overwritten on each command call. It is only
	 * read inside onCommand, after being set at its start.
	 */
	public static String nmsver;
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Recomputed on every call from the runtime class of the server object. This comes before
		// the permission check, so it is set even for rejected senders.
		nmsver = Bukkit.getServer().getClass().getPackage().getName();
		// Keeps the text after the last dot. For a package named a.b.v1_8_R3, the result is
		// v1_8_R3, which the particle and sound branches test with startsWith("v1_8_").
		nmsver = nmsver.substring(nmsver.lastIndexOf(".") + 1);
		// Runs before any argument handling, so a sender without pm.admin never sees the setting
		// lists. The denial text is read from the config at this moment, so a change made through
		// this command takes effect on the next call.
		if (!sender.hasPermission("pm.admin")) {
			sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', PM.getConfig().getString("Misc-Messages.No_Permission_Message")));
			// Returning false lets Bukkit show the command's usage text after this reply.
			return false;
		}
		// With no arguments there is no setting name to look up, so the sender only gets the list
		// of names.
		if (args.length == 0) {
			// Lists available strings
			sender.sendMessage(prefix + "§cPlease specify a valid String in the config.");
			sender.sendMessage("§aAvailable strings: " + strings);
			return false;
		}
		// Names are compared case-insensitively, so "message" and "MESSAGE" both pass. A name
		// accepted here but matched by no branch below falls through to the final return true,
		// with nothing changed.
		if (args[0].equalsIgnoreCase("Prefix")
				|| args[0].equalsIgnoreCase("EveryonePrefix")
				|| args[0].equalsIgnoreCase("Message")
				|| args[0].equalsIgnoreCase("EveryoneMessage")
				|| args[0].equalsIgnoreCase("Title")
				|| args[0].equalsIgnoreCase("EveryoneTitle")
				|| args[0].equalsIgnoreCase("SubTitle")
				|| args[0].equalsIgnoreCase("EveryoneSubTitle")
				|| args[0].equalsIgnoreCase("ActionBar")
				|| args[0].equalsIgnoreCase("EveryoneActionBar")
				|| args[0].equalsIgnoreCase("Sound")
				|| args[0].equalsIgnoreCase("EveryoneSound")
				|| args[0].equalsIgnoreCase("Particle")
				|| args[0].equalsIgnoreCase("EveryoneParticle")
				|| args[0].equalsIgnoreCase("No_Permission_Message")
				|| args[0].equalsIgnoreCase("update-message")
				|| args[0].equalsIgnoreCase("Cooldown")
				|| args[0].equalsIgnoreCase("PMToggle_Enabled_Message")
				|| args[0].equalsIgnoreCase("PMToggle_Disabled_Message")
				|| args[0].equalsIgnoreCase("Command-Everyone-Message")
				|| args[0].equalsIgnoreCase("Command-Everyone-Title")
				|| args[0].equalsIgnoreCase("Command-Everyone-SubTitle")
				|| args[0].equalsIgnoreCase("Command-Everyone-ActionBar")
				|| args[0].equalsIgnoreCase("Command-Everyone-Sound")
				|| args[0].equalsIgnoreCase("Command-Everyone-Particle")) {
			// Continue
		} else {
			// Shows available strings if specified string does not exist
			sender.sendMessage(prefix + "§cThat is not a valid String in the config.");
			sender.sendMessage("§aAvailable strings: " + strings);
			return false;
		}
		// Particle settings are refused on servers whose version segment starts with v1_8_. This
		// test comes before the argument-count check, so those servers get the same refusal even
		// with no value given.
		if (args[0].equalsIgnoreCase("Command-Everyone-Particle")) {
			if (nmsver.startsWith("v1_8_")) {
				sender.sendMessage(prefix + ChatColor.RED + "You cannot use this command because particles are not supported in 1.8!");
				return false;
			} else {
				if (args.length == 1) {
					sender.sendMessage(prefix + ChatColor.RED + "Please specify a Command-Everyone-Particle. (type 'disabled' to disable the Particle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				}
				// isValidEnum needs the exact constant name, so the input is uppercased first;
				// "note" becomes NOTE. The word "disabled" is let through as well, and because of
				// the uppercasing below it is stored as DISABLED.
				if (!(EnumUtils.isValidEnum(Particle.class, args[1].toUpperCase()) || args[1].equalsIgnoreCase("disabled"))) {
					sender.sendMessage(prefix + ChatColor.RED + "That is not a valid Particle type. (type 'disabled' to disable the Particle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				} 
				// Written under Command-Everyone-Options, while the text settings of the same
				// group go under Command-Everyone-Messages.
				PM.getConfig().set("Command-Everyone-Options.Particle", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + ChatColor.GREEN + "Successfully set the Command-Everyone-Particle to '§r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
			}
		} 
		// This is a plain if, not part of the else-if chain below. Neither the success path nor
		// the invalid-sound path returns, so control falls through checks that cannot match this
		// name and ends at the final return true.
		if (args[0].equalsIgnoreCase("Command-Everyone-Sound")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Command-Everyone-Sound.");
				// The help link is picked by the same version test used for particles, so the list
				// shown matches the server's sound names.
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
				return false;
			}
			// Checked against the Sound enum of the running server, so a name valid on one server
			// version can be rejected on another. Only the first word after the setting name is
			// used.
			if (EnumUtils.isValidEnum(Sound.class, args[1].toUpperCase())) {
				PM.getConfig().set("Command-Everyone-Options.Sound", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + "§aSuccessfully set the Command-Everyone-Sound to '§r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
			} else {
				sender.sendMessage(prefix + "§cThat is not a valid sound!");
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
			}
		} 

		// Starts an else-if chain of free-text settings. Each one needs at least one word after
		// the setting name and returns true once the value is saved.
		if (args[0].equalsIgnoreCase("Command-Everyone-ActionBar")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Command-Everyone-ActionBar. (type 'disabled' to disable the Command-Everyone-ActionBar)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			// Joins every word after the setting name with a trailing space, so multi-word values
			// survive the argument split.
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			// trim drops the last trailing space before the & codes are converted. For example the
			// arguments [Command-Everyone-ActionBar, &aHi, there] give "&aHi there " and then
			// "§aHi there", which is what gets stored.
			String ceab = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Command-Everyone-Messages.ActionBar", ceab);
			PM.saveConfig();
			// The §r before the value resets formatting so its own colours show as stored. The
			// trailing GREEN restores the reply colour after the closing quote.
			sender.sendMessage(prefix + "§aSuccessfully set the Command-Everyone-ActionBar to '§r" + ceab + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Command-Everyone-SubTitle")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Command-Everyone-SubTitle.");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String cest = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Command-Everyone-Messages.SubTitle", cest);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Command-Everyone-SubTitle to '§r" + cest + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Command-Everyone-Title")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Command-Everyone-Title. (type 'disabled' to disable the Command-Everyone-Title)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String cet = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Command-Everyone-Messages.Title", cet);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Command-Everyone-Title to '§r" + cet + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Command-Everyone-Message")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Command-Everyone-Message. (type 'disabled' to disable the Command-Everyone-Message)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String cem = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Command-Everyone-Messages.Message", cem);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Command-Everyone-Message to '§r" + cem + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Prefix")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Prefix. (type 'disabled' to disable the Prefix)");
				return false;
			}
			// The colour code translation is done once here for storage and again on the next line
			// for the reply; both produce the same text.
			PM.getConfig().set("Regular-Mention-Options.Prefix", ChatColor.translateAlternateColorCodes('&', args[1]));
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Prefix to '§r" + ChatColor.translateAlternateColorCodes('&', args[1]) + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("EveryonePrefix")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryonePrefix. (type 'disabled' to disable the EveryonePrefix)");
				return false;
			}
			// Like Prefix, only the first word after the setting name is kept and stored under
			// Everyone-Mention-Options.
			PM.getConfig().set("Everyone-Mention-Options.EveryonePrefix", ChatColor.translateAlternateColorCodes('&', args[1]));
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the EveryonePrefix to '§r" + ChatColor.translateAlternateColorCodes('&', args[1]) + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Message")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Message. (type 'disabled' to disable the Message)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			// Built like the Command-Everyone text values: the words are joined, trimmed, and &
			// codes become section-sign codes before storage.
			String message = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Regular-Mention-Messages.Message", message);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Message to '§r" + message + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("EveryoneMessage")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryoneMessage. (type 'disabled' to disable the EveryoneMessage)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String everyonemessage = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Everyone-Mention-Messages.EveryoneMessage", everyonemessage);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the EveryoneMessage to '§r" + everyonemessage + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Title")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Title. (type 'disabled' to disable the Title)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String title = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Regular-Mention-Messages.Title", title);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Title to '§r" + title + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("EveryoneTitle")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryoneTitle. (type 'disabled' to disable the EveryoneTitle)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String everyonetitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Everyone-Mention-Messages.EveryoneTitle", everyonetitle);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the EveryoneTitle to '§r" + everyonetitle + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("SubTitle")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a SubTitle.");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String subtitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Regular-Mention-Messages.SubTitle", subtitle);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the SubTitle to '§r" + subtitle + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("EveryoneSubTitle")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryoneSubTitle.");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String everyonesubtitle = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Everyone-Mention-Messages.EveryoneSubTitle", everyonesubtitle);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the EveryoneSubTitle to '§r" + everyonesubtitle + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("ActionBar")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a ActionBar. (type 'disabled' to disable the ActionBar)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String actionbar = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Regular-Mention-Messages.ActionBar", actionbar);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the ActionBar to '§r" + actionbar + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("EveryoneActionBar")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryoneActionBar. (type 'disabled' to disable the EveryoneActionBar)");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String everyoneactionbar = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Everyone-Mention-Messages.EveryoneActionBar", everyoneactionbar);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the EveryoneActionBar to '§r" + everyoneactionbar + ChatColor.GREEN + "'");
			return true;
		} else if (args[0].equalsIgnoreCase("Sound")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a Sound.");
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
				return false;
			}
			// Valid names are stored in uppercase under Regular-Mention-Options.Sound. Anything
			// after the first word is ignored.
			if (EnumUtils.isValidEnum(Sound.class, args[1].toUpperCase())) {
				PM.getConfig().set("Regular-Mention-Options.Sound", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + "§aSuccessfully set the Sound to '§r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
			} else {
				sender.sendMessage(prefix + "§cThat is not a valid sound!");
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
			}
		} 
		// Separate if blocks resume here. Each tests its own name, so only one can match a given
		// args[0].
		if (args[0].equalsIgnoreCase("EveryoneSound")) {
			if (args.length == 1) {
				sender.sendMessage(prefix + "§cPlease specify a EveryoneSound.");
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
				return false;
			}
			if (EnumUtils.isValidEnum(Sound.class, args[1].toUpperCase())) {
				// Stored under Everyone-Mention-Options with the uppercased enum name, as for the
				// regular sound.
				PM.getConfig().set("Everyone-Mention-Options.EveryoneSound", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + "§aSuccessfully set the EveryoneSound to '§r" + args[1].toUpperCase() + ChatColor.GREEN + "'");
			} else {
				sender.sendMessage(prefix + "§cThat is not a valid sound!");
				if (nmsver.startsWith("v1_8_")) {
					sender.sendMessage("§aAvailable strings: §fhttp://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
				} else {
					sender.sendMessage("§aAvailable strings: §fhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/Sound.html");
				}
			}
		} 
		// Same steps as Command-Everyone-Particle: version refusal, then a missing-value check,
		// then enum or "disabled" validation.
		if (args[0].equalsIgnoreCase("Particle")) {
			if (nmsver.startsWith("v1_8_")) {
				sender.sendMessage(prefix + ChatColor.RED + "You cannot use this command because particles are not supported in 1.8!");
				return false;
			} else {
				if (args.length == 1) {
					sender.sendMessage(prefix + ChatColor.RED + "Please specify a Particle. (type 'disabled' to disable the Particle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				}
				if (!(EnumUtils.isValidEnum(Particle.class, args[1].toUpperCase()) || args[1].equalsIgnoreCase("disabled"))) {
					sender.sendMessage(prefix + ChatColor.RED + "That is not a valid Particle type. (type 'disabled' to disable the Particle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				} 
				// The uppercased value is stored, so "disabled" is saved as DISABLED here as well.
				PM.getConfig().set("Regular-Mention-Options.Particle", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + ChatColor.GREEN + "Successfully set the Particle to '§r" 
						+ args[1].toUpperCase() + ChatColor.GREEN + "'");
			}
		} 
		if (args[0].equalsIgnoreCase("EveryoneParticle")) {
			if (nmsver.startsWith("v1_8_")) {
				sender.sendMessage(prefix + ChatColor.RED + "You cannot use this command because particles are not supported in 1.8!");
				return false;
			} else {
				if (args.length == 1) {
					sender.sendMessage(prefix + ChatColor.RED + "Please specify a EveryoneParticle. (type 'disabled' to disable the EveryoneParticle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				}
				// Any other word is rejected with the particle list and leaves the config
				// unchanged.
				if (!(EnumUtils.isValidEnum(Particle.class, args[1].toUpperCase()) || args[1].equalsIgnoreCase("disabled"))) {
					sender.sendMessage(prefix + ChatColor.RED + "That is not a valid Particle type. (type 'disabled' to disable the EveryoneParticle)");
					sender.sendMessage("§aAvailable strings: " + particles);
					return false;
				} 
				PM.getConfig().set("Everyone-Mention-Options.EveryoneParticle", args[1].toUpperCase());
				PM.saveConfig();
				sender.sendMessage(prefix + ChatColor.GREEN + "Successfully set the EveryoneParticle to '§r" 
						+ args[1].toUpperCase() + ChatColor.GREEN + "'");
			}
		}
		// Changes the same key read by the permission check at the top of onCommand, so the new
		// text is used for the next denied sender.
		if (args[0].equalsIgnoreCase("No_Permission_Message")) {
			if (args.length == 1) {
				// Makes sure a value is assigned
				sender.sendMessage(prefix + "§cPlease specify a No Permission Message.");
				return false;
			}
			// Multi-word text is joined and colour-translated as in the other text settings.
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String npm = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			PM.getConfig().set("Misc-Messages.No_Permission_Message", npm);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the No_Permission_Message to '§r" + npm + ChatColor.GREEN + "'");
			return true;
		}
		if (args[0].equalsIgnoreCase("PMToggle_Enabled_Message")) {
			if (args.length == 1) {
				// Makes sure a value is assigned
				sender.sendMessage(prefix + "§cPlease specify a PMToggle Enabled Message.");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String pte = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			// Stored under Misc-Messages next to the permission denial text. All three messages
			// are set the same way.
			PM.getConfig().set("Misc-Messages.PMToggle_Enabled_Message", pte);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the PMToggle_Enabled_Message to '§r" + pte + ChatColor.GREEN + "'");
			return true;
		}
		if (args[0].equalsIgnoreCase("PMToggle_Disabled_Message")) {
			if (args.length == 1) {
				// Makes sure a value is assigned
				sender.sendMessage(prefix + "§cPlease specify a PMToggle Disabled Message.");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String ptd = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
			// Joined, trimmed and translated the same way; a bare setting name is rejected before
			// anything is written.
			PM.getConfig().set("Misc-Messages.PMToggle_Disabled_Message", ptd);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the PMToggle_Disabled_Message to '§r" + ptd + ChatColor.GREEN + "'");
			return true;
		}
		if (args[0].equalsIgnoreCase("update-message")) {
			if (args.length == 1) {
				// Makes sure a value is assigned
				sender.sendMessage(prefix + "§cPlease specify True or False.");
				return false;
			}
			// Only the words true and false pass, in any letter case; "yes" or "1" are rejected
			// without touching the config.
			if (args[1].equalsIgnoreCase("true") 
					|| args[1].equalsIgnoreCase("false")) {
				// Continue 
			} else {
				sender.sendMessage(prefix + "§cThis is a True or False statement. Please specify True or False.");
				return false;
			}
			// Stored as the lowercase string "true" or "false", not as a boolean value.
			PM.getConfig().set("Misc-Options.update-message", args[1].toLowerCase());
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Update Message to '§r" + args[1].toLowerCase() + ChatColor.GREEN + "'");
			return true;
		}
		if (args[0].equalsIgnoreCase("Cooldown")) {
			if (args.length == 1) {
				// Makes sure a value is assigned
				sender.sendMessage(prefix + "§cPlease specify the Cooldown time in seconds. (Type '0' to disable the Cooldown)");
				return false;
			}
			// A value that fails isInt returns true here, unlike the other rejections, so Bukkit
			// adds no usage text to the error reply.
			if (isInt(args[1])) {
				// Do nothing
			} else {
				sender.sendMessage(prefix + "§cThat is not an integer, please specify an integer.");
				return true;
			}
			// Safe to parse again because isInt has just accepted the same string.
			int num = Integer.parseInt(args[1]);
			// Zero passes this check, negatives do not. For example "-1" gets the error reply and
			// the stored cooldown stays as it was.
			if (num < 0) {
				sender.sendMessage(prefix + "§cThe Cooldown has to be 0 or greater (in seconds).");
				return true;
			}
			// Stored as an int, unlike update-message, so the config value keeps a numeric type.
			PM.getConfig().set("Regular-Mention-Options.Cooldown", num);
			PM.saveConfig();
			sender.sendMessage(prefix + "§aSuccessfully set the Cooldown to '§r" + num + " second(s)" + ChatColor.GREEN + "'");
			return true;
		}
		// Reached after the sound branches, whether or not the sound was valid. An accepted name
		// with no matching branch would also end here.
		return true;
	}
}
