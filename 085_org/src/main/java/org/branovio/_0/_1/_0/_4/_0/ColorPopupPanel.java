/*
 * Builds a popup panel with a table listing each ThemeColor's settings key and RGB text, above a
 * strip of two buttons. The constructor calls lazy getters that each build their child once.
 * getScrollPane calls getTable, so the table exists before the scroll pane wraps it. Clicks on the
 * table go to a PickColorListener tied to this panel, and selectedGroupOf gives other classes in
 * the package the group on the selected row. The left button reloads the default color settings
 * and the right one saves them.
 */
package org.branovio._0._1._0._4._0;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ScrollPaneWidget;
import org.branovio._0._2.ButtonWidget;
import org.branovio._0._2.BoundTable;

/**
 * Popup listing every color group in a table, with two buttons below it.
 */
public class ColorPopupPanel extends PanelWidget implements org.branovio._0._1.ClientStyle {
	/**
	 * The table area sits at the panel's origin, and the button strip is placed just under it, at
	 * y = 280.
	 */
	public static final Rectangle DEFAULT_BOUNDS = new Rectangle(0, 0, 470, 280);
	public static final Optional<String> OFF_TEXT = Optional.of(decode(""));
	public static final Optional<String> ON_TEXT = Optional.of(decode(""));
	private ScrollPaneWidget scrollPane;
	private ButtonWidget offButton, onButton;
	private BoundTable table;
	private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode("") };


	public ColorPopupPanel() {
		super(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());

		setBounds(org.branovio._0._1._0._4.SettingsPopup.SMALL_BOUNDS);
		setBorder(LINE_BORDER);
		// With no layout manager, each child is placed only by the setBounds call in its getter.
		setLayout(null);
		add(getScrollPane());
		add(getOffButton());
		add(getOnButton());
	}

	public ScrollPaneWidget getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new ScrollPaneWidget(getTable(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
			PickColorListener handler = new PickColorListener(this);
			scrollPane.setBorder(LINE_BORDER);
			scrollPane.setBounds(DEFAULT_BOUNDS);
			org.branovio._0._2._2.TableClickHandler wrapper = new org.branovio._0._2._2.TableClickHandler(getTable(), handler);
			// The viewport is set to what TableClickHandler.onClicks(1) returns for the table
			// paired with the listener.
			scrollPane.setViewportView(wrapper.onClicks(1));
		}
		return scrollPane;
	}

	/**
	 * Built once. With the 470 by 280 table bounds, this button sits at x = 235, y = 280 and is
	 * 235 wide and 25 high.
	 */
	public ButtonWidget getOnButton() {
		if (onButton == null) {
			onButton = new ButtonWidget(ON_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
					org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
			// Right half of the strip below the table
			onButton.setBounds(DEFAULT_BOUNDS.x + DEFAULT_BOUNDS.width / 2, DEFAULT_BOUNDS.y + DEFAULT_BOUNDS.height, DEFAULT_BOUNDS.width / 2, 25);
			WIDGET_FONT.ifPresent(onButton::setFont);
			onButton.setBorder(LINE_BORDER);
			onButton.setContentAreaFilled(true);
			onButton.setBorderPainted(true);
			onButton.addActionListener(ColorPopupPanel::handleOn);
		}
		return onButton;
	}

	/**
	 * Built once. It mirrors the on button at x = 0, y = 280, with the same 235 by 25 size.
	 */
	public ButtonWidget getOffButton() {
		if (offButton == null) {
			offButton = new ButtonWidget(OFF_TEXT, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
					org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
			// Left half of the strip below the table
			offButton.setBounds(DEFAULT_BOUNDS.x, DEFAULT_BOUNDS.y + DEFAULT_BOUNDS.height, DEFAULT_BOUNDS.width / 2, 25);
			WIDGET_FONT.ifPresent(offButton::setFont);
			offButton.setBorder(LINE_BORDER);
			offButton.setContentAreaFilled(true);
			offButton.setBorderPainted(true);
			offButton.addActionListener(ColorPopupPanel::handleOff);
		}
		return offButton;
	}

	public BoundTable getTable() {
		if (table == null) {
			table = new ColorGroupTable(this, createModel(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
					org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
			table.setBorder(LINE_BORDER);
			table.setRowSelectionAllowed(true);
		}
		return table;
	}

	/**
	 * Returns the ThemeColor whose toString equals column 0 of the selected row, or UNKNOWN when
	 * the cell is null or nothing matches.
	 */
	private org.branovio._0._1._2._0.ThemeColor findSelectedGroup() {
		org.branovio._0._1._2._0.ThemeColor group = org.branovio._0._1._2._0.ThemeColor.UNKNOWN;
		// The selected view row is converted to a model row, so the lookup reads the right data
		// even if the table view is sorted or filtered.
		Object value = getTable().getModel().getValueAt(getTable().convertRowIndexToModel(getTable().getSelectedRow()), 0);
		String last = value == null ? "" : value.toString();

		// The first constant in declaration order whose text matches wins.
		for (org.branovio._0._1._2._0.ThemeColor cg : org.branovio._0._1._2._0.ThemeColor.values()) {
			if (last.equals(cg.toString())) {
				group = cg;
				break;
			}
		}
		return group;
	}

	/**
	 * Builds a fresh two-column model with one row per ThemeColor in declaration order. Column 0
	 * holds the group's settings key, or STRINGS[2] when the group or its key is absent.
	 */
	public static TableModel createModel() {
		DefaultTableModel model = new DefaultTableModel(new Object[] { STRINGS[1], STRINGS[3] }, 0);
		org.branovio._0._1._2._0.ThemeColor[] groups = org.branovio._0._1._2._0.ThemeColor.values();
		for (org.branovio._0._1._2._0.ThemeColor group : groups) {
			// STRINGS[0] is the format, given the red, green and blue components as ints from 0 to
			// 255.
			String text = String.format(STRINGS[0], getColor(group).getRed(), getColor(group).getGreen(), getColor(group).getBlue());
			model.addRow(new Object[] { group.getColorGroup().flatMap(org.branovio._0._2._0._0._1.ColorGroup::getSettingsKey).orElse(STRINGS[2]), text });
		}
		return model;
	}

	/**
	 * Falls back to NO_GROUP_COLOR when the ThemeColor has no color group or the group has no
	 * color, so createModel never calls a component getter on null.
	 */
	private static Color getColor(org.branovio._0._1._2._0.ThemeColor group) {
		return group.getColorGroup().flatMap(org.branovio._0._2._0._0._1.ColorGroup::getColor).orElse(NO_GROUP_COLOR);
	}

	/**
	 * Handler for the off button: it reloads the default color settings and ignores the event.
	 */
	private static void handleOff(ActionEvent e) {
		org.branovio._0._1._2._0.ColorSettings.loadDefaultSettings();
	}

	/**
	 * Handler for the on button: it saves the current color settings and ignores the event.
	 */
	private static void handleOn(ActionEvent e) {
		org.branovio._0._1._2._0.ColorSettings.saveSettings();
	}

	/**
	 * Gives code elsewhere in the package access to the private selected-row lookup.
	 */
	static org.branovio._0._1._2._0.ThemeColor selectedGroupOf(ColorPopupPanel panel) {
		return panel.findSelectedGroup();
	}

	// Strings are stored masked with a repeating five-character XOR key
	private static String decode(String masked) {
		// Each char is XORed with a key chosen by its index mod 5, so running decode on its own
		// output returns the input.
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 115;
					break;
				case 1:
					key = 45;
					break;
				case 2:
					key = 75;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 89;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// The result is interned, so equal decoded texts share one String instance.
		return new String(chars).intern();
	}
}
