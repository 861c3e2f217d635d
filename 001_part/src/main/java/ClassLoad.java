/*
 * Holds one shared URLClassLoader, which each addURLToLoader call replaces.
 */
import java.net.URL;
import java.net.URLClassLoader;

public class ClassLoad 
{
	private static URLClassLoader ucl   = null;
	
	public void addURLToLoader(URL[] url)
	{
		ucl = new URLClassLoader(url);
	}
	
	public URLClassLoader getLoader()
	{
		return ucl;
	}
}
