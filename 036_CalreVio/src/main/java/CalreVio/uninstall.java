/*
 * Shows a Swing uninstall confirmation dialog. The confirm button opens a link read from the
 * config, deletes a file and two directories, then exits the JVM. The cancel button opens an
 * uninstall1 dialog through a new Model and Contoller, then disposes this one. Config values come
 * from a Base64 file that is decrypted with a key hashed from a passphrase and parsed as
 * Properties. The public setters let a caller fill in the title, dock icon, image and label texts
 * before showView.
 */
package CalreVio;

import com.apple.eawt.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.commons.io.FileUtils;

public class uninstall extends JDialog {
	private static final long serialVersionUID = 8469676921596532821L;
	private final JPanel contentPanel = new JPanel();
	JButton okButton ;
	JButton cancelButton ;
	static File user = new File(System.getProperty(StringDecryptor.decrypt("")));
	Application application = null;
	JLabel Error_Label=null;
	JLabel Dest_Path_Label=null;
	JLabel lblNewLabel=null;

	Font fontName = new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12);
	String m_StruninstallLink = null;

	/**
	 * Builds the dialog and hands it to a Contoller with a fresh Model; load decides what happens
	 * next.
	 */
	public static void main(String[] args) {
		try {
			uninstall dialog = new uninstall();
			Model model = new Model();
			new Contoller(model, dialog).load();
			dialog = null;
			model = null;
		} catch (Exception e)  {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the key is absent or on any failure. A failed decryptConfig gives a null
	 * stream, Properties.load then throws NullPointerException, and that exception is caught here.
	 */
	public static String readConfingFile(String nature)
	{
		InputStream input = null;
		String Installer_Path=null;
		Properties prop;
		try {
			input = decryptConfig(StringDecoder.decode(""));
			prop = new Properties();
			prop.load(input);
			Installer_Path = prop.getProperty(nature);
		} catch (Exception e)   {
			e.printStackTrace();
		}
		return Installer_Path;
	}
	
	/**
	 * The file path, passphrase, charset, digest name and cipher names all come from
	 * StringDecoder. The method returns null if any step throws.
	 */
	private static InputStream decryptConfig(String encrFilePath)
	{
		ByteArrayInputStream inputFile = null;
		try {
			File confFile = new File(encrFilePath);
		   	 FileInputStream inputStream = new FileInputStream(confFile);
		   	 byte[] inputBytes = new byte[(int) confFile.length()];
		   	 inputStream.read(inputBytes);
	         String ConstKey = StringDecoder.decode("");
		   	 byte[] keyBytes = ConstKey.getBytes(StringDecoder.decode(""));
	         MessageDigest sha = MessageDigest.getInstance(StringDecoder.decode(""));
	         // The digest is cut to 16 bytes to make a 128-bit key.
	         keyBytes = sha.digest(keyBytes);
	         keyBytes = Arrays.copyOf(keyBytes, 16);
	         SecretKeySpec key = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
	         javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(StringDecoder.decode(""));
	         cipher.init(Cipher.DECRYPT_MODE, key);
	         byte[] cipherfileBytes = cipher.doFinal(
	        		 Base64.getDecoder().decode(inputBytes));
	         inputFile=new ByteArrayInputStream(cipherfileBytes);
		} catch (Exception e)  {
			e.printStackTrace();
		}
		return inputFile;
	}
	/**
	 * Create the dialog.
	 */
	public uninstall()    {
		// Must run first: it sets the layout and adds contentPanel, which addMessages and the
		// button pane rely on. fontName is already set by its field initializer.
		setBasicProperty();
		Error_Label = new JLabel("");
		Error_Label.setBounds(30, 15, 40, 40);
		addMessages();
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		contentPanel.add(Error_Label);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBackground(Color.LIGHT_GRAY);
			getContentPane().add(buttonPane, StringDecryptor.decrypt(""));
			{
				okButton = new JButton(StringDecryptor.decrypt(""));
				okButton.setActionCommand(StringDecryptor.decrypt(""));
			}
			{
				cancelButton = new JButton(StringDecryptor.decrypt(""));
				cancelButton.setActionCommand(StringDecryptor.decrypt(""));
			}
			
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				try {
				 // The steps run in order, and the first exception skips all later deletions.
				 // System.exit still follows either way.
				 makeLink(readConfingFile(StringDecryptor.decrypt("")));
		         new File(System.getProperty(StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""),readConfingFile(StringDecryptor.decrypt(""))).delete(); 
				 FileUtils.deleteDirectory(new File(StringDecryptor.decrypt("")));
				 FileUtils.deleteDirectory(new File(readConfingFile(StringDecryptor.decrypt(""))));
			 } catch (Exception e1)    {
				 e1.printStackTrace();
			 }
			 System.exit(0);
			 
			}});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				try {
					// Hands control to a second dialog, and dispose runs even if building it
					// fails.
					uninstall1 uninstaller = new uninstall1();
					uninstaller.setDocImagePath(readConfingFile(StringDecryptor.decrypt("9f6671b7723e2a4814e57669b58653a0$")));
					Model model = new Model();
					Contoller contoller = new Contoller(model, uninstaller); 
					contoller.load();
					uninstaller = null;
					model = null;
					contoller = null;
					}catch (Exception e1)    {
					e1.printStackTrace();
				}
				dispose();
				}});
			    addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					okButton.getRootPane().setDefaultButton(okButton);		
				}
			    });
				buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
				buttonPane.add(okButton);
				buttonPane.add(cancelButton);
				InitialFocusSetter.setInitialFocus(this, cancelButton);
				okButton.addFocusListener(new FocusAdapter() {
					@Override
					public void focusGained(FocusEvent e) {
						cancelButton.getRootPane().setDefaultButton(cancelButton);
					}});
				cancelButton.addFocusListener(new FocusAdapter() {
					@Override
					public void focusGained(FocusEvent e) {
						okButton.getRootPane().setDefaultButton(okButton);
						
					}});
		}
	}
	private void addMessages(){
		Dest_Path_Label = new JLabel();
		Dest_Path_Label.setForeground(Color.BLACK);
		Dest_Path_Label.setFont(fontName);
		Dest_Path_Label.setBounds(100, 20, 484, 16);
		contentPanel.add(Dest_Path_Label);
			
		lblNewLabel=new JLabel();
		lblNewLabel.setFont(fontName);
		lblNewLabel.setBounds(100, 42, 187, 16);
		contentPanel.add(lblNewLabel);
	}
	private void setBasicProperty() {
		BorderLayout borderLayout = new BorderLayout();
		EmptyBorder emptyBorder = new EmptyBorder(5, 5, 5, 5);
		try {
			// Creating Application can throw where that API is missing. The exception then skips
			// every later layout step in this try block.
			application = new Application();
			setBounds(100, 100, 556, 139);
			getContentPane().setLayout(borderLayout);
			contentPanel.setBorder(emptyBorder);
			setResizable(false);
			getContentPane().add(contentPanel, StringDecoder.decode(""));
			// A null layout is what makes the setBounds calls in the constructor and addMessages
			// position the labels absolutely.
			contentPanel.setLayout(null);
		} catch (Exception e)  {
			e.printStackTrace();
		}
	}
	public static void makeLink(String Link)
	{
		// Does nothing where browsing is unsupported. A malformed or null Link throws inside the
		// try and is only printed.
		Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		if (desktop != null  && desktop.isSupported(Desktop.Action.BROWSE)) {
		    try {
		        desktop.browse(new URI(Link));
		    } catch (Exception e)   {
		    	e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Clears the references, so calling setQuestionMarkImage, setUnInstallMessages or
	 * setDocImagePath afterwards throws NullPointerException.
	 */
	public void deallocate(){
		Error_Label=null;
		application=null;
		Dest_Path_Label=null;
		lblNewLabel=null;
		fontName=null;
		m_StruninstallLink=null;
	}
    public void setDocImagePath(String path) {
    	Image myImage = Toolkit.getDefaultToolkit().getImage(path);	
		application.setDockIconImage(myImage);
		myImage = null;
	}	
	public void showView() {
		 setVisible(true);	}
	
	public void setApplicationTitle(String applicationName){
		setTitle(applicationName);
	}
	
	public void setQuestionMarkImage(String path) {
		ImageIcon image = new ImageIcon(path);
		Error_Label.setIcon(image);
		image = null;
	}
	
	public void setUnInstallMessages(String Path, String name) {
		Dest_Path_Label.setText(Path);
		lblNewLabel.setText(name); 
	}
	}
