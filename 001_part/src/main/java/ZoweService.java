/*
 * Calls the mainframe dataset service through reflection, building a fresh connection
 * configuration and service object on every operation and converting the untyped results into
 * plain lists and maps. Each operation has shorter overloads that fill in strict TLS, the JAVA
 * certificate source and an empty truststore path before delegating to the full form. read and
 * write validate the dataset name first, then split NAME(MEMBER) into library and member to choose
 * between the member and sequential service methods. Failures inside the service reach callers
 * wrapped in InvocationTargetException, while a missing class or method fails as
 * ClassNotFoundException or NoSuchMethodException.
 */
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection shim around the mainframe integration classes, so this client
 * still compiles when they are absent. Classes are loaded through
 * {@code Sui.ucl} when it is set, otherwise through this class's loader;
 * row accessors use {@link Map} directly. Each call builds a fresh service
 * instance.
 */
final class ZoweService {

	/**
	 * Both class names are resolved only when a call runs, so a renamed class fails at run time
	 * rather than at compile time.
	 */
	static final String CONFIG_CLASS	= "com.sui.mainframe.connection.ZosConnectionConfig";
	static final String SERVICE_CLASS	= "com.sui.mainframe.datasets.ZoweDatasetService";

	/** Dataset list entry keys. */
	static final String K_DSNAME = "dsname";
	static final String K_DSORG  = "dsorg";
	static final String K_VOLSER = "volser";
	static final String K_RECFM  = "recfm";
	static final String K_LRECL  = "lrecl";
	static final String K_DSNTP  = "dsntp";
	/**
	 * Passed as the scalar key to toRows by listMembers, just as K_DSNAME is by listDatasets.
	 */
	static final String K_MEMBER = "member";

	private ZoweService() {
	}

	/**
	 * Evaluated on every call, so once Sui.ucl is set, later lookups go through it.
	 */
	private static ClassLoader loader() {
		return Sui.ucl != null ? Sui.ucl : ZoweService.class.getClassLoader();
	}

	/**
	 * Applies the certificate source to the (still unbuilt) configuration
	 * builder: Windows-ROOT store type or a custom truststore path; any other
	 * source leaves the builder unchanged. The builder methods are looked up
	 * reflectively so a missing method fails with a clear message.
	 */
	private static Object applyCertSource(Object builder, String certSource, String customTruststore) throws Exception {
		// The certificate source is compared case-insensitively. CUSTOM with a blank path is
		// treated like any unrecognised source and returns the builder untouched, so CUSTOM with a
		// path of only spaces keeps the defaults.
		String type = null;
		String path = null;
		if ("WINDOWS-ROOT".equalsIgnoreCase(certSource)) {
			type = "Windows-ROOT";
		} else if ("CUSTOM".equalsIgnoreCase(certSource) && customTruststore != null && !customTruststore.trim().isEmpty()) {
			path = customTruststore.trim();
		}
		if (type == null && path == null)
			return builder;
		// Each fluent call's return value replaces builder, so the next method is looked up on
		// whatever object the previous step returned.
		try {
			if (type != null)
				builder = builder.getClass().getMethod("trustStoreType", String.class).invoke(builder, type);
			if (path != null)
				builder = builder.getClass().getMethod("trustStorePath", String.class).invoke(builder, path);
			return builder;
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException("The mainframe integration JAR is too old to support certificate source "
					+ certSource + " - update Zui.jar, or set Certificate Source to JAVA.", e);
		}
	}

	/** Builds a ZosConnectionConfig via its fluent builder with strict TLS. */
	static Object buildConfig(String server, String port, String user, String pw)
			throws Exception {
		// Shorthand with strict TLS, the JAVA certificate source and no custom truststore.
		return buildConfig(server, port, user, pw, true);
	}

	/** Builds a ZosConnectionConfig with an explicit strict-TLS setting. */
	static Object buildConfig(String server, String port, String user, String pw, boolean rejectUnauthorized)
			throws Exception {
		return buildConfig(server, port, user, pw, rejectUnauthorized, "JAVA", "");
	}

	/** Builds a ZosConnectionConfig with explicit TLS and certificate-source settings. */
	static Object buildConfig(String server, String port, String user, String pw, boolean rejectUnauthorized,
			String certSource, String customTruststore) throws Exception {
		// Each setter is found by exact parameter type on the current builder's runtime class, so
		// the port must be accepted as a String and rejectUnauthorized as a primitive boolean. The
		// certificate settings are applied after the core fields and before build.
		Class<?> cls = Class.forName(CONFIG_CLASS, true, loader());
		Object builder = cls.getMethod("builder").invoke(null);
		builder = builder.getClass().getMethod("host", String.class).invoke(builder, server);
		builder = builder.getClass().getMethod("port", String.class).invoke(builder, port);
		builder = builder.getClass().getMethod("user", String.class).invoke(builder, user);
		builder = builder.getClass().getMethod("password", String.class).invoke(builder, pw);
		builder = builder.getClass().getMethod("rejectUnauthorized", boolean.class).invoke(builder, rejectUnauthorized);
		builder = applyCertSource(builder, certSource, customTruststore);
		return builder.getClass().getMethod("build").invoke(builder);
	}

