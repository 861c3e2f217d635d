/*
 * Moves files between a local directory tree and one S3 bucket through a single static client,
 * bucket name and root directory that every method shares. init builds a client that encrypts on
 * put and decrypts on get using a key pair from a fixed-seed random source, while setBucket and
 * setRootDir supply the other two values; transfer methods read all three and several refuse to
 * run until AppState reports initialization. Uploads store each file's local modification time in
 * user metadata, and downloads copy it back onto the written file. pendingPaths and retainedPaths
 * let other code stop a file from being deleted after a delete-after-upload.
 */
package com.evnorex.common.s3;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3EncryptionClient;
import com.amazonaws.services.s3.model.EncryptionMaterials;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.evnorex.common.model.AppState;
import com.evnorex.personal.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class S3Storage {
	static final Logger log = LoggerFactory.getLogger(S3Storage.class);
	
	private static final String secretKeyName = XorStringDecoder.decodeXor("");

	/**
	 * Both start null and are set only by setBucket and setRootDir; methods that build paths or
	 * requests from them need those calls first.
	 */
	private static String bucketName = null;
	private static String rootDir = null;
	
	/**
	 * Stays null until init succeeds; ensureBucket returns early while it is null, and the
	 * transfer methods call it directly.
	 */
	private static AmazonS3 s3Client = null;
	
	public static final String keyPrefix = XorStringDecoder.decodeXor("");
	
	public static final String endpoint = XorStringDecoder.decodeXor("");

	public static final String defaultRegion = XorStringDecoder.decodeXor("");	

	/**
	 * Absolute local paths that uploadFromDir keeps after a successful delete-after-upload;
	 * retainIfPending adds entries and unmarkRetained removes them.
	 */
	private static HashSet<String> retainedPaths = new HashSet<String>();
	/**
	 * Absolute paths (resolved under rootDir) of uploads running with delete support, added before
	 * the retry loop and removed on success or after the last failed attempt.
	 */
	private static HashSet<String> pendingPaths = new HashSet<String>();
	
	public static final String lastModifiedKey = XorStringDecoder.decodeXor("");
	
	/**
	 * containsKey allows attempt numbers 0 through 10, so one lookup makes at most 11 listing
	 * calls.
	 */
	private static final int maxRetries = 10;

	private static final String randomProvider = XorStringDecoder.decodeXor("");
	private static final int randomSeed = 423674;

	public static final String folderSuffix = XorStringDecoder.decodeXor("");
	
	/**
	 * Used by getUrl; a URL made now stops working 15 seconds (15000 ms) later.
	 */
	private static final int urlExpirySeconds = 15;	
	
	/** Returns the given path with rootDir removed; throws if the path is not under rootDir. */
	public static String toRelativeKey(String s3Key) {
		// replaceAll treats its first argument as a regular expression; setRootDir and
		// uploadDirectory apply the same rewrite, so both sides of the prefix test are in the same
		// form. rootDir must be set, or startsWith throws NullPointerException.
		String relative = s3Key.replaceAll(XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));
		if (relative.startsWith(rootDir)) {
			return relative.substring(rootDir.length());
		} else {
			throw new RuntimeException(XorStringDecoder.decodeXor("") + relative + XorStringDecoder.decodeXor("") + rootDir);
		}
	}

	public static String joinPath(String a, String b, String c) {
		// Each part follows a fixed separator string with no trimming or checks, so a null part
		// appears as the text "null".
		return XorStringDecoder.decodeXor("") + a + XorStringDecoder.decodeXor("") + b + XorStringDecoder.decodeXor("") + c;
	}
	
	/**
	 * Transfer all S3 objects with keys that start with prefix, to local directories under localRoot.
	 * Throws an exception if the application state is not initialized.
	 * 
	 * Returns the downloaded files.
	 */ 
	private static ArrayList<File> downloadPrefixTo(String prefix, String localRoot, 
			boolean shouldDeleteFolderContents, boolean couldClobber) {
		ArrayList<File> changed = new ArrayList<File>();

		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));
		
		log.info(XorStringDecoder.decodeXor("") + prefix
				+ XorStringDecoder.decodeXor("") + localRoot);
		
		// listObjects returns one page; the loop follows listNextBatchOfObjects until isTruncated
		// is false, so every matching key is visited.
		ObjectListing listing = s3Client.listObjects(bucketName, prefix);
		while (true) {
			for (S3ObjectSummary summary : listing.getObjectSummaries()) {
				// A failure on one object is logged and skipped, so the rest still download;
				// failed keys are absent from the returned list.
				try {
					String key = summary.getKey();
					
					File file = downloadTo(key, localRoot, shouldDeleteFolderContents, couldClobber);

					// downloadTo returns null when it skips a key under mustReceiveCompleteTree,
					// so skipped keys are not counted as changed.
					if (file != null) {
						changed.add(file);
					}
				} catch (Exception e) {
					log.warn(XorStringDecoder.decodeXor("") + summary.getKey() + XorStringDecoder.decodeXor("") + e.getMessage());
				}
			}
			
			if (listing.isTruncated()) {
				listing = s3Client.listNextBatchOfObjects(listing);
			} else {
				break;
			}
		}
		
		return changed;
	}
	
	public static File localFile(String fullKey, boolean generateUniqueThreadPath) {
		String root = rootDir;
		
		File f = new File(root, fullKey);
		
		if (generateUniqueThreadPath) {
			// Appends a fixed string plus the thread id to the parent directory name, so threads
			// write to separate folders; on thread 7 the key a/b.txt becomes a file b.txt in a
			// sibling folder of root/a whose name ends in 7.
			f = new File(f.getParent() + XorStringDecoder.decodeXor("") + Thread.currentThread().getId(), f.getName());
		}

		return f;
	}

	private static boolean isRetained(File f) {
		return retainedPaths.contains(f.getAbsolutePath());
	}

	private static long parseLastModified(Map<String, String> userMetadata, String key) {
		// Returns -1 when the metadata entry is missing or not a whole number, so callers can
		// treat any value of 0 or less as unknown.
		long time = -1;

		String timeStr = userMetadata.get(XorStringDecoder.decodeXor(""));

		if (timeStr != null) {
			try {
				time = Long.parseLong(timeStr);
			} catch (NumberFormatException e) {
				log.error(XorStringDecoder.decodeXor("") + timeStr);
			}
		}
		return time;
	}
	
	private static long getLastModified(S3Object obj) {
		return parseLastModified(obj.getObjectMetadata().getUserMetadata(), obj.getKey());
	}
	
	private static boolean uploadFromDir(String key, String localDirectory, boolean supportDeleteAndRestart) {
		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));
		
		File file = new File(localDirectory, key);
		
		// File.length is 0 both for an empty file and for one that does not exist, so both are
		// refused before any network call.
		if (file.length() == 0) {
			log.warn(XorStringDecoder.decodeXor("") + key);
			return false;
		}

		if (supportDeleteAndRestart) {
			// The pending path is resolved under rootDir, not localDirectory, so retainIfPending
			// matches it only when the caller passes that same rootDir-based file.
			pendingPaths.add(localFile(key, false).getAbsolutePath());
		}
				
		int tries;
		
		// At most three attempts; each one opens a new stream because the finally block closes the
		// previous one.
		for (tries = 0; tries < 3; ++tries) {
			InputStream content = null;
			try {
				content = new FileInputStream(file);
				ObjectMetadata metadata = new ObjectMetadata();
				
				Map s3meta = new HashMap();
				// Stores the local modification time as decimal milliseconds; parseLastModified
				// reads it back after a download.
				s3meta.put(XorStringDecoder.decodeXor(""), file.lastModified() + "");
				metadata.setUserMetadata(s3meta);
				
				// Setting the length lets the SDK send the stream without buffering it to find its
				// size.
				metadata.setContentLength(file.length());

				PutObjectRequest request = new PutObjectRequest(bucketName, key, content, metadata);
				
				s3Client.putObject(request);
				// The local file is deleted only after putObject returns, and never while
				// retained; its parent folder is removed too once it is empty.
				if (supportDeleteAndRestart && !isRetained(file)) {
					file.delete();
					FileUtils.deleteIfEmpty(file.getParentFile());
				} 
				
				if (supportDeleteAndRestart) {
					pendingPaths.remove(localFile(key, false).getAbsolutePath());
				}
				
				return true;
			} catch (Exception e) {
				// The first two failures log a warning and retry; the third logs the error with
				// its exception and leaves the loop.
				if (tries + 1 < 3) {
					log.warn(XorStringDecoder.decodeXor("") + (supportDeleteAndRestart ? XorStringDecoder.decodeXor("") : XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor("") + key + XorStringDecoder.decodeXor(""));
				} else {
					log.error(XorStringDecoder.decodeXor("") + (supportDeleteAndRestart ? XorStringDecoder.decodeXor("") : XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor("") + key + XorStringDecoder.decodeXor("") + localDirectory + XorStringDecoder.decodeXor("") + e.getMessage(), e);
				}
			} finally {
				if (content != null) {
					try {
						content.close();
					} catch (IOException e) {
						log.error(XorStringDecoder.decodeXor(""), e);
					}
				}
			}
		}
				
		// Clears the pending mark after all attempts fail, so retainIfPending stops reporting the
		// path as in transfer.
		if (supportDeleteAndRestart) {
			pendingPaths.remove(localFile(key, false).getAbsolutePath());
		}
		
		return false;
	}

	/** Upload all files found in the folders immediately contained in localDirectory, in the order they are
	returned by the OS, to S3. Returns list of local paths that were skipped, not uploaded, or are 0-bytes. */
	private static ArrayList<String> uploadDirectory(File localDirectory, String prefixToRemove, HashMap<String, String> userMetadata, boolean allowRetries) {
		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));

		ArrayList<String> failed = new ArrayList<String>();
		ArrayList<String> skipped = new ArrayList<String>();
		// get directory listing	
		ArrayList<File> files = new ArrayList<File>();
		
		// Only subfolders whose names are exactly 36 characters long are scanned; other entries
		// are ignored without being listed as skipped.
		File directories[] = localDirectory.listFiles(new FileFilter() {

		    public boolean accept(File file) { 
		    	if (file.isDirectory() &&  file.getName().length() == 36) {
		            return true;
		        }
		        return false;
		      }
		    });
	

		// listFiles returns null when localDirectory is not a readable directory, and the empty
		// skipped list comes back.
		if (directories == null) {
			return skipped;
		}
			
		for (File directory : directories) {			
			for (File child : directory.listFiles(new FileFilter() {
			    public boolean accept(File file) { 
			    	String name = file.getName();
			    	// Keeps plain files and one subfolder whose name matches a fixed string
			    	// case-insensitively; every other entry is added to skipped from inside the
			    	// filter.
			    	if ((file.isDirectory() && name.equalsIgnoreCase(XorStringDecoder.decodeXor("")))
				    		|| file.isFile()) {
			            return true;
				    } else {
				    	skipped.add(file.getAbsolutePath());
				    }
			        return false;
			      }
			    })) {
				if (child.isFile()) {
					files.add(child);
				} else {
					// Entries of the matched subfolder are added unfiltered, one level deep only.
					File grandchildren[] = child.listFiles();
				
					files.addAll(Arrays.asList(grandchildren));
				}
			}
		}
		
		// The count is written into userMetadata and decremented after each file, so a caller
		// sharing the map sees progress: with 5 files it reads 5, then 4, down to 0.
		int totalRemaining = files.size();
		
		if (userMetadata != null) {
			userMetadata.put(XorStringDecoder.decodeXor(""), Integer.toString(totalRemaining));
		}
		
		// upload each file
		for (File file : files) {
			if (userMetadata != null) {
				userMetadata.put(XorStringDecoder.decodeXor(""), file.getName() + XorStringDecoder.decodeXor("") + file.length() + XorStringDecoder.decodeXor("") );
			}
			
			// check file exists and is not empty
			if (file.length() == 0) {
				skipped.add(file.getAbsolutePath());
			} else {
				// The key is the normalized absolute path minus the first prefixToRemove.length()
				// characters, so the path must begin with prefixToRemove in the same form; with
				// prefix /data/ and path /data/x/y.bin the key is x/y.bin.
				String s = file.getAbsolutePath().replaceAll(XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));
				
				String key = s.substring(prefixToRemove.length());

				// A failed upload goes into both lists: skipped is returned to the caller, failed
				// is appended to the log file.
				if (!uploadFromDir(key, prefixToRemove, allowRetries)) {
					skipped.add(file.getAbsolutePath());
					failed.add(file.getAbsolutePath());
				}
			}
			
			if (userMetadata != null) {
				--totalRemaining;
				userMetadata.put(XorStringDecoder.decodeXor(""), Integer.toString(totalRemaining));
			}
		}
		
		appendLog(failed, prefixToRemove);
		
		return skipped;
	}

	private static boolean containsKey(String key, int attemptNumber) {
		try {
			ObjectListing listing = null;
			
			// With the key as prefix, the listing also holds longer keys such as a/bc for a/b,
			// hence the exact-match test; only the first page is read.
			listing = s3Client.listObjects(bucketName, key);

			for (S3ObjectSummary summary : listing.getObjectSummaries()) {
				if (summary.getKey().equals(key)) {
					return true;
				}
			}

			return false;
		} catch (Exception e) {
			String msg = XorStringDecoder.decodeXor("") + e.getMessage() + XorStringDecoder.decodeXor("") + bucketName + XorStringDecoder.decodeXor("") + key;
			// Retries by recursion with a higher attempt number; at attempt 10 it logs an error
			// and returns false, the same result as an absent key.
			if (attemptNumber < maxRetries) {
				log.warn(msg + XorStringDecoder.decodeXor("") + (maxRetries - attemptNumber) + XorStringDecoder.decodeXor(""));
				return containsKey(key, attemptNumber + 1);
			}
			else {
				log.error(msg + XorStringDecoder.decodeXor("") + maxRetries + XorStringDecoder.decodeXor(""), e);
			}
			
			return false;
		}
	}

	private static boolean deleteObjectsUnder(String s3Folder, String localRoot) {
		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));
		
		// Walks every page of keys under the prefix and deletes each one.
		ObjectListing listing = s3Client.listObjects(bucketName, s3Folder);
				
		while (true) {
			for (S3ObjectSummary summary : listing.getObjectSummaries()) {
				deleteObjectSafely(summary.getKey(), localRoot);
			}
			
			if (listing.isTruncated()) {
				listing = s3Client.listNextBatchOfObjects(listing);
			} else {
				break;
			}
		}		
		// Returns true even when some deletes failed, since deleteObjectSafely logs and swallows
		// errors.
		return true;
	}

	public static File fetchFile(String key, boolean andDestroy, boolean mustReceiveCompleteTree) {
		// Downloads into a receive folder named from rootDir plus a fixed string, then copies the
		// result to rootDir/key; returns null when downloadTo skipped the key.
		String rcvFolder = rootDir + XorStringDecoder.decodeXor("");
		
		File flat = downloadTo(key, rcvFolder, andDestroy, mustReceiveCompleteTree);
		
		if (flat == null) {
			return null;
		}
		
		File tree = new File(rootDir, key);
		
		FileUtils.copyFile(flat, tree);
		
		return tree;
	}

	public static boolean retainIfPending(File f) {
		// Marks the file retained only while an upload with delete support is running for it, and
		// returns whether it did so.
		boolean isTransferring = pendingPaths.contains(f.getAbsolutePath());
		
		if (isTransferring) {
			retainedPaths.add(f.getAbsolutePath());
		}
		
		return isTransferring;
	}

	/**
	 * Set for the length of uploadTree; read by isUploading and used as uploadTree's guard against
	 * a second concurrent run.
	 */
	private static boolean uploading = false;

	/** Is an uploadTree in progress? */
	public static boolean isUploading() {
		return uploading;
	}

	/** Uploads the contents of each matching folder directly under localRoot, writing progress
	 * to a log file in localRoot. Does nothing if an upload is already in progress. */ 
	public static void uploadTree(File localRoot, String prefixToRemove) {
		if (uploading) return;
		
		uploading = true;
		FileWriter writer = null; 

		try {
			final long startMillis = System.currentTimeMillis();

			// The progress log is recreated on each run, so it only describes the latest upload.
			File logFile = new File(localRoot, XorStringDecoder.decodeXor(""));
			
			if (logFile.exists()) {
				logFile.delete();
			}
			
			logFile.createNewFile();
			
			writer = new FileWriter(logFile);
			
			writer.write(XorStringDecoder.decodeXor("") + localRoot + XorStringDecoder.decodeXor("") + bucketName + XorStringDecoder.decodeXor(""));
			
			File directories[] = localRoot.listFiles(new FileFilter() {

			    public boolean accept(File file) { 
			    	// Only folders whose names are exactly 42 characters long and end in a fixed
			    	// suffix are uploaded.
			    	if (file.isDirectory() && file.getName().length() == 42 
			    			&& file.getName().endsWith(XorStringDecoder.decodeXor(""))) {
			            return true;
			        }
			        return false;
			      }
			    });
			
			int sessionIndex = 0;
			
			for (File directory : directories) {
				++sessionIndex;
				
				// Elapsed minutes; remaining extrapolates from the share done: after 6 minutes at
				// folder 3 of 10, 6 / 0.3 - 6 gives 14 minutes, and the percent is 3 * 100 / 10 =
				// 30 by integer division.
				double elapsed = (System.currentTimeMillis() - startMillis)/(1000f * 60) ;
				double remaining = elapsed / (sessionIndex/(float) directories.length) - elapsed;
					
				writer.write(String.format(XorStringDecoder.decodeXor(""), elapsed) + 
						XorStringDecoder.decodeXor("") + sessionIndex + XorStringDecoder.decodeXor("") + directories.length +
						XorStringDecoder.decodeXor("") + (sessionIndex * 100)/directories.length + XorStringDecoder.decodeXor("") +
								String.format(XorStringDecoder.decodeXor(""), remaining) + XorStringDecoder.decodeXor(""));
				writer.flush();
				
				// Uploads a fixed-named child of each folder with no metadata map and
				// delete-after-upload on; the returned skipped list is discarded.
				uploadDirectory(new File(directory, XorStringDecoder.decodeXor("")), prefixToRemove, null, true);
			}
			
			writer.write(XorStringDecoder.decodeXor("") + localRoot + XorStringDecoder.decodeXor(""));
		} catch (IOException e) {
			log.error(XorStringDecoder.decodeXor(""), e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				log.error(XorStringDecoder.decodeXor(""), e);
			}
			
			// Reset in finally so an IOException does not block later runs; other exceptions pass
			// up after this still runs.
			uploading = false;
		}
	}

	public static boolean uploadFile(String key, boolean andDestroy) {
		// The key is resolved against rootDir, both for the file read and the pending path.
		return uploadFromDir(key, rootDir, andDestroy);
	}

	/** Returns the stored last-modified time of the object, or -1 if not present. */
	public static long readObjectLastModified(String key) {
		ObjectListing listing;

		// The exact-key check before getObjectMetadata avoids asking for metadata of an absent
		// object; -1 also comes back when the object lacks the stored time.
		listing = s3Client.listObjects(bucketName, key);

		for (S3ObjectSummary summary : listing.getObjectSummaries()) {
			if (summary.getKey().equals(key)) {
				ObjectMetadata metadata = s3Client.getObjectMetadata(bucketName, key);

				return parseLastModified(metadata.getUserMetadata(), key);
			}
		}

		return -1;
	}

	private static void ensureBucket() {
		// Does nothing before init has built a client, so a setBucket made before init leaves the
		// bucket check to init.
		if (s3Client == null) {
			return;
		}
		
		if (s3Client.doesBucketExist(bucketName)) {
			log.info(XorStringDecoder.decodeXor("") + bucketName + XorStringDecoder.decodeXor(""));
		} else {
			log.info(XorStringDecoder.decodeXor("") + bucketName + XorStringDecoder.decodeXor(""));
			s3Client.createBucket(bucketName);
		}
	}
	
	public static ArrayList<String> listKeys(String prefix) {
		ArrayList<String> keys = new ArrayList<String>();
		// Reads only the first listing page, without following isTruncated, so long listings
		// return just the first batch.
		ObjectListing listing = s3Client.listObjects(bucketName, prefix);
		for (S3ObjectSummary summary : listing.getObjectSummaries()) {
			String key = summary.getKey();
			keys.add(key);
		}
		return keys;
	}
	
	/** Appends the given paths to a log file in the given folder. */
	private static void appendLog(ArrayList<String> failed, String s3Folder) {
		PrintStream o;
		try {
			// Opens the file in append mode, so failed paths from earlier runs are kept.
			o = new PrintStream(new FileOutputStream(new File(s3Folder, XorStringDecoder.decodeXor("")), true ));
			for (String path : failed) {
				o.println(path);
			}
			o.close();
		} catch (FileNotFoundException e) {
			log.error(XorStringDecoder.decodeXor(""), e);
		}
	}

	public static ArrayList<File> downloadPrefix(String key, boolean andDestroy, boolean mustReceiveCompleteTree) {
		return downloadPrefixTo(key, rootDir, andDestroy, mustReceiveCompleteTree);
	}
	
	public static void unmarkRetained(File favoriteFile) {
		// After removal, the next delete-after-upload of this path deletes the local file again.
		retainedPaths.remove(favoriteFile.getAbsolutePath());
	}

	public static boolean objectExists(String key) {
		return containsKey(key, 0);
	}

	public static boolean deleteFolder(String key) {
		return deleteObjectsUnder(key, rootDir);
	}

	public static boolean deleteObject(String key) {
		return deleteObjectSafely(key, rootDir);
	}

	public static void setBucket(String s3Bucket) {
		bucketName = s3Bucket;
		
		ensureBucket();
	}
	
	/** Return a presigned URL to the given key, expiring after urlExpirySeconds */
	public static URL getUrl(String key) {
		return presignUrl(key, urlExpirySeconds);
	}
	
	/** Return a presigned URL to the given key, expiring in the given number of seconds */
	public static URL presignUrl(String key, int expiresInSeconds) {
		java.util.Date expiration = new java.util.Date();
		long msec = expiration.getTime();
		// Expiry is the current time plus expiresInSeconds * 1000 ms, so 15 gives a deadline 15000
		// ms from now.
		msec += 1000 * expiresInSeconds; // Add seconds
		expiration.setTime(msec);

		return s3Client.generatePresignedUrl(bucketName, key, expiration);
	}

	public static String getRootDir() {
		return rootDir;
	}


	public static void setRootDir(String s3Folder) {
		// Uses the same rewrite as toRelativeKey and uploadDirectory, so stored and computed paths
		// compare in one form.
		rootDir = s3Folder.replaceAll(XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));
	}

	/** Specify the key for the remote object to move, to the following key, on the default bucket */

	public static void moveObject(String fromKey, String toKey) {
		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));
		
		try {
			// The copy must succeed before the delete runs, so a failed copy leaves the source in
			// place; errors are only logged, so the caller cannot tell whether the move happened.
			s3Client.copyObject(bucketName, fromKey, bucketName, toKey);
			s3Client.deleteObject(bucketName, fromKey);
		} catch (Exception ex) {
			log.error(XorStringDecoder.decodeXor(""), ex);
		}
	}

	private static boolean deleteObjectSafely(String key, String localRoot) {		
		if (!AppState.isInitialized()) throw new RuntimeException(XorStringDecoder.decodeXor(""));
		
		String file = key;
		
		try {
			// Errors are logged, not thrown, and the method returns true either way.
			s3Client.deleteObject(bucketName, file);
		} catch (Exception e) {
			log.error(XorStringDecoder.decodeXor(""), e);
		}
		
		return true;
	}

	private static File downloadTo(String key, String localRoot, boolean andDestroy, boolean mustReceiveCompleteTree) {
		// do download
		File mevObjectPath = null;
		
		// Keys containing a fixed string are skipped when mustReceiveCompleteTree is set, and the
		// method then returns null.
		if (!mustReceiveCompleteTree || !key.contains(XorStringDecoder.decodeXor("")) ) { 
			mevObjectPath = new File(localRoot, key);
			
			// get file
			File parent = mevObjectPath.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			
			// A leftover temp file means an earlier download of this file did not finish
			File tempFile = new File(parent, XorStringDecoder.decodeXor("") + mevObjectPath.getName());
			// Removes the partly written target so the check below fetches it again.
			if (tempFile.exists()) {
				mevObjectPath.delete();
			}

			// A complete existing file is kept as is and not fetched again; the temp file is
			// created before the fetch, so a crash during the write leaves it behind for the next
			// call.
			if (!mevObjectPath.exists()) {
				try {
					tempFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				S3Object object = s3Client.getObject(bucketName, key);
				
				log.debug(mevObjectPath.getAbsolutePath() + XorStringDecoder.decodeXor("") + object.getKey() + XorStringDecoder.decodeXor("") + localRoot);
				
				FileUtils.writeToFile(mevObjectPath.getAbsolutePath(), object.getObjectContent());
				long lastModifiedTime = getLastModified(object);
				// The stored time is applied only when positive, so objects without it keep the
				// write time.
				if (lastModifiedTime > 0) {
					mevObjectPath.setLastModified(lastModifiedTime);
				}
			}

			tempFile.delete();			
			
			if (tempFile.exists()) {
				log.error(XorStringDecoder.decodeXor("") + tempFile.getAbsolutePath());
			}
		}
		
		// Runs whether or not the download branch ran, so a skipped key is still removed from the
		// bucket.
		if (andDestroy) {
			s3Client.deleteObject(bucketName, key);
		}
		
		return mevObjectPath;
	}

	public static File downloadObject(String objectName, boolean forThread) {
		// Unlike downloadTo, this always fetches and overwrites, with no temp-file check;
		// forThread puts the file in the per-thread folder built by localFile.
		S3Object object = s3Client.getObject(bucketName, objectName);

		File mevObjectPath = localFile(objectName, forThread);
		
		mevObjectPath.getParentFile().mkdirs();
		
		log.debug(mevObjectPath.getAbsolutePath() + XorStringDecoder.decodeXor("") + object.getKey() + XorStringDecoder.decodeXor("") + rootDir);

		FileUtils.writeToFile(mevObjectPath.getAbsolutePath(), object.getObjectContent());

		long lastModifiedTime = getLastModified(object);

		if (lastModifiedTime > 0) {
			mevObjectPath.setLastModified(lastModifiedTime);
		}

		return mevObjectPath;
	}
	
	public static void init(String accessKey, String secretKey) {
        // With either credential null it returns at once, leaving s3Client null and every transfer
        // method unusable.
        if(accessKey == null || secretKey == null) {
        	return;
        }
        
        try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(XorStringDecoder.decodeXor(""));
			
			// fixed seed, so the same key pair is generated on every run
			SecureRandom random = SecureRandom.getInstance(XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""));
			random.setSeed(randomSeed);
			 
			// Generates a 1024-bit key pair from the seeded random source.
			generator.initialize(1024, random);
			         
			KeyPair keypair = generator.generateKeyPair();
			PrivateKey privateKey = keypair.getPrivate();
			PublicKey publicKey = keypair.getPublic();
			
			log.info(XorStringDecoder.decodeXor("") + (privateKey != null) + XorStringDecoder.decodeXor("") + (publicKey != null));
			
			// With these materials the encryption client encrypts object data on put and decrypts
			// it on get, so objects must be read back through a client with the same key pair.
			EncryptionMaterials encryptionMaterials = new EncryptionMaterials(keypair);
			
			s3Client = new AmazonS3EncryptionClient(
			        new BasicAWSCredentials(accessKey, secretKey), 
			        encryptionMaterials);
			
			log.info(XorStringDecoder.decodeXor(""));
  
			log.info(XorStringDecoder.decodeXor(""));
			
			log.info(XorStringDecoder.decodeXor(""));
			
			ensureBucket();
			
		} catch (NoSuchAlgorithmException e1) {
			log.error(XorStringDecoder.decodeXor(""), e1);
			// Ends the process with exit status 0 when the algorithm or provider is unavailable.
			System.exit(0);
		} catch (NoSuchProviderException e) {
			log.error(XorStringDecoder.decodeXor(""), e);
			System.exit(0);
		}
	}

	/** Uploads the folders under localWorkout, with keys relative to rootDir. */
	public static ArrayList<String> uploadToRoot(File localWorkout, HashMap<String, String> userMetadata,
			boolean supportDeleteAndRestart) {
		// Strips rootDir from each local path, so keys are relative to rootDir and files are read
		// back from under it.
		return uploadDirectory(localWorkout, rootDir, userMetadata, supportDeleteAndRestart);
	}
	
}
