/*
 * Copies a Clob's ASCII stream into a temporary file in the directory named by SUI.DEFSUIEPATH and
 * returns the file's absolute path, or null if the copy fails.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Clob;
import java.sql.SQLException;

import org.apache.commons.io.IOUtils;

public class ClobToFile 
{

	public String WrtToFile(Clob clob)
	{
		String filename;
		try
		{
			// Temp file goes into the directory from SUI.DEFSUIEPATH
			Sui.GetAppProp("SUI.DEFSUIEPATH", "");
			File dir = new File(Sui.GetAppProp("SUI.DEFSUIEPATH", ""));

			// A null suffix gives the default ".tmp" suffix; deleteOnExit removes the file when
			// the JVM exits normally.
			File f =File.createTempFile("prefix",null,dir);
			f.deleteOnExit();
			
			//Get path
			filename = f.getAbsolutePath();
			
			try (InputStream is = clob.getAsciiStream();
				OutputStream out = Files.newOutputStream(f.toPath()))
			{
				//Use org.apache.commons.io.IOUtils to write InputStream to the File
				IOUtils.copy(is,out);
				out.close();
			}
			
		}
		catch(SQLException | IOException e)
		{
			filename = null;
			e.printStackTrace();
		}
		return filename;
	}
}
