package com.garmedor.docreader.internal;

import com.garmedor.ICompoundDocReader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.tika.Tika;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompoundDocReader implements ICompoundDocReader {
	
	/**
	 * Any parse failure is logged and reported to the caller as an IOException, so a failed
	 * parse is not mistaken for an empty document.
	 */
	public String extractText(InputStream is) throws IOException {
		Tika tika = new Tika();
		try {
			return tika.parseToString(is);
		} catch (Exception ex) {
			LOG.error("Couldn't parse the specified compound document", ex); //$NON-NLS-1$
			throw ex instanceof IOException ? (IOException) ex
					: new IOException("Couldn't parse the specified compound document", ex); //$NON-NLS-1$
		}
	}
	
	private static final Logger LOG = LoggerFactory.getLogger(CompoundDocReader.class);
	
}
