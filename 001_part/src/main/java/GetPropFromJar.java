import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Reads a properties entry (driver.pro, url.pro) from the program's jar: from the named jar
 * file when it stands in the working directory, else from the class path.
 */
public class GetPropFromJar {

	public Properties GetPropFromJar(String jar, String entry) {
		Properties p = new Properties();
		File f = new File(jar);
		try {
			if (f.isFile()) {
				try (JarFile jf = new JarFile(f)) {
					ZipEntry ze = jf.getEntry(entry);
					if (ze != null) {
						try (InputStream in = jf.getInputStream(ze)) {
							p.load(in);
						}
						return p;
					}
				}
			}
			try (InputStream in = GetPropFromJar.class.getResourceAsStream("/" + entry)) {
				if (in != null) p.load(in);
			}
		} catch (IOException e) {
			Sui.SetMsg("Cannot read " + entry + ": " + e.getMessage(), "E", "E");
		}
		return p;
	}
}
