/*
 * Swing window for choosing one file and showing its MD5 checksum. browseFile puts the chosen path
 * into a read-only field. The Generate button passes that path to CheckSumCalculator.getCheckSum
 * and writes the result into the read-only checksum field. It shows a message dialog instead when
 * no file is chosen or the result is null. All components sit in a three-column GridBagLayout:
 * labels in column 0, fields in column 1, Browse in column 2.
 */
package com.valrotra.checksumcalculator;

import com.valrotra.checkSum.CheckSumCalculator;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class Main extends JFrame {


	private static final long serialVersionUID = -187587026531459533L;
	private JPanel contentPane;
	/**
	 * Holds the absolute path picked in browseFile; since it is not editable, the chooser is the
	 * only way to fill it.
	 */
	private JTextField textField;
	/**
	 * Shows the latest checksum. A later failed run clears it and shows a dialog.
	 */
	private JTextField textFieldCheckSum;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread, where Swing components must
		// be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Main frame = new Main();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Main() {
		setTitle("CheckSum Generator"); 
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		setResizable(false);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		GridBagLayout gbl_contentPane = new GridBagLayout();
		gbl_contentPane.columnWidths = new int[]{0, 0, 0};
		gbl_contentPane.rowHeights = new int[]{0, 0, 0};
		// Only column 1 has weight, so the path and checksum fields take all extra width while the
		// labels and the Browse button keep their preferred sizes.
		gbl_contentPane.columnWeights = new double[]{0.0, 1.0, 0.0};
		gbl_contentPane.rowWeights = new double[]{0.0, 0.0, 0.0};
		contentPane.setLayout(gbl_contentPane);
		
		JLabel lblInputFile = new JLabel("Input File:");  // Input model will be file
		GridBagConstraints gbc_lblInputFile = new GridBagConstraints();
		gbc_lblInputFile.ipady = 1;
		gbc_lblInputFile.ipadx = 1;
		gbc_lblInputFile.anchor = GridBagConstraints.WEST;
		gbc_lblInputFile.insets = new Insets(5, 5, 5, 5);
		gbc_lblInputFile.gridx = 0;
		gbc_lblInputFile.gridy = 0;
		contentPane.add(lblInputFile, gbc_lblInputFile);
		
		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.ipady = 1;
		gbc_textField.ipadx = 1;
		gbc_textField.insets = new Insets(5, 5, 5, 5);
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 0;
		textField.setEditable(false);
		textField.setDisabledTextColor(Color.BLACK);
		contentPane.add(textField, gbc_textField);
		textField.setColumns(10);
		
		JButton btnBrowse = new JButton("Browse");
		GridBagConstraints gbc_btnBrowse = new GridBagConstraints();
		gbc_btnBrowse.ipady = 1;
		gbc_btnBrowse.ipadx = 1;
		gbc_btnBrowse.insets = new Insets(5, 5, 5, 0);
		gbc_btnBrowse.gridx = 2;
		gbc_btnBrowse.gridy = 0;
		contentPane.add(btnBrowse, gbc_btnBrowse);
		btnBrowse.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent ae) {
				browseFile();
			}		 
		});
		
		JButton btnGenerateCheckSum = new JButton("Generate Check Sum");
		GridBagConstraints gbc_btnGenerateCheckSum = new GridBagConstraints();
		gbc_btnGenerateCheckSum.ipady = 1;
		gbc_btnGenerateCheckSum.ipadx = 1;
		gbc_btnGenerateCheckSum.insets = new Insets(5, 5, 5, 5);
		gbc_btnGenerateCheckSum.gridx = 1;
		gbc_btnGenerateCheckSum.gridy = 1;
		contentPane.add(btnGenerateCheckSum, gbc_btnGenerateCheckSum);
		btnGenerateCheckSum.addActionListener(new ActionListener() {
			// chckSm belongs to the listener object, so one field serves every click; each click
			// with a path overwrites it.
			String chckSm = null;
			
			@Override
			public void actionPerformed(ActionEvent ae) {
				// The file is read and hashed on the event thread, so the window does not respond
				// until a large file is done.
				CheckSumCalculator csc = new CheckSumCalculator();
				// An empty path field means nothing has been chosen yet, because only browseFile
				// sets its text.
				if (!textField.getText().equals("")) {
					chckSm = csc.getCheckSum(textField.getText());
					// A null checksum comes from a file that could not be read.
					if (chckSm != null) {
						textFieldCheckSum.setText(chckSm);
					} else {
						textFieldCheckSum.setText("");
						JOptionPane.showMessageDialog(contentPane, "Checksum is blank.");	
					}

				} else {
					JOptionPane.showMessageDialog(contentPane, "Input File is blank. Select any file.");
				}

			} 
		});
		
		JLabel lblChecksum = new JLabel("Checksum:");
		GridBagConstraints gbc_lblChecksum = new GridBagConstraints();
		gbc_lblChecksum.anchor = GridBagConstraints.EAST;
		gbc_lblChecksum.ipady = 1;
		gbc_lblChecksum.ipadx = 1;
		gbc_lblChecksum.insets = new Insets(5, 5, 5, 5);
		gbc_lblChecksum.gridx = 0;
		gbc_lblChecksum.gridy = 2;
		contentPane.add(lblChecksum, gbc_lblChecksum);
		
		textFieldCheckSum = new JTextField();
		textFieldCheckSum.setEditable(false);
		GridBagConstraints gbc_textFieldCheckSum = new GridBagConstraints();
		gbc_textFieldCheckSum.ipady = 1;
		gbc_textFieldCheckSum.ipadx = 1;
		// Spanning two columns puts the checksum field under both the path field and the Browse
		// button, which leaves room for the 32-character hex digest.
		gbc_textFieldCheckSum.gridwidth = 2;
		gbc_textFieldCheckSum.anchor = GridBagConstraints.WEST;
		gbc_textFieldCheckSum.insets = new Insets(5, 5, 5, 5);
		gbc_textFieldCheckSum.fill = GridBagConstraints.HORIZONTAL;
		gbc_textFieldCheckSum.gridx = 1;
		gbc_textFieldCheckSum.gridy = 2;
		contentPane.add(textFieldCheckSum, gbc_textFieldCheckSum);
		textFieldCheckSum.setDisabledTextColor(Color.BLACK);
		// Without a border the result looks like a label, but its text can still be selected and
		// copied.
		textFieldCheckSum.setBorder(null);
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private void browseFile() {
		File file = null;
		JFileChooser jfc = new JFileChooser();
		jfc.setMultiSelectionEnabled(false);
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status = jfc.showOpenDialog(contentPane);
		// Cancelling or closing the chooser leaves the previous path unchanged.
		if (status == JFileChooser.APPROVE_OPTION) {
			file = jfc.getSelectedFile();
			textField.setText(file.getAbsolutePath());
		}

	}

}
