/*
 * Drives the pmconfig command end to end: before each test a fresh temporary plugins folder is
 * made, the plug-in's compiled classes are loaded into a Server, and onEnable writes the default
 * config.yml. Tests then type command lines through dispatch, collect replies in an anonymous
 * CommandSender and read saved values back from config.yml. refused pairs the refusal text with a
 * byte-for-byte comparison of the file before and after, so rejected input must leave config.yml
 * untouched. The particle test restarts on OldServer, whose v1_8_R3 package makes the command
 * refuse particles.
 */
package commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import commands.v1_8_R3.OldServer;

// Loads PlayerMention from target/classes as the stand-in server does, and types /pmconfig lines
class ConfigCommandTest {

	/**
	 * Every reply's first message starts with this prefix, written with § codes as the player sees
	 * them.
	 */
	static final String PREFIX = "§f[§aPlayerMention§f] ";

	@TempDir
	File plugins;
	File config;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Creating a Server also makes it the one Bukkit.getServer returns.
		start(new Server(plugins));
	}

	void start(Server server) throws Exception {
		this.server = server;
		// Loading runs onEnable, so the default config.yml exists before any test types a line.
		server.load(new File("target/classes"));
		// load puts the data folder under plugins, named after plugin.yml's name, which is taken
		// here to be PlayerMention.
		config = new File(plugins, "PlayerMention/config.yml");
	}

	// Sends one command line from a sender with or without pm.admin, and gives back the messages it gets
	List<String> type(boolean admin, String line) {
		List<String> messages = new ArrayList<>();
		server.dispatch(new CommandSender() {
			public void sendMessage(String message) {
				messages.add(message);
			}

			public boolean hasPermission(String name) {
				// Only pm.admin is ever granted; any other permission check fails, even for an
				// admin sender.
				return admin && name.equals("pm.admin");
			}
		}, line);
		// dispatch calls the executor directly, so every reply is in the list by the time it
		// returns.
		return messages;
	}

	List<String> type(String line) {
		return type(true, line);
	}

	String saved(String path) {
		// Reads the file afresh, so checks see what reached the disk, not the plug-in's in-memory
		// config.
		return YamlConfiguration.loadConfiguration(config).getString(path);
	}

	// Types the line and checks that the first message is the refusal and the file is unchanged
	void refused(String line, String message) throws Exception {
		byte[] before = Files.readAllBytes(config.toPath());
		// Only the first message is compared; any later ones are ignored.
		assertEquals(PREFIX + message, type(line).get(0));
		assertArrayEquals(before, Files.readAllBytes(config.toPath()));
	}

	@Test
	void startSavesDefaultConfigAndRegistersPmconfig() throws Exception {
		try (InputStream jar = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			// The default config must be copied byte for byte from the resource on the class path.
			assertArrayEquals(jar.readAllBytes(), Files.readAllBytes(config.toPath()));
		}
		// dispatch strips the leading slash, and even a bare command answers with the prefix.
		assertTrue(type("/pmconfig").get(0).startsWith(PREFIX));
	}

	@Test
	void senderWithoutPermissionIsRefused() throws Exception {
		byte[] before = Files.readAllBytes(config.toPath());
		assertEquals(List.of(PREFIX + "§cYou do not have permission to do this."), type(false, "pmconfig Cooldown 5"));
		assertArrayEquals(before, Files.readAllBytes(config.toPath()));
	}

	@Test
	void missingOrUnknownStringListsAvailableStrings() throws Exception {
		List<String> none = type("pmconfig");
		assertEquals(PREFIX + "§cPlease specify a valid String in the config.", none.get(0));
		assertTrue(none.get(1).startsWith("§aAvailable strings: §fPrefix, EveryonePrefix"));
		List<String> unknown = type("pmconfig Colour red");
		assertEquals(PREFIX + "§cThat is not a valid String in the config.", unknown.get(0));
		// An unknown name gets the same list of strings as a missing one.
		assertEquals(none.get(1), unknown.get(1));
	}

	@Test
	void textsAreSavedTranslated() throws Exception {
		// The name matches regardless of case, and "&aHi &lthere" is saved as "§aHi §lthere"; the
		// reply wraps the value in §r and §a.
		assertEquals(List.of(PREFIX + "§aSuccessfully set the Message to '§r§aHi §lthere§a'"), type("pmconfig message &aHi &lthere"));
		assertEquals("§aHi §lthere", saved("Regular-Mention-Messages.Message"));
		type("pmconfig Command-Everyone-Title &eAll of you");
		assertEquals("§eAll of you", saved("Command-Everyone-Messages.Title"));
		type("pmconfig No_Permission_Message &4Not for you");
		// A saved No_Permission_Message replaces the default refusal text and still gets the
		// prefix.
		assertEquals(List.of(PREFIX + "§4Not for you"), type(false, "pmconfig Prefix @"));
		type("pmconfig Prefix &b@ and more");
		// Only the first word after the name is kept: "&b@ and more" stores "§b@".
		assertEquals("§b@", saved("Regular-Mention-Options.Prefix"));
		refused("pmconfig EveryoneTitle", "§cPlease specify a EveryoneTitle. (type 'disabled' to disable the EveryoneTitle)");
	}

	@Test
	void soundsMustBeSoundNames() throws Exception {
		// Sound names are upper-cased before matching, so entity_player_levelUp is accepted as
		// ENTITY_PLAYER_LEVELUP.
		assertEquals(PREFIX + "§aSuccessfully set the Sound to '§rENTITY_PLAYER_LEVELUP§a'", type("pmconfig Sound entity_player_levelUp").get(0));
		assertEquals("ENTITY_PLAYER_LEVELUP", saved("Regular-Mention-Options.Sound"));
		refused("pmconfig Command-Everyone-Sound bark", "§cThat is not a valid sound!");
	}

	@Test
	void particlesMustBeParticleNamesAndAreRefusedOn18() throws Exception {
		type("pmconfig EveryoneParticle flame");
		assertEquals("FLAME", saved("Everyone-Mention-Options.EveryoneParticle"));
		type("pmconfig Command-Everyone-Particle Disabled");
		// "Disabled" is accepted for particles and saved upper-cased as DISABLED.
		assertEquals("DISABLED", saved("Command-Everyone-Options.Particle"));
		refused("pmconfig Particle sparkles", "§cThat is not a valid Particle type. (type 'disabled' to disable the Particle)");
		// Loads the plug-in again into the same folder, keeping the config.yml saved so far.
		start(new OldServer(plugins));
		refused("pmconfig Command-Everyone-Particle FLAME", "§cYou cannot use this command because particles are not supported in 1.8!");
	}

	@Test
	void updateMessageIsTrueOrFalse() throws Exception {
		type("pmconfig update-message FALSE");
		// "FALSE" is stored as a boolean, which getString gives back as "false".
		assertEquals("false", saved("Misc-Options.update-message"));
		refused("pmconfig update-message maybe", "§cThis is a True or False statement. Please specify True or False.");
	}

	@Test
	void cooldownIsAWholeNumberOfZeroOrMore() throws Exception {
		assertEquals(List.of(PREFIX + "§aSuccessfully set the Cooldown to '§r5 second(s)§a'"), type("pmconfig Cooldown 5"));
		// Checks the raw YAML: the value is an unquoted number, indented under its section.
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("\n  Cooldown: 5\n"));
		refused("pmconfig Cooldown soon", "§cThat is not an integer, please specify an integer.");
		// -1 parses as an integer but fails the range check, so it gets a different message from
		// "soon".
		refused("pmconfig Cooldown -1", "§cThe Cooldown has to be 0 or greater (in seconds).");
	}
}
