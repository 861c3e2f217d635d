/*
 * Keeps a catalog of stored files tied to item, link, folder and directory keys, reading rows
 * through the supplied DatabaseAccess and mapping them to paths and File objects. Entry lists for
 * a key are built by loadEntries and kept in a static two-level cache: the outer level is keyed by
 * database name and the inner level by key, so every FileStore on the same database shares it.
 * Most list and lookup methods go through getCachedEntries and then filter the entries by their
 * integer type code. Paths are built by getPathFor, which joins the root directory with a stored
 * folder or directory name. Local files are checked with java.io.File, and S3 is checked as well
 * in cloud mode.
 */
package com.evnorex.common.model;

import com.evnorex.common.db.ColumnQuery;
import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.common.db.PreparedQuery;
import com.evnorex.common.db.Queries;
import com.evnorex.common.db.TextUtil;
import com.evnorex.common.util.BoundedCache;
import com.evnorex.common.s3.S3Storage;
import com.evnorex.core.data.DataEvent;
import com.evnorex.core.util.PathUtil;
import com.evnorex.personal.app.data.FileInfo;
import com.evnorex.personal.app.files.LocalFileFilter;
import com.evnorex.personal.app.files.LocalFolders;
import com.evnorex.personal.app.view.FileViewer;
import com.evnorex.personal.platform.Environment;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Handles file catalog queries, caching, and path resolution for stored files.
 */
public final class FileStore {
	/**
	 * Every catalog query binds database.getBrainId() as its first parameter, and the shared cache
	 * is chosen by database.getName(), so both scope what this store sees.
	 */
	private DatabaseAccess database;
	
	/**
	 * Constructs a FileStore with the specified DatabaseAccess.
	 * @param database the DatabaseAccess instance to use
	 */
	public FileStore(DatabaseAccess database) {
		this.database = database;
	}
	/**
	 * Takes the database from the application state once, so a later change to the state's
	 * database is not picked up.
	 */
	public FileStore(AppState state) {
		this.database = state.getDatabase();
	}
	
	/** Logger for file store operations */
	static final Logger log = LoggerFactory.getLogger(FileStore.class);
	
	public static final String defaultLabel = XorStringDecoder.decodeXor("");
	
	/**
	 * Passed as the size of the outer cache, which holds one inner cache per database name.
	 */
	private static final int cacheSize = 25;
	/**
	 * Passed as the size of each inner cache, which holds one entry list per key.
	 */
	private static final int listCacheSize = 100;
	
	/** Method names to filter out from stack trace logging */
	private static final HashSet<String> stackSkipNames = new HashSet<String>();
	static {
		/** Method names to skip in stack traces during debugging */
		String[] debugMethods = {
			XorStringDecoder.decodeXor(""),
			XorStringDecoder.decodeXor(""),
			XorStringDecoder.decodeXor(""),
			XorStringDecoder.decodeXor(""),
			XorStringDecoder.decodeXor(""),
			XorStringDecoder.decodeXor("")
		};
		// Names are copied into a HashSet, so duplicates collapse and lookups in findFile take
		// constant time.
		for (String s : debugMethods){
			stackSkipNames.add(s);
		}
	}
	
	/**
	 * Static, so lists loaded by one instance serve every instance on a database with the same
	 * name. Inner caches are created lazily by getCacheByKey.
	 */
	private static BoundedCache<String, BoundedCache<DataEvent, List<FileEntry>>> entryCache = new BoundedCache<String, BoundedCache<DataEvent, List<FileEntry>>>(cacheSize);
	
	/**
	 * Maps each id from getIds through getFileById and drops nulls, so the result can be shorter
	 * than the id list but keeps its order.
	 */
	public File[] getFiles(DataEvent eventKey) {
		int[] ids = getIds(eventKey);
		ArrayList<File> files = new ArrayList<File>();
		for(int id : ids) {
			File file = getFileById(id);
			if(file != null) {
				files.add(file);
			}
		}
		
		return files.toArray(new File[0]);
	}
	
	/**
	 * Looks up the folder name stored for the entry. If the name is null or empty, it creates a
	 * new name, writes it back with an update and logs a warning. Because of that write, calling
	 * this method can change the database.
	 */
	private String resolvePath(int fileId) {
		String fileName = database.queryString(Queries.selectFolderName(), 
				database.getBrainId(), fileId);
		
		// Covers both a missing row and a blank column, so a later call reads the name that was
		// just persisted.
		if(fileName == null || fileName.length() == 0) {
			String defaultName = Queries.newFolderName();
			log.warn(new StringBuilder(XorStringDecoder.decodeXor("")).append(fileId)
					.append(XorStringDecoder.decodeXor("")).append(defaultName).toString());
			database.update(Queries.updateFolderName(),new Object[] { 
							defaultName, 
							database.getBrainId(), 
							fileId});
			fileName = defaultName;
		}
		
		// The result is root absolute path + Environment.SEPARATOR + folder name. No check is made
		// that this directory exists.
		return new StringBuilder(String.valueOf(database.getRootDirectory().getAbsolutePath())).append(
				Environment.SEPARATOR).append(fileName).toString();
	}
	
	/**
	 * Finds the file associated with the specified key.
	 * @param eventKey the event key
	 * @return the file, or null if not found
	 */
	public File findFile(DataEvent eventKey) {
		// Tries three candidate file names in a fixed order and returns the first one locateFile
		// finds. If none is found, it returns null.
		String[] extensions = { XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("") };
		long startTime = System.currentTimeMillis();
		
		File result = null;
		try {
			for (String ext : extensions) {
				String filename = new StringBuilder(XorStringDecoder.decodeXor("")).append(ext).toString();
				result = locateFile(eventKey, filename);
				if (result != null) {
					return result;
				}
			}
		} finally {
			// Runs in finally, so the duration is measured whether the loop returned a file or
			// fell through to null.
			long duration = System.currentTimeMillis() - startTime;
			if (com.evnorex.common.config.DebugSettings.isEnabled()) {
				// Debug: log file search timing and stack trace (only in debug mode)
				Exception ex = new Exception();
				StackTraceElement[] frames = ex.getStackTrace();
				boolean skipLog = false;
				for (StackTraceElement frame : frames) {
					if (stackSkipNames.contains(frame.getMethodName())) {
						skipLog = true;
						break;
					}
				}
				if (!skipLog) {
					StringBuilder stackTrace = new StringBuilder();
					int count = 0;
					for (StackTraceElement frame : frames) {
						stackTrace.append(new StringBuilder(XorStringDecoder.decodeXor("")).append(frame.toString()).toString());
						// Uses a post-increment, so the check fails for counts 0 through 10 and
						// passes at 11. That appends up to 12 frames before the break.
						if (count++ > 10) {
							break;
						}
					}
					log.warn(new StringBuilder(XorStringDecoder.decodeXor("")).append(duration).append(stackTrace).toString());
				}
			}
		}
		return result;
	}

