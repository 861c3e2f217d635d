/*
 * Describes an uploaded file: its content as a byte array or as a stream, and a name, content type
 * and size that callers can both read and set.
 */
package zr.zrpower.common.webgui.web.upload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file sent in a multipart request.
 */
public interface UploadFile {
	byte[] getFileData() throws FileNotFoundException, IOException;

	InputStream getInputStream() throws FileNotFoundException, IOException;

	String getFileName();

	void setFileName(String fileName);

	String getContentType();

	void setContentType(String contentType);

	/**
	 * The size is an int, so it cannot express files larger than Integer.MAX_VALUE bytes.
	 */
	int getFileSize();

	void setFileSize(int fileSize);

	void destroy();
}
