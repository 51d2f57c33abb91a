/** Stand-in for Bukkit's FileConfiguration: YAML values read by dotted path, with defaults. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Object values;
	private final Object defaults;

	public FileConfiguration(Object values, Object defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public static Object read(InputStream stream) {
		try (InputStream in = stream) {
			return in == null ? null : new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String path) {
		Object value = get(values, path);
		// A value that is set but is not a boolean gives false here, where Bukkit returns the
		// default instead.
		return Boolean.TRUE.equals(value == null ? get(defaults, path) : value);
	}

	private static Object get(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
}
