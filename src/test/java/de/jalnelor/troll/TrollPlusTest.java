/*
 * Drives the plug-in with console lines and checks the exact lines the server prints, with a fresh
 * server for each test. A line of the form "Name: text" makes a player chat or run a slash
 * command. "join" gives a player permissions, "click", "hold" and "look" steer wand use, and tick
 * advances scheduled tasks. The assertions compare the captured output line by line, so text,
 * colour codes, trailing spaces and order all matter.
 */
package de.jalnelor.troll;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.nCopies;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test loads the plug-in into the stand-in server by its plugin.yml, as the server's jar does. */
class TrollPlusTest {

	/**
	 * Receives every line that the server, world, console and players print, since all of them
	 * write to the one PrintStream built on it in start.
	 */
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush makes each println reach the buffer at once. The encoding must match the
		// decoding in run so that § and ´ in messages compare equal.
		server = new Server(new PrintStream(bytes, true, "UTF-8"));
		// Load also points Bukkit's static server at this instance, so each test's fresh server
		// replaces the last one and no players, blocks or pending tasks carry over.
		server.load(getClass().getClassLoader());
	}

	/** Handles console lines, then returns what the server printed meanwhile. */
	private List<String> run(String... lines) throws Exception {
		for (String line : lines) {
			server.handle(line);
		}
		String s = bytes.toString("UTF-8");
		// Resetting after reading leaves the buffer holding only what the next call causes.
		bytes.reset();
		// The check is needed because "".split gives one empty string, not an empty array. A
		// trailing newline adds no empty element, since split drops trailing empty strings.
		return s.isEmpty() ? emptyList() : asList(s.split("\r?\n"));
	}

	/**
	 * Returns only what tasks printed during these ticks, by calling run with no lines.
	 */
	private List<String> tick(int ticks) throws Exception {
		server.tick(ticks);
		return run();
	}

	@Test
	void enableAndDisable() throws Exception {
		// The second player joins with no permissions. The wand lands in slot 0, which is the held
		// slot until a hold line changes it.
		run("join Alice troll.wandlist troll.bolt troll.wands troll.wand.use", "join Bob", "Alice: /wand bolt");
		assertEquals("[Alice] §6[TROLL] §fList of the wands:", run("Alice: /wandlist").get(1));
		// Right-clicking air with the lightning wand strikes the aimed block, 0 63 5 by default.
		assertEquals(asList("lightning at 0 63 5"), run("click Alice RIGHT_CLICK_AIR"));
		run("Alice: /bolt Bob");
		// handle returns false for stop after disabling the plug-in. The bolt series begun just
		// before then strikes no more, even over 100 ticks.
		assertFalse(server.handle("stop"));
		assertEquals(emptyList(), tick(100));
	}

	@Test
	void troll() throws Exception {
		run("join Alice troll.troll", "join Bob");
		List<String> help = run("Alice: /troll");
		assertEquals(16, help.size());
		assertEquals("[Alice] --------- Help: /troll --------------------------", help.get(0));
		assertEquals("[Console]   §3/invsee [ender] <Player>   §7Opens the Inventory/Enderchest of a Player", run("troll").get(12));
		// This denial lacks the [TROLL] prefix that the plug-in's other denials carry.
		assertEquals(asList("[Bob] §cYou have no Permission to access this Command"), run("Bob: /troll"));
	}

	@Test
	void fakeopAndFakedeop() throws Exception {
		run("join Alice troll.fakeop", "join Bob");
		// The lower-case target still finds the player because getPlayer ignores case, and the
		// messages use the name as joined.
		assertEquals(asList("[Bob] §7§o[Console: Opped]", "[Alice] §6[TROLL] §eSended FakeOp-Message to §5Bob"),
				run("Alice: /fakeop bob"));
		// The console may run fakedeop without any node, since it holds every permission.
		assertEquals(asList("[Bob] §7§o[Console: Deopped]", "[Console] §6[TROLL] §eSended FakeDeop-Message to §5Bob"),
				run("fakedeop Bob"));
		assertEquals(asList("[Alice] §6[TROLL] §ePleas select a Player: §9/fakeop <Player>"), run("Alice: /fakeop"));
		assertEquals(asList("[Alice] §6[TROLL] §cUse less Arguments!"), run("Alice: /fakeop Bob Bob"));
		// Holding troll.fakeop grants nothing for fakedeop, because each command checks its own
		// node.
		assertEquals(asList("[Alice] §6[TROLL] §cYou have no permission to access this command"), run("Alice: /fakedeop Bob"));
		assertEquals(asList("[Alice] §6[TROLL] §2Ghost §cis not online!", "[Console] §6[TROLL] §2Ghost §cis not online!"),
				run("Alice: /fakeop Ghost", "fakeop Ghost"));
		// Joining again replaces the player with one that holds only troll.fakedeop, so fakeop is
		// no longer allowed.
		run("join Alice troll.fakedeop");
		assertEquals(asList("[Alice] §6[TROLL] §2Ghost §cis not online!", "[Console] §6[TROLL] §2Ghost §cis not online!"),
				run("Alice: /fakedeop Ghost", "fakedeop Ghost"));
	}

	@Test
	void bolt() throws Exception {
		run("join Alice troll.bolt", "join Bob");
		// Only the start message appears at once, and the strikes come later from scheduled tasks.
		assertEquals(asList("[Alice] §6[TROLL] §aStartet..."), run("Alice: /bolt Bob"));
		// Strikes hit the target player's location, 0 64 0, every 20 ticks: at ticks 20, 40, 60
		// and 80 here, and the fifth at 100 below. The 19 ticks before each strike print nothing.
		for (int strike = 1; strike < 5; strike++) {
			assertEquals(emptyList(), tick(19));
			assertEquals(asList("lightning at 0 64 0"), tick(1));
		}
		assertEquals(emptyList(), tick(19));
		// The fifth strike comes with the closing messages, first to the target and then to
		// whoever started the series.
		assertEquals(asList("lightning at 0 64 0", "[Bob] §6[TROLL] §eTrolololololololololololololololol",
				"[Alice] §6[TROLL] §aSuccessfully ended!"), tick(1));

		run("bolt Bob");
		// nCopies is immutable, so it is copied into an ArrayList before the closing messages are
		// added.
		List<String> fromConsole = new ArrayList<>(nCopies(5, "lightning at 0 64 0"));
		fromConsole.addAll(asList("[Bob] §6[TROLL] §eTrolololololololololololololololol", "[Console] §6[TROLL] §aSuccessfully ended!"));
		assertEquals(fromConsole, tick(100));

		assertEquals(asList("[Alice] §6[TROLL] §ePleas select a Player: §9/troll bolt <Player>"), run("Alice: /bolt"));
		assertEquals(asList("[Alice] §6[TROLL] §cUse less Arguments"), run("Alice: /bolt Bob Alice"));
		assertEquals(asList("[Bob] §6[TROLL] §cYou have no permission to access this command"), run("Bob: /bolt Alice"));
		assertEquals(asList("[Alice] §6[TROLL] §2Ghost §cis not online!", "[Console] §6[TROLL] §2Ghost §cis not online!"),
				run("Alice: /bolt Ghost", "bolt Ghost"));
		// None of the rejected calls above scheduled anything, so 100 more ticks stay silent.
		assertEquals(emptyList(), tick(100));
	}

	@Test
	void wand() throws Exception {
		run("join Alice troll.wands troll.invsee");
		assertEquals(asList("[Alice] §6[TROLL] §aAdded §fLightning-Wand to your inventory"), run("Alice: /wand bolt"));
		run("Alice: /wand fire", "Alice: /wand water", "Alice: /wand creeper");
		// Only the dragon wand adds a second, warning line.
		assertEquals(asList("[Alice] §6[TROLL] §aAdded §0Dragon-Wand §ato your inventory",
				"[Alice] §6[TROLL] §4Use this Wand with SAFTY in mind!"), run("Alice: /wand dragon"));
		// Each wand took the first empty slot, 0 to 4 in the order given, as a WOOD_SWORD with a
		// coloured name, durability 0 and DURABILITY level 1. get(0) skips the confirmation line
		// that follows.
		assertEquals("Alice opened Alice's inventory:"
				+ " [0] WOOD_SWORD x1 \"§eLIGHTNING\" durability 0 {DURABILITY=1}"
				+ " [1] WOOD_SWORD x1 \"§4FIRE\" durability 0 {DURABILITY=1}"
				+ " [2] WOOD_SWORD x1 \"§1WATER\" durability 0 {DURABILITY=1}"
				+ " [3] WOOD_SWORD x1 \"§2CREEPER\" durability 0 {DURABILITY=1}"
				+ " [4] WOOD_SWORD x1 \"§0DRAGON\" durability 0 {DURABILITY=1}", run("Alice: /invsee Alice").get(0));
		assertEquals(asList("[Console] §6[TROLL] §cJust for Players!"), run("wand bolt"));
	}

	@Test
	void wandlist() throws Exception {
		run("join Alice troll.wandlist", "join Bob");
		List<String> list = run("Alice: /wandlist");
		assertEquals(14, list.size());
		assertEquals("[Alice]   §3<dragon>  §7Dragon-Wand", list.get(10));
		assertEquals(asList("[Bob] §6[TROLL] §cYou have no permission to access this command"), run("Bob: /wandlist"));
		assertEquals(asList("[Console] §6[TROLL] §cJust for Players!"), run("wandlist"));
	}

	@Test
	void sudo() throws Exception {
		run("join Max troll.sudo", "join Maxi");
		// The forced chat and the echoed message both end in a space, since each word is followed
		// by one.
		assertEquals(asList("<Maxi> hello ", "[Max] §6[TROLL] §2Player §9Maxi §2sended the Message: §9hello "),
				run("Max: /sudo Maxi hello"));
		// The sender's own name in lower case still resolves to the sender, so the command is
		// refused.
		assertEquals(asList("[Max] §6[TROLL] §cYou can´t sudo your self!"), run("Max: /sudo max hi"));
		// A message starting with a slash runs as the target's command under the target's
		// permissions, so a target lacking troll.troll is refused.
		assertEquals(asList("[Maxi] §cYou have no Permission to access this Command",
				"[Max] §6[TROLL] §2Player §9Maxi §2sended the Message: §9/troll "), run("Max: /sudo Maxi /troll"));
		assertEquals(asList("[Max] §6[TROLL] §2Ghost §cis not online!"), run("Max: /sudo Ghost hi"));
		assertEquals(asList("[Max] §6[TROLL] §c/sudo <Player> <Message>"), run("Max: /sudo Maxi"));
		assertEquals(asList("<Max> hi there ", "[Console] §6[SUDO] §2Player §9Max §2sended the Message: §9hi there "),
				run("sudo Max hi there"));
	}

	@Test
	void logoutAndLogin() throws Exception {
		run("join Alice troll.vanish", "join Bob", "join Carol");
		// Hiding runs over players in join order. hidePlayer skips a player hiding from itself, so
		// only the other two players' lines appear.
		assertEquals(asList("Bob can no longer see Alice", "Carol can no longer see Alice", "[Alice] §6[TROLL] §aYou are now invisible"),
				run("Alice: /logout"));
		assertEquals(asList("Bob can see Alice", "Carol can see Alice", "[Alice] §6[TROLL] §aYou are now visible"), run("Alice: /login"));
		assertEquals(asList("[Console] §6[TROLL] §cJust for Players!"), run("logout"));
		assertEquals(asList("[Bob] §cYou have no Permission to access this Command"), run("Bob: /logout"));
	}

	@Test
	void invsee() throws Exception {
		run("join Alice troll.invsee", "join Bob");
		// The opened inventory is empty, so its line ends at the title's colon.
		assertEquals(asList("Alice opened Bob's inventory:", "[Alice] §6[TROLL] §3Opend the inventory from §5Bob§3!"),
				run("Alice: /invsee Bob"));
		assertEquals(asList("Alice opened Bob's ender chest:", "[Alice] §6[TROLL] §3Opend the EnderChest from §5Bob§3!"),
				run("Alice: /invsee ender Bob"));
		assertEquals(asList("[Alice] §6[TROLL] §c/invsee [Player / ender <Player>]"), run("Alice: /invsee chest Bob"));
		assertEquals(asList("[Alice] §6[TROLL] §cToo much arguments!"), run("Alice: /invsee ender Bob Bob"));
		assertEquals(asList("[Console] §6[TROLL] §cJust for Players!"), run("invsee Bob"));
		assertEquals(asList("[Alice] §6[TROLL] §2Ghost §cis not online!", "[Alice] §6[TROLL] §2Ghost §cis not online!"),
				run("Alice: /invsee Ghost", "Alice: /invsee ender Ghost"));
	}

	@Test
	void wandsOnRightClick() throws Exception {
		run("join Alice troll.wands troll.wand.use", "Alice: /wand bolt", "Alice: /wand fire", "Alice: /wand water",
				"Alice: /wand creeper");
		// Slot 0 holds the lightning wand, which strikes the default aimed block 0 63 5 on a block
		// click as well as on an air click.
		assertEquals(asList("lightning at 0 63 5"), run("click Alice RIGHT_CLICK_BLOCK"));
		// The fire wand sets the block above the aimed one, here 0 64 5, and either right click
		// works.
		assertEquals(asList("block 0 64 5 set to FIRE", "sound FIRE_IGNITE played to Alice"), run("hold Alice 1", "click Alice RIGHT_CLICK_AIR"));
		assertEquals(asList("block 0 64 5 set to WATER", "sound BAT_HURT played to Alice"), run("hold Alice 2", "click Alice RIGHT_CLICK_BLOCK"));
		// Aimed at the water just placed, the water wand sets no block and plays BAT_DEATH instead
		// of BAT_HURT.
		assertEquals(asList("sound BAT_DEATH played to Alice"), run("look Alice 0 64 5", "click Alice RIGHT_CLICK_BLOCK"));
		// The look from the previous line still holds, so six creepers spawn one block above 0 64
		// 5.
		assertEquals(nCopies(6, "CREEPER spawned at 0 65 5"), run("hold Alice 3", "click Alice RIGHT_CLICK_BLOCK"));
	}

	@Test
	void dragonWandWearsDownAndBreaks() throws Exception {
		run("join Alice troll.wands troll.wand.use troll.invsee", "Alice: /wand dragon");
		List<String> use = asList("ENDER_DRAGON spawned at 0 64 5", "sound ENDERDRAGON_DEATH played to Alice");
		// Each use adds 10 durability until the sixth, which shows 59 instead of 60.
		for (int durability : new int[] { 10, 20, 30, 40, 50, 59 }) {
			assertEquals(use, run("click Alice RIGHT_CLICK_BLOCK"));
			assertEquals("Alice opened Alice's inventory: [0] WOOD_SWORD x1 \"§0DRAGON\" durability " + durability + " {DURABILITY=1}",
					run("Alice: /invsee Alice").get(0));
		}
		assertEquals(use, run("click Alice RIGHT_CLICK_BLOCK"));
		// The seventh use still spawns the dragon, and then the wand is gone from slot 0.
		assertEquals("Alice opened Alice's inventory:", run("Alice: /invsee Alice").get(0));
		// With slot 0 empty the hand holds AIR, so a click does nothing.
		assertEquals(emptyList(), run("click Alice RIGHT_CLICK_BLOCK"));
	}

	@Test
	void leftClickOrNoUsePermissionDoesNothing() throws Exception {
		run("join Alice troll.wands troll.wand.use", "join Bob troll.wands", "Alice: /wand bolt", "Bob: /wand bolt");
		// Left clicks do nothing, and a player lacking troll.wand.use gets no effect from a right
		// click with his own wand.
		assertEquals(emptyList(), run("click Alice LEFT_CLICK_AIR", "click Alice LEFT_CLICK_BLOCK", "click Bob RIGHT_CLICK_BLOCK"));
	}
}
