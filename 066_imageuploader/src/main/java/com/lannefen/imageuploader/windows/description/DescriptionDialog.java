package com.lannefen.imageuploader.windows.description;

import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;
import javax.swing.text.AbstractDocument;

/**
 * Dialog for editing images description.
 */
final public class DescriptionDialog extends JDialog {
	/**
	 * Content panel of dialog window.
	 */
	protected JPanel contentPanel = new JPanel();
	/**
	 * Panel with text area for description edit.
	 */
	protected JPanel textPanel = new JPanel();
	/**
	 * Panel with buttons.
	 */
	protected JPanel buttonPanel = new JPanel();

	/**
	 * Text area with image description.
	 */
	protected JTextArea textArea = new JTextArea();
	/**
	 * "Accept" button.
	 */
	protected JButton okButton = new JButton();
	/**
	 * "Cancel" button.
	 */
	protected JButton cancelButton = new JButton();

	/**
	 * Indicates if description changings confirmed.
	 */
	protected boolean confirmed = false;

	/**
	 * Creates instance of description dialog with specified PropertySet and description.
	 * @param properties Instance of PropertySet.
	 * @param text Instance of description. 
	 */	
	public DescriptionDialog(PropertySet properties, String text) {
 		// The third argument makes the dialog modal, so setVisible(true) in the caller blocks
 		// until accept() or cancel() disposes it.
 		super(properties.getHost().getOwnerFrame(), "", true);

 		setFont(ImageTools.deriveFontStyle(this.getFont(), PlatformConstants.legacyFlag, 0, 0));
		setUndecorated(true);

		// On these platforms, clicking outside the undecorated dialog counts as a cancel.
		// Elsewhere only Escape or the Cancel button closes it without saving.
		if (PlatformConstants.isWindows || PlatformConstants.isUnixLike) {
			addWindowFocusListener(focusListener);
		}
		// The listener is added to both the dialog and the text area so Escape cancels whichever
		// one holds keyboard focus.
		addKeyListener(keyListener);
		
		this.textArea.setText(text);
		this.textArea.setFont(this.getFont());
		this.textArea.addKeyListener(keyListener);

		okButton.setFont(ImageTools.deriveFontStyle(
			okButton.getFont(), PlatformConstants.legacyFlag, 0, 0));
		cancelButton.setFont(ImageTools.deriveFontStyle(
			cancelButton.getFont(), PlatformConstants.legacyFlag, 0 ,0));

		okButton.addActionListener(okListener);
		cancelButton.addActionListener(cancelListener);
		
		textPanel.setLayout(new BorderLayout());
		textPanel.add(new JScrollPane(this.textArea));

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createHorizontalGlue());

		// Only the order of the buttons changes between platforms. osType 0 puts OK first; any
		// other value puts Cancel first.
		if (PlatformConstants.osType == 0) {
			this.okButton.setText(properties.getOkButtonText());
			this.cancelButton.setText(properties.getCancelButtonText());

			buttonPanel.add(this.okButton);
			buttonPanel.add(Box.createHorizontalStrut(3));
			buttonPanel.add(this.cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(3));
		} else {
			this.cancelButton.setText(properties.getCancelButtonText());
			this.okButton.setText(properties.getOkButtonText());

			buttonPanel.add(this.cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(3));
			buttonPanel.add(this.okButton);
			buttonPanel.add(Box.createHorizontalStrut(3));
		}

		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		contentPanel.add(BorderLayout.NORTH, textPanel);
		contentPanel.add(BorderLayout.SOUTH, buttonPanel);
		getContentPane().add(contentPanel);
		contentPanel.setBorder(new LineBorder(new Color(0, 0, 0)));

		// The size comes from the host and is the same width and height that DescriptionLabel uses
		// to keep the dialog on screen.
		this.setSize(properties.getHost().getDescriptionEditorWidth(), properties.getHost().getDescriptionEditorHeight());
		this.setResizable(false);
		
		this.textArea.setLineWrap(true);
		this.textArea.setWrapStyleWord(true);

		//	limit of characters count
		AbstractDocument doc;
		(doc = (AbstractDocument) this.textArea.getDocument()).setDocumentFilter(
			new FilterDocument(this, Math.max(properties.getDescriptionMaxLength(), 0)));

		// Enter presses OK.
		this.getRootPane().setDefaultButton(this.okButton);
		this.validate();
		// This is set last so the listeners ignore any events fired during construction. accept()
		// and cancel() each act only while ready is true and clear it first. That way the focus
		// loss caused by dispose() cannot call cancel() and turn a confirmed result back to false.
		this.ready = true;
	}

	/**
	 * Gets text of textArea.
	 * @return Text of textArea with description.
	 */
	protected String getText() {
		String text;
		
		return text = this.textArea.getText();
	}

    ActionListener	okListener = new ActionListener() {
        /**
		 * Calls when dialog is confirmed.
		 */
		public void actionPerformed(ActionEvent event) {
            if (DescriptionDialog.this.ready) {
                accept();
            }
        }
    };	

    ActionListener	cancelListener = new ActionListener() {
        /**
		 * Calls when dialog is canceled.
		 */
	public void actionPerformed(ActionEvent event) {
            if (DescriptionDialog.this.ready) {
                cancel();
            }
        }
    };
    
	/**
	 * Implement WindowFocusListener for loosing focus of dialog.
	 */
	protected WindowFocusListener focusListener = new WindowFocusListener() {
		/**
		 * Calls when window loose focus.
		 */
		public void windowLostFocus(WindowEvent event) {
			// Lost focus is treated as a cancel. After accept() this call does nothing because
			// ready is already false.
			cancel();
		}
		
		public void windowGainedFocus(WindowEvent event) {
			//empty implementation
		}		
	};

	/**
	 * Implement KeyListener for handling pressed keys.
	 */
	protected KeyListener keyListener = new KeyListener() {
		/**
		 * Calls when key pressed.
		 */
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				cancel();
			}
		}

		public void keyReleased(KeyEvent e) {
			//empty implementation
		}

		public void keyTyped(KeyEvent e) {
			//empty implementation
		}		
	};

	/**
	 * Accepts changings.
	 */
	protected void accept() {
		if (ready) {
			this.ready = false;
			String text;
			// Text made only of whitespace is stored as an empty string, so getText() returns ""
			// after a confirm.
			if ((text = this.textArea.getText()).trim().length() < 1) {
				this.textArea.setText("");
			}
			this.confirmed = true;
			dispose();
		}
	}
	
	/**
	 * Cancels changings.
	 */
	protected void cancel() {
		if (ready) {
			this.ready = false;
			this.confirmed = false;
			this.dispose();
		}
	}
	
	/**
	 * Indicates is changings were confirmed.
	 * @return True if changings were confirmed.
	 */
	public boolean isConfirmed() {
		return this.confirmed;
	}

	/**
	 * Guard variable.
	 */
	protected boolean ready = false;
}
