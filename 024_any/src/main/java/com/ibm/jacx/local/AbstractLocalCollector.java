/*
 * Gives collectors helpers for the local machine: reading text files into trimmed lines, running
 * commands directly or through /bin/sh and gathering their output lines, parsing `ls -lad` output
 * into a SysObjInfo, and walking directory trees. readFile and find use the file system directly.
 * getSysObjInfo builds a quoted shell command, passes it through runShCommand to the four-argument
 * exec, and parses the lines that come back. Failures surface as LocalizedException built from the
 * message keys registered in the static block. runShCommand writes its command into the third slot
 * of one static argument array before each run.
 */
package com.ibm.jacx.local;

import com.ibm.jac.LocalizedException;
import com.ibm.jacx.AbstractCollector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

public abstract class AbstractLocalCollector extends AbstractCollector
implements IAbstractLocalCollector
{
	/**
	 * Charset that exec uses when the caller passes no encoding; it is read once, at class load,
	 * from the JVM's file.encoding property.
	 */
	private static final String defaultEncoding = System.getProperty("file.encoding");

	// Constants for using sh shell
	public static final String SHELL_ACCESS = "Access";
	public static final String SHELL_ERR_OUT_STR = "Error output stream";
	public static final String SHELL_CMD = "/bin/sh";
	/**
	 * Argument vector for `sh -c`; runShCommand fills slot 2 with the command text each time it is
	 * called.
	 */
	private static final String[] shellArgs = new String[] { SHELL_CMD, "-c",
	null };

	public static final String HCVHC0002E = "HCVHC0002E";
	public static final String HCVHC0003E = "HCVHC0003E";
	public static final String HCVHC0004E = "HCVHC0004E";
	public static final String HCVHC0006E = "HCVHC0006E";
	public static final String HCVHC0007E = "HCVHC0007E";
	public static final String HCVHC0028W = "HCVHC0028W";

	// adding error messages
	static {
		// Registers templates in the inherited messages map; getLocalizedException fills {0} and
		// {1} with the arguments passed along with the key.
		messages.put(HCVHC0002E,
		"An error occured reading the file {0}.");
		messages.put(HCVHC0003E, "File {0} doesn't exist.");
		messages.put(
				HCVHC0028W,
				"An entry that is not valid was found in the file {0}. The unrecognized entry is: {1}");
		messages.put(HCVHC0004E,
		"The {0} command returned the following error message: {1}.");
		messages.put(HCVHC0006E, "An error occurred running the {0} command.");
		messages.put(HCVHC0007E,
		"An error occured while reading the output from the {0} command.");
	}

	/**
	 * Reads file and returns each line as a string in array List. Each string
	 * is trimmed. Empty lines and comments as defaultCommentPrefix("#") are
	 * omitted.
	 */
	public List readFile(String path) throws LocalizedException {
		// Passes "#" as the comment prefix and no continuation character, so a line ending in a
		// backslash is kept as it is.
		return readFile(path, "#", null);
	}

	/**
	 * Reads file and returns each line as a string in array List. Each string
	 * is trimmed. Empty lines and comment prefix commentPrefix are omitted.
	 */
	public List readFile(String path, String commentPrefix)
	throws LocalizedException {
		return readFile(path, commentPrefix, null);
	}

	/**
	 * Reads file and returns each line as a string in array List. Trims lines
	 * Empty lines, comments and line broken characters are omitted.
	 */
	public List readFile(String path, String commentPrefix,
			String continuationChar) throws LocalizedException {
		logMethodEntry("readFile() - ");
		BufferedReader bufRd = null;
		String line = null;
		List result = new ArrayList();

		try {
			File f = new File(path);
			// The existence check runs before the readability check, so a missing file reports
			// HCVHC0003E and an unreadable one reports HCVHC0002E.
			if (!(f.exists()))
				throw getLocalizedException(HCVHC0003E, path);

			if (!(f.canRead()))
				throw getLocalizedException(HCVHC0002E, path);

			log.debug("readFile() - reading file:" + path);

			bufRd = new BufferedReader(new FileReader(path));
			while ((line = bufRd.readLine()) != null) {
				String trimmedStr = line.trim();
				// omitting empty lines and comments
				if (trimmedStr.length() >= 1) {

					// The prefix is tested on the trimmed first physical line, so indented
					// comments are skipped too; a null prefix keeps every non-empty line.
					if (commentPrefix == null
							|| !trimmedStr.startsWith(commentPrefix)) {
						StringBuffer sb = new StringBuffer("");
						// joining line if has continuation character on the end
						if (continuationChar != null) {
							// The loop continues while the last character is the continuation
							// character. Lines after the first are used as read, not trimmed. For
							// example, with "\\", the lines "a \" and "b" join to "a b". A
							// following line with trailing spaces after its backslash, or an empty
							// line, ends the join.
							while (trimmedStr.length() != 0
									&& trimmedStr.lastIndexOf(continuationChar) == trimmedStr
									.length() - 1) {
								sb.append(trimmedStr.substring(0,
										trimmedStr.length() - 1));
								// If the file ends while a join is still pending, the partial
								// entry is logged under HCVHC0028W and dropped, and the entries
								// gathered before it are returned.
								if ((trimmedStr = bufRd.readLine()) == null) {
									logError(getLocalizedException(HCVHC0028W,
											path, sb.toString()));
									logMethodExit("readFile() - ");
									return result;

								}
							}
						}

						sb.append(trimmedStr);
						log.debug(path + "line: " + sb.toString());
						// The joined text is trimmed again because the continuation lines were
						// not.
						result.add(sb.toString().trim());
					}
				}
			}
		} catch (LocalizedException le) {
			throw le;
		} catch (IOException e) {
			// A read error in the middle of the file maps to the same message as an unreadable
			// file, and the lines read so far are discarded.
			throw getLocalizedException(HCVHC0002E, path);
		} finally {
			try {
				// Close errors are only logged at debug level, so they never replace the result or
				// an exception already thrown.
				if (bufRd != null)
					bufRd.close();
			} catch (Exception ex) {
				if (log.isDebugEnabled()) {
					log.debug("Error closing file " + path, ex);
				}
			}
		}
		logMethodExit("readFile() - ");
		return result;
	}

	/** The method returns unique directories from the list of files in parameter */
	public List getDirsByFiles(List flist) throws LocalizedException {
		// Each element's toString is split on "/", and every token except the last extends the
		// directory path; results keep first-seen order without duplicates. For example,
		// "/a/b/c.txt" yields "/a" and "/a/b". Empty tokens are skipped, so "x/y" gives "/x" and
		// "//a//b" gives "/a".
		List<String> directories = new ArrayList<String>();
		if (flist == null) {
			return directories;
		}
		for (Object oFile : flist) {
			String fileName = oFile.toString();
			StringTokenizer tokenizer = new StringTokenizer(fileName,
			"/");
			String dirName = "";
			String token;
			while (tokenizer.hasMoreTokens()) {
				token = tokenizer.nextToken();
				if (tokenizer.hasMoreTokens()) {
					dirName = dirName + "/" + token;
					if (!directories.contains(dirName)) {
						directories.add(dirName);
					}
				}
			}
		}
		return directories;
	}

	/**
	 * Method returns info from the ls output for specified path
	 */
	public SysObjInfo getSysObjInfo(String path) throws LocalizedException,
	IOException {
		if (log.isDebugEnabled()) {
			log.debug("*** Entry to method : getSysObjInfo()");
		}
		File fSysObject = new File(path);
		// Resolves ".." and symbolic links; an IOException from this call propagates to the
		// caller.
		String fullPath = fSysObject.getCanonicalPath();

		SysObjInfo cl = new SysObjInfo();
		cl.setPath(fullPath);
		// single quotes inside the path are escaped for the shell
		String cmdOfFile = "ls -lad " + "'" + fullPath.replace("'", "'\\''") + "'";

		if (log.isDebugEnabled()) {
			log.debug("COMMAND:___" + cmdOfFile);
		}

		Iterator it = runShCommand(cmdOfFile);
		String line;

		while (it.hasNext()) {
			line = it.next().toString();

			// Keeps only lines that contain a "/", as an ls line for a canonical path does, and
			// drops lines that start with the two marker strings.
			if (line.startsWith(SHELL_ACCESS) || line.indexOf("/") == -1
					|| line.startsWith(SHELL_ERR_OUT_STR)) {
				continue;
			}

			StringTokenizer fitStk = new StringTokenizer(line);

			// step indexes the whitespace tokens of an ls -l line: permissions, link count, owner,
			// group, size, then the date fields.
			int step = -1;
			String strItem;

			while (fitStk.hasMoreTokens()) {
				step++;
				strItem = fitStk.nextToken();
				if (step == 0) {
					cl.setPermission(strItem);
				}

				if (step == 1) {
					cl.setNumHdLinks(strItem);
				}

				if (step == 2) {
					cl.setOwner(strItem);
				}

				if (step == 3) {
					cl.setGroup(strItem);
				}

				if (step == 4) {
					cl.setSize(strItem);
				}

				// From the sixth token on, tokens are appended to the timestamp until a token
				// containing "/" is reached; the last token is never appended. For "-rw-r--r-- 1
				// root sys 120 Jan 5 10:00 /etc/hosts" the timestamp gets Jan, 5 and 10:00. Every
				// qualifying line writes into the same SysObjInfo.
				if (step >= 5) {
					if (fitStk.hasMoreTokens()) {
						if (strItem.indexOf("/") != -1) break;
							cl.appendToTimestamp(strItem);
					}
				}
			}

			if (log.isDebugEnabled()) {
				log.debug("FileInfo object is ___ " + cl.toString());
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("*** Exit from method : getSysObjInfo()");
		}
		return cl;
	}

	/**
	 * Splits on whitespace with no quoting, so an argument that contains spaces becomes several
	 * arguments. Only a zero-length string is rejected here.
	 */
	public Iterator exec(String command) throws LocalizedException {
		if (command.length() == 0) {
			throw new IllegalArgumentException("exec() - Empty command");
		}

		StringTokenizer tokenizer = new StringTokenizer(command);
		String token;
		String[] commands = new String[tokenizer.countTokens()];
		int index = 0;

		while (tokenizer.hasMoreTokens()) {
			token = tokenizer.nextToken();
			commands[index++] = token;
		}

		return exec(commands);
	}

	public Iterator exec(String[] command) throws LocalizedException {

		List out = new ArrayList();

		// Standard error is collected into out and logged at debug level under HCVHC0004E; it does
		// not cause an exception.
		Iterator it = exec(command, out, null, null);

		if (!out.isEmpty()) {

			StringBuffer com = new StringBuffer();
			StringBuffer errMessage = new StringBuffer();

			for (int i = 0; i < command.length; i++) {
				com.append(command[i]);
				com.append("");
			}
			for (Object rec : out) {
				errMessage.append(rec);
				errMessage.append("");
			}

			log
			.debug(HCVHC0004E + " " + com.toString().trim() + " . "
					+ errMessage.toString().trim());
		}
		return it;
	}

	public Iterator exec(String[] command, List errorOut)
	throws LocalizedException {
		return exec(command, errorOut, null, null);
	}

	/**
	 * The method executes system command. The output can be provided by iterator
	 * returned by this method, and errors in errorOut list.
	 */
	public Iterator exec(String[] command, List errorOut, String[] envp,
			String encoding) throws LocalizedException {
		Process p = null;
		InputStreamReader isrOut = null, isrErr = null;
		BufferedReader stdError = null, stdInput = null;
		List<String> output = new ArrayList<String>();
		StringBuffer exceptionText = new StringBuffer();

		if (encoding == null) {
			encoding = defaultEncoding;
		}

		for (int i = 0; i < command.length; i++) {
			exceptionText.append(command[i]);
			exceptionText.append(" ");
		}
		String exceptionMessage = exceptionText.toString().trim();

		try {
			// A null envp makes the child process inherit this process's environment.
			p = (Runtime.getRuntime()).exec(command, envp);
		} catch (IOException e1) {
			throw getLocalizedException(HCVHC0006E, exceptionMessage);
		}
		try {
			isrOut = new InputStreamReader(p.getInputStream(), encoding);
			isrErr = new InputStreamReader(p.getErrorStream(), encoding);
			stdError = new BufferedReader(isrErr);
			stdInput = new BufferedReader(isrOut);
			String outLine;
			boolean incomplString = false;
			String buffStr = "";

			// A line ending in "\" is buffered without the backslash and joined to the next line,
			// so "ab\" followed by "cd" gives "abcd". Text still buffered at end of stream is not
			// added.
			while ((outLine = stdInput.readLine()) != null) {

				if (!outLine.endsWith("\\")) {

					if (incomplString) {
						outLine = buffStr + outLine;
						incomplString = false;
						buffStr = "";
					}

					if (log.isDebugEnabled()) {
						log.debug("Command output: '" + outLine + "'");
					}

					output.add(outLine);

				} else {
					incomplString = true;
					buffStr = buffStr
					+ outLine.substring(0, outLine.length() - 1);
					log.debug("BUFF_STR:" + buffStr);
				}
			}
			// read errors form the process
			while ((outLine = stdError.readLine()) != null) {
				log.error(SHELL_ERR_OUT_STR + ": " + outLine);
				if (errorOut != null) {
					errorOut.add(outLine);

				}
			}

		} catch (IOException e2) {
			throw getLocalizedException(HCVHC0007E, exceptionMessage);
		} catch (Exception e4) {
			if (log.isInfoEnabled()) {
				log
				.info("exec() - Error while waiting for command thread finish.");
			}
			throw getLocalizedException(HCVHC0006E, exceptionMessage);
		} finally {
			try {
				// Waits for the exit code after the output has been read. Any code other than 0 or
				// 1 raises HCVHC0006E, and code 1 returns the collected output at once.
				int exitVal = p.waitFor();

				if (exitVal != 0 && exitVal != 1) {// 1 - valid error code
					if (log.isInfoEnabled()) {
						log.info("exec() -  -  command execution was stopped with error " + exitVal);
					}
					throw getLocalizedException(HCVHC0006E, exceptionMessage);
				}

				if (exitVal == 1) {
					return output.iterator();
				}

				if (stdInput != null) {
					stdInput.close();
				}
				if (isrOut != null) {
					isrOut.close();
				}

				// After exit code 0, all three process streams are closed and the process is
				// destroyed.
				p.getInputStream().close();
				p.getOutputStream().close();
				p.getErrorStream().close();
				p.destroy();
			} catch (IOException e1) {
				// A failure while closing is only logged, and the collected output is still
				// returned.
				if (log.isInfoEnabled()) {
					log.info("exec() - Error while closing exec process.");
				}
			} catch (InterruptedException e2) {
				if (log.isInfoEnabled()) {
					log
					.info("exec() - Error while waiting for command thread finish.");
				}
				throw getLocalizedException(HCVHC0006E, exceptionMessage);
			}
		}
		return output.iterator();
	}

	public Iterator exec(String[] command, String encoding) throws LocalizedException {
		return exec(command, null, null, encoding);
	}

	/**
	 * Executes custom sh command.
	 */
	public Iterator runShCommand(String command) throws LocalizedException {
		// The whole command goes to sh as one string, so pipes, quotes and globs are interpreted
		// by the shell.
		shellArgs[2] = command;

		return exec(shellArgs);
	}

	/**
	 * Searches files recursively, which names start with fileNamePrefix
	 */
	public List find(String folder, String fileNamePrefix) {
		// A null prefix becomes "", which every name starts with, so all files match.
		final String filePrefix = (fileNamePrefix != null) ? fileNamePrefix
				: "";
		return listFilesRecursively(folder, new FileFilter() {
			public final boolean accept(File file) {
				// Directories are always accepted so the recursion can enter them; they are never
				// added to the result themselves.
				if (file.isDirectory() || file.getName().startsWith(filePrefix))
					return true;
				return false;
			}
		}, new ArrayList());
	}

	/**
	 * Recursively search in folder and adds files to list
	 */
	private List listFilesRecursively(String folder, final FileFilter filter,
			List files) {
		List childFolders;
		List resultFiles = files;
		try {

			File file = new File(folder);
			// listFiles returns null when the path is not a directory or cannot be listed.
			File[] children = file.listFiles(filter);
			// folder is missing or cannot be listed
			if (children == null) {
				return resultFiles;
			}
			childFolders = Arrays.asList(children);
			for (ListIterator it = childFolders.listIterator(); it.hasNext();) {
				file = (File) it.next();
				if (file.isDirectory()) {
					// The same list is passed down and returned, so every level adds to the
					// caller's list, depth first, in the order listFiles gives.
					resultFiles = listFilesRecursively(file.getAbsolutePath(),
							filter, resultFiles);
				} else {
					resultFiles.add(file);
				}
			}
		} catch (SecurityException e) {
			if (log.isDebugEnabled()) {
				log.debug("find()" + "omitting recursion for " + folder);
			}
			log.warn(e);
		}
		return resultFiles;
	}

}
