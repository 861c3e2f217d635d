/*
 * Shows a fixed-size Swing dialog that asks whether to remove an installed application, and acts
 * on the answer. main builds the dialog and passes it, with a new Model, to Contoller, whose load
 * call drives it through the public setters and showView. Settings come from an encrypted
 * properties file, which readConfingFile decrypts again on every call. OK opens a link, deletes
 * one file and two directories named by those settings or by fixed strings, and then exits. Cancel
 * and closing the window exit at once.
 */
package CalreVio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Taskbar;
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
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.apache.commons.io.FileUtils;

public class uninstall extends JDialog {

	private static final long serialVersionUID = 8469676921596532821L;
	private final JPanel contentPanel = new JPanel();

	JButton okButton, cancelButton;

	static File user = new File(
			System.getProperty(StringDecryptor.decrypt("")));

	Taskbar application = null;
	JLabel Error_Label = null;
	JLabel Dest_Path_Label = null;
	JLabel lblNewLabel = null;
	Font fontName = new Font(StringDecryptor.decrypt(""),
			java.awt.Font.PLAIN, 12);
	String m_StruninstallLink = null;

	/**
	 * Any exception thrown while building the dialog or during controller.load is printed, and
	 * main then returns.
	 */
	public static void main(String[] args) {
		try {
			uninstall dialog = new uninstall();
			Model model = new Model();
			Contoller controller = new Contoller(model, dialog);
			controller.load();
			dialog = null;
			model = null;
			controller = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the key is absent or the file can't be read. If decryptConfig fails it
	 * returns null, prop.load(null) throws NullPointerException, and that is caught here, so the
	 * result is still null.
	 */
	public static String readConfingFile(String keyName) {

		InputStream input = null;
		String value = null;
		Properties prop = null;
		try {
			input = decryptConfig(
					StringDecryptor.decrypt(""));
			prop = new Properties();
			prop.load(input);
			value = prop.getProperty(keyName);
			input = null;
			prop = null;
		} catch (Exception e) {
			e.printStackTrace();
			input = null;
		} finally {
			input = null;
		}
		return value;
	}

	/**
	 * Reads the whole file as Base64 text, decodes it and decrypts it into an in-memory stream. On
	 * any failure it prints the error and returns null.
	 */
	private static InputStream decryptConfig(String config_path) {
		/*
		 * Getting the key
		 */
		File file = null;
		InputStream targetStream = null;
		try {
			file = new File(config_path);
			FileInputStream fis = new FileInputStream(file);
			// The buffer is sized from the file length, and a single read is expected to fill it.
			byte[] encodedText = new byte[(int) file.length()];
			fis.read(encodedText);
			String key_text = StringDecryptor.decrypt("");
			byte[] keyBytes = key_text.getBytes(StringDecryptor.decrypt(""));
			keyBytes = MessageDigest.getInstance(StringDecryptor.decrypt(""))
					.digest(keyBytes);
			// Arrays.copyOf keeps the first 16 bytes of the digest, or pads with zeros if the
			// digest is shorter, so the key is always 16 bytes (128 bits).
			keyBytes = Arrays.copyOf(keyBytes, 16);
			SecretKeySpec key = new SecretKeySpec(keyBytes, StringDecryptor.decrypt(""));

			/*
			 * Decrypting the Base64-encoded configuration
			 */
			Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Base64 decoding must come before decryption because the cipher works on raw bytes.
			byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(encodedText));

			targetStream = new ByteArrayInputStream(plainText);
			return targetStream;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetStream;
	}

	public uninstall() {
		setBasicProperty();
		Error_Label = new JLabel(""); 
		// contentPanel uses a null layout, so each child needs explicit bounds or it has zero size
		// and never shows.
		Error_Label.setBounds(30, 15, 40, 40);
		addMessages();
		// This runs after setBasicProperty's setBounds, so the 556x139 size is kept and the dialog
		// is centred on screen rather than left at 100,100.
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		contentPanel.setBackground(Color.WHITE);
		contentPanel.add(Error_Label);

		{
			JSeparator separator = new JSeparator();
			separator.setBackground(UIManager.getColor(StringDecryptor.decrypt("")));
			// Starting at x -5 with width 567, the line runs past both edges of the 556-wide
			// dialog, leaving no visible gaps at the ends.
			separator.setBounds(-5, 72, 567, 10);
			contentPanel.add(separator);
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBackground(Color.WHITE);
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

				@Override
				public void actionPerformed(ActionEvent e) {
					try {
						// Each readConfingFile call decrypts the file again. A null value makes
						// new URI or new File throw, and the catch below then skips every later
						// delete in this list.
						uninstall.makeLink(readConfingFile(StringDecryptor.decrypt("")));
						new File(System.getProperty(StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""),
								uninstall.readConfingFile(StringDecryptor.decrypt("")))
										.delete();
						FileUtils.deleteDirectory(new File(StringDecryptor.decrypt("")));
						FileUtils.deleteDirectory(
								new File(uninstall.readConfingFile(StringDecryptor.decrypt(""))));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Exit happens whether or not the deletions succeeded.
					System.exit(0);
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					System.exit(0);
				}
			});

			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					// Closing the window exits the process, so the DISPOSE_ON_CLOSE set earlier
					// never gets a chance to leave the JVM running.
					System.exit(0);
				}
			});

			buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
			buttonPane.add(okButton);
			buttonPane.add(cancelButton);

			InitialFocusSetter.setInitialFocus(this, cancelButton);

			// the focused button becomes the default button
			okButton.addFocusListener(new FocusListener() {
				/**
				 * focusGained when the component gains focus
				 *
				 * @param arg0 a FocusEvent when focus is gained
				 */
				@Override
				public void focusGained(FocusEvent arg0) {
					// Making the focused button the default means Enter fires whichever button has
					// focus. On focus loss the default is cleared, so no stale button stays armed.
					getRootPane().setDefaultButton(okButton);
				}

				/**
				 * focusLost when the component loses focus
				 *
				 * @param arg0 a FocusEvent when focus is lost
				 */
				@Override
				public void focusLost(FocusEvent arg0) {
					getRootPane().setDefaultButton(null);
				}
			});

			// the focused button becomes the default button
			cancelButton.addFocusListener(new FocusListener() {
				/**
				 * focusLost when the component loses focus
				 *
				 * @param arg0 a FocusEvent when focus is lost
				 */
				@Override
				public void focusLost(FocusEvent arg0) {
					getRootPane().setDefaultButton(null);
				}

				/**
				 * focusGained when the component gains focus
				 *
				 * @param arg0 a FocusEvent when focus is gained
				 */
				@Override
				public void focusGained(FocusEvent arg0) {
					getRootPane().setDefaultButton(cancelButton);
				}
			});
		}
	}

	private void addMessages() {

		Dest_Path_Label = new JLabel();
		Dest_Path_Label.setForeground(Color.BLACK);
		Dest_Path_Label.setFont(fontName);
		// Both labels sit to the right of the 40-pixel icon at x 30. They are stacked at y 20 and
		// y 42, above the separator at y 72.
		Dest_Path_Label.setBounds(100, 20, 484, 16);
		contentPanel.add(Dest_Path_Label);

		lblNewLabel = new JLabel();
		lblNewLabel.setFont(fontName);
		lblNewLabel.setBounds(100, 42, 187, 16);
		contentPanel.add(lblNewLabel);

	}

	private void setBasicProperty() {
		BorderLayout layout = null;
		EmptyBorder borderLayout = null;
		try {
			layout = new BorderLayout();
			borderLayout = new EmptyBorder(5, 5, 5, 5);
			// Stays null on platforms without taskbar support. setDocImagePath uses it, so it
			// needs a non-null value.
			application = Taskbar.isTaskbarSupported() ? Taskbar.getTaskbar() : null;
			setBounds(100, 100, 556, 139);
			getContentPane().setLayout(layout);

			contentPanel.setBorder(borderLayout);

			setResizable(false);
			// contentPanel must be added before the null layout is set so that the border layout
			// gives it its region.
			getContentPane().add(contentPanel, StringDecryptor.decrypt(""));
			contentPanel.setLayout(null);
			layout = null;
			borderLayout = null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			layout = null;
			borderLayout = null;
		}
	}

	/**
	 * Does nothing when Desktop or its BROWSE action is unsupported. A malformed URI or a failed
	 * browse is printed, not thrown.
	 */
	public static void makeLink(String uri) {
		Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;

		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			URI uriObj = null;
			try {
				uriObj = null;
				uriObj = new URI(uri);
				desktop.browse(uriObj);
				uriObj = null;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				uriObj = null;
			}
		}
		desktop = null;
	}

	/*
	 * Deallocation of objects
	 */
	public void deallocate() {
		Error_Label = null;
		application = null;
		Dest_Path_Label = null;
		lblNewLabel = null;
		fontName = null;
		m_StruninstallLink = null;
	}

	public void setDocImagePath(String imagePath) {
		Image icon = Toolkit.getDefaultToolkit().getImage(imagePath);
		application.setIconImage(icon);
		icon = null;
	}

	public void showView() {
		setVisible(true);
	}

	public void setApplicationTitle(String TitleName) {
		setTitle(TitleName);
	}

	public void setQuestionMarkImage(String imgPath) {
		ImageIcon imgIcon = new ImageIcon(imgPath);
		Error_Label.setIcon(imgIcon);
		imgIcon = null;
	}

	/**
	 * Dest_Path goes on the upper label and InsSize on the lower one. The lower label is 187
	 * pixels wide, so longer text is clipped.
	 */
	public void setUnInstallMessages(String Dest_Path, String InsSize) {
		Dest_Path_Label.setText(Dest_Path);
		lblNewLabel.setText(InsSize);
	}
}
