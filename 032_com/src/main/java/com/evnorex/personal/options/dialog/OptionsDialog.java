/*
 * Runs a modal options dialog over the main window. show loads the current Settings, builds an
 * OptionsForm and an ActionBar, places the dialog near the anchor node and blocks until it is
 * disposed. The action bar is kept in step with form.isInputValid when fields change.
 * actionPerformed either copies all six option flags and six field values from the form into the
 * settings and marks the dialog saved, or simply closes it. Callers read the outcome afterwards
 * through isSaved and the getters, which need show to have run, because settings and form are null
 * until then.
 */
package com.evnorex.personal.options.dialog;

import com.evnorex.core.records.RecordItem;
import com.evnorex.common.ui.WindowUtils;
import com.evnorex.personal.ui.panel.NodePanel;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

public final class OptionsDialog implements KeyListener, ActionListener {
	protected OptionsForm form;
	protected JDialog dialog;
	protected static final String TITLE = Messages.getInstance().getString(
			XorStringDecoder.decodeXor(""));
	protected MainWindow frame;
	protected Settings settings;
	protected boolean saved;
	protected NodePanel anchor;
	protected ActionBar actionBar;

	public RecordItem getSettings() {
		return settings.getRecordItem();
	}

	public void keyTyped(KeyEvent event) {}

	public boolean isOption1Selected() {
		return form.isOption1Selected();
	}

	/**
	 * Enter is ignored while a JButton has focus, so only Escape, and Enter from other components,
	 * become commands here. The decoded command string decides whether actionPerformed saves or
	 * closes.
	 */
	public void keyPressed(KeyEvent event) {
		ActionEvent actionEvent;

		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			if (!(event.getSource() instanceof JButton)) {
				actionEvent = new ActionEvent(
						event.getSource(), ActionEvent.ACTION_FIRST,
						XorStringDecoder.decodeXor(""));
				this.actionPerformed(actionEvent);
			}
		}
		else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			actionEvent = new ActionEvent(
					event.getSource(), ActionEvent.ACTION_FIRST,
					XorStringDecoder.decodeXor(""));
			this.actionPerformed(actionEvent);
		}
	}

	public boolean isOption5Selected() {
		return form.isOption5Selected();
	}

	public boolean isOption0Selected() {
		return form.isOption0Selected();
	}

	public boolean isSaved() {
		return this.saved;
	}

	public void refreshButtons() {
		if (form.isInputValid()) {
			actionBar.markValid();
		}
		else {
			actionBar.markInvalid();
		}
	}

	/**
	 * Only typing in a JTextField is checked for a change in validity; key releases from other
	 * sources leave the action bar as it is.
	 */
	public void keyReleased(KeyEvent event) {
		if (event.getSource() instanceof JTextField) {
			if (form.isInputValid()) {
				actionBar.markValid();
			}
			else {
				actionBar.markInvalid();
			}
		}
	}

	public String getSummary() {
		return new SettingsText(settings).getSummary();
	}

	public boolean isOption2Selected() {
		return form.isOption2Selected();
	}

	public boolean isOption3Selected() {
		return form.isOption3Selected();
	}

	public void show() {
		this.dialog = new JDialog(this.frame.getFrame(),
				TITLE,
				true);
		// Settings are fetched, and saved is reset, on every show, so a reused dialog starts from
		// the current settings and unsaved.
		this.settings = Settings.getCurrent();
		this.form = new OptionsForm(this.frame, this, this.settings, this.dialog);
		
		this.actionBar = new ActionBar(this);
		this.saved = false;
		if (form.isInputValid()) {
			actionBar.markValid();
		} else {
			actionBar.markInvalid();
		}
		
		JPanel content = new JPanel();
		content.setLayout(new BorderLayout());
		content.setOpaque(true);
		
		content.add(form, XorStringDecoder.decodeXor(""));
		content.add(actionBar, XorStringDecoder.decodeXor(""));
		dialog.setContentPane(content);
		// pack must come before the placement below, since content has no size until it has been
		// laid out.
		dialog.pack();
		
		// centre the dialog horizontally on the anchor, near its top edge
		Rectangle bounds;
		bounds = this.anchor.getBounds();
		Point triLocation = bounds.getLocation();
		// For anchor bounds x=100, y=50, width 400 and height 320, the point becomes (300, 70).
		// With content 200 by 100 it then moves to (200, 20), which puts the dialog's centre one
		// sixteenth of the way down the anchor.
		triLocation.x += bounds.width / 2;
		triLocation.y += bounds.height / 16;
		bounds = content.getBounds();
		triLocation.x -= bounds.width / 2;
		triLocation.y -= bounds.height / 2;
		// The anchor's bounds are in its parent's coordinates, so the point is converted from the
		// parent rather than from the anchor itself.
		SwingUtilities.convertPointToScreen(triLocation, anchor.getParent());
		dialog.setLocation(triLocation);
		WindowUtils.ensureOnScreen(dialog);
		// Because the dialog is modal, setVisible blocks until actionPerformed disposes it.
		dialog.setVisible(true);
	}

	public boolean isOption4Selected() {
		return form.isOption4Selected();
	}

	public String getDetails() {
		return new SettingsText(settings).getDetails();
	}

	public OptionsDialog(MainWindow frame, NodePanel node) {
		this.frame = frame;
		this.anchor = node;
		this.dialog = null;
		this.settings = null;
		this.form = null;
		this.actionBar = null;
		this.saved = false;
	}

	public void actionPerformed(ActionEvent event) {
		if (event!=null) {
			if (event.getActionCommand().equals(XorStringDecoder.decodeXor("")))
			{
				// If the form is invalid, the dialog stays open and nothing is written.
				if (this.form.isInputValid()) {
					this.settings.setOption0Enabled(this.form.isOption0Selected());
					this.settings.setOption2Enabled(this.form.isOption2Selected());
					this.settings.setOption5Enabled(this.form.isOption5Selected());
					this.settings.setOption1Enabled(this.form.isOption1Selected());
					this.settings.setOption4Enabled(this.form.isOption4Selected());
					this.settings.setOption3Enabled(this.form.isOption3Selected());
					this.settings.setField0Value(this.form.getField0Value());
					this.settings.setField1Value(this.form.getField1Value());
					this.settings.setField2Value(this.form.getField2Value());
					this.settings.setField3Value(this.form.getField3Value());
					this.settings.setField4Value(this.form.getField4Value());
					this.settings.setField5Value(this.form.getField5Value());
					// The form gets the settings' timestamp only after all the setters have run,
					// so it shows the value those setters left.
					this.form.setLastModified(this.settings.getLastModified());
					this.saved = true;
					this.dialog.dispose();
				}
			}
			else if (event.getActionCommand().equals(XorStringDecoder.decodeXor(""))) {
				this.dialog.dispose();
			}
		}
	}

	public Date getLastModified() {
		return this.settings.getLastModified();
	}
}
