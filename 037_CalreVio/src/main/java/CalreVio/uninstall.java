/*
 * Shows a fixed-size Swing uninstall dialog; when the user confirms, it opens a link in the
 * browser and deletes a file and two directories whose locations come from a configuration file.
 * main builds the dialog, a Model and a Contoller and then calls Contoller.load, while the public
 * setters let outside code fill in the title, icons and message texts before showView.
 * readConfingFile relies on decryptConfig, which decrypts a Base64-encoded file and parses it as
 * Properties. OK, Cancel and the window's close button all end the process with System.exit.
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import org.apache.commons.io.FileUtils;

public class uninstall extends JDialog {

	private static final long serialVersionUID = 8469676921596532821L;
	private final JPanel contentPanel = new JPanel();
	JButton okButton;
	JButton cancelButton;
	/**
	 * Resolved once when the class loads, from a system property whose name comes from
	 * Contoller.Model.decrypt.
	 */
	static File user = new File(
			System.getProperty(Contoller.Model.decrypt("")));

	Application application = null;
	JLabel Error_Label = null;
	JLabel Dest_Path_Label = null;
	JLabel lblNewLabel = null;
	Font fontName = new Font(
			FocusSetter.ConfigKeyConstants.decrypt(""),
			Font.PLAIN, 12);
	String m_StruninstallLink = null;

	public static void main(String[] args) {
		try {

			uninstall uninstall = new uninstall();
			Model mod = new Model();
			Contoller cont = new Contoller(mod, uninstall);
			cont.load();

			uninstall = null;
			mod = null;
			cont = null;

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
		
	/**
	 * Looks up one key in the decrypted configuration and returns its value. It returns null if
	 * the key is absent or if decryption or loading fails, and prints the stack trace on failure.
	 * The file is decrypted again on every call, so the OK handler's three calls decrypt it three
	 * times.
	 */
	public static String readConfingFile(String strLine)
	{
		
		String strDestPath = Contoller.Model.decrypt("");
		String strReadEncryptConfigFile = Contoller.Model.decrypt("");
		InputStream inputStream = null;
		String strKey = null;
		Properties prop = null; 
		try
		{
			inputStream = decryptConfig(Contoller.Model.decrypt(""));
			prop = new Properties();
			// If decryptConfig returned null, Properties.load throws NullPointerException; the
			// catch absorbs it and the method returns null.
			prop.load(inputStream);
			strKey = prop.getProperty(strLine);
			strDestPath = null;
			strReadEncryptConfigFile = null;
			inputStream = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			strDestPath = null;
			strReadEncryptConfigFile = null;
			inputStream = null;
		}
		
		return strKey;
	}
		
	// Decrypts the Base64-encoded file into an in-memory stream, or returns null on failure
	private static InputStream decryptConfig(String filePath)
	{
		String strAlgo = Contoller.Model.decrypt("");
		String strAppName = Contoller.Model.decrypt("");
		String strKey = null;
		SecretKeySpec secretKeySpec = null;
		Cipher cipher = null;
		File inputFile = null;
		FileInputStream fis = null; 
		ByteArrayInputStream bais = null;
		MessageDigest sha = null;
		try
		{
			inputFile = new File(filePath);
			fis = new FileInputStream(inputFile);
			// The buffer is sized from the file length, so the whole Base64 text is meant to fit
			// in one array.
			byte[] encBytes = new byte[(int) inputFile.length()];
			fis.read(encBytes);
			strKey = Contoller.Model.decrypt("");
			byte[] key = strKey.getBytes(Contoller.Model.decrypt(""));
			sha = MessageDigest.getInstance(Contoller.Model.decrypt(""));
			// The key string's bytes are hashed and the digest is cut to its first 16 bytes. With
			// a 32-byte digest, bytes 16 to 31 are dropped; a shorter digest would be zero-padded
			// by Arrays.copyOf.
			key = sha.digest(key);
			key = Arrays.copyOf(key, 16);

			secretKeySpec = new SecretKeySpec(key, Contoller.Model.decrypt(""));
			cipher = Cipher.getInstance(Contoller.Model.decrypt(""));
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			// The file holds Base64 text, so it is decoded before doFinal. A decoding, key or
			// padding failure goes to the catch and leaves bais null.
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encBytes));
			bais = new ByteArrayInputStream(decryptedBytes);
			
			strAlgo = null;
			strAppName = null;
			strKey = null;
			secretKeySpec = null;
			cipher = null;
			inputFile = null;
			fis = null; 
			sha = null;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			strAlgo = null;
			strAppName = null;
			strKey = null;
			secretKeySpec = null;
			cipher = null;
			inputFile = null;
			fis = null; 
			sha = null;
		}
		return bais;
	}

	/**
	 * setBasicProperty must run first: it sets the content pane layout and adds contentPanel,
	 * which addMessages and the Error_Label placement then fill. contentPanel has a null layout,
	 * so every label needs explicit bounds.
	 */
	public uninstall() {
				
		setBasicProperty();
		Error_Label = new JLabel("");
		Error_Label.setBounds(40, 35, 50, 50);

		addMessages();
		// Called after setBounds, so the dialog's final 600x178 size is used when it is centred on
		// screen.
		setLocationRelativeTo(null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		contentPanel.add(Error_Label);

		{
			final JPanel buttonPane = new JPanel();
			buttonPane.setBackground(Color.LIGHT_GRAY);
			getContentPane().add(buttonPane,
					FocusSetter.ConfigKeyConstants.decrypt(""));
			{
				okButton = new JButton(
						FocusSetter.ConfigKeyConstants.decrypt(""));
				okButton.setActionCommand(FocusSetter.ConfigKeyConstants.decrypt(""));
			}
			{
				cancelButton = new JButton(
						FocusSetter.ConfigKeyConstants.decrypt(""));
				cancelButton.setActionCommand(FocusSetter.ConfigKeyConstants.decrypt(""));
			}
			// Runs the uninstall steps in order: open the configured link, delete one file under a
			// system-property directory, then delete two directories. An exception in any step
			// skips the steps after it, but System.exit still runs because it sits after the
			// catch.
			okButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					try {
						
						makeLink(readConfingFile(FocusSetter.ConfigKeyConstants.decrypt("")));

						final File fPropFile = new File(
								System.getProperty(FocusSetter.ConfigKeyConstants.decrypt("")) + FocusSetter.ConfigKeyConstants.decrypt(""),
								readConfingFile(FocusSetter.ConfigKeyConstants.decrypt("")));
						// File.delete returns false rather than throwing when the file is missing,
						// so a missing file does not stop the directory deletions.
						fPropFile.delete();	

						FileUtils
								.deleteDirectory(new File(FocusSetter.ConfigKeyConstants.decrypt("")));

						FileUtils.deleteDirectory(new File(readConfingFile(FocusSetter.ConfigKeyConstants.decrypt(""))));
					} catch (final Exception e1) {
						e1.printStackTrace();	
					}
					System.exit(0);
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					System.exit(0);
				}
			});
			
			// Closing the window ends the process the same way Cancel does.
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(final WindowEvent e) {
					System.exit(0);
				}
			});
			buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
			buttonPane.add(okButton);
			buttonPane.add(cancelButton);

			// When the dialog first opens, focus goes to Cancel rather than OK.
			InitialFocusSetter.setInitialFocus(uninstall.this, cancelButton);

			// The two focus listeners mirror each other. When one button gains focus, the other
			// loses its selected state; when one loses focus, the other is marked selected. So
			// while OK is unfocused, Cancel shows as selected, and the reverse.
			okButton.addFocusListener(new FocusListener() {

				@Override
				public void focusGained(final FocusEvent e) {
					cancelButton.setSelected(false);
					cancelButton.setPressedIcon(cancelButton.getIcon());
					cancelButton.repaint();
				}

				@Override
				public void focusLost(final FocusEvent e) {
					cancelButton.setSelected(true);
					cancelButton.repaint();
				}
			});
			cancelButton.addFocusListener(new FocusListener() {

				@Override
				public void focusGained(final FocusEvent e) {
					okButton.setSelected(false);
					okButton.setPressedIcon(okButton.getIcon());
					okButton.repaint();
				}

				@Override
				public void focusLost(final FocusEvent e) {
					okButton.setSelected(true);
					okButton.repaint();
				}
			});
		}

	}

	/**
	 * Both labels start empty; setUnInstallMessages supplies their text later.
	 */
	private void addMessages() {
		
		Dest_Path_Label = new JLabel();
		Dest_Path_Label.setForeground(Color.BLACK);
		Dest_Path_Label.setFont(fontName);
		Dest_Path_Label.setBounds(130, 40, 484, 16);
		contentPanel.add(Dest_Path_Label);
		lblNewLabel = new JLabel();
		lblNewLabel.setFont(fontName);
		lblNewLabel.setBounds(130, 60, 187, 16);
		contentPanel.add(lblNewLabel);
		
	}

	/**
	 * new Application() is the first statement in the try. If it throws, every layout step after
	 * it is skipped, contentPanel is never added, and application stays null.
	 */
	private void setBasicProperty() {
		
		final BorderLayout borderLayout = new BorderLayout();
		final EmptyBorder emptyBorder = new EmptyBorder(5, 5, 5, 5);
		try{
			application = new Application();
			setBounds(100, 100, 600, 178);
			getContentPane().setLayout(borderLayout);
			contentPanel.setBorder(emptyBorder);
			setResizable(false);
			getContentPane().add(contentPanel,
					FocusSetter.ConfigKeyConstants.decrypt(""));
			contentPanel.setLayout(null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
		}
	}

	/**
	 * Does nothing when the desktop or its BROWSE action is unsupported. A malformed link makes
	 * new URI throw URISyntaxException and a null link throws NullPointerException; both are
	 * printed and ignored.
	 */
	public static void makeLink(String strLink) {		
		Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			
			try {
				desktop.browse(new URI(strLink));
				strLink = null;
				desktop = null;
			} catch (final Exception e) {
				e.printStackTrace();
			}		
		}
	}

	/**
	 * Drops the label, font, Application and link references. The buttons and contentPanel stay
	 * referenced, and the setters that use these fields throw NullPointerException if called
	 * afterwards.
	 */
	public void deallocate() {
		
		Error_Label = null;
		application = null;
		Dest_Path_Label = null;
		lblNewLabel = null;
		fontName = null;
		m_StruninstallLink = null;
		
	}

	/**
	 * Needs the application created in setBasicProperty. Toolkit.getImage loads lazily, so a bad
	 * path raises no error here.
	 */
	public void setDocImagePath(String RessourceImagePath) {
		
		Image image = Toolkit.getDefaultToolkit().getImage(RessourceImagePath);
				
		application.setDockIconImage(image);
		image = null;
		RessourceImagePath = null;
		
	}

	public void showView() {

		setVisible(true);
	}

	public void setApplicationTitle(String applicationProductName) {

		setTitle(applicationProductName);
		applicationProductName = null;
	}

	/**
	 * A path that does not resolve gives an icon with no image instead of an exception.
	 */
	public void setQuestionMarkImage(String RessourceQuestionMarkImagePath) {

		ImageIcon ImageQuestionMark = new ImageIcon(RessourceQuestionMarkImagePath);
		
		Error_Label.setIcon(ImageQuestionMark);
		RessourceQuestionMarkImagePath = null;
		ImageQuestionMark = null;
	}

	/**
	 * The labels have fixed widths of 484 and 187 pixels, so longer text is cut off with an
	 * ellipsis.
	 */
	public void setUnInstallMessages(String DestPath, String productName) {
		
		Dest_Path_Label.setText(DestPath);
		lblNewLabel.setText(productName);

	}
}