	/**
	 * Returns the IDs associated with the specified key.
	 * @param eventKey the event key
	 * @return array of IDs
	 */
		public int[] getIds(DataEvent eventKey) {
		// Copies the cached list, so the ids follow the cached order and the cache itself is not
		// touched.
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		int[] ids = new int[entries.size()];
		for (int i = 0; i < ids.length; i++) {
			FileEntry file = entries.get(i);
			ids[i] = file.getId();
		}
		return ids;
	}

	/**
	 * Gets its cache from the FileCacheManager singleton and returns null when that singleton has
	 * no cache. The id is looked up as its decimal string.
	 */
	public File getFileById(int id) {
		com.evnorex.app.files.FileCache store = com.evnorex.app.files.FileCacheManager.getInstance(true).getCache();
		if (store == null) {
			return null;
		}
		// Sets a property on the cache to a path under the database's cache directory before every
		// lookup.
		String file = new StringBuilder(String.valueOf(database.getCacheDirectory()
				.getAbsolutePath())).append(File.separator)
				.append(XorStringDecoder.decodeXor("")).toString();
		try {
			store.setProperty(XorStringDecoder.decodeXor(""), file);
			String fileID = Integer.toString(id);
			if (!store.contains(fileID)) {
				return null;
			}
			return store.getFile(fileID);
		} catch (Exception ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		}
		return null;
	}

