package com.evnorex.personal.view.dialogs;

import com.evnorex.common.net.Connection;
import com.evnorex.common.net.HttpRequest;
import com.evnorex.personal.model.system.SystemInfo;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.MainWindow.UiFlags;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Dialog that collects feedback and posts it to the feedback address,
 * following redirects returned by the server.
 */
public final class FeedbackDialog extends BaseDialog {

	private static final String headingText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String recipientsLabelText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String subjectLabelText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String senderLabelText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String invalidSenderMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String cancelButtonText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String sendButtonText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String bodyLabelText = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String defaultBody = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String title = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String invalidSubjectMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String emptyRecipientsMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String invalidRecipientMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String failureMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final String successMessage = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
	private static final int bufferSize = 10000;
	private static final int columns = 45;
	
	static final Logger log = LoggerFactory.getLogger(FeedbackDialog.class);
	
	JTextArea bodyArea = null;
	
	static FeedbackDialog instance = null;

	JTextArea recipientsArea = null;
	
	JTextField subjectField = null;
	
	JTextField senderField = null;
	
	
	/**
	 * Validate the input is properly filled in.
	 * 
	 * @return True if the form input is properly filled in
	 */
	private boolean validateInputs()
	{
		String subject = this.subjectField.getText().trim();
		if(!isValidAddress(subject))
		{
			AppContext.showMessage(invalidSubjectMessage);
			return false;
		}

		// Normalise the recipient text before splitting it into addresses
		String recipients = this.recipientsArea.getText().trim();
		recipients = StringUtils.replace(recipients, 
		XorStringDecoder.decodeXorWithCallerKey(""), 
		XorStringDecoder.decodeXorWithCallerKey(""));
		recipients = StringUtils.replace(recipients, 
		XorStringDecoder.decodeXorWithCallerKey(""), 
		XorStringDecoder.decodeXorWithCallerKey(""));
		recipients = StringUtils.replace(recipients, 
		XorStringDecoder.decodeXorWithCallerKey(""), 
		XorStringDecoder.decodeXorWithCallerKey(""));
		String[] list = recipients.split(XorStringDecoder.decodeXorWithCallerKey(""));
		
		if(list.length < 1 ||
                recipients.trim().length() == 0)
		{
			AppContext.showMessage(emptyRecipientsMessage);
			return false;
		}
		
		for(int i=0; i < list.length; i++)
		{
			if(!isValidAddress(list[i]))
			{
				AppContext.showMessage(invalidRecipientMessage);
				return false;
			}
		}
		return true;
	}

	/**
	 * Show a new dialog unless one is already visible, so that only a
	 * single instance is shown at a time.
	 * 
	 * @param owner The owner frame
	 */
	public static void showDialog(Frame owner)
	{
		if(FeedbackDialog.instance == null || 
				!FeedbackDialog.instance.isVisible())
		{
			FeedbackDialog.instance = new FeedbackDialog(owner);
			FeedbackDialog.instance.setVisible(true);
		}
	}



