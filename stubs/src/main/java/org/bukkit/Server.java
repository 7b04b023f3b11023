// Stand-in for a Minecraft server and for Bukkit's Server: loads a plug-in by its plugin.yml, reads console lines and
// prints what players are told and what happens in the world. Run: java -jar bukkit-standin.jar PLUGIN.jar
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final Pattern CHAT = Pattern.compile("(\\S+): (.*)");

	public final PrintStream out;
	private final World world;
	private final ConsoleCommandSender console;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		world = new World("world", out);
		console = new ConsoleCommandSender(out);
	}

	/** Reads plugin.yml through the loader, declares its commands, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new Command(name));
		}
		Bukkit.setServer(this);
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The online player of that name, ignoring case, else null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** Runs a command line, typed without its slash; an executor that throws is reported and its sender told. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0].toLowerCase());
		if (cmd == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			report("command /" + line, e);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	public void report(String what, Throwable e) {
		out.println("Error in " + what + ": " + e);
	}

	/** Handles one console line, as the README lists them; false once it was "stop", which disables the plug-in. */
	public boolean handle(String line) {
		String[] w = line.split(" ");
		Matcher chat = CHAT.matcher(line);
		if (chat.matches()) {
			getPlayer(chat.group(1)).chat(chat.group(2));
		} else if (w[0].equals("join")) {
			players.put(w[1].toLowerCase(), new Player(this, w[1], Arrays.asList(w).subList(2, w.length)));
		} else if (w[0].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(getPlayer(w[1]), Action.valueOf(w[2])));
		} else if (w[0].equals("look")) {
			getPlayer(w[1]).target = world.getBlockAt(
					new Location(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
		} else if (w[0].equals("hold")) {
			getPlayer(w[1]).getInventory().heldSlot = Integer.parseInt(w[2]);
		} else if (w[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else {
			dispatch(console, line);
		}
		return true;
	}

	/** Advances the server this many ticks, 20 a second, running the tasks that fall due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	/** Loads the plug-in jar that is named, then handles standard input's lines between ticks until "stop" or its end. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				server.report("console", e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime() + 50_000_000L;
		while (true) {
			String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
			if (line == null) {
				server.tick(1);
				nextTick += 50_000_000L;
			} else {
				try {
					if (!server.handle(line)) {
						return;
					}
				} catch (RuntimeException e) {
					server.report("console line " + line, e);
				}
			}
		}
	}
}
