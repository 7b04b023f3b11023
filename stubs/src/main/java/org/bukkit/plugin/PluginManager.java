// Stand-in for Bukkit's PluginManager: calls the registered @EventHandler methods that take the fired event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(listener, m));
			}
		}
	}

	/**
	 * Calls handlers in registration order, without the EventPriority ordering that Bukkit
	 * applies.
	 */
	public void callEvent(Object event) {
		for (Entry<Listener, Method> h : handlers) {
			if (h.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					h.getValue().invoke(h.getKey(), event);
				} catch (InvocationTargetException e) {
					server.report("event handler " + h.getValue().getName(), e.getCause());
				} catch (IllegalAccessException e) {
					server.report("event handler " + h.getValue().getName(), e);
				}
			}
		}
	}
}
