/*
 * Opens a small window whose label shows an image read straight out of a jar archive. The
 * constructor asks the nested GetImageIcon helper for one named entry in one named jar. The helper
 * opens the jar, looks up the entry, copies its bytes into an array and builds an icon from them.
 * Each step has its own catch that prints a message and returns null, and a null icon leaves the
 * label empty.
 */
import java.awt.BorderLayout;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class GetJar extends JFrame {
	private static final long serialVersionUID = 1L;
  protected JLabel       m_title;
  protected ImageIcon    m_image;
  static File file;

  protected GetImageIcon gii = new GetImageIcon(); 

  public GetJar() {
    super( "GifTest" );
    setSize( 400, 200 );

    // Icon direkt aus dem Jar laden
    m_image = gii.getImageIcon("FIND.GIF" , "Sui.jar" );
	    m_title = new JLabel( null, m_image, SwingConstants.CENTER );
    getContentPane().add( m_title, BorderLayout.NORTH );
  }

  public static void main(String[] argv) {
    GetJar mainFrame = new GetJar();
    mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    mainFrame.setVisible(true);
  }

  public static class GetImageIcon {
  private static void closeQuietly (Closeable c) {
	try { c.close (); } catch (IOException ex) { }
  }
  public ImageIcon getImageIcon (String fileName , String jarName ) {
	JarFile jfile;
	JarEntry jentry;   
	InputStream in;
	byte buffer[];
	int i=0;
	
  	try
	{

	    // A relative jar name such as "Sui.jar" is resolved against the process's working
	    // directory, not the classpath.
	    jfile = new JarFile (jarName);
	}

	catch (Exception ex) {
	    System.out.println ("JarFile-Problem \n" + ex);
	    return null;
	}

 	try
	{
	    jentry = jfile.getJarEntry (fileName);
	}

	catch (Exception ex) {
	    System.out.println ("JarEntry-Problem \n" + ex);
	    closeQuietly (jfile);
	    return null;
	}

	try
	{
	    in = jfile.getInputStream (jentry);
	}

	catch (Exception ex) {
	    System.out.println ("JarEntry-Problem \n" + ex);
	    closeQuietly (jfile);
	    return null;
	}

      	try {
	    int c;
	    // The array is sized from the entry's recorded uncompressed size; when that size is
	    // unknown (-1), the allocation throws and the catch below returns null.
	    buffer = new byte [(int)jentry.getSize () ];
	    while ( (c=in.read()) != -1) 
	    {
	    buffer [i] = (byte)c;
	    i++;
	    }
  	   } 
	catch (Exception ex) 
        {
	   System.out.println ("in.read()-Problem \n" + ex);
	   return null;
	}
	finally {
	    closeQuietly (in);
	    closeQuietly (jfile);
	}

	try 
	{
	    return new ImageIcon (buffer);
	}

	catch (Exception ex) 
{	    System.out.println ("ImageIcon-Problem \n" + ex);
	    return null;
	}


	
  }
  }

}