	/** Creates a ZoweDatasetService for the given connection fields. */
	private static Object newService(String server, String port, String user, String pw)
			throws Exception {
		return newService(server, port, user, pw, true);
	}

	/** Creates a ZoweDatasetService with an explicit strict-TLS setting. */
	private static Object newService(String server, String port, String user, String pw, boolean rejectUnauthorized)
			throws Exception {
		return newService(server, port, user, pw, rejectUnauthorized, "JAVA", "");
	}

	/** Creates a ZoweDatasetService with explicit TLS and certificate-source settings. */
	private static Object newService(String server, String port, String user, String pw, boolean rejectUnauthorized,
			String certSource, String customTruststore) throws Exception {
		// The configuration is built anew for each call, so every operation uses the credentials
		// passed in at that moment.
		Object cfg = buildConfig(server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
		Class<?> svcCls = Class.forName(SERVICE_CLASS, true, loader());
		// The constructor is looked up by the exact runtime class of the built configuration, not
		// by one of its supertypes.
		return svcCls.getConstructor(cfg.getClass()).newInstance(cfg);
	}

	/**
	 * Validates a dataset name before it is sent to the server.
	 * Allows both sequential datasets (DS.NAME) and PDS members (DS.NAME(MEMBER)).
	 * 
	 * @param dataset The dataset name to validate
	 * @throws IllegalArgumentException if the name is invalid
	 */
	static void validateDatasetName(String dataset) {
		// Null or blank names are rejected first, so the later checks can rely on a non-empty
		// trimmed value.
		if (dataset == null || dataset.trim().isEmpty()) {
			throw new IllegalArgumentException("Dataset name cannot be empty");
		}

		dataset = dataset.trim();

		// Check for PDS member format: DSNAME(MEMBER)
		if (dataset.contains("(")) {
			// The first opening and the last closing parenthesis bound the member, so A.B(C) gives
			// library A.B and member C. Names without an opening parenthesis get no further
			// checks.
			int openIdx = dataset.indexOf('(');
			int closeIdx = dataset.lastIndexOf(')');

			// This covers a missing closing parenthesis and a closing one placed before the
			// opening one; A.B( and A.B)( are both rejected.
			if (closeIdx <= openIdx) {
				throw new IllegalArgumentException("Invalid dataset name format (unclosed parenthesis): " + dataset);
			}

			String pds = dataset.substring(0, openIdx).trim();
			String member = dataset.substring(openIdx + 1, closeIdx).trim();

			if (pds.isEmpty()) {
				throw new IllegalArgumentException("PDS name cannot be empty in: " + dataset);
			}

			if (member.isEmpty()) {
				throw new IllegalArgumentException("Member name cannot be empty in: " + dataset);
			}
		}

	}

	/** Reads a sequential dataset or PDS member, returned as lines. */
	static List<String> read(String server, String port, String user, String pw, String dataset)
			throws Exception {
		return read(server, port, user, pw, dataset, true);
	}

	/** Reads a dataset or member with an explicit strict-TLS setting. */
	static List<String> read(String server, String port, String user, String pw, String dataset,
			boolean rejectUnauthorized) throws Exception {
		return read(server, port, user, pw, dataset, rejectUnauthorized, "JAVA", "");
	}

	/** Reads a dataset or member with explicit TLS and certificate-source settings. */
	static List<String> read(String server, String port, String user, String pw, String dataset,
			boolean rejectUnauthorized, String certSource, String customTruststore) throws Exception {
		// Validation runs before any service object is created, so a malformed name fails without
		// building a connection.
		validateDatasetName(dataset);
		Object svc = newService(server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
		Class<?> svcCls = svc.getClass();
		String raw;
		// Uses the same parenthesis positions as validateDatasetName, which has already ensured
		// that a closing parenthesis follows the opening one.
		if (dataset.contains("(")) {
			int openIdx = dataset.indexOf('(');
			String pds = dataset.substring(0, openIdx).trim();
			String member = dataset.substring(openIdx + 1, dataset.lastIndexOf(')')).trim();
			raw = (String) svcCls.getMethod("readMember", String.class, String.class).invoke(svc, pds, member);
		} else {
			raw = (String) svcCls.getMethod("readSequential", String.class).invoke(svc, dataset.trim());
		}
		// The service's result is cast to String, and toLines turns null into an empty list and
		// splits text on any line ending.
		return toLines(raw);
	}

	/** Writes lines to a sequential dataset or PDS member (must already exist). */
	static void write(String server, String port, String user, String pw, String dataset, List<String> lines)
			throws Exception {
		write(server, port, user, pw, dataset, lines, true);
	}

	/** Writes lines to a dataset or member with an explicit strict-TLS setting. */
	static void write(String server, String port, String user, String pw, String dataset, List<String> lines,
			boolean rejectUnauthorized) throws Exception {
		write(server, port, user, pw, dataset, lines, rejectUnauthorized, "JAVA", "");
	}

	/** Writes lines to a dataset or member with explicit TLS and certificate-source settings. */
	static void write(String server, String port, String user, String pw, String dataset, List<String> lines,
			boolean rejectUnauthorized, String certSource, String customTruststore) throws Exception {
		validateDatasetName(dataset);
		Object svc = newService(server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
		Class<?> svcCls = svc.getClass();
		// Records are joined with LF only and no trailing newline, so [A, B] is sent as A, LF, B,
		// and an empty list sends an empty string.
		String content = String.join("\n", lines);
		if (dataset.contains("(")) {
			int openIdx = dataset.indexOf('(');
			String pds = dataset.substring(0, openIdx).trim();
			String member = dataset.substring(openIdx + 1, dataset.lastIndexOf(')')).trim();
			svcCls.getMethod("writeMember", String.class, String.class, String.class).invoke(svc, pds, member, content);
		} else {
			svcCls.getMethod("writeSequential", String.class, String.class).invoke(svc, dataset.trim(), content);
		}
	}

	/** Lists datasets matching a Zowe search pattern. */
	static List<Map<String, String>> listDatasets(String server, String port, String user, String pw, String level)
			throws Exception {
		return listDatasets(server, port, user, pw, level, true);
	}

	/** Lists datasets with an explicit strict-TLS setting. */
	static List<Map<String, String>> listDatasets(String server, String port, String user, String pw, String level,
			boolean rejectUnauthorized) throws Exception {
		return listDatasets(server, port, user, pw, level, rejectUnauthorized, "JAVA", "");
	}

	/** Lists datasets with explicit TLS and certificate-source settings. */
	static List<Map<String, String>> listDatasets(String server, String port, String user, String pw, String level,
			boolean rejectUnauthorized, String certSource, String customTruststore) throws Exception {
		// The search pattern is passed through without validation, unlike the dataset names used
		// by read and write.
		Object svc = newService(server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
		Object res = svc.getClass().getMethod("listDatasets", String.class).invoke(svc, level);
		return toRows(res, K_DSNAME);
	}

	/** Lists the member names of a library dataset. */
	static List<Map<String, String>> listMembers(String server, String port, String user, String pw, String pds)
			throws Exception {
		return listMembers(server, port, user, pw, pds, true);
	}

	/** Lists members with an explicit strict-TLS setting. */
	static List<Map<String, String>> listMembers(String server, String port, String user, String pw, String pds,
			boolean rejectUnauthorized) throws Exception {
		return listMembers(server, port, user, pw, pds, rejectUnauthorized, "JAVA", "");
	}

	/** Lists members with explicit TLS and certificate-source settings. */
	static List<Map<String, String>> listMembers(String server, String port, String user, String pw, String pds,
			boolean rejectUnauthorized, String certSource, String customTruststore) throws Exception {
		Object svc = newService(server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
		Object res = svc.getClass().getMethod("listMembers", String.class).invoke(svc, pds);
		return toRows(res, K_MEMBER);
	}

	/**
	 * Converts a list returned by the service into rows of strings,
	 * preserving key order; non-map entries become a single value under
	 * <code>scalarKey</code>.
	 */
	static List<Map<String, String>> toRows(Object res, String scalarKey) {
		// Any result that is not a List yields an empty list rather than an error.
		List<Map<String, String>> rows = new ArrayList<>();
		if (!(res instanceof List))
			return rows;
		for (Object o : (List<?>) res) {
			Map<String, String> row = new LinkedHashMap<>();
			// Keys go through String.valueOf and null values become empty strings; the
			// LinkedHashMap keeps the source map's iteration order.
			if (o instanceof Map) {
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
					row.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
			} else if (o != null) {
				// A null element falls through both branches and still adds an empty row, so the
				// row count always equals the source list's size.
				row.put(scalarKey, o.toString());
			}
			rows.add(row);
		}
		return rows;
	}

	/** Splits dataset content (String, String[], or List) into display lines. */
	static List<String> toLines(Object res) {
		// Null gives an empty list, List elements and String[] entries are copied one per line
		// with null as an empty string, and any other object is converted to text and split.
		List<String> lines = new ArrayList<>();
		if (res == null)
			return lines;
		if (res instanceof List) {
			for (Object o : (List<?>) res)
				lines.add(o == null ? "" : o.toString());
		} else if (res instanceof String[]) {
			for (String s : (String[]) res)
				lines.add(s == null ? "" : s);
		} else {
			// The -1 limit keeps trailing empty strings, so A, LF, B, LF yields [A, B, ""] and an
			// empty string yields one empty line.
			for (String s : res.toString().split("\r\n|\r|\n", -1))
				lines.add(s);
		}
		return lines;
	}
}
