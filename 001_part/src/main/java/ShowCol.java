/*
 * Opens a resizable read-only window that shows one text value in a scrollable area, with buttons
 * to close it or to reformat the text as JSON, SQL or XML. The constructor builds the components,
 * wires every listener and then shows the frame, so creating the object is enough to display it.
 * The JSON and XML buttons pick their input by whether text is selected. The SQL button always
 * works on the whole text.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class ShowCol extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept in a field so the focus listener below can reach the root pane and set its default
	 * button.
	 */
	private final JRootPane rootPane;
        private final JTextArea textArea = new JTextArea();
        private final JButton cancelButton = new JButton("Cancel");

        ShowCol(String text) {
                this.rootPane = getRootPane();
                final Container contentPane = getContentPane();
                final JPanel buttonPanel = new JPanel();

                this.setResizable(true);
                this.setTitle("Show Column Content");
                this.setSize(450, 400);
                this.setLocation(200, 200);

                final JScrollPane scrollTxt = new JScrollPane(this.textArea);
                scrollTxt.setFont(new Font("Dialog", Font.PLAIN, 12));

                final GridBagLayout gridb = new GridBagLayout();
                final GridBagConstraints gbc = new GridBagConstraints();

                buttonPanel.add(this.cancelButton, gbc);

                final JButton jsonButton = new JButton("Format JSON");
                buttonPanel.add(jsonButton, gbc);
                final JButton sqlButton = new JButton("Format SQL");
                buttonPanel.add(sqlButton, gbc);
                final JButton xmlButton = new JButton("Format XML");
                buttonPanel.add(xmlButton, gbc);


                // Both handlers make Cancel the default button, so once Cancel has first taken
                // focus, it stays the default even after focus moves away, and Enter then closes
                // the window.
                this.cancelButton.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusGained(FocusEvent e) {
                                ShowCol.this.rootPane.setDefaultButton(ShowCol.this.cancelButton);
                        }
                        @Override
                        public void focusLost(FocusEvent e) {
                                ShowCol.this.rootPane.setDefaultButton(ShowCol.this.cancelButton);
                        }
                });

                this.cancelButton.addActionListener(e -> dispose());

                // A null selection means nothing is selected, so the whole text is formatted and
                // written back. Otherwise only the selected text is passed to the formatter.
                xmlButton.addActionListener(e -> {
			if (ShowCol.this.textArea.getSelectedText() == null) {
				ShowCol.this.textArea.setText(FormatXML.FormatXML(ShowCol.this.textArea.getText()));
			} else {
				ShowCol.this.textArea.replaceSelection(FormatXML.FormatXML(ShowCol.this.textArea.getSelectedText()));
			}
		});
                jsonButton.addActionListener(e -> {
			if (ShowCol.this.textArea.getSelectedText() == null) {
				ShowCol.this.textArea.setText(formatJSON.formatJSON(ShowCol.this.textArea.getText(), 2));
			} else {
				ShowCol.this.textArea.replaceSelection(formatJSON.formatJSON(ShowCol.this.textArea.getSelectedText(), 2));
			}
		});
                // Unlike the other formatters, this ignores any selection. The text is changed
                // only when DoParse returns true; otherwise it is left as it was.
                sqlButton.addActionListener(e -> {
			final FormSQL2 formSql = new FormSQL2(ShowCol.this.textArea.getText());
                        if (formSql.DoParse()) ShowCol.this.textArea.setText(formSql.GetFormatSQL());
		});

                this.textArea.setText(text);
                // Stops the user from typing. Calls to setText from the format buttons still
                // change the content.
                this.textArea.setEditable(false);

                // Disposing on close frees the frame's resources instead of leaving it hidden,
                // which is what a JFrame does by default.
                this.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent we) {
                                ShowCol.this.dispose();
                        }
                });

                contentPane.setLayout(new BorderLayout());
                contentPane.add(scrollTxt, BorderLayout.CENTER);
                contentPane.add(buttonPanel, BorderLayout.SOUTH);

                // Runs last, so the frame becomes visible only after its content and all its
                // listeners are in place.
                this.show();
        }
}
