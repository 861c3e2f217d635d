package com.norvabex.io;

/**
 * The {@link #docTypeKey()} is used to identify the document handler in scripts. So it diverges to {@link #toString()}.
 */
public enum ContentType {
	/**
	 * Several constants share one key; the predicates below test only the key, so ARCHIVE_ZIP and
	 * ARCHIVE answer alike.
	 */
	ARCHIVE("structure", "a"), //$NON-NLS-1$ //$NON-NLS-2$
	ARCHIVE_BZ2("structure", "a"), //$NON-NLS-1$ //$NON-NLS-2$
	ARCHIVE_GZ("structure", "a"), //$NON-NLS-1$ //$NON-NLS-2$
	ARCHIVE_TAR("structure", "a"), //$NON-NLS-1$ //$NON-NLS-2$
	ARCHIVE_ZIP("structure", "a"), //$NON-NLS-1$ //$NON-NLS-2$
	BINARY("binary", "b"), //$NON-NLS-1$ //$NON-NLS-2$
	FOLDER("structure", "d"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE("image", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_BMP("image/bmp", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_GIF("image/gif", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_ICO("image/ico", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_J2K("image/jpeq200", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_JPEG("image/jpeq", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_PGM("image/pgm", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_PNG("image/png", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_PSD("image/psd", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IMAGE_TIFF("image/tiff", "i"), //$NON-NLS-1$ //$NON-NLS-2$
	IWORK("iwork", "iw"), //$NON-NLS-1$ //$NON-NLS-2$
	OFFICE("office", "o"), //$NON-NLS-1$ //$NON-NLS-2$
	OFFICE2007("office", "o"), //$NON-NLS-1$ //$NON-NLS-2$
	PDF("pdf", "p"), //$NON-NLS-1$ //$NON-NLS-2$
	PREVIEW("", "pr"), //$NON-NLS-1$ //$NON-NLS-2$
	TEXT("text/plain", "t"), //$NON-NLS-1$ //$NON-NLS-2$
	TEXT_HTML("text/html", "h"), //$NON-NLS-1$ //$NON-NLS-2$
	TEXT_RTF("text/rtf", "r"), //$NON-NLS-1$ //$NON-NLS-2$
	TEXT_XML("text/xml", "x"), //$NON-NLS-1$ //$NON-NLS-2$
	UNKNOWN("unknown", "u"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String jsKey;
	private final String text;

	/**
	 * The arguments come in text, key order, matching the constant declarations above.
	 */
	private ContentType(final String text, final String jsKey) {
		this.text = text;
		this.jsKey = jsKey;
	}

	/**
	 * @return the key identifying the document type
	 */
	public String docTypeKey() {
		return this.jsKey;
	}

	/**
	 * @return true if archive content type, e.g. ZIP or TAR
	 */
	public boolean isArchive() {
		// FOLDER shares the text "structure" with the archives but has key "d", so it is not an
		// archive.
		return this.jsKey.equals("a"); //$NON-NLS-1$
	}

	/**
	 * @return true if content type is known as binary content
	 */
	public boolean isBinary() {
		// Every image type also counts as binary.
		return this.jsKey.equals("b") || this.jsKey.equals("i"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true if compound document content type, e.g. office, PDF, RTF or iWork
	 */
	public boolean isCompoundDoc() {
		return this.jsKey.equals("o") || this.jsKey.equals("p") || this.jsKey.equals("r") || this.jsKey.equals("iw"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @return true if content type relate to an image type
	 */
	public boolean isImage() {
		return this.jsKey.equals("i"); //$NON-NLS-1$
	}

	/**
	 * @return true if content type is known as text content
	 */
	public boolean isText() {
		// Compound documents (office, PDF, RTF, iWork) and PREVIEW count as text as well.
		return this.jsKey.equals("t") || this.jsKey.equals("h") || this.jsKey.equals("x") || this.jsKey.equals("pr") || isCompoundDoc(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * @return true if this is {@link #UNKNOWN}
	 */
	public boolean isUnknown() {
		if (this == UNKNOWN) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Returns the text, not the constant name; OFFICE and OFFICE2007 give the same string, so
		// it cannot identify a constant.
		return this.text;
	}

}
