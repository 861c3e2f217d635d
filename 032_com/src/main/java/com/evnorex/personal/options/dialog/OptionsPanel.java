/*
 * Lays out the option list beside the select-all and deselect-all buttons and passes events
 * between that list and the owning form. Presses of those buttons call selectAll or deselectAll on
 * the list. Any other ActionEvent reaching actionPerformed, including the ones the list and Escape
 * create, goes to the form. Single-box changes come back through notifyChanged as optionsChanged
 * on the form, and the getters just read the list.
 */
package com.evnorex.personal.options.dialog;

import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class OptionsPanel extends javax.swing.JPanel
		implements KeyListener, ActionListener {
	private static final Messages MESSAGES = Messages.getInstance();
	private OptionList optionList;
	private javax.swing.JButton deselectAllButton;
	private static final String SELECT_ALL_LABEL = MESSAGES.getString(
			XorStringDecoder.decodeXor(""));
	private javax.swing.JButton selectAllButton;
	private static final String DESELECT_ALL_LABEL = MESSAGES.getString(
			XorStringDecoder.decodeXor(""));
	private OptionsForm owner;

	public OptionsPanel(OptionsForm owner, Settings settings) {
		this.owner = owner;
		this.optionList = new OptionList(this, settings);
		this.selectAllButton = new javax.swing.JButton(SELECT_ALL_LABEL);
		this.deselectAllButton = new javax.swing.JButton(DESELECT_ALL_LABEL);
		this.selectAllButton.addKeyListener(this);
		this.selectAllButton.addActionListener(this);
		this.deselectAllButton.addKeyListener(this);
		this.deselectAllButton.addActionListener(this);
		// Both buttons take the size of whichever has the larger preferred width, height included.
		// Fixing minimum and maximum to that size keeps BoxLayout from sizing them differently.
		Dimension prefsAll = this.selectAllButton.getPreferredSize();
		Dimension prefsNone = this.deselectAllButton.getPreferredSize();
		Dimension prefs = prefsAll;
		if (prefsNone.width > prefs.width) {
			prefs = prefsNone;
		}
		this.selectAllButton.setPreferredSize(prefs);
		this.selectAllButton.setMinimumSize(prefs);
		this.selectAllButton.setMaximumSize(prefs);
		this.deselectAllButton.setPreferredSize(prefs);
		this.deselectAllButton.setMinimumSize(prefs);
		this.deselectAllButton.setMaximumSize(prefs);
		JPanel listPane = new JPanel();
		listPane.setLayout(new BoxLayout(listPane, BoxLayout.Y_AXIS));
		listPane.add(optionList);
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.Y_AXIS));
		buttonPane.add(this.selectAllButton);
		// Ten-pixel gap between the two buttons; a matching ten-pixel strut in bottomPane sits to
		// the left of the button column.
		buttonPane.add(Box.createRigidArea(new Dimension(0, 10)));
		buttonPane.add(this.deselectAllButton);
		JPanel topPane = new JPanel();
		topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));
		topPane.add(listPane);
		JPanel bottomPane = new JPanel();
		bottomPane.setLayout(new BoxLayout(bottomPane, BoxLayout.X_AXIS));
		bottomPane.add(Box.createRigidArea(new Dimension(10, 0)));
		bottomPane.add(buttonPane);
		JPanel musterPanel = new JPanel();
		musterPanel.setLayout(new BorderLayout());
		musterPanel.add(topPane, XorStringDecoder.decodeXor(""));
		JPanel cellPanel = new JPanel();
		cellPanel.setLayout(new BorderLayout());
		cellPanel.add(bottomPane, XorStringDecoder.decodeXor(""));
		this.setLayout(new BorderLayout());
		this.add(musterPanel, XorStringDecoder.decodeXor(""));
		this.add(cellPanel, XorStringDecoder.decodeXor(""));
	}

	@Override
	public void keyReleased(KeyEvent event) {
	}

	/**
	 * Routing is by event source. The two buttons act on the list directly, while events whose
	 * source is this panel, as built by keyPressed and by OptionList for Enter and Escape, match
	 * neither button and go to the owner form.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = null;
		source = event.getSource();
		if (source==null) {
			return;
		}
		if (source.equals(this.selectAllButton)) {
			optionList.selectAll();
		} else if (source.equals(this.deselectAllButton)) {
			optionList.deselectAll();
		}
		else {
			owner.actionPerformed(event);
		}
	}

	public boolean isOption0Selected() {
		return this.optionList.isOption0Selected();
	}

	public boolean isOption3Selected() {
		return this.optionList.isOption3Selected();
	}

	public void keyPressed(KeyEvent event) {
		ActionEvent actionEvent;

		// Only Escape is handled; Enter on a focused button is not turned into an event here.
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			actionEvent = new ActionEvent(
					this, ActionEvent.ACTION_FIRST, XorStringDecoder.decodeXor(
"")
			);
			this.actionPerformed(actionEvent);
		}
	}

	public boolean isOption4Selected() {
		return this.optionList.isOption4Selected();
	}

	public boolean isOption5Selected() {
		return this.optionList.isOption5Selected();
	}

	public void keyTyped(KeyEvent event) {
	}

	public boolean isOption1Selected() {
		return this.optionList.isOption1Selected();
	}

	public boolean isOption2Selected() {
		return this.optionList.isOption2Selected();
	}

	/**
	 * Called by the list after every toggle, selectAll and deselectAll, so the form can respond to
	 * option changes.
	 */
	public void notifyChanged() {
		this.owner.optionsChanged(
				);
	}
}
