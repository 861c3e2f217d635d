/*
 * Copies a Blob's binary stream into a temporary file in the directory named by SUI.DEFSUIEPATH
 * and returns the file's absolute path, or null if the copy fails.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobToFile {

	public String WrtToFile(Blob blob) {
		try (InputStream is = blob.getBinaryStream()) {
			File f = File.createTempFile("blob", null, new File(Sui.GetAppProp("SUI.DEFSUIEPATH", "")));
			f.deleteOnExit();
			Files.copy(is, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return f.getAbsolutePath();
		} catch (SQLException | IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
