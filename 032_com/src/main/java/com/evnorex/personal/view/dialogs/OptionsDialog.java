/*
 * A modal dialog that gathers a set of choices into a ChoiceOptions, published through the static
 * field result. showDialog clears result and then shows the dialog. Because the dialog is modal,
 * the call returns only once the dialog closes, and the caller then reads OptionsDialog.result. A
 * null result means the dialog was cancelled or closed without OK. actionPerformed handles all
 * three buttons, choosing its action from the event source.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.core.options.ChoiceOptions;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.layout.PaddedGridLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class OptionsDialog extends BaseDialog
					implements ActionListener
{
	
	JCheckBox extraCheck;
	JCheckBox thirdCheck;
	JCheckBox secondCheck;
	JCheckBox keepCheck;
	JComboBox<String> modeCombo;
	public static ChoiceOptions result;
	JButton cancelButton;
	JComboBox<String> countCombo;
	JButton selectAllButton;
	JButton okButton;
	
	public static void showDialog(Frame parent)
	{
		// Clearing result first means that closing the window without a button leaves null rather
		// than an earlier answer.
		result = null;
		(new OptionsDialog(parent)).setVisible(true);
	}
	
	public OptionsDialog(Frame parent)
	{
		super(parent, Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey("")), true);
		
		final Messages messages = Messages.getInstance();
		Container cp = getContentPane();
		cp.setLayout( new PaddedGridLayout(0, false, true) );
		
		this.setResizable(false);
		
		JPanel panel = new JPanel(new PaddedGridLayout());
		
 		String modes[] = { messages.getString(XorStringDecoder.decodeXorWithCallerKey("")), messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) };
		// There are twenty entries; the entry at index i is stored as count i + 1.
		String linkCounts[] = { XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), 
							  XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), 
							  XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), 
							  XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey(""), XorStringDecoder.decodeXorWithCallerKey("") };
		
		modeCombo = new JComboBox<String>(modes);
		
		selectAllButton = new JButton(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		keepCheck = new JCheckBox(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		thirdCheck = new JCheckBox(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		secondCheck = new JCheckBox(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		extraCheck = new JCheckBox(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		
		countCombo = new JComboBox<String>(linkCounts);
		
		okButton = new JButton(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		cancelButton = new JButton(messages.getString(XorStringDecoder.decodeXorWithCallerKey("")));
		selectAllButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		getRootPane().setDefaultButton(okButton);
		
		panel.add(modeCombo);
		panel.add(selectAllButton);
		panel.add(keepCheck);
		panel.add(thirdCheck);
		panel.add(secondCheck);
		panel.add(extraCheck);
		
             
        JPanel countPanel = new JPanel( new FlowLayout() );
		String cl[] = { messages.getString(XorStringDecoder.decodeXorWithCallerKey("")), messages.getString(XorStringDecoder.decodeXorWithCallerKey("")) }; 
		// Each label is added only when its message lookup returned non-null, so the combo can
		// stand alone.
		if( cl[0] != null )
	        countPanel.add( new JLabel(cl[0] + XorStringDecoder.decodeXorWithCallerKey("")) );
		countPanel.add(countCombo);
		if( cl[1] != null )
	        countPanel.add( new JLabel(XorStringDecoder.decodeXorWithCallerKey("") + cl[1]) );
        panel.add(countPanel);
		
		cp.add(panel);
		panel = new JPanel( new FlowLayout() );
		panel.add(okButton);
		panel.add(cancelButton);
		cp.add(panel);
		
		this.pack();

		this.setLocationRelativeTo(parent);
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		// The three checks are independent ifs; each event source matches at most one button.
		if(ae.getSource().equals(cancelButton))
		{
			result = null;
			this.dispose();
		}
		
		if(ae.getSource().equals(okButton))
		{
			result = new ChoiceOptions();
			// The value is true only when the first of the two modes is selected.
			result.firstMode = (modeCombo.getSelectedIndex() == 0);
			result.keep = keepCheck.isSelected();
			result.third = thirdCheck.isSelected();
			result.second = secondCheck.isSelected();
			result.extra = extraCheck.isSelected();
			// Converts the zero-based index to a one-based count, for example the first entry
			// gives 1 and the twentieth gives 20.
			result.count = countCombo.getSelectedIndex() + 1;
			
			this.dispose();
		}
		
		// Select all ticks only three of the four checkboxes, leaving extraCheck as it was, and
		// the dialog stays open.
		if(ae.getSource().equals(selectAllButton))
		{
			keepCheck.setSelected(true);
			thirdCheck.setSelected(true);
			secondCheck.setSelected(true);
		}
	}
}