	/**
	 * Returns file names for the specified event.
	 * @param eventKey the event key
	 * @param labels optional vector to add labels to
	 * @param includeFolders whether to include folders
	 * @param includeLinks whether to include links
	 * @param includeOther whether to include other types
	 * @return array of file names
	 */
	public String[] getFileNames(DataEvent eventKey, Vector<String> labels,
			boolean includeFolders, boolean includeLinks, boolean includeOther) {
		// Works on a copy, because removing entries from the list held in the cache would change
		// what later callers see.
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);
			// includeFolders controls both type 2 and type 1, includeOther controls type 0, and
			// includeLinks controls type 3. Any other type code always passes.
			if (!includeFolders && e.getType() == 2) {
				// Decrementing i after removal keeps the index on the element that shifted into
				// the removed slot.
				entries.remove(i--);
			} else if (!includeFolders && e.getType() == 1) {
				entries.remove(i--);
			} else if (!includeOther && e.getType() == 0) {
				entries.remove(i--);
			} else if (!includeLinks && e.getType() == 3) {
				entries.remove(i--);
			}
		}

		String[] result = new String[entries.size()];
		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);
			result[i] = e.getPath();
			// Labels are appended in result order, so labels.get(k) pairs with result[k] only when
			// the vector was empty on entry.
			if (labels != null) {
				labels.add(e.getLabel());
			}

		}

		return result;
	}

	/**
	 * Returns the path for the specified event key.
	 * @param eventKey the event key
	 * @return the path, or null if not found
	 */
	public String getPathFor(DataEvent eventKey) {
		// Folder keys resolve through LocalFolders without a query. Linked keys are replaced by
		// the link key for their link id. Virtual keys have no path, item keys must first exist in
		// the catalog, and any other key is treated as a directory id.
		if (eventKey == null) {
			return null;
		}

		if (EntryKeys.isItemKey(eventKey)) {
			DataEvent itemKey = eventKey;
			if (EntryKeys.isFolderKey(itemKey)) {
				return LocalFolders.pathOf(itemKey);
			}

			if (EntryKeys.isLinkedKey(itemKey)) {
				itemKey = EntryKeys.linkKey(EntryKeys.getLinkId(itemKey));
			}

			if (EntryKeys.isVirtualKey(itemKey)) {
				return null;
			}

			// Checks that the item exists before calling resolvePath, since resolvePath would
			// otherwise create and store a folder name for an item that is not there.
			boolean containsItem =  database.queryInt(
							Queries.countItems(true, false),
							database.getBrainId(), 
							itemKey) > 0;
			if (!containsItem) {
				return null;
			}

			int fileId = EntryKeys.getId(itemKey);
			return resolvePath(fileId);
		}
		return getDirectoryPath(EntryKeys.getDirectoryId(eventKey));
	}

	/**
	 * Returns the event key for the specified ID.
	 * @param id the ID
	 * @return the event key, or null if not found
	 */
	public DataEvent getKeyById(int id) {
		// Tries the link lookup first, so an id that has both a link row and an item row yields
		// the link key. A result of -1 from queryInt is treated as no row.
		int itemId =  database.queryInt(
				Queries.selectLinkIdForEntry(), 
				database.getBrainId(), id);
		if (itemId != -1) {
			return EntryKeys.linkKey(itemId);
		}
		int fileId =  database.queryInt(
				Queries.selectItemIdForEntry(), 
				database.getBrainId(), id);
		if (fileId != -1) {
			return EntryKeys.itemKey(fileId);
		}
		return null;
	}

	/**
	 * Returns the latest date for the specified event.
	 * @param eventKey the event key
	 * @return the latest date, or null if none
	 */
	public Date getLatestDate(DataEvent eventKey) {
		// Keeps the latest non-null date. It returns null when the list is empty or every date is
		// null.
		Date d = null;
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));
		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);
			Date date = e.getDate();
			if (date != null && (d == null || d.before(date))) {
				d = date;
			}
		}
		return d;
	}

	private static BoundedCache<DataEvent, List<FileEntry>> cacheFor(
			DatabaseAccess access) {
		return getCacheByKey(access.getName());
	}

	/**
	 * Lists files for the specified event key.
	 * @param eventKey the event key
	 * @return array of files
	 */
	public File[] listEntries(DataEvent eventKey) {
		// Folder keys are listed straight from disk with LocalFileFilter(false), and virtual keys
		// return null. Every other key is listed from the catalog.
		if (EntryKeys.isItemKey(eventKey)) {
			if (EntryKeys.isFolderKey(eventKey)) {
				String label = LocalFolders.pathOf(eventKey);
				File dir = new File(label);
				return dir.listFiles(new LocalFileFilter(false));
			}
			if (EntryKeys.isVirtualKey(eventKey)) {
				return null;
			}
		}

		// Passes includeFolders true and both other flags false, so only entries of type 1 and 2
		// are returned.
		String[] entries = getFileNames(eventKey, null, true, false, false);
		if (entries == null) {
			return null;
		}
		File[] result = new File[entries.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new File(entries[i]);
		}

		// When the folder filter is on, directories that Environment reports as not accessible are
		// dropped. Non-directories, including paths missing on disk, are always kept.
		if (database.getSettings().isFolderFilterEnabled()) {
			List<File> allowed = new ArrayList<File>();
			for (int i = 0; i < result.length; i++) {
				if (result[i].isDirectory() && !Environment.isAccessibleFolder(result[i])) {
					continue;
				}

				allowed.add(result[i]);
			}

			result = allowed.toArray(new File[0]);
		}

		return result;
	}

	/**
	 * Checks the local path first. In cloud mode, it then checks for an S3 object whose key joins
	 * the database name, the stored folder name and the file name.
	 */
	private File locateFile(DataEvent eventKey, String filename) {
		File locatedFile = null;

		locatedFile = new File(
				new StringBuilder(String.valueOf(this.getPathFor(eventKey)))
						.append(Environment.SEPARATOR).append(filename).toString());
		if (locatedFile.exists()) {
			return locatedFile;
		}
		if (AppState.isCloudMode()) {
			String bucketName = database.getName();
			String prefix = database.queryString(
							Queries.selectFolderName(), 
							database.getBrainId(), eventKey);
			String key = S3Storage.joinPath(bucketName,
					prefix, filename);
			if (S3Storage.objectExists(key)) {
				// Returns the local File even though it was not found on disk, so in cloud mode a
				// caller can get a File whose exists() is false.
				return locatedFile;
			}
		}
		return null;
	}

	/**
	 * Keeps only rows of type 3 and deduplicates them by path, keeping the first id seen for each
	 * path. The ids are then sorted ascending.
	 */
	public int[] getFolderIds(int typeId) {
		Vector<Integer> ids = new Vector<Integer>();
		Vector<String> found = new Vector<String>();
		try {
			String sql = Queries.selectEntriesForItem();

			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, typeId);

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Integer fileId = rs.getInt(XorStringDecoder.decodeXor(""));
				String path = rs.getString(XorStringDecoder.decodeXor(""));

				if (rs.getInt(XorStringDecoder.decodeXor("")) == 3) {
					if (!found.contains(path)) {
						found.add(path);
						ids.add(fileId);
					}
				}
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		}

		if (ids.size() > 0) {
			Collections.sort(ids);
			int[] result = new int[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				result[i] = ids.get(i).intValue();
			}

			return result;
		}

		return new int[0];
	}

	/**
	 * Returns the stored path only for rows of type 0, 1 or 2. Any other type, or no row at all,
	 * leaves path null before it is normalized.
	 */
	public String getRelativePath(int id) {
		String path = null;

		PreparedQuery prepared = null;
		ResultSet rs = null;
		try {
			String sql = Queries.selectEntry();

			prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, id);
			rs = stmt.executeQuery();

			if (rs.next()) {
				int type = rs.getInt(XorStringDecoder.decodeXor(""));
				if ((type == 0) || (type == 1) || (type == 2)) {
					path = rs.getString(XorStringDecoder.decodeXor(""));
				}
			}
		} catch (Exception ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		} finally {
			// The result set and the prepared query are closed in separate try blocks, so a
			// failure closing one still lets the other be released.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception ex) {
				log.error(
						XorStringDecoder.decodeXor(""), ex);
			}

			try {
				prepared.release();
			} catch (Exception ex) {
				log.error(
						XorStringDecoder.decodeXor(""), ex);
			}

		}
		return PathUtil.normalize(path);
	}

	/**
	 * Works by database name without needing an instance. Unlike invalidate, it creates an empty
	 * inner cache when none exists yet.
	 */
	public static void removeFromCache(String key, DataEvent eventKey) {
		BoundedCache<DataEvent, List<FileEntry>> cache = getCacheByKey(key);
		cache.remove(eventKey);
	}

	/**
	 * Returns IDs of file-type entries for the specified event.
	 * @param eventKey the event key
	 * @return array of file IDs
	 */
	public int[] getIdsOfFiles(DataEvent eventKey) {
		// Keeps only entries of type 3 and preserves the cached order.
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry file = entries.get(i);

			if (file.getType() != 3) {
				entries.remove(i--);
			}
		}

		int[] ids = new int[entries.size()];

		for (int i = 0; i < ids.length; i++) {
			FileEntry file = entries.get(i);

			ids[i] = file.getId();
		}

		return ids;
	}

	/**
	 * Returns the count of files for the specified event.
	 * @param eventKey the event key
	 * @return file count
	 */
	public int countFiles(DataEvent eventKey) {
		// Linked and folder keys are never counted. A virtual key is counted only if it is also a
		// link key.
		if (EntryKeys.isLinkedKey(eventKey)) {
			return 0;
		}
		if (EntryKeys.isFolderKey(eventKey)) {
			return 0;
		}
		if (EntryKeys.isVirtualKey(eventKey)) {
			boolean containsItem = EntryKeys.isLinkKey(eventKey);
			if (!containsItem) {
				return 0;
			}
		}

		int count = 0;
		PreparedQuery prepared = null;
		String sql = Queries.countEntries();
		try {
			prepared = database.getStatementPool().prepare(sql,false);
			// The parameters are brain id, key id and key type, in that order, matching the same
			// three bindings used by getEntries and loadEntries.
			prepared.getStatement().setInt(1, database.getBrainId());
			prepared.getStatement().setInt(2, EntryKeys.getId(eventKey));
			prepared.getStatement().setInt(3, EntryKeys.getKeyType(eventKey));

			ResultSet rs = prepared.getStatement().executeQuery();
			if (rs.next()) {
				count = rs.getInt(1);
			}

			rs.close();

			prepared.release();
		} catch (Exception ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		}

		return count;
	}

	/**
	 * Returns the name for the entry with the specified ID.
	 * @param id the entry ID
	 * @return the entry name
	 */
	public String getName(int id) {
		String fileName = database.queryString(
						Queries.selectEntryName(), 
						database.getBrainId(), id);

		return fileName;
	}
	/**
	 * Returns a File object for the specified path, resolved against the root directory if relative.
	 * @param absolutePath the path
	 * @return the File object
	 */
	public File getFileAt(String absolutePath) {
		return resolveFile(absolutePath, database);
	}
	
	/**
	 * Keeps entries of type 2 and 1. Dates are appended in step with the files, so the two vectors
	 * line up when dates starts empty.
	 */
	public Vector<File> getFilesWithDates(DataEvent eventKey, Vector<Date> dates) {
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);

			if ((e.getType() != 2) && (e.getType() != 1)) {
				entries.remove(i--);
			}
		}

		Vector<File> files = new Vector<File>(entries.size());
		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);

			files.add(new File(e.getPath()));
			if (dates != null) {
				dates.add(e.getDate());
			}

		}

		return files;
	}
	
	/**
	 * Compares the normalized strings as a prefix and does not touch the filesystem. A null path
	 * is never under the root.
	 */
	public boolean isUnderRoot(String absolutePath) {
		if (absolutePath == null) {
			return false;
		}

		String prefix = PathUtil.normalize(database.getRootDirectory()
				.getAbsolutePath());

		return PathUtil.normalize(absolutePath).startsWith(prefix);
	}
	
	public String getLocation(int id) {
		String location = database.queryString(
						Queries.selectEntryLocation(), 
						database.getBrainId(), id);

		return location;
	}

	/**
	 * Not available in cloud mode, where it throws. Otherwise it tries three candidates under
	 * fileName + SEPARATOR + a fixed subfolder and returns the first that exists, or null.
	 */
	public static File findInstallFile(String fileName) {
		if (AppState.isCloudMode()) {
			throw new RuntimeException(
					XorStringDecoder.decodeXor(""));
		}

		File f = null;

		String prefix = new StringBuilder(String.valueOf(fileName)).append(
				Environment.SEPARATOR).append(XorStringDecoder.decodeXor("")).toString();

		f = new File(new StringBuilder(String.valueOf(prefix)).append(XorStringDecoder.decodeXor("")).toString());
		if (f.exists()) {
			return f;
		}

		f = new File(new StringBuilder(String.valueOf(prefix)).append(XorStringDecoder.decodeXor("")).toString());
		if (f.exists()) {
			return f;
		}

		f = new File(new StringBuilder(String.valueOf(prefix)).append(XorStringDecoder.decodeXor("")).toString());
		if (f.exists()) {
			return f;
		}
		f = null;

		return f;
	}
	
	/**
	 * Creates the inner cache the first time a database name is seen and registers it in
	 * entryCache, so later calls get the same instance.
	 */
	private static BoundedCache<DataEvent, List<FileEntry>> getCacheByKey(String key) {
		BoundedCache<DataEvent, List<FileEntry>> cache = entryCache.get(key);
		if (cache == null) {
			cache = new BoundedCache<DataEvent, List<FileEntry>>(listCacheSize);
			entryCache.put(key, cache);
		}

		return cache;
	}

	/**
	 * Returns text only when the row has type 3. The stored value is cut to 1024 characters with
	 * TextUtil.truncate.
	 */
	public String getTextById(int fileId) {
		String text = null;
		PreparedQuery prepared = null;
		ResultSet rs = null;
		try {
			String sql = Queries.selectEntry();

			prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, fileId);
			rs = stmt.executeQuery();

			if (rs.next() && (rs.getInt(XorStringDecoder.decodeXor("")) == 3)) {
				String path = rs.getString(XorStringDecoder.decodeXor(""));
				path = TextUtil.truncate(path, 1024);

				text = path;
			}
		} catch (Exception ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception ex) {
				log.error(XorStringDecoder.decodeXor(""), ex);
			}

			try {
				prepared.release();
			} catch (Exception ex) {
				log.error(XorStringDecoder.decodeXor(""), ex);
			}
		}
		return text;
	}
	
	public long getSize(Integer fileId) {
		long size =  database.queryLong(
						Queries.selectEntrySize(), 
						database.getBrainId(), fileId);

		return size;
	}
	
	/**
	 * An empty input returns an empty set without running a query. Otherwise the ids are joined
	 * with a separator into the list string that selectExistingIds embeds in its SQL.
	 */
	public Set<Integer> filterExisting(Set<Integer> fileIds) {
		Set<Integer> result = new HashSet<Integer>();
		if (fileIds.isEmpty())
			return result;
		Iterator<Integer> it = fileIds.iterator();
		String idsList = it.next().toString();
		// The loop body is empty. Each step appends the separator and the next id, so {4, 9}
		// becomes "4", the separator and "9" in the set's iteration order.
		for (; it.hasNext(); idsList += XorStringDecoder.decodeXor("")
				+ it.next())
			;
		String sql = Queries.selectExistingIds(idsList);
		PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
		PreparedStatement stmt = prepared.getStatement(); 
		try {
			ResultSet rs = stmt.executeQuery();
			// Collects every id the query returns. Ids that are not found are simply absent from
			// the result.
			for (; rs.next(); result.add(rs.getInt(XorStringDecoder.decodeXor("")))); 
			rs.close();
			prepared.release();
			prepared.close(); 
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Passes only includeLinks, so the result holds only type 3 paths.
	 */
	public String[] getFileNames(DataEvent eventKey, Vector<String> labels) {
		return getFileNames(eventKey, labels, false, true, false);
	}

	/**
	 * Returns the stored file for the specified ID.
	 * @param id the file ID
	 * @return the file, or null if not found
	 */
	public File getStoredFile(int id) {
		// A null relative path, which happens for unknown ids or other types, gives null instead
		// of a File.
		String relativePath = getRelativePath(id);
		if (relativePath != null) {
			return getFileAt(relativePath);
		}
		return null;
	}
	

	/**
	 * Runs the same query as getFolderIds but keeps types 1 and 2. It also deduplicates by path
	 * and sorts the ids.
	 */
	public int[] getIdsByType12(int id) {
		Vector<Integer> ids = new Vector<Integer>();
		Vector<String> found = new Vector<String>();
		try {
			String sql = Queries.selectEntriesForItem();

			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, id);

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Integer itemId = rs.getInt(XorStringDecoder.decodeXor(""));
				String path = rs.getString(XorStringDecoder.decodeXor(""));

				int type = rs.getInt(XorStringDecoder.decodeXor(""));
				if ((type == 1) || (type == 2)) {
					if (!found.contains(path)) {
						found.add(path);
						ids.add(itemId);
					}
				}
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		}

		if (ids.size() > 0) {
			Collections.sort(ids);
			int[] result = new int[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				result[i] = ids.get(i).intValue();
			}

			return result;
		}

		return new int[0];
	}
	/**
	 * Queries and returns all file entries for the specified event.
	 * @param eventKey the event key
	 * @return list of file entries
	 */
	public List<FileEntry> getEntries(DataEvent eventKey) {
		// Reads the same rows as loadEntries without filtering, deduplicating or caching them. A
		// type 1 path is resolved against the root before the entry is built.
		ArrayList<FileEntry> files = new ArrayList<FileEntry>();

		try {
			String sql = Queries.selectEntriesForKey();
			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();
			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, EntryKeys.getId(eventKey));
			stmt.setInt(3, EntryKeys.getKeyType(eventKey));

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				int fileId = rs.getInt(XorStringDecoder.decodeXor(""));
				long size = rs.getLong(XorStringDecoder.decodeXor(""));
				String fileName = rs.getString(XorStringDecoder.decodeXor(""));
				String extension = rs.getString(XorStringDecoder.decodeXor(""));
				String recordedPath = rs.getString(XorStringDecoder.decodeXor(""));
				recordedPath = TextUtil.truncate(recordedPath, 1024);

				Date createDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				Date modDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				int fileType = rs.getInt(XorStringDecoder.decodeXor(""));
				int pathType = rs.getInt(XorStringDecoder.decodeXor(""));

				if (fileType == 1) {
					recordedPath = PathUtil.resolve(
							database.getRootDirectory().getAbsolutePath(), recordedPath);
				}

				FileEntry file = new FileEntry(fileId, fileName,
						extension, recordedPath, createDate, modDate,
						fileType, pathType, size);

				// For type 1 entries, the row size is applied again together with a modified time
				// of 0.
				if (fileType == 1) {
					file.setSizeAndModified(size, 0L);
				}

				files.add(file);
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		}

		return files;
	}

	/**
	 * Invalidates the cache for the specified key.
	 * @param eventKey the event key
	 */
	public void invalidate(DataEvent eventKey) {
		if (!entryCache.containsKey(database.getName())) {
			return;
		}

		BoundedCache<DataEvent, List<FileEntry>> cache = cacheFor(database);

		cache.remove(eventKey);
	}

	/**
	 * Queries file entries with stricter filtering than getEntries.
	 * @param eventKey the event key
	 * @return filtered list of entries
	 */
	public List<FileEntry> queryEntries(DataEvent eventKey) {
		// Only item keys (owner type 0) and link keys (owner type 1) are supported. Any other key
		// is logged twice and yields an empty list.
		List<FileEntry> files = new ArrayList<FileEntry>();
		int keyType = 0;
		if (EntryKeys.isItemKey(eventKey)) {
			keyType = 0;
		} else if (EntryKeys.isLinkKey(eventKey)) {
			keyType = 1;
		} else {
			log.error(
					new StringBuilder(XorStringDecoder.decodeXor("")).append(eventKey.toString()).toString());
			log.error(
					XorStringDecoder.decodeXor(""));

			return files;
		}
		try {
			String sql = Queries.selectEntriesForOwner();
			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();
			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, EntryKeys.getId(eventKey));
			stmt.setInt(3, keyType);

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				int fileId = rs.getInt(XorStringDecoder.decodeXor(""));
				long size = rs.getLong(XorStringDecoder.decodeXor(""));
				String fileName = rs.getString(XorStringDecoder.decodeXor(""));
				String extension = rs.getString(XorStringDecoder.decodeXor(""));
				String recordedPath = rs.getString(XorStringDecoder.decodeXor(""));
				recordedPath = TextUtil.truncate(recordedPath, 1024);

				Date createDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				Date modDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				int fileType = rs.getInt(XorStringDecoder.decodeXor(""));
				int pathType = rs.getInt(XorStringDecoder.decodeXor(""));

				if (fileType == 1) {
					recordedPath = PathUtil.resolve(
							database.getRootDirectory().getAbsolutePath(), recordedPath);
				}

				// The owner path is needed only for type 1 rows, and each such row calls
				// getPathFor again. A null owner path turns off the containment check.
				String ownerPath = (fileType == 1) ? getPathFor(eventKey) : null;
				// A row is treated as misplaced when it has type 2 and lies under the root, or
				// type 1 and lies outside the owner's path. Its link row is deleted and the row is
				// skipped.
				if (((fileType == 2) && recordedPath
						.startsWith(database.getRootDirectory()
								.getAbsolutePath()))
						|| ((ownerPath != null) && (!recordedPath
								.startsWith(ownerPath)))) {
					int fileTypeKnowledgeId = rs.getInt(XorStringDecoder.decodeXor(""));
					int knowledgeId = rs.getInt(XorStringDecoder.decodeXor(""));
					String sql2 = Queries.deleteEntryLink();
					int result = database
							.update(
									sql2,
									new Object[] { database.getBrainId(), fileTypeKnowledgeId,
											knowledgeId });
					// An update count of 0 or less means no link row was removed, and this is only
					// logged.
					if (result <= 0) {
						log.error(
								new StringBuilder(XorStringDecoder.decodeXor("")).append(
										fileTypeKnowledgeId).append(
												XorStringDecoder.decodeXor(""))
										.append(knowledgeId).append(
												XorStringDecoder.decodeXor("")).toString());
					}

					continue;
				}

				Object file = new FileEntry(fileId, fileName,
						extension, recordedPath, createDate, modDate,
						fileType, pathType, size);

				if (fileType == 1) {
					((FileEntry) file).setSizeAndModified(size, 0L);
				}

				// Uses FileEntry equality, so a repeated row is added once.
				if (!files.contains(file)) {
					files.add((FileEntry) file);
				}
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		}

		return files;
	}

	/**
	 * Runs the same query as getFolderIds and getIdsByType12 without any type filter. It
	 * deduplicates by path and sorts the ids.
	 */
	public int[] getIdsByParent(int parentId) {
		Vector<Integer> ids = new Vector<Integer>();
		Vector<String> found = new Vector<String>();
		try {
			String sql = Queries.selectEntriesForItem();

			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, parentId);

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Integer itemId = rs.getInt(XorStringDecoder.decodeXor(""));
				String path = rs.getString(XorStringDecoder.decodeXor(""));

				if (!found.contains(path)) {
					found.add(path);
					ids.add(itemId);
				}
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(
					XorStringDecoder.decodeXor(""), ex);
		}

		if (ids.size() > 0) {
			Collections.sort(ids);
			int[] result = new int[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				result[i] = ids.get(i).intValue();
			}

			return result;
		}

		return new int[0];
	}

	/**
	 * An absolute path is returned as given. A relative path is appended to the root's absolute
	 * path after a separator string.
	 */
	public static File resolveFile(String absolutePath, 
			DatabaseAccess access) {
		File testFile = new File(absolutePath);
		if (testFile.isAbsolute()) {
			return testFile;
		}

		String relativePath = testFile.getPath();

		return new File(
				new StringBuilder(String.valueOf(access.getRootDirectory()
						.getAbsolutePath())).append(XorStringDecoder.decodeXor("")).append(
						relativePath).toString());
	}

	/**
	 * Starts from getVisibleFiles and keeps the files whose path string lies under the root.
	 */
	public File[] getFilesUnderRoot(DataEvent eventKey) {
		File[] files = getVisibleFiles(eventKey);

		Vector<File> insideFiles = new Vector<File>(files.length);
		for (int i = 0; i < files.length; i++) {
			if (isInRoot(files[i])) {
				insideFiles.add(files[i]);
			}
		}

		return insideFiles.toArray(new File[0]);
	}

	/**
	 * Loads file entries from the database and caches them.
	 * @param eventKey the event key
	 * @return list of file entries
	 */
	public List<FileEntry> loadEntries(DataEvent eventKey) {
		// Filters rows like queryEntries but never deletes anything, and then stores the list in
		// the shared cache for this key.
		List<FileEntry> files = new ArrayList<FileEntry>();

		try {
			String sql = Queries.selectEntriesForKey();

			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
			PreparedStatement stmt = prepared.getStatement();

			// This early return happens before the cache write, so nothing is cached for the key.
			if (stmt == null) {
				return files;
			}

			stmt.setInt(1, database.getBrainId());
			stmt.setInt(2, EntryKeys.getId(eventKey));
			stmt.setInt(3, EntryKeys.getKeyType(eventKey));

			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				int fileId = rs.getInt(XorStringDecoder.decodeXor(""));
				long size = rs.getLong(XorStringDecoder.decodeXor(""));
				String fileName = rs.getString(XorStringDecoder.decodeXor(""));
				String extension = rs.getString(XorStringDecoder.decodeXor(""));
				String path = rs.getString(XorStringDecoder.decodeXor(""));
				path = TextUtil.truncate(path, 1024);

				Date createDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				Date modDate = rs.getTimestamp(XorStringDecoder.decodeXor(""));
				int fileType = rs.getInt(XorStringDecoder.decodeXor(""));
				int pathType = rs.getInt(XorStringDecoder.decodeXor(""));

				if (fileType == 1) {
					path = PathUtil
							.resolve(
									database.getRootDirectory()
											.getAbsolutePath(), path);
				}

				// A type 1 entry counts as outside when the key has a path and the entry path does
				// not start with it.
				boolean outsideFile = false;
				if (fileType == 1) {
					String entryPathFor = this.getPathFor(eventKey);
					if (entryPathFor != null) {
						outsideFile = !path.startsWith(entryPathFor);
					}
				}

				if (((fileType == 2) && path.startsWith(database.getRootDirectory()
						.getAbsolutePath()))
						|| (outsideFile)) {
					continue;
				}

				Object file = new FileEntry(fileId, fileName,
						extension, path, createDate, modDate, fileType,
						pathType, size);

				if (fileType == 1) {
					((FileEntry) file).setSizeAndModified(size, 0L);
				}

				if (!files.contains(file)) {
					files.add((FileEntry) file);
				}
			}

			rs.close();
			prepared.release();
		} catch (SQLException ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		}

		// Reached after an SQLException too, so a partial or empty list is cached and served until
		// it is invalidated.
		BoundedCache<DataEvent, List<FileEntry>> cache = cacheFor(this.database);

		cache.put(eventKey, files);

		return files;
	}

	public void clearCache() {
		BoundedCache<DataEvent, List<FileEntry>> cache = cacheFor(this.database);

		cache.clear();
	}

	// searches for missing ids under the given bad path
	public Set<Integer> findMissingIds(String badPath) {
		// Resolves each row's path under the given prefix against the root. An id counts as
		// missing when its file is absent but its grandparent directory exists.
		Set<Integer> missingIds = new HashSet<Integer>();
		String sql = Queries.selectEntriesUnderPath();
		PreparedQuery prepared = database.getStatementPool().prepare(sql,false);
		PreparedStatement stmt = prepared.getStatement(); 
		try {
			stmt.setString(1, badPath);
			stmt = prepared.getStatement();
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String goodPath = rs.getString(XorStringDecoder.decodeXor(""));
				goodPath = PathUtil.resolve(database.getRootDirectory().getAbsolutePath(), goodPath);

				File goodFile = new File(goodPath);
				if (!goodFile.exists()) {
					// Example: if root/a/b/f.txt is gone but root/a exists, the id is added. If
					// root/a is also gone, the entry is skipped.
					if ( 
							goodFile.getParentFile() != null
							&&
							goodFile.getParentFile().getParentFile() != null
							&&
							goodFile.getParentFile().getParentFile().exists()
							&&
							goodFile.getParentFile().getParentFile().isDirectory()
					) {
						missingIds.add(rs.getInt(XorStringDecoder.decodeXor("")));
					}

				}

			}

			rs.close();
			prepared.release();
			prepared.close(); 
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return missingIds;
	}
	// queries if an entry with the given dyn content exists - return entry id
	// or -1 if non exist
	public int findIdByPath(String path, DataEvent eventKey) {
		// Converts a path under the root to a relative one by stripping the root path plus one
		// separator character. It returns the first matching row's id, or -1.
		int result = -1;

		if (this.isUnderRoot(path)) {
			path = path
					.substring(database
							.getRootDirectory().getAbsolutePath().length() + 1);
		}

		String sql1 = Queries.selectEntriesByPath();

		PreparedStatement st = null;
		try {
			// Uses a statement prepared on the raw connection instead of the pool, and closes it
			// in finally.
			st = database.getConnection().prepareStatement(sql1);
			st.setString(1, path);
			ResultSet rs = st
					.executeQuery();

			while (rs.next()) {
				int itemId = rs.getInt(1);
				// For item keys, the match is made through the entry's link id. For other keys, it
				// is made through the entry's item id, rebuilt into a key and compared with
				// equals.
				if (EntryKeys.isItemKey(eventKey)) {
					int fId = database
							.queryInt(Queries.selectLinkIdForEntry(),
									database.getBrainId(), itemId);
					if (fId != -1) {
						DataEvent oFileKey = EntryKeys.linkKey(fId);
						if (oFileKey.equals(eventKey)) {
							result = itemId;
							break;
						}
					}
				} else {
					int iId = database
							.queryInt(Queries.selectItemIdForEntry(),
									database.getBrainId(), itemId);
					if (iId != -1) {
						DataEvent oKnowledgeKey = EntryKeys.itemKey(iId);
						if (oKnowledgeKey.equals(eventKey)) {
							result = itemId;
							break;
						}
					}
				}
			}
			rs.close();
		} catch (Exception e) {
			log.error(XorStringDecoder.decodeXor("")
					+ sql1, e);
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (SQLException e1) {
				}
			}

		}

		return result;
	}

	/**
	 * Keeps the visible files whose path string is not under the root, which is the complement of
	 * getFilesUnderRoot.
	 */
	public File[] getFilesOutsideRoot(DataEvent eventKey) {
		File[] files = getVisibleFiles(eventKey);

		Vector<File> outsideFiles = new Vector<File>(files.length);
		for (int i = 0; i < files.length; i++) {
			if (!isInRoot(files[i])) {
				outsideFiles.add(files[i]);
			}
		}

		return outsideFiles.toArray(new File[0]);
	}
	
	public String getContent(int fileId) {
		return getTextById(fileId);

	}

	/**
	 * Returns raw Integers from the first column in query order. On failure, it logs the error and
	 * returns what was collected before it.
	 */
	public Vector getIdList(int id) {
		Vector<Integer> ids = new Vector<Integer>();

		try {
			String sql = Queries.selectEntryIds();

			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);

			prepared.getStatement().setInt(1, database.getBrainId());
			prepared.getStatement().setInt(2, id);

			ResultSet rs = prepared.getStatement().executeQuery();
			while (rs.next()) {
				int fileId = rs.getInt(1);
				ids.add(new Integer(fileId));
			}

			rs.close();
			prepared.release();
		} catch (Exception ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		}
		return ids;
	}

	public List<FileEntry> getStaleEntries(DataEvent eventKey,
			boolean relationsOnly, long time) {
		// Skips the cache, so the entries are reloaded and the cache is overwritten. Changes made
		// below to size, modified time or stale flags therefore affect the objects held in the
		// cache.
		List<FileEntry> entries = getCachedEntries(eventKey, false);
		List<FileEntry> result = new ArrayList<FileEntry>();

		for (FileEntry e : entries) {
			// A type 1 entry is stale only when its modified time is before the given time and its
			// label is not a fixed excluded name. Locally it must also exist on disk, and its size
			// and modified time are then refreshed from disk.
			if (e.getType() == 1) {
				File c = new File(e.getPath());

				if ((e.getModifiedTime() >= time)
						|| e.getLabel().equalsIgnoreCase(
								XorStringDecoder.decodeXor(""))) {
					continue;
				}
				// In cloud mode, the disk check is skipped and the entry is reported as it is.
				if (AppState.isCloudMode()) {
					result.add(e);
					continue;
				} 
				if (c.exists()) {
					e.setSizeAndModified(c.length(), c.lastModified());
					result.add(e);
				}

			} else if ((e.getType() == 3)
					|| ((relationsOnly) && (e.getType() == 2))) {
				e.markStale();
				result.add(e);
			}
		}

		// Sorted by FileEntry's natural ordering.
		Collections.sort(result);

		return result;
	}
	/**
	 * Unlike resolvePath, a missing directory name is not created. It is logged with a fresh
	 * Exception for the stack trace and gives null.
	 */
	private String getDirectoryPath(int directoryId) {
		String fileName = database.queryString(
						Queries.selectDirectoryName(), 
						database.getBrainId(), directoryId);

		if ((fileName == null) || (fileName.length() == 0)) {
			log.error(new StringBuilder(XorStringDecoder.decodeXor("")).append(directoryId).append(XorStringDecoder.decodeXor("")).toString(), new Exception(
					XorStringDecoder.decodeXor("")));
			return null;
		}

		return new StringBuilder(String.valueOf(database.getRootDirectory().getAbsolutePath())).append(
				Environment.SEPARATOR).append(fileName).toString();
	}

	/**
	 * Turns a null listing into an empty array and drops any path that ends with
	 * FileViewer.EXCLUDED_SUFFIX.
	 */
	public File[] getVisibleFiles(DataEvent eventKey) {
		File[] filesUnfiltered = listEntries(eventKey);
		if (filesUnfiltered == null) {
			return new File[0];
		}

		Vector<File> v = new Vector<File>(filesUnfiltered.length);
		for (int i = 0; i < filesUnfiltered.length; i++) {
			if (!filesUnfiltered[i].getAbsolutePath().endsWith(FileViewer.EXCLUDED_SUFFIX)) {
				v.add(filesUnfiltered[i]);
			}
		}

		return v.toArray(new File[0]);
	}

	/**
	 * An unknown label gives id -1, which getFileById looks up as "-1" and normally reports as
	 * null.
	 */
	public File getFileByName(DataEvent eventKey, String label) {
		int id = findIdByName(label, eventKey);
		return getFileById(id);
	}

	// queries if an entry with the given dyn content exists - return entry id
	// or -1 if non exist
	public int findEntryId(String path, String fileLabel, DataEvent eventKey) {
		// Both comparisons ignore case, and the loop does not break, so when two entries match,
		// the id of the later one is returned.
		int id = -1;

		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);

			if ((path.equalsIgnoreCase(e.getPath()))
					&& (fileLabel.equalsIgnoreCase(e.getLabel()))) {
				id = e.getId();
			}
		}

		return id;
	}

	/**
	 * True as soon as one visible file lies under the root.
	 */
	public boolean hasFiles(DataEvent eventKey) {
		File[] files = getVisibleFiles(eventKey);
		for (int i = 0; i < files.length; i++) {
			if (isInRoot(files[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Binds no brain id, so the sum covers whatever the query selects without the per-brain
	 * parameter used elsewhere.
	 */
	public long getTotalSize() {
		String sql = Queries.sumEntrySizes();
		return database.queryLong(sql);
	}
	
	/**
	 * Returns the cached list itself rather than a copy, which is why the callers that remove
	 * entries copy it first. A miss, or useCache false, loads the entries and refreshes the cache.
	 */
	public List<FileEntry> getCachedEntries(DataEvent eventKey,
			boolean useCache) {
		List<FileEntry> entries = null;
		if (useCache) {
			BoundedCache<DataEvent, List<FileEntry>> cache = cacheFor(this.database);

			entries = cache.get(eventKey);
		}
		if ((!useCache) || (entries == null)) {
			entries = loadEntries(eventKey);
		}

		return entries;
	}
	
	public boolean isInRoot(File file) {
		return isUnderRoot(file.getPath());
	}
	
	/**
	 * Reads ten columns by position into a new FileInfo. With no result, the object keeps its
	 * default field values and is returned anyway.
	 */
	public FileInfo getFileInfo(int fileId) {
		FileInfo file = new FileInfo();

		String sql = Queries.selectEntryInfo();
		ColumnQuery q = new ColumnQuery(
				XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
				XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
				XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
				XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
				XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));

		database.runQuery(sql,
				new int[] { database.getBrainId(), fileId }, q);
		if (q.hasResults()) {
			ColumnQuery.QueryResult r = q.getResults().get(0);
			file.id = r.getInt(0);
			file.name = r.getString(1);
			file.extension = r.getString(2);
			file.created = r.getLong(3);
			file.modified = r.getLong(4);
			file.size = r.getLong(5);
			file.type = r.getInt(6);
			file.path = r.getString(7);
			file.pathType = r.getInt(8);
			file.label = r.getString(9);
		}
		return file;
	}

	/**
	 * Matches the label ignoring case. The last match wins, and -1 means no match.
	 */
	public int findIdByName(String fileLabel, DataEvent eventKey) {
		int id = -1;

		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry e = entries.get(i);

			if (fileLabel.equalsIgnoreCase(e.getLabel())) {
				id = e.getId();
			}
		}

		return id;
	}

	/**
	 * True as soon as one visible file lies outside the root. Files inside the root never make
	 * this true.
	 */
	public boolean hasMissingFiles(DataEvent eventKey) {
		File[] files = getVisibleFiles(eventKey);
		for (int i = 0; i < files.length; i++) {
			if (!isInRoot(files[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps types 2 and 1, the same filter as getFilesWithDates, and returns their ids in cached
	 * order.
	 */
	public int[] getIdsOfFiles2(DataEvent eventKey) {
		List<FileEntry> entries = new ArrayList<FileEntry>(getCachedEntries(eventKey, true));

		for (int i = 0; i < entries.size(); i++) {
			FileEntry file = entries.get(i);

			if ((file.getType() != 2) && (file.getType() != 1)) {
				entries.remove(i--);
			}
		}

		int[] ids = new int[entries.size()];

		for (int i = 0; i < ids.length; i++) {
			FileEntry file = entries.get(i);

			ids[i] = file.getId();
		}

		return ids;
	}
	/**
	 * Maps directory ids to paths resolved against the root, and keeps only paths that exist as
	 * directories now. An SQL error returns null instead of an empty map.
	 */
	public Hashtable<Integer, String> getDirectoryMap() {
		Hashtable<Integer, String> dirs = new Hashtable<Integer, String>();
		try {
			String sql = Queries.selectDirectories();
			PreparedQuery prepared = database.getStatementPool().prepare(sql,false);

			ResultSet rs = prepared.getStatement().executeQuery();
			while (rs.next()) {
				int directoryId = rs.getInt(XorStringDecoder.decodeXor(""));
				String directoryPath = rs.getString(XorStringDecoder.decodeXor(""));
				directoryPath = PathUtil.resolve(
						database.getRootDirectory().getAbsolutePath(), directoryPath);

				File f = new File(directoryPath);
				if (f.exists() && f.isDirectory()) {
					dirs.put(Integer.valueOf(directoryId), directoryPath);
				}
			}

			rs.close();
			prepared.release();
			prepared.close(); 
		} catch (SQLException e) {
			log.error(XorStringDecoder.decodeXor(""), e);
			return null;
		}
		return dirs;
	}
}
