// Part of the stand-in for the ERP's back-end (not in the project): the setting erp.store names a folder where the saved
// records are kept, so that the stand-ins of several JVMs (the GUI server's, the customer apps') share them as one back-end.
package com.alrito.stubs.erpserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Function;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * The saved records by entity type and id. Without the setting erp.store they are kept in memory only. With it, each
 * record is also the file DIR/&lt;entity type&gt;/&lt;id&gt;.ser (its flat object, FlatObjectUtilies' form, in Java
 * serialisation), written when it is saved and deleted with it; each look-up of a type first reads again the files that
 * changed or came since and drops the records whose files went, so what another JVM saved or deleted there is seen.
 */
final class EntityStore {

	private EntityStore() {
	}

	/** A new map of the records by entity type, then by id. */
	static Map<String, Map<String, Object>> entities() {
		String dir = System.getProperty("erp.store");
		return dir == null || dir.isBlank() ? new ConcurrentHashMap<>() : new Types(Path.of(dir));
	}

	/** The entity types that have records here: with a folder, also those that another JVM saved there. */
	static Set<String> types(Map<String, Map<String, Object>> entities) {
		Set<String> types = new TreeSet<>(entities.keySet());
		if (entities instanceof Types folder)
			try (DirectoryStream<Path> dirs = Files.newDirectoryStream(folder.dir, Files::isDirectory)) {
				for (Path dir : dirs)
					types.add(key(dir.getFileName().toString()));
			} catch (NoSuchFileException e) {
				// nothing is saved yet
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return types;
	}

	/** The entity types of the folder: each look-up of a type brings its records up to date with the files. */
	private static final class Types extends ConcurrentHashMap<String, Map<String, Object>> {
		private final transient Path dir;

		Types(Path dir) {
			this.dir = dir;
		}

		@Override
		public Map<String, Object> get(Object entityType) {
			Records records = (Records) super.computeIfAbsent((String) entityType, type -> new Records(dir.resolve(fileName(type))));
			records.refresh();
			return records;
		}

		@Override
		public Map<String, Object> getOrDefault(Object entityType, Map<String, Object> none) {
			return get(entityType);
		}

		@Override
		public Map<String, Object> computeIfAbsent(String entityType, Function<? super String, ? extends Map<String, Object>> make) {
			return get(entityType);
		}
	}

	/** The records of one entity type in the order of their ids (save order), each also kept in its file. */
	private static final class Records extends ConcurrentSkipListMap<String, Object> {
		private final transient Path dir;
		/** File name → its modification time, size and file key when it was last read or written here. */
		private final Map<String, String> seen = new ConcurrentHashMap<>();

		Records(Path dir) {
			this.dir = dir;
		}

		synchronized void refresh() {
			Set<String> names = new HashSet<>();
			try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.ser")) {
				for (Path file : files) {
					String name = file.getFileName().toString(), stamp = stamp(file);
					names.add(name);
					if (!stamp.equals(seen.get(name))) {
						super.put(id(name), read(file));
						seen.put(name, stamp);
					}
				}
			} catch (NoSuchFileException e) {
				return; // nothing of this type is saved yet, or a file went while it was read: the next look-up sees it
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			for (String name : seen.keySet())
				if (!names.contains(name)) {
					seen.remove(name);
					super.remove(id(name));
				}
		}

		@Override
		public synchronized Object put(String id, Object record) {
			String name = fileName(id) + ".ser";
			try {
				Files.createDirectories(dir);
				Path written = Files.createTempFile(dir, null, ".tmp");
				try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(written))) {
					out.writeObject(FlatObjectUtilies.createFlatObject(record));
				}
				Files.move(written, dir.resolve(name), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
				seen.put(name, stamp(dir.resolve(name)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return super.put(id, record);
		}

		@Override
		public synchronized Object remove(Object id) {
			String name = fileName((String) id) + ".ser";
			try {
				Files.deleteIfExists(dir.resolve(name));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			seen.remove(name);
			return super.remove(id);
		}

		private static Object read(Path file) throws IOException {
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
				return FlatObjectUtilies.toRealObject((FlatObject) in.readObject());
			} catch (ClassNotFoundException e) {
				throw new IOException(e);
			}
		}

		private static String stamp(Path file) throws IOException {
			BasicFileAttributes attributes = Files.readAttributes(file, BasicFileAttributes.class);
			return attributes.lastModifiedTime() + " " + attributes.size() + " " + attributes.fileKey();
		}

		private static String id(String fileName) {
			return key(fileName.substring(0, fileName.length() - ".ser".length()));
		}
	}

	private static String fileName(String key) {
		return URLEncoder.encode(key, StandardCharsets.UTF_8);
	}

	/** The entity type or id that fileName made the name of. */
	private static String key(String fileName) {
		return URLDecoder.decode(fileName, StandardCharsets.UTF_8);
	}
}
