/*
 * A modal dialog for editing the application-wide date pattern, which is held in the static
 * sharedFormat and read through getFormat. The constructor copies sharedFormat into pendingFormat
 * and shows the current pattern in a text field. Each edit re-parses the text: a valid pattern
 * updates the preview and pendingFormat and enables OK, while an invalid one shows an error, beeps
 * and disables OK. OK commits pendingFormat to sharedFormat and Cancel discards it.
 * setFormatPattern replaces the shared format directly, without opening the dialog.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.XorStringDecoder;

/**
 * Displays a dialog to select a date format.
 */
public final class DatePatternDialog extends JDialog {

	private static final String LABEL_PREFIX = XorStringDecoder.decodeXorWithCallerKey("");
	
	/**
	 * The currently selected date pattern.
	 */
	private String pattern;
	
	/**
	 * The text field that holds the pattern.
	 */
	private JTextField patternField;
	
	/**
	 * The currently selected date format.
	 */
	private static SimpleDateFormat sharedFormat = new SimpleDateFormat(XorStringDecoder.decodeXorWithCallerKey(""));
	
	public static void setFormatPattern(String format) {
		try {
			// The SimpleDateFormat constructor throws on a pattern containing an unknown unquoted
			// letter (for example "q") or on null; the catch then leaves sharedFormat as it was.
			sharedFormat = new SimpleDateFormat(format);
		}
		catch (Exception e) {
			// invalid pattern: keep the current format
		}
	}

	/**
	 * @return the selected format
	 */
	public static DateFormat getFormat() {
		// Returns the shared instance itself, so every caller sees the same object until OK or
		// setFormatPattern replaces it.
		return sharedFormat;
	}
	
	static Messages messages = Messages.getInstance();
	private JLabel errorLabel;
	private JLabel previewLabel;
	/**
	 * Captured once per dialog, so every preview formats the same instant, the moment the dialog
	 * was built.
	 */
	Date sampleDate = new Date();
	private SimpleDateFormat pendingFormat;
	private JButton okButton;

	/**
	 * Dialog constructor: displays the date pattern selection dialog.
	 * 
	 * @param owner frame the dialog is centered on
	 */
	private DatePatternDialog(Frame owner)
	{	
		super(owner, messages.getString(XorStringDecoder.decodeXorWithCallerKey("")), true);
		// Starting from the current format means pressing OK without editing commits the same
		// object back.
		pendingFormat = sharedFormat;
		final String validText = messages.getString(XorStringDecoder.decodeXorWithCallerKey("")); 
		
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(2, 2));
		
