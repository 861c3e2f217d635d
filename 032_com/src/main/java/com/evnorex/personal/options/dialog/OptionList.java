/*
 * Shows six checkboxes in a single-selection JList and keeps their ticked state as the values the
 * owning panel reads back. Each row is drawn by returning the stored JCheckBox itself, so clicks
 * and keys never reach the box. mouseClicked and keyTyped therefore toggle it by hand, tell the
 * owner through notifyChanged and repaint. Enter and Escape become ActionEvents whose source is
 * the owner, so the owner's actionPerformed passes them on instead of treating them as its own
 * buttons. The isOptionNSelected getters read the live checkbox state, not the Settings given to
 * the constructor.
 */
package com.evnorex.personal.options.dialog;

import com.evnorex.personal.view.Messages;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

import unnamed.XorStringDecoder;

final class OptionList extends javax.swing.JPanel
		implements KeyListener, MouseListener, ListCellRenderer {
	private static final String OPTION_2_LABEL;
	private static final int OPTION_5_INDEX = 0x05;
	/**
	 * MESSAGES must stay declared above the label fields and the static block. Static initializers
	 * run in textual order, so if it moved below them, the label lookups would see it as null.
	 */
	private static final Messages MESSAGES = Messages.getInstance();
	private javax.swing.JList optionList;
	private static final String OPTION_3_LABEL;
	private OptionsPanel owner;
	private static final int OPTION_0_INDEX = 0x00;
	private static final String OPTION_0_LABEL = MESSAGES.getString(
			XorStringDecoder.decodeXor(""));
	/**
	 * Also used as the array size, so there are exactly six rows, indices 0 to 5, and all of them
	 * fit without scrolling.
	 */
	private static final int VISIBLE_ROW_COUNT = 0x06;
	private static final int OPTION_1_INDEX = 0x01;
	private static final int OPTION_2_INDEX = 0x02;
	private static final String OPTION_5_LABEL;
	private static final int OPTION_4_INDEX = 0x04;
	private static final int OPTION_3_INDEX = 0x03;
	private static final String OPTION_4_LABEL;
	private static final String OPTION_1_LABEL = MESSAGES.getString(
			XorStringDecoder.decodeXor(""));
	static {
		OPTION_2_LABEL = MESSAGES.getString(XorStringDecoder.decodeXor(""));
		OPTION_3_LABEL = MESSAGES.getString(XorStringDecoder.decodeXor(""));
		OPTION_4_LABEL = MESSAGES.getString(XorStringDecoder.decodeXor(""));
		OPTION_5_LABEL = MESSAGES.getString(XorStringDecoder.decodeXor(""));
	}

	/**
	 * Each box starts ticked or not from the matching Settings flag. From then on the boxes, not
	 * settings, hold the state until the dialog copies it back.
	 */
	public OptionList(OptionsPanel owner, Settings settings) {
		javax.swing.JScrollPane pane;

		this.owner = owner;
		this.optionList = new javax.swing.JList();
		Object[] options = new Object[VISIBLE_ROW_COUNT];
		options[OPTION_0_INDEX] = new javax.swing.JCheckBox(
				OPTION_0_LABEL, settings.isOption0Enabled());
		options[OPTION_1_INDEX] = new javax.swing.JCheckBox(
				OPTION_1_LABEL, settings.isOption1Enabled());
		options[OPTION_2_INDEX] = new javax.swing.JCheckBox(
				OPTION_2_LABEL, settings.isOption2Enabled());
		options[OPTION_3_INDEX] = new javax.swing.JCheckBox(
				OPTION_3_LABEL, settings.isOption3Enabled());
		options[OPTION_4_INDEX] = new javax.swing.JCheckBox(
				OPTION_4_LABEL, settings.isOption4Enabled());
		options[OPTION_5_INDEX] = new javax.swing.JCheckBox(
				OPTION_5_LABEL, settings.isOption5Enabled());
		this.optionList.setListData(options);
		this.optionList.setSelectionMode(
				javax.swing.ListSelectionModel.SINGLE_SELECTION);
		this.optionList.setVisibleRowCount(VISIBLE_ROW_COUNT);
		this.optionList.setLayoutOrientation(javax.swing.JList.VERTICAL);
		// Registering this panel as renderer, key listener and mouse listener ties all row drawing
		// and toggling to the methods below.
		this.optionList.setCellRenderer(this);
		this.optionList.addKeyListener(this);
		this.optionList.addMouseListener(this);
		this.setLayout(new javax.swing.BoxLayout(
				this, javax.swing.BoxLayout.Y_AXIS));
		pane = new javax.swing.JScrollPane(this.optionList);
		this.add(pane);
	}

	/**
	 * Casts the model element at a fixed index back to JCheckBox. This relies on the constructor
	 * having filled every slot with one.
	 */
	public boolean isOption1Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_1_INDEX);

		return checkBox.isSelected();
	}

	/**
	 * Both keys build an event whose source is the owner, with a command string decoded at
	 * runtime, and call the owner directly. The command each key carries decides what happens
	 * further up.
	 */
	public void keyPressed(KeyEvent event) {
		ActionEvent actionEvent;

		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			actionEvent = new ActionEvent(this.owner,
					ActionEvent.ACTION_FIRST,
					XorStringDecoder.decodeXor(""));
			this.owner.actionPerformed(actionEvent);
		}
		else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			actionEvent = new ActionEvent(this.owner,
					ActionEvent.ACTION_FIRST,
					XorStringDecoder.decodeXor(""));
			this.owner.actionPerformed(actionEvent);
		}
	}

	public void mouseClicked(MouseEvent event) {
		// locationToIndex returns the row nearest the point, so -1 comes only from an empty list.
		// A click below the last row toggles that last row.
		int selectedIndex = this.optionList.locationToIndex(event.getPoint());
		javax.swing.JCheckBox checkBox;

		if (selectedIndex != -1) {
			checkBox = (javax.swing.JCheckBox)this.optionList.getModel().
					getElementAt(selectedIndex);
			checkBox.setSelected(!checkBox.isSelected());
			this.owner.notifyChanged();
			// Toggling a box fires no list data event, so the repaint is what makes the new tick
			// visible.
			this.repaint();
		}
	}

	public void mouseEntered(MouseEvent event) {}

	public void keyReleased(KeyEvent event) {}

	/**
	 * Ticks every box, then notifies the owner once for the whole batch rather than once per box.
	 */
	public void selectAll() {
		javax.swing.ListModel model = this.optionList.getModel();
		javax.swing.JCheckBox checkBox;

		for (int index = 0; index < model.getSize(); index++) {
			checkBox = (javax.swing.JCheckBox)model.getElementAt(index);
			checkBox.setSelected(true);
		}
		this.owner.notifyChanged();
		this.repaint();
	}

	public boolean isOption0Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_0_INDEX);

		return checkBox.isSelected();
	}

	public void mousePressed(MouseEvent event) {}

	public void keyTyped(KeyEvent event) {
		int index = -1;
		javax.swing.JCheckBox checkBox;

		// Space toggles the row the list has selected. With no selection, getSelectedIndex gives
		// -1 and nothing changes.
		if (event.getKeyChar() == ' ') {
			index = this.optionList.getSelectedIndex();
			if (index != -1) {
				checkBox = (javax.swing.JCheckBox)this.optionList.getModel().
						getElementAt(index);
				checkBox.setSelected(!checkBox.isSelected());
				this.owner.notifyChanged();
				this.repaint();
			}
		}
	}

	public boolean isOption2Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_2_INDEX);

		return checkBox.isSelected();
	}

	public boolean isOption3Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_3_INDEX);

		return checkBox.isSelected();
	}

	public boolean isOption5Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_5_INDEX);

		return checkBox.isSelected();
	}

	public void mouseReleased(MouseEvent event) {}

	public void mouseExited(MouseEvent event) {}

	public Component getListCellRendererComponent(JList list,
			Object element, int index, boolean isSelected, boolean cellHasFocus) {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)element;

		// Highlighting needs both the row's selection and the list's focus, so a selected row in
		// an unfocused list draws in the normal colours. The same JCheckBox instance is changed
		// and returned each time, so its colours stay until that row is rendered again.
		if (isSelected && cellHasFocus) {
			checkBox.setBackground(list.getSelectionBackground());
		}
		else {
			checkBox.setBackground(list.getBackground());
		}
		if (isSelected && cellHasFocus) {
			checkBox.setForeground(list.getSelectionForeground());
		}
		else {
			checkBox.setForeground(list.getForeground());
		}

		return checkBox;
	}

	/**
	 * Mirror of selectAll: clears every box, notifies the owner once and repaints.
	 */
	public void deselectAll() {
		javax.swing.ListModel model = this.optionList.getModel();
		javax.swing.JCheckBox checkBox;

		for (int index = 0; index < model.getSize(); index++) {
			checkBox = (javax.swing.JCheckBox)model.getElementAt(index);
			checkBox.setSelected(false);
		}
		this.owner.notifyChanged();
		this.repaint();
	}

	public boolean isOption4Selected() {
		javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox)
				this.optionList.getModel().getElementAt(OPTION_4_INDEX);

		return checkBox.isSelected();
	}
}
