/*
 * Holds the short string keys under which named values are written to and read from stored state,
 * such as preferences, sessions and exported data. Each key is a public constant with no behaviour
 * of its own. The stored text, not the field name, is what ends up in saved data, so changing a
 * value stops data saved earlier from being read back.
 */
package com.norvabex.io;

/**
 * Local storage keys names names.
 * As having implications to client-side (e.g. import/export), keys may not change once created.
 */
public final class StateKey {

	// general

	public static final String NAME = "nm";
	public static final String VERSION = "ver";
	public static final String DESCRIPTION = "dsc";
	public static final String TYPE = "tp";
	public static final String ENABLED = "on";
	public static final String OPEN = "op";
	public static final String APP_WND = "wnd";
	public static final String DATE = "dt";
	public static final String LOCALE = "lcl";
	public static final String URI = "uri";
	public static final String SIZE = "sz";
	public static final String ACTION = "act";
	public static final String CHANGE = "cng";
	public static final String RELATION = "rel";
	public static final String SUBTYPE = "stp";
	public static final String EXTENSION = "ext";
	public static final String CASE_SENSITIVE = "cs";
	public static final String CHARSET = "cst";
	public static final String EXPRESSION = "ex";
	public static final String SECONDARY_EXPRESSION = "sex";
	public static final String TARGET = "tgt";
	public static final String APPLY_TO_FOLDERS = "af";
	public static final String REGEX_TYPE = "rex";
	public static final String ATTRIBUTE = "at";
	public static final String DAYS_AGO = "dag";
	public static final String FILTERS = "filters";
	public static final String WIDTH = "w";
	public static final String HEIGHT = "h";
	public static final String X = "x";
	public static final String Y = "y";

	// document types (use as JSON keys)
	public static final String DOC_TYPE_ARCHIVE = "a";
	/**
	 * Document-type keys reuse letters from the general group: DOC_TYPE_HTML and HEIGHT are both
	 * "h", and DOC_TYPE_XML and X are both "x". Keys from the two groups can only share one map if
	 * those pairs never meet in it.
	 */
	public static final String DOC_TYPE_BINARY = "b";
	public static final String DOC_TYPE_FOLDER = "d";
	public static final String DOC_TYPE_HTML = "h";
	public static final String DOC_TYPE_IMAGE = "i";
	public static final String DOC_TYPE_IWORK = "iw";
	public static final String DOC_TYPE_OFFICE = "o";
	public static final String DOC_TYPE_PDF = "p";
	public static final String DOC_TYPE_PREVIEW = "pr";
	public static final String DOC_TYPE_RTF = "r";
	public static final String DOC_TYPE_TEXT = "t";
	public static final String DOC_TYPE_UNKNOWN = "u";
	public static final String DOC_TYPE_XML = "x";

	public static final String INTRO = "we";
	public static final String EMPTY_VIEW = "ev";
	public static final String EMPTY_EDITOR = "ee";
	
	/**
	 * Values have to stay distinct within any one object they key, so a new key should be checked
	 * against the existing values above, not just against the field names.
	 */
	public static final String UNIT = "unt";
	public static final String URI_INFO = "io";
	public static final String PROPS = "ps";
	public static final String PREFS = "prefs";				// storage
	public static final String SESSIONS = "sessions";
	public static final String FAVORITE = "fav";
	public static final String JSON_ID = "jid";
	public static final String DELIMITER = "lnd";
	public static final String CONTENT_TYPES = "contentTypes";
}