	public FeedbackDialog(Frame owner)
	{
		super(owner, FeedbackDialog.title, false);
		this.setResizable(false);

		// Create a panel for top-down lay out of all the widgets
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel label = new JLabel(FeedbackDialog.headingText);
		contentPanel.add(label);

		// Create the message area
		UiFlags flags = AppContext.getFlags();
		String defaultText = flags.feedbackText;
		if(defaultText == null || defaultText.length() == 0)
			defaultText = defaultBody;
		this.bodyArea = new JTextArea(defaultText, 6, columns);
		this.bodyArea.setWrapStyleWord(true);
		this.bodyArea.setLineWrap(true);
		JScrollPane scrollPane = null;
		scrollPane = new JScrollPane(this.bodyArea);
		scrollPane.setAlignmentX(LEFT_ALIGNMENT);
		contentPanel.add(scrollPane);
		contentPanel.add(Box.createVerticalStrut(10));

		// Create input area for recipients
		contentPanel.add(new JLabel(FeedbackDialog.recipientsLabelText));

		this.recipientsArea = new JTextArea(XorStringDecoder.decodeXorWithCallerKey(""), 3, columns);
		
		this.recipientsArea.setWrapStyleWord(true);
		this.recipientsArea.setLineWrap(true);
		scrollPane = new JScrollPane(this.recipientsArea);
		scrollPane.setAlignmentX(LEFT_ALIGNMENT);
		contentPanel.add(scrollPane);

		// Create input area for sender and subject
		contentPanel.add(Box.createVerticalStrut(10));
		contentPanel.add(new JLabel(FeedbackDialog.subjectLabelText));

		JPanel subjectPanel = new JPanel();
		subjectPanel.setLayout(new BoxLayout(subjectPanel, BoxLayout.X_AXIS));
		subjectPanel.setAlignmentX(LEFT_ALIGNMENT);

		subjectPanel.add(new JLabel(FeedbackDialog.senderLabelText));
		subjectPanel.add(Box.createHorizontalStrut(5));
		flags = AppContext.getFlags();
		this.senderField = new JTextField(flags.feedbackSender);
		this.senderField.setAlignmentX(LEFT_ALIGNMENT);
		subjectPanel.add(this.senderField);
		subjectPanel.add(Box.createHorizontalStrut(10));
		subjectPanel.add(new JLabel(FeedbackDialog.invalidSenderMessage));
		subjectPanel.add(Box.createHorizontalStrut(5));
		flags = AppContext.getFlags();
		this.subjectField = new JTextField(flags.feedbackSubject);
		this.subjectField.setAlignmentX(LEFT_ALIGNMENT);
		
		subjectPanel.add(this.subjectField);
		contentPanel.add(subjectPanel);

		// Create the button panel
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createHorizontalGlue());
		JButton sendButton = new JButton(sendButtonText);
		sendButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(!FeedbackDialog.this.validateInputs())
					return;
				UiFlags flags = AppContext.getFlags();
				flags.feedbackText = FeedbackDialog.this.bodyArea.getText();
				FeedbackDialog.this.send();
				flags = AppContext.getFlags();
				flags.feedbackDone = true;
				FeedbackDialog.this.dispose();
			}
		});
		buttonPanel.add(sendButton);
		buttonPanel.add(Box.createHorizontalStrut(5));
		JButton cancelButton = new JButton(FeedbackDialog.cancelButtonText);
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				UiFlags flags = AppContext.getFlags();
				flags.feedbackDone = true;
				FeedbackDialog.this.dispose();
			}
		});
		buttonPanel.add(cancelButton);

		Container content = this.getContentPane();
		content.setLayout(new BorderLayout());
		content.add(contentPanel, XorStringDecoder.decodeXorWithCallerKey(""));
		content.add(buttonPanel, XorStringDecoder.decodeXorWithCallerKey(""));

		this.pack();
        this.setLocationRelativeTo(owner);
	}

	/**
	 * Send the feedback.
	 * 
	 * @return True if the send succeeded
	 */
	private boolean send()
	{
		Connection connection = new Connection(bufferSize);
		String feedbackURL = AppContext.getFeedbackUrl();
		boolean send = true;
		boolean failed = false;
		do
		{
			send = false;
			HttpRequest request = new HttpRequest(feedbackURL);
			request.addParameter(XorStringDecoder.decodeXorWithCallerKey(""), this.senderField.getText());
			request.addParameter(XorStringDecoder.decodeXorWithCallerKey(""), this.subjectField.getText());
			request.addParameter(XorStringDecoder.decodeXorWithCallerKey(""), this.recipientsArea.getText());
			request.addParameter(XorStringDecoder.decodeXorWithCallerKey(""), this.bodyArea.getText());
			request.addParameter(XorStringDecoder.decodeXorWithCallerKey(""), 
					SystemInfo.getSummary());
			/*
			 * Let the settings configure the connection when enabled
			 */
			if(MainWindow.UiFlags.customConnection)
				MainWindow.UiFlags.configure(connection);
			try
			{
				int responseCode = connection.execute(request);
				if(responseCode > 300 && responseCode < 400)
				{
					// Follow the redirect to the new address
					Header location = request
							.getResponseHeader(XorStringDecoder.decodeXorWithCallerKey(""));
					if(location != null)
					{
						feedbackURL = location.getValue();
						send = true;
					}
					else
					{
						failed = true;
					}
				}
				else if(responseCode >= 200 && responseCode
						<= 299)
				{
					String response = request.getResponseBody();
					FeedbackDialog.log.info(new StringBuilder(
							XorStringDecoder.decodeXorWithCallerKey("")).append(response)
							.toString());
				}
				else
				{
					failed = true;
				}
			}
			catch(Exception e)
			{
				FeedbackDialog.log.error(XorStringDecoder.decodeXorWithCallerKey(""), e);
				failed = true;
			}
		}
		while(send);
		if(!failed)
			AppContext.showMessage(successMessage);
		else
			AppContext.showMessage(failureMessage);
		return !failed;
	}



	/**
	 * Checks the address for the expected delimiters.
	 *
	 * @param address The address check.
	 *
	 * @return True if address is deemed to be properly formed.
	 */
	private boolean isValidAddress(String address)
	{
		int atIndex = address.indexOf(XorStringDecoder.decodeXorWithCallerKey(""));
		int lastAtIndex = address.lastIndexOf(XorStringDecoder.decodeXorWithCallerKey(""));
		if(atIndex < 0 || lastAtIndex < 0 || lastAtIndex < atIndex)
			return false;

		if(address.indexOf(XorStringDecoder.decodeXorWithCallerKey("")) > -1)
			return false;

		return true;
	}

}
