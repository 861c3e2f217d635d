package zr.zrpower.common.webgui.web.taglib.util;

/**
 * Constant keys and values used by the tag library.
 */
public class Constants {

	/**
	 * The package name for this package.
	 */
	public static final String PACKAGE = "";

	public static final String PARENTID_KEY = "";

	public static final String BEAN_KEY = Global.getString(decodeString(""));

	/**
	 * The application scope attribute which will stored the json format tree string.
	 */
	public static final String STR_KEY = "";
	/**
	 * The tree scope attribute which will stored the node object that have the appropriate relation.
	 */
	public static final String BASETREE_KEY = "";

	/**
	 * The tree scope attribute which will stored the selected node object that all the selected nodes have the appropriate relation.
	 */
	public static final String SELTREE_KEY = "";

	public static final String SELECT_KEY = "";

	public static final String GRID_LENGTH_KEY = "";

	public static final String PAGETOPAGE_KEY = "";

	/**
	 * application image path for on direct lines selected image.
	 */
	public static final String ONEIMAGE = "";

	/**
	 * application image path for multiple lines selected image.
	 */
	public static final String MULTIPLEIMAGE = "";

	/**
	 * application image path for limit move right arrow image.
	 */
	public static final String LIMITMOVERIGHTIMAGE = "";

	/**
	 * application image path for limit move left arrow image.
	 */
	public static final String LIMITMOVELEFTIMAGE = "";

	/**
	 * application constants for the constant all attribute prefix of tabs.
	 */
	public static final String TABTAG_KEY = "";

	public static final String FORM_KEY = "";

	public static final String SEARCH_KEY = "";

	/**
	 * application constants for the constant all attribute prefix of the base grid tag.
	 */
	public static final String BASEGRIDTAG_KEY = "";

	/**
	 * application constants for the constant all attribute prefix of pagepolit object pageId.
	 */
	public static final String PAGEPOLIT_ID_KEY = "";

	public static final String GRIDINFO_COLUMNS_KEY = "";

	public static final String SEARCHINFO_COLUMNS_KEY = "";

	/**
	 * resetPageIndex key.
	 */
	public static final String SEARCHINFO_RESETPAGEINDEX_KEY = "";

	/**
	 * pagesize key.
	 */
	public static final String PAGEPOLIT_PAGESIZE_KEY = "";

	/**
	 * currentPageIndex key.
	 */
	public static final String PAGEPOLIT_CURRENTPAGEINDEX_KEY = "";

	/**
	 * sortType key.
	 */
	public static final String GRIDINFO_SORTTYPE_KEY = "";

	/**
	 * sortName key.
	 */
	public static final String GRIDINFO_SORTNAME_KEY = "";

	/**
	 * PrimaryFlag column key.
	 */
	public static final String GRIDINFO_PRIMARY_KEY = "";

	public static final String PAGEPOLIT_KEY = "";

	public static final String SEARCHINFO_KEY = "";

	public static final String GRIDINFO_KEY = "";

	/**
	 * application constants for the constant flexgrid tag unique attribute.
	 */
	public static final String FLEXGRIDUNIQUE = Global.getString(decodeString(""));

	/**
	 * application constants for the constant container key attribute.
	 */
	public static final String CONTAINER_KEY = "";

	/**
	 * application constants for the constant flexgrid tag join attribute.
	 */
	public static final String FLEXGRIDJOIN = Global.getString(decodeString(""));

	/**
	 * application constants for the constant flexgrid tag media attribute.
	 */
	public static final String FLEXGRIDMEDIA = "";

	/**
	 * application constants for the constant flexgrid tag exportType attribute.
	 */
	public static final String FLEXGRIDEXPORTTYPE = "";

	/**
	 * application constants for the constant flexgrid tag rowcount attribute.
	 */
	public static final String FLEXGRIDROWCOUNT = "";

	public static final String PROP = "";

	public static final String OGNL = "";

	public static final String SYMBOL = Global.getString(decodeString(""));



	public static final String LOCALE = "";

	public static final String XHTML_KEY = "";

	/**
	 * The key under which our generated transaction token will be saved in the session, for later comparison to the transaction token included with a request.
	 */
	public static final String TRANSACTION_TOKEN_KEY = "";

	/**
	 * multipart form key
	 */
	public static String MULTIPART_KEY = decodeString("");

	/**
	 * maximum size of upload
	 */
	public static String UPLOAD_SIZEMAX = decodeString("");

	/**
	 * size at which upload files get stored in a temporary directory
	 */
	public static String UPLOAD_SIZETHREADSHOLD = decodeString("");

	/**
	 * directory where uploaded files are temporarily stored
	 */
	public static String UPLOAD_TEMPDIR = decodeString("");

	/**
	 * size of the buffer used to pass around data in the reading and parsing of form data
	 */
	public static String UPLOAD_BUFFERSIZE = decodeString("");

	private static String decodeString(final String string) {
		final char[] charArray = string.toCharArray();
		boolean b = true;
		if (charArray.length <= 1) {
			b = false;
		}
		int i = 0;
		final int length = charArray.length;
		while (true) {
			if (b) {
				if (i >= length) {
					return new String(charArray);
				}
				b = false;
			} else {
				final char[] array;
				final int n = (array = charArray)[i];
				final int n2 = i % 5;
				char c = 'R';
				switch (n2) {
					default: {
						c = 'R';
						break;
					}
					case 0: {
						c = '_';
						break;
					}
					case 1: {
						c = '\026';
						break;
					}
					case 2: {
						c = ',';
						break;
					}
					case 3: {
						c = '7';
						break;
					}
				}
				array[i] = (char)(n ^ c);
				++i;
				if (length != 0) {
					b = true;
					continue;
				}
				continue;
			}
		}
	}

}