		//Top panel
		JPanel pattPanel = new JPanel( new GridLayout( 2, 2, 10, 0) );
		{
			JPanel tempPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			tempPanel.add( new JLabel(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) ) );
			JLabel helpLink = new JLabel(XorStringDecoder.decodeXorWithCallerKey(""));
			tempPanel.add(helpLink);
			helpLink.setToolTipText(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
			helpLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			helpLink.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mousePressed(MouseEvent e)
				{
					try
					{
						final Environment environment = Environment.getInstance();
						// The document path is the base directory joined with a fixed name; any
						// failure to open it is swallowed, and the dialog stays as it was.
						environment.openDocument(
							AppContext.getBaseDirectory() + Environment.pathSeparator + XorStringDecoder.decodeXorWithCallerKey(""));
					}
					catch(Exception ex)
					{}
				}
			});
			pattPanel.add(tempPanel);
			errorLabel = new JLabel(validText); 
			pattPanel.add( errorLabel );
		}
		// The text is set before the listener is attached, so filling in the initial pattern fires
		// no preview update.
		patternField = new JTextField( pattern=sharedFormat.toPattern(), 20 );
		// Every insert or remove re-parses the whole field, so partly typed patterns can briefly
		// be invalid and beep. okButton is created later in this constructor, but edits only
		// arrive once the dialog is visible, so it is set by then.
		patternField.getDocument().addDocumentListener( new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				updatePreview();
			}

			private void updatePreview()
			{
				String newFormat = patternField.getText();
				try {
					SimpleDateFormat tempFormat = new SimpleDateFormat(newFormat);
					previewLabel.setText( tempFormat.format(sampleDate) );
					pattern = newFormat;
					// pendingFormat changes only on a valid parse, so it always holds the last
					// pattern that parsed.
					pendingFormat = tempFormat;
					errorLabel.setText( validText ); 
					errorLabel.setForeground(Color.BLACK);
					okButton.setEnabled(true);
				}
				catch (Exception e) {
					errorLabel.setText( messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) );
					errorLabel.setForeground(Color.RED);
					Toolkit.getDefaultToolkit().beep();
					// A disabled default button does not fire on Enter either, so an invalid
					// pattern cannot be committed.
					okButton.setEnabled(false);
				}
			}

			public void insertUpdate(DocumentEvent e) {
				updatePreview();
			}

			public void removeUpdate(DocumentEvent e) {
				updatePreview();
			}
		});
		pattPanel.add(patternField);
		previewLabel = new JLabel( sharedFormat.format(sampleDate) );
		pattPanel.add(previewLabel);
		
		//add top level panels to this dialog panel
		contentPane.add(Box.createVerticalStrut(10), XorStringDecoder.decodeXorWithCallerKey(""));
		contentPane.add(pattPanel, XorStringDecoder.decodeXorWithCallerKey(""));
		JPanel spacer = new JPanel(); spacer.setSize(1, 1);
		contentPane.add(spacer, XorStringDecoder.decodeXorWithCallerKey(""));
		spacer = new JPanel(); spacer.setSize(1, 1);
		contentPane.add(spacer, XorStringDecoder.decodeXorWithCallerKey(""));

		//Bottom panel - buttons
		Box panel = Box.createVerticalBox();
		{
			panel.add(Box.createVerticalStrut(10));
			Box buttonPanel = new Box(BoxLayout.X_AXIS);

			//okButton
			okButton = new JButton(new AbstractAction( messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) ) {

				public void actionPerformed(ActionEvent ae)
				{
					// This is the only place the dialog writes sharedFormat.
					sharedFormat = pendingFormat;
					dispose();
				}
				
			});
			getRootPane().setDefaultButton(okButton);
			JButton cancelButton = new JButton(new AbstractAction( messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) ) {
				
				public void actionPerformed( ActionEvent event )
				{
					// Cancel leaves sharedFormat untouched, so edits are lost.
					dispose();
				}
	        });
			
    	//both buttons are the same width
    	okButton.setPreferredSize(cancelButton.getPreferredSize());
    	
		// On Mac, Cancel is placed to the left of OK; on other systems OK comes first. Both are
		// pushed to the right by the leading glue.
		if(Environment.isMac())
		{
    		//Mac
    		buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
    	} else {
    		//Unix & Windows
    		buttonPanel.add(Box.createHorizontalGlue());
	        buttonPanel.add(okButton);
	        buttonPanel.add(Box.createHorizontalStrut(10));
	        buttonPanel.add(cancelButton);
	        buttonPanel.add(Box.createHorizontalStrut(10));
	    }

		panel.add(buttonPanel);
		panel.add(Box.createVerticalStrut(10));
		} //end buttons
		
        //finish this dialog panel
		contentPane.add(panel, XorStringDecoder.decodeXorWithCallerKey(""));
		
		pack();
		setResizable( false );
		setLocationRelativeTo(owner);
		// The dialog is modal, so this call blocks until OK or Cancel disposes it.
		setVisible(true);
	}
	
	/**
	 * Show the date pattern selector dialog
	 * 
	 * @param owner of the date pattern selector dialog
	 */
	public static void showDialog(Frame owner)
	{
		// No reference is kept; this returns only after the modal dialog closes, and the choice is
		// read through getFormat.
		new DatePatternDialog(owner);
	}
	
}
