/** Stand-in for Bukkit's JavaPlugin: the plugin's name, server, logger, data folder and config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(String name, Server server, File dataFolder) {
		this.name = name;
		this.server = server;
		this.dataFolder = dataFolder;
	}

	/**
	 * A plain logger named after the plugin; unlike Bukkit's plugin logger, it adds no bracketed
	 * name prefix to the message.
	 */
	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = resource()) {
			if (in == null) {
				throw new IllegalArgumentException("The jar holds no config.yml");
			}
			if (!file.exists()) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try {
				config = new FileConfiguration(FileConfiguration.read(file.exists() ? new FileInputStream(file) : null),
						FileConfiguration.read(resource()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private InputStream resource() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
