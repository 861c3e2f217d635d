package com.evnorex.personal.view.dialogs;

import com.evnorex.core.data.DataEvent;
import com.evnorex.common.theme.ThemePalette;
import com.evnorex.core.util.StringUtil;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.app.data.ConfigWriter;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.data.settings.AppSettings;
import com.evnorex.personal.data.settings.ProfileStore;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.platform.mac.MacIntegration;
import com.evnorex.personal.system.SystemIntegration;
import com.evnorex.personal.shortcuts.ShortcutTableModel;
import com.evnorex.personal.ui.panel.options.PanelFactory;
import com.evnorex.personal.util.FontUtil;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.action.ItemLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

import unnamed.XorStringDecoder;

public final class PreferencesDialog2 extends JDialog {
	private static final Dimension wideGap;
	private static final Dimension smallGap = new Dimension(5, 5);

	private JPanel createDisplayPanel() {
		JPanel dialogContent;
		(dialogContent = new JPanel()).setLayout(new BoxLayout(
				dialogContent, BoxLayout.Y_AXIS));
		dialogContent.add(Box.createVerticalStrut(20));
		dialogContent.add(Box.createGlue());
		JPanel optionsPanel1;
		(optionsPanel1 = new JPanel()).setLayout(new BoxLayout(optionsPanel1,
				BoxLayout.Y_AXIS));
		optionsPanel1
				.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
						XorStringDecoder.decodeXorWithCallerKey(""))));
		final Box columns = Box.createHorizontalBox();
		Box column = Box.createVerticalBox();
		Box row = Box.createHorizontalBox();
		final JCheckBox compactBox;
		(compactBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs.isCompactDisplay());
		compactBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setCompactDisplay(compactBox.isSelected());
			}
		});
		row.add(compactBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox iconsBox;
		(iconsBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.showIcons);
		iconsBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showIcons = iconsBox.isSelected();
			}
		});
		row.add(iconsBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox labelsBox;
		(labelsBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.showLabels);
		labelsBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showLabels = labelsBox.isSelected();
			}
		});
		row.add(labelsBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox tooltipsBox;
		(tooltipsBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.showTooltips);
		tooltipsBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showTooltips = tooltipsBox.isSelected();
			}
		});
		row.add(tooltipsBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox typesBox;
		(typesBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.showTypes);
		typesBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showTypes = typesBox.isSelected();
			}
		});
		row.add(typesBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox tagsBox;
		(tagsBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.this.settings.showTags)).addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showTags = tagsBox.isSelected();
			}
		});
		row.add(tagsBox);
		row.add(Box.createGlue());
		column.add(row);
		columns.add(column);
		columns.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		column = Box.createVerticalBox();
		row = Box.createHorizontalBox();
		final JCheckBox shadowsBox;
		(shadowsBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.showShadows);
		shadowsBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showShadows = shadowsBox.isSelected();
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		row.add(shadowsBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox linksBox;
		(linksBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.isShowLinks());
		linksBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.setShowLinks(linksBox.isSelected());
			}
		});
		row.add(linksBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox animationBox;
		(animationBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.isAnimationEnabled());
		animationBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.setAnimationEnabled(animationBox.isSelected());
				if (PreferencesDialog2.this.mainWindow.displayed) {
					if (PreferencesDialog2.this.settings.isAnimationEnabled()) {
						PreferencesDialog2.this.mainWindow.getAnimator().start();
					} else {
						PreferencesDialog2.this.mainWindow.getAnimator().stop();
					}
					PreferencesDialog2.this.mainWindow.repaint();
				}
			}
		});
		row.add(animationBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox countsBox;
		(countsBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.this.settings.showCounts)).addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showCounts = countsBox.isSelected();
			}
		});
		row.add(countsBox);
		row.add(Box.createGlue());
		column.add(row);
		row = Box.createHorizontalBox();
		final JCheckBox datesBox;
		(datesBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.this.settings.showDates)).addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.showDates = datesBox.isSelected();
			}
		});
		row.add(datesBox);
		row.add(Box.createGlue());
		column.add(row);
		columns.add(column);
		optionsPanel1.add(columns);
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox<String> orderCombo = new JComboBox<>();
		final String[] orderItems = {
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")) };
		orderCombo.setModel(new DefaultComboBoxModel<>(orderItems));
		orderCombo.setSelectedIndex(PreferencesDialog2.this.settings.reverseOrder ? 1 : 0);
		orderCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				PreferencesDialog2.this.settings.reverseOrder = orderCombo.getSelectedIndex() == 1;
			}
		});
		orderCombo.setMinimumSize(orderCombo.getPreferredSize());
		orderCombo.setMaximumSize(orderCombo.getPreferredSize());
		row.add(orderCombo);
		row.add(Box.createHorizontalStrut(30));
		row.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox<String> styleCombo = new JComboBox<>();
		final String[] styleItems = {
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")) };
		styleCombo.setModel(new DefaultComboBoxModel<>(styleItems));
		styleCombo.setSelectedIndex(PreferencesDialog2.this.prefs.getFlag(44) ? 0 : 1);
		styleCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				PreferencesDialog2.this.prefs.setFlag(44,
						styleCombo.getSelectedIndex() == 0);
			}
		});
		styleCombo.setMinimumSize(styleCombo.getPreferredSize());
		styleCombo.setMaximumSize(styleCombo.getPreferredSize());
		row.add(styleCombo);
		row.add(Box.createGlue());
		optionsPanel1.add(row);
		if (Environment.isWindows()) {
			(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
			row.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
					.decodeXorWithCallerKey(""))));
			row.add(Box.createHorizontalStrut(10));
			final JComboBox<String> rendererCombo = new JComboBox<>();
			final String[] items = {
					PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
					PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")) };
			rendererCombo.setModel(new DefaultComboBoxModel<>(items));
			rendererCombo.setSelectedIndex(PreferencesDialog2.this.settings.getRenderer()
					.equals(XorStringDecoder.decodeXorWithCallerKey("")) ? 0 : 1);
			rendererCombo.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(final ItemEvent e) {
					if (rendererCombo.getSelectedIndex() == 0) {
						PreferencesDialog2.this.settings
								.setRenderer(XorStringDecoder.decodeXorWithCallerKey(""));
					} else {
						PreferencesDialog2.this.settings
								.setRenderer(XorStringDecoder.decodeXorWithCallerKey(""));
					}
				}
			});
			rendererCombo.setMinimumSize(rendererCombo.getPreferredSize());
			rendererCombo.setMaximumSize(rendererCombo.getPreferredSize());
			row.add(rendererCombo);
			row.add(Box.createGlue());
			optionsPanel1.add(row);
		}
		dialogContent.add(optionsPanel1);
		dialogContent.add(Box.createGlue());
		final JPanel optionsPanel2;
		(optionsPanel2 = new JPanel()).setLayout(new BoxLayout(optionsPanel2,
				BoxLayout.X_AXIS));
		optionsPanel2.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		(optionsPanel1 = new JPanel()).setLayout(new BoxLayout(
				optionsPanel1, BoxLayout.Y_AXIS));
		row = Box.createHorizontalBox();
		final JCheckBox expandBox;
		(expandBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.autoExpand);
		expandBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.autoExpand = expandBox.isSelected();
			}
		});
		row.add(expandBox);
		row.add(Box.createGlue());
		optionsPanel1.add(row);
		if (Environment.isWindows()) {
			row = Box.createHorizontalBox();
			final JCheckBox nativeDialogsBox;
			(nativeDialogsBox = new JCheckBox(PreferencesDialog2.messages
					.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.useNativeDialogs);
			nativeDialogsBox.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					PreferencesDialog2.this.settings.useNativeDialogs = nativeDialogsBox.isSelected();
				}
			});
			row.add(nativeDialogsBox);
			row.add(Box.createGlue());
			optionsPanel1.add(row);
		}
		row = Box.createHorizontalBox();
		final JCheckBox confirmBox;
		(confirmBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.confirmDelete);
		confirmBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.confirmDelete = confirmBox.isSelected();
			}
		});
		row.add(confirmBox);
		row.add(Box.createGlue());
		optionsPanel1.add(row);
		optionsPanel2.add(optionsPanel1);
		(optionsPanel1 = new JPanel()).setLayout(new BoxLayout(optionsPanel1,
				BoxLayout.Y_AXIS));
		row = Box.createHorizontalBox();
		final JCheckBox collapseBox;
		(collapseBox = new JCheckBox(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.autoCollapse);
		collapseBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.autoCollapse = collapseBox.isSelected();
			}
		});
		row.add(collapseBox);
		row.add(Box.createGlue());
		optionsPanel1.add(row);
		(row = Box.createHorizontalBox()).add(new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox<String> layoutCombo = new JComboBox<>();
		final String[] layoutItems = {
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")) };
		layoutCombo.setModel(new DefaultComboBoxModel<>(layoutItems));
		layoutCombo.setSelectedIndex(PreferencesDialog2.this.settings.getLayoutMode());
		layoutCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (layoutCombo.getSelectedIndex() == 0) {
					PreferencesDialog2.this.settings.setLayoutMode(0);
				} else {
					PreferencesDialog2.this.settings.setLayoutMode(1);
				}
			}
		});
		layoutCombo.setMinimumSize(layoutCombo.getPreferredSize());
		layoutCombo.setMaximumSize(layoutCombo.getPreferredSize());
		row.add(layoutCombo);
		row.add(Box.createGlue());
		optionsPanel1.add(row);
		optionsPanel2.add(Box.createGlue());
		optionsPanel2.add(optionsPanel1);
		dialogContent.add(Box.createVerticalStrut(20));
		dialogContent.add(optionsPanel2);
		dialogContent.add(Box.createVerticalStrut(100));
		dialogContent.add(Box.createGlue());
		return dialogContent;
	}

	private JPanel createColorListPanel() {
		JPanel panel;
		(panel = new JPanel()).setLayout(new BorderLayout(10, 10));
		final Vector<ColorEntry> colorList = new Vector<ColorEntry>();
		for (int n = 0; n < ThemePalette.COLOR_KEYS.length; n++) {
			String label;
			if ((label = ThemePalette.COLOR_KEYS[n]).length() > 0
					&& (label = PreferencesDialog2.messages.text(label.replaceAll(XorStringDecoder.decodeXorWithCallerKey(""),
							XorStringDecoder.decodeXorWithCallerKey("")))) != null) {
				ColorEntry ce = new ColorEntry(n, label,
						PreferencesDialog2.this.prefs.getColor(n));
				colorList.add(ce);
			}
		}
		final JList colorList2 = new JList();
		Collections.sort((List) colorList);
		colorList2.setListData(colorList);
		final int colorCount;
		colorCount = colorList.size();
		final ColorCellRenderer listRenderer = new ColorCellRenderer();
		colorList2.setCellRenderer(listRenderer);
		colorList2.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent mouse) {
				super.mousePressed(mouse);
				final Rectangle cellBounds = colorList2.getCellBounds(0, 0);
				// clicks below the last entry are ignored
				if (mouse.getY() / cellBounds.height >= colorCount) {
					return;
				}
				final ColorEntry selected;
				selected = (ColorEntry) colorList2.getSelectedValue();
				final int n;
				n = colorList2.getSelectedIndex();
				final ColorChooserDialog dialog;
				dialog = new ColorChooserDialog(PreferencesDialog2.this, PreferencesDialog2.this) {
					private Color previousColor;
					{
						previousColor = selected.color;
					}

					@Override
					public void commitColor(final Color color) {
						previewColor(color);
						PreferencesDialog2.this
								.onSettingsChanged(true);
					}

					@Override
					public void previewColor(final Color color) {
						selected.color = color;
						PreferencesDialog2.this.prefs.setColor(selected.index, color);
						PreferencesDialog2.this.mainWindow.getNotesPanel().applyStyles();
						PreferencesDialog2.this.mainWindow.getNotesPanel().repaintNotes();
						PreferencesDialog2.this.mainWindow.getGraphView()
								.refresh(true, false);
						if (selected.index == 0) {
							PreferencesDialog2.this.mainWindow.getCanvas()
									.applyBackgroundColor(color);
						}
						colorList2.repaint();
					}

					@Override
					public void cancel() {
						if (selected.color != previousColor) {
							commitColor(previousColor);
						}
					}
				};
				final Vector<Color> v = new Vector<Color>();
				for (int i = 0; i < ThemePalette.COLOR_KEYS.length; i++) {
					final String id_name = ThemePalette.COLOR_KEYS[i];
					final Color c = PreferencesDialog2.this.prefs.getColor(i);
					if (id_name.length() > 0 && !v.contains(c)) {
						v.add(c);
						dialog.addSwatch(c);
					}
				}
				PreferencesDialog2.this.onSettingsChanged(false);
				dialog.setInitialColor(selected.color);
				dialog.pack();
				final Point p;
				SwingUtilities.convertPointToScreen(p = new Point(0, 0),
						colorList2);
				p.translate(cellBounds.width, (n + 1) * cellBounds.height);
				p.translate(-dialog.getWidth(), 0);
				dialog.setLocation(p);
				dialog.autoSave = true;
				dialog.initialize();
				dialog.setVisible(true);
			}
		});
		final JScrollPane scrollPane;
		(scrollPane = new JScrollPane(colorList2)).setBorder(BorderFactory.createEmptyBorder(7,
				7, 7, 7));
		panel.setBorder(new TitledBorder(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey(""))));
		panel.add(scrollPane, XorStringDecoder.decodeXorWithCallerKey(""));
		return panel;
	}

	private JPanel createFontPanel() {
		JPanel fontPanel = new JPanel();
		(fontPanel = new JPanel()).setLayout(new BoxLayout(fontPanel,
				BoxLayout.Y_AXIS));
		final JComboBox fontCombo;
		(fontCombo = new JComboBox()).setPreferredSize(new Dimension(150,
				fontCombo.getPreferredSize().height));
		final Font[] fonts;
		fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
		final List fontNames;
		fontNames = FontUtil.familyNames(fonts);
		fontCombo.setModel(new DefaultComboBoxModel(fontNames.toArray()));
		fontCombo.setSelectedItem(PreferencesDialog2.this.prefs.getString(3));
		fontCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				PreferencesDialog2.this.prefs.setFontName((String) fontCombo.getSelectedItem());
			}
		});
		final JComboBox modeCombo;
		modeCombo = new JComboBox();
		modeCombo.setPreferredSize(new Dimension(110,
				modeCombo.getPreferredSize().height));
		final String[] modeItems;
		modeItems = new String[] {
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")) };
		modeCombo.setModel(new DefaultComboBoxModel(modeItems));
		modeCombo.setSelectedIndex(PreferencesDialog2.this.prefs.getFlag(43) ? 1 : 0);
		modeCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				final boolean zoomMode;
				zoomMode = modeCombo.getSelectedIndex() == 1;
				PreferencesDialog2.this.prefs.setFlag(43, zoomMode);
			}
		});
		final JCheckBox useCheckBox;
		(useCheckBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(42));
		useCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.this.prefs.setFlag(42, useCheckBox.isSelected());
			}
		});
		final JButton editButton;
		editButton = new JButton(
				Messages.getInstance().text(XorStringDecoder.decodeXorWithCallerKey("")));
		editButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog.show(
						PreferencesDialog2.this.mainWindow);
			}
		});
		final JCheckBox externalBox;
		externalBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")));
		PreferencesDialog2.this.externalEditorPath = PreferencesDialog2.this.prefs.getString(0);
		if (PreferencesDialog2.this.externalEditorPath == null) {
			PreferencesDialog2.this.externalEditorPath = XorStringDecoder.decodeXorWithCallerKey("");
		}
		externalBox.setSelected(PreferencesDialog2.this.externalEditorPath.length() > 0);
		if (!externalBox.isSelected()) {
			externalBox.setToolTipText(PreferencesDialog2.messages
					.text(XorStringDecoder.decodeXorWithCallerKey("")));
		} else {
			externalBox.setToolTipText(PreferencesDialog2.this.externalEditorPath);
		}
		final JButton externalButton;
		externalButton = new JButton(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
		externalButton.setEnabled(externalBox.isSelected());
		externalBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				externalButton.setEnabled(externalBox.isSelected());
				if (!externalBox.isSelected()) {
					if (PreferencesDialog2.this.externalEditorPath.length() > 0) {
						PreferencesDialog2.this.profiles.lastEditorPath = PreferencesDialog2.this.externalEditorPath;
						PreferencesDialog2.this.prefs.setString(0, XorStringDecoder.decodeXorWithCallerKey(""));
						PreferencesDialog2.this.mainWindow.getNotesPanel().updateEditor();
					}
					externalBox.setText(PreferencesDialog2.messages
							.text(XorStringDecoder.decodeXorWithCallerKey("")));
					externalBox.setToolTipText(PreferencesDialog2.messages
							.text(XorStringDecoder.decodeXorWithCallerKey("")));
				} else {
					if (PreferencesDialog2.this.externalEditorPath.length() == 0) {
						PreferencesDialog2.this.externalEditorPath = PreferencesDialog2.this.profiles.lastEditorPath;
					}
					if (PreferencesDialog2.this.externalEditorPath.length() != 0
							&& new File(PreferencesDialog2.this.externalEditorPath).exists()) {
						PreferencesDialog2.this.prefs.setString(0, PreferencesDialog2.this.externalEditorPath);
						PreferencesDialog2.this.mainWindow.getNotesPanel().updateEditor();
					} else {
						PreferencesDialog2.chooseExternalEditor(PreferencesDialog2.this.mainWindow,
								PreferencesDialog2.this.prefs, PreferencesDialog2.this.settings);
						if (PreferencesDialog2.this.settings.editorPath == null
								|| PreferencesDialog2.this.settings.editorPath.length() == 0) {
							externalBox.setSelected(false);
							externalButton.setEnabled(false);
							return;
						}
					}
					externalBox.setToolTipText(PreferencesDialog2.this.externalEditorPath);
				}
			}
		});
		externalButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.chooseExternalEditor(PreferencesDialog2.this.mainWindow,
						PreferencesDialog2.this.prefs, PreferencesDialog2.this.settings);
			}
		});
		final JCheckBox useEditor;
		(useEditor = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs.getFlag(12));
		useEditor.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.this.prefs.setFlag(12, useEditor.isSelected());
				PreferencesDialog2.this.mainWindow.getNotesPanel().applyStyles();
			}
		});
		final Box fontPanel2;
		(fontPanel2 = Box.createHorizontalBox()).add(Box.createHorizontalStrut(15));
		fontPanel2.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		fontPanel2.add(Box.createHorizontalStrut(5));
		fontPanel2.add(fontCombo);
		fontPanel2.add(Box.createHorizontalStrut(20));
		fontPanel2.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		fontPanel2.add(modeCombo);
		fontPanel2.add(Box.createHorizontalStrut(10));
		Box.createGlue();
		final Box fontPanel3;
		(fontPanel3 = Box.createHorizontalBox()).add(Box.createHorizontalStrut(10));
		fontPanel3.add(useCheckBox);
		fontPanel3.add(Box.createHorizontalStrut(360));
		fontPanel3.add(editButton);
		fontPanel3.add(Box.createHorizontalStrut(10));
		Box.createGlue();
		final JPanel colorList;
		colorList = PreferencesDialog2.this.createColorListPanel();
		final Box fontPanel4;
		(fontPanel4 = Box.createHorizontalBox()).add(Box.createHorizontalStrut(40));
		fontPanel4.add(colorList);
		fontPanel4.add(Box.createHorizontalStrut(40));
		Box.createGlue();
		final Box fontPanel5;
		(fontPanel5 = Box.createHorizontalBox()).add(Box.createHorizontalStrut(10));
		fontPanel5.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		fontPanel5.add(Box.createHorizontalStrut(10));
		fontPanel5.add(externalBox);
		fontPanel5.add(Box.createHorizontalStrut(10));
		fontPanel5.add(useEditor);
		fontPanel5.add(Box.createHorizontalStrut(10));
		fontPanel5.add(externalButton);
		fontPanel5.add(Box.createHorizontalStrut(350));
		Box.createGlue();
		fontPanel.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		fontPanel.add(Box.createVerticalStrut(10));
		fontPanel.add(fontPanel2);
		fontPanel.add(Box.createVerticalStrut(10));
		fontPanel.add(fontPanel3);
		fontPanel.add(Box.createVerticalStrut(10));
		fontPanel.add(fontPanel4);
		fontPanel.add(Box.createVerticalStrut(10));
		fontPanel.add(fontPanel5);
		fontPanel.add(Box.createVerticalStrut(10));
		return fontPanel;
	}

	public void selectTab(int index) {
		this.tabPane.selectTab(index);
	}

	private JPanel createScalePanel() {
		JPanel dialogContent;
		(dialogContent = new JPanel()).setLayout(new BoxLayout(
				dialogContent, BoxLayout.Y_AXIS));
		dialogContent.add(Box.createGlue());
		final JPanel displayPanel;
		(displayPanel = new JPanel()).setLayout(new BoxLayout(displayPanel,
				BoxLayout.Y_AXIS));
		displayPanel.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		final Box hBox4;
		(hBox4 = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.wideGap));
		final JCheckBox autoCenterBox;
		(autoCenterBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(33));
		autoCenterBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(33,
						autoCenterBox.isSelected());
			}
		});
		hBox4.add(autoCenterBox);
		hBox4.add(Box.createGlue());
		displayPanel.add(hBox4);
		final Box hBox5;
		(hBox5 = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.wideGap));
		final JCheckBox roundConnections;
		(roundConnections = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(34));
		roundConnections.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(34,
						roundConnections.isSelected());
			}
		});
		hBox5.add(roundConnections);
		hBox5.add(Box.createGlue());
		displayPanel.add(hBox5);
		dialogContent.add(displayPanel);
		dialogContent.add(Box.createGlue());
		final JPanel zoomPanel;
		(zoomPanel = new JPanel()).setLayout(new GridBagLayout());
		final GridBagConstraints constraints;
		constraints = new GridBagConstraints();
		zoomPanel.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		final JLabel label1;
		(label1 = new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))
						+ XorStringDecoder.decodeXorWithCallerKey(""))).setPreferredSize(new Dimension(
								(int) (label1.getPreferredSize().width * 1.5),
								label1.getPreferredSize().height));
		zoomPanel.add(label1, constraints);
		constraints.gridx = 1;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		final JSlider minScaleSlider;
		(minScaleSlider = new JSlider()).setMinimum(50);
		minScaleSlider.setMaximum(100);
		minScaleSlider.setMajorTickSpacing(10);
		minScaleSlider.setMinorTickSpacing(5);
		minScaleSlider.setPaintTicks(true);
		minScaleSlider.setValue((int) (PreferencesDialog2.this.prefs.minScale * 100.0));
		minScaleSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final double zoom;
				zoom = minScaleSlider.getValue() / 100.0;
				PreferencesDialog2.this.prefs.minScale = (PreferencesDialog2.this.settings.minScale = zoom);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		zoomPanel.add(minScaleSlider, constraints);
		constraints.gridx = 3;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 0;
		constraints.gridy = 1;
		zoomPanel.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 1;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		final JSlider maxScaleSlider;
		(maxScaleSlider = new JSlider()).setMinimum(100);
		maxScaleSlider.setMaximum(400);
		maxScaleSlider.setMajorTickSpacing(30);
		maxScaleSlider.setMinorTickSpacing(15);
		maxScaleSlider.setPaintTicks(true);
		maxScaleSlider.setValue((int) (PreferencesDialog2.this.prefs.maxScale * 100.0));
		maxScaleSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final double zoom;
				zoom = maxScaleSlider.getValue() / 100.0;
				PreferencesDialog2.this.prefs.maxScale = (PreferencesDialog2.this.settings.maxScale = zoom);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		zoomPanel.add(maxScaleSlider, constraints);
		constraints.gridx = 3;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 0;
		constraints.gridy = 2;
		zoomPanel.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 1;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		final JSlider spacingSlider;
		(spacingSlider = new JSlider()).setMinimum(5);
		spacingSlider.setMaximum(39);
		spacingSlider.setMajorTickSpacing(5);
		spacingSlider.setPaintTicks(true);
		spacingSlider.setValue((int) (PreferencesDialog2.this.prefs.spacing * 10.0));
		spacingSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final double spacing;
				spacing = spacingSlider.getValue() / 10.0;
				PreferencesDialog2.this.prefs.spacing = (PreferencesDialog2.this.settings.spacing = spacing);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		zoomPanel.add(spacingSlider, constraints);
		constraints.gridx = 3;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 0;
		constraints.gridy = 3;
		zoomPanel.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 1;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		final JSlider lineWidthSlider;
		(lineWidthSlider = new JSlider()).setMinimum(1);
		lineWidthSlider.setMaximum(5);
		lineWidthSlider.setMajorTickSpacing(1);
		lineWidthSlider.setPaintTicks(true);
		lineWidthSlider.setValue((int) (PreferencesDialog2.this.prefs.lineWidth * 10.0));
		lineWidthSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final double lineWidth;
				lineWidth = lineWidthSlider.getValue() / 10.0;
				PreferencesDialog2.this.prefs.lineWidth = (PreferencesDialog2.this.settings.lineWidth = lineWidth);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		zoomPanel.add(lineWidthSlider, constraints);
		constraints.gridx = 3;
		zoomPanel.add(new JLabel(XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		dialogContent.add(zoomPanel);
		dialogContent.add(Box.createGlue());
		final JPanel treePanel;
		(treePanel = new JPanel()).setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		treePanel.setLayout(new GridBagLayout());
		constraints.gridx = 0;
		constraints.gridy = 0;
		final JLabel treeLabel;
		(treeLabel = new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setPreferredSize(new Dimension(
				(int) (treeLabel.getPreferredSize().width * 1.4),
				treeLabel.getPreferredSize().height));
		treePanel.add(treeLabel, constraints);
		constraints.gridx = 1;
		treePanel.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))), constraints);
		final JSlider maxDepthSlider;
		(maxDepthSlider = new JSlider()).setMinimum(5);
		maxDepthSlider.setMaximum(15);
		maxDepthSlider.setMajorTickSpacing(1);
		maxDepthSlider.setPaintTicks(true);
		maxDepthSlider.setValue(PreferencesDialog2.this.prefs.maxDepth);
		maxDepthSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final int maxDepth;
				maxDepth = maxDepthSlider.getValue();
				PreferencesDialog2.this.prefs.maxDepth = (PreferencesDialog2.this.settings.maxDepth = maxDepth);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		treePanel.add(maxDepthSlider, constraints);
		constraints.gridx = 3;
		treePanel.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))), constraints);
		constraints.gridx = 0;
		constraints.gridy = 1;
		treePanel.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")), constraints);
		constraints.gridx = 1;
		treePanel.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))), constraints);
		final JSlider minDepthSlider;
		(minDepthSlider = new JSlider()).setMinimum(2);
		minDepthSlider.setMaximum(8);
		minDepthSlider.setMajorTickSpacing(1);
		minDepthSlider.setPaintTicks(true);
		minDepthSlider.setValue(PreferencesDialog2.this.prefs.minDepth);
		minDepthSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				final int minDepth;
				minDepth = minDepthSlider.getValue();
				PreferencesDialog2.this.prefs.minDepth = (PreferencesDialog2.this.settings.minDepth = minDepth);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		});
		constraints.gridx = 2;
		treePanel.add(minDepthSlider, constraints);
		constraints.gridx = 3;
		treePanel.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))), constraints);
		dialogContent.add(treePanel);
		return dialogContent;
	}

	final class CustomPreview extends JPanel implements ChangeListener,
			ActionListener {
		@Override
		public void setForeground(final Color c) {
			super.setForeground(c);
			if (this.swatch != null) {
				this.swatch.color = c;
				PreferencesDialog2.this.prefs.setColor(this.swatch.index,
						this.swatch.color);
				PreferencesDialog2.this.mainWindow.refreshDisplay();
			}
		}

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			this.swatch.color = this.originalColor;
			PreferencesDialog2.this.prefs.setColor(this.swatch.index,
					this.swatch.color);
			PreferencesDialog2.this.mainWindow.getNotesPanel().applyStyles();
			PreferencesDialog2.this.mainWindow.getNotesPanel().repaintNotes();
		}

		public CustomPreview(final ColorEntry ce, final JColorChooser cc) {
			this.swatch = ce;
			(this.chooser = cc).getSelectionModel().addChangeListener(this);
			this.chooser.setPreviewPanel(this);
			final JPanel hidden;
			hidden = new JPanel();
			this.setLayout(new BorderLayout());
			this.add(hidden, XorStringDecoder.decodeXorWithCallerKey(""));
			this.chooser.setColor(this.swatch.color);
			this.originalColor = this.swatch.color;
		}

		@Override
		public void stateChanged(final ChangeEvent e) {
			this.swatch.color = this.chooser.getColor();
			PreferencesDialog2.this.prefs.setColor(this.swatch.index,
					this.swatch.color);
			PreferencesDialog2.this.mainWindow.getNotesPanel().applyStyles();
			PreferencesDialog2.this.mainWindow.getNotesPanel().repaintNotes();
		}

		ColorEntry swatch;
		JColorChooser chooser;
		Color originalColor;
	}

	public PreferencesDialog2(final MainWindow mainWindow,
			final AppSettings appSettings,
			final ProfileStore profileStore, final ThemePalette themePalette,
			final boolean b) {
		super(mainWindow.getOwnerFrame(), PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")), true);
		this.systemCheckBox = null;
		this.sizeCombo = new JComboBox(OrderingDialogs.PERCENTAGES);
		this.closeAction = null;
		final Frame ownerFrame = mainWindow.getOwnerFrame();
		(this.mainWindow = mainWindow).suspendActivity();
		this.mainWindow.registerDialog(this);
		this.prefs = themePalette;
		this.originalPrefs = this.prefs.copy();
		this.needsRestart = this.originalPrefs.getFlag(27);
		this.showAltHelp = this.originalPrefs.getFlag(28);
		this.autoStartEnabled = this.originalPrefs.getFlag(29);
		this.initialPath = this.prefs.getString(0);
		this.showToolbar = this.prefs.getFlag(12);
		this.highlightErrors = this.prefs.getFlag(32);
		this.wrapText = this.prefs.getFlag(35);
		this.fontName = this.prefs.getString(3);
		this.zoomLevel = this.prefs.getInt(1);
		this.showLineNumbers = this.prefs.getFlag(33);
		this.showStatusBar = this.prefs.getFlag(34);
		this.compactMode = this.prefs.getFlag(30);
		this.smoothScrolling = this.prefs.getFlag(25);
		this.autoSave = this.prefs.getFlag(7);
		this.scrollSpeed = this.prefs.getInt(7);
		this.checkUpdates = this.prefs.getFlag(39);
		this.confirmOnExit = this.prefs.getFlag(40);
		this.showGridLines = this.prefs.getFlag(38);
		this.invertMouse = this.prefs.getFlag(44);
		this.settings = appSettings;
		this.settingsCopy = this.settings.copy();
		this.useCache = AppSettings.isCacheEnabled();
		this.profiles = profileStore;
		this.savedProfile = this.profiles.copy();
		this.initializeFrame();
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createPathPanel());
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createFontPanel());
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createEditorPanel());
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createDisplayPanel());
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createScalePanel());
		this.addTab(new SelectableLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				new ImageIcon(
						AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				PanelFactory.createPanel(this.settings));
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createMiscPanel());
		this.addTab(
				new SelectableLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
						new ImageIcon(AppContext.getImageDir()
								+ XorStringDecoder.decodeXorWithCallerKey(""))),
				this.createShortcutPanel());
		this.pack();
		final Dimension size;
		size = new Dimension(Math.min(800, this.getPreferredSize().width),
				Math.min(550, this.getPreferredSize().height));
		this.setSize(size);
		this.setResizable(false);
		final Point windowLocation;
		windowLocation = new Point(ownerFrame.getX() + (ownerFrame.getWidth() - this.getWidth()) / 2,
				ownerFrame.getY() + (ownerFrame.getHeight() - this.getHeight()) / 2);
		this.setLocation(windowLocation);
		this.setVisible(true);
	}

	private void onSettingsChanged(final boolean modalSave) {
	}

	private JPanel createButtonPanel() {
		new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.this.tabPane.getTabList().selectNext();
			}
		};
		new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.this.tabPane.getTabList().selectPrevious();
			}
		};
		final JPanel panel;
		panel = new JPanel();
		final JPanel buttonRow;
		buttonRow = new JPanel(
				new FlowLayout(FlowLayout.RIGHT, 10, 10));
		final JButton okButton;
		okButton = new JButton(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
		final ActionListener okAction;
		okAction = new ActionListener() {
			private void updateHotKeys() {
				if (!Environment.isWindows()) {
					return;
				}
				if (AppContext.getMainWindow().getShortcuts()
						.findByName(XorStringDecoder.decodeXorWithCallerKey("")) != null) {
					if (AppContext.getMainWindow().getMiniFrame().getHotKey() != -1) {
						SystemIntegration
								.setHotKey(PreferencesDialog2.this.mainWindow.getMiniFrame(), '\u0001');
						SystemIntegration.setHotKey(
								PreferencesDialog2.this.mainWindow, '\0');
					} else {
						SystemIntegration.setHotKey(AppContext.getMainWindow().getMiniFrame(),
								'\0');
						if (PreferencesDialog2.this.mainWindow.isDetached()) {
							SystemIntegration.setHotKey(
									PreferencesDialog2.this.mainWindow.getDetachedFrame(), '\u0001');
						} else {
							SystemIntegration.setHotKey(
									PreferencesDialog2.this.mainWindow, '\u0001');
						}
					}
				} else {
					SystemIntegration.setHotKey(
							PreferencesDialog2.this.mainWindow.getMiniFrame(), '\0');
					SystemIntegration.setHotKey(
							PreferencesDialog2.this.mainWindow, '\0');
					if (PreferencesDialog2.this.mainWindow.isDetached()) {
						SystemIntegration.setHotKey(
								PreferencesDialog2.this.mainWindow.getDetachedFrame(), '\0');
					}
				}
			}

			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				if (PreferencesDialog2.this.settings.useStartupFile
						&& !new File(PreferencesDialog2.this.settings.startupFile)
								.exists()) {
					JOptionPane
							.showMessageDialog(
									PreferencesDialog2.this,
									Messages.getInstance()
											.text(XorStringDecoder.decodeXorWithCallerKey("")));
					PreferencesDialog2.this.pathField.requestFocusInWindow();
					return;
				}
				PreferencesDialog2.this.settings.profileName = PreferencesDialog2.this.profileField
						.getText();
				PreferencesDialog2.this.settings.useProxy = PreferencesDialog2.this.enableCheckBox
						.isSelected();
				PreferencesDialog2.this.settings.proxyAuth = PreferencesDialog2.this.proxyCheckBox
						.isSelected();
				final String name;
				name = PreferencesDialog2.this.nameField.getText().trim()
						.toLowerCase();
				final String port;
				port = PreferencesDialog2.this.portField.getText().trim();
				final String user;
				user = PreferencesDialog2.this.userField.getText().trim();
				final char[] passwordCA;
				passwordCA = PreferencesDialog2.this.passwordField.getPassword();
				final String password;
				password = new String(passwordCA);
				final String key;
				key = PreferencesDialog2.this.keyField.getText().trim();
				PreferencesDialog2.this.settings.setProxy(name, port, user, password,
						key);
				if (PreferencesDialog2.this.enableCheckBox.isSelected()
						&& (name.isEmpty() || port.isEmpty())) {
					JOptionPane
							.showMessageDialog(
									PreferencesDialog2.this,
									Messages.getInstance()
											.text(XorStringDecoder.decodeXorWithCallerKey("")));
					PreferencesDialog2.this.nameField.requestFocusInWindow();
					return;
				}
				if (PreferencesDialog2.this.proxyCheckBox.isSelected()
						&& (user.isEmpty() || password.isEmpty())) {
					JOptionPane
							.showMessageDialog(
									PreferencesDialog2.this,
									Messages.getInstance()
											.text(XorStringDecoder.decodeXorWithCallerKey("")));
					PreferencesDialog2.this.nameField.requestFocusInWindow();
					return;
				}
				PreferencesDialog2.this.settings.commitProxy();
				if (Environment.isWindows()
						&& PreferencesDialog2.this.systemCheckBox != null) {
					SystemIntegration.setStartupEnabled(PreferencesDialog2.this.systemCheckBox
							.isSelected());
				}
				if (Environment.isWindows()) {
					this.updateHotKeys();
					PreferencesDialog2.this.settingsCopy.useStartupFile = SystemIntegration
							.isScriptEnabled();
					if (PreferencesDialog2.this.settings.useStartupFile != PreferencesDialog2.this.settingsCopy.useStartupFile) {
						SystemIntegration.updateScriptAndRun(PreferencesDialog2.this.settings.useStartupFile);
					}
				} else if (Environment.isMac()) {
					PreferencesDialog2.this.settingsCopy.useStartupFile = MacIntegration.isScriptEnabled();
					if (PreferencesDialog2.this.settings.useStartupFile != PreferencesDialog2.this.settingsCopy.useStartupFile) {
						try {
							MacIntegration.setScriptEnabled(PreferencesDialog2.this.settings.useStartupFile);
						} catch (final Exception e2) {
							JOptionPane
									.showMessageDialog(
											PreferencesDialog2.this,
											Messages.getInstance()
													.text(XorStringDecoder.decodeXorWithCallerKey("")));
						}
					}
				}
				if (PreferencesDialog2.this.mainWindow.getDocument() != null) {
					final DataEvent event;
					event = PreferencesDialog2.this.mainWindow.getDocument().getCurrentEvent();
					ItemLoader.loadItems(PreferencesDialog2.this.mainWindow.panes.main,
							null, 0, event, (short) 0, true);
					ItemLoader.loadLinks(PreferencesDialog2.this.mainWindow.panes.side,
							null, (short) 0);
					ItemLoader.reloadIcons();
					ItemLoader.reloadColors();
					ItemLoader.reloadFonts();
					ItemLoader.reloadStyles();
					ItemLoader.reloadTypes();
					ItemLoader.reloadTags();
				}
				PreferencesDialog2.this.mainWindow.applyPreferences();
				final File file;
				file = new File(AppContext.getSettingsDir()
						+ Environment.fileSeparator
						+ XorStringDecoder.decodeXorWithCallerKey(""));
				PreferencesDialog2.this.mainWindow.getShortcuts().save(file);
				if (!PreferencesDialog2.this.originalLanguage
						.equals((String) PreferencesDialog2.this.languageCombo
								.getSelectedItem())) {
					MainWindow.settings.language = PreferencesDialog2.messages
							.getLanguageCode((String) PreferencesDialog2.this.languageCombo
									.getSelectedItem());
					JOptionPane
							.showMessageDialog(
									PreferencesDialog2.this,
									PreferencesDialog2.messages
											.text(XorStringDecoder.decodeXorWithCallerKey("")));
				}
				PreferencesDialog2.this.externalEditorPath = PreferencesDialog2.this.prefs
						.getString(0);
				final File external;
				if ((PreferencesDialog2.this.externalEditorPath == null || PreferencesDialog2.this.externalEditorPath
						.length() == 0)
						&& (external = new File(AppContext.getDataDir(),
								XorStringDecoder.decodeXorWithCallerKey(""))).exists()) {
					external.delete();
				}
				PreferencesDialog2.this.refreshMainWindow();
			}
		};
		okButton.addActionListener(okAction);
		this.getRootPane().setDefaultButton(okButton);
		final JButton cancelButton;
		cancelButton = new JButton(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
		this.closeAction = new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				PreferencesDialog2.this.applySettings();
			}
		};
		cancelButton.addActionListener(this.closeAction);
		this.getRootPane().registerKeyboardAction(this.closeAction,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		if (Environment.isMac()) {
			buttonRow.add(cancelButton);
			buttonRow.add(okButton);
		} else {
			buttonRow.add(okButton);
			buttonRow.add(cancelButton);
		}
		final int width;
		width = Math.max(okButton.getPreferredSize().width,
				cancelButton.getPreferredSize().width);
		final int height;
		height = Math.max(okButton.getPreferredSize().height,
				cancelButton.getPreferredSize().height);
		okButton.setPreferredSize(new Dimension(width, height));
		cancelButton.setPreferredSize(new Dimension(width, height));
		panel.setLayout(new BorderLayout());
		panel.add(buttonRow, XorStringDecoder.decodeXorWithCallerKey(""));
		return panel;
	}

	public int getCurrentTabIndex() {
		return this.tabPane.getTabList().getSelectedIndex();
	}

	public static void show(final MainWindow mainWindow,
			final AppSettings appSettings,
			final ProfileStore profileStore, final ThemePalette themePalette,
			final boolean b) {
		new PreferencesDialog2(mainWindow, appSettings, profileStore,
				themePalette, b);
	}

	private void applySettings() {
		if (Environment.isWindows()) {
			SystemIntegration.setStartupEnabled(this.systemIntegrationOn);
		}
		this.settings.restore(this.settingsCopy);
		AppSettings.setCacheEnabled(this.useCache);
		this.prefs.setDraftMode(!this.settings.highQuality);
		this.prefs.restore(this.originalPrefs);
		this.prefs.setFlag(27, this.needsRestart);
		this.prefs.setFlag(28, this.showAltHelp);
		this.prefs.setFlag(29, this.autoStartEnabled);
		this.prefs.setString(0, this.initialPath);
		this.mainWindow.getNotesPanel().updateEditor();
		this.prefs.setFlag(12, this.showToolbar);
		this.prefs.setFlag(32, this.highlightErrors);
		this.prefs.setFlag(35, this.wrapText);
		this.prefs.setFontName(this.fontName);
		this.prefs.setInt(1, this.zoomLevel);
		this.prefs.setFlag(33, this.showLineNumbers);
		this.prefs.setFlag(34, this.showStatusBar);
		this.prefs.setFlag(30, this.compactMode);
		this.prefs.setFlag(25, this.smoothScrolling);
		this.prefs.setFlag(7, this.autoSave);
		this.prefs.setInt(7, this.scrollSpeed);
		this.prefs.setFlag(39, this.checkUpdates);
		this.prefs.setFlag(40, this.confirmOnExit);
		this.prefs.setFlag(38, this.showGridLines);
		this.prefs.setFlag(44, this.invertMouse);
		this.profiles.restore(this.savedProfile);
		this.mainWindow.setRefreshInterval(MainWindow.settings.refreshInterval);
		MainWindow.settings.minScale = this.prefs.minScale;
		MainWindow.settings.maxScale = this.prefs.maxScale;
		MainWindow.settings.spacing = this.prefs.spacing;
		MainWindow.settings.lineWidth = this.prefs.lineWidth;
		MainWindow.settings.maxDepth = this.prefs.maxDepth;
		MainWindow.settings.minDepth = this.prefs.minDepth;
		this.mainWindow.getShortcuts().revert();
		this.mainWindow.refreshDisplay();
		this.refreshMainWindow();
	}

	private JPanel createMiscPanel() {
		JPanel panel;
		(panel = new JPanel()).setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		final JPanel notables;
		(notables = new JPanel()).setLayout(new GridLayout(3, 2, 5, 0));
		notables.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		final JCheckBox searchBox;
		(searchBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")), PreferencesDialog2.this.settings.searchEnabled)).addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.settings.searchEnabled = searchBox.isSelected();
					}
				});
		notables.add(searchBox);
		final JCheckBox notesBox;
		(notesBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")), PreferencesDialog2.this.settings.notesEnabled))
						.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.settings.notesEnabled = notesBox.isSelected();
					}
				});
		notables.add(notesBox);
		final JCheckBox smoothBox;
		(smoothBox = new JCheckBox(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey("")), PreferencesDialog2.this.prefs.getFlag(25)))
						.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.prefs.setFlag(25, smoothBox.isSelected());
					}
				});
		notables.add(smoothBox);
		if (Environment.isWindows()) {
			final JCheckBox checkBox;
			(checkBox = new JCheckBox(PreferencesDialog2.messages.text(
					XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings
							.isTrayIconEnabled());
			checkBox.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					PreferencesDialog2.this.settings.setTrayIconEnabled(checkBox.isSelected());
					PreferencesDialog2.this.prefs.setFlag(37, checkBox.isSelected());
				}
			});
			notables.add(checkBox);
		}
		final JCheckBox historyBox;
		(historyBox = new JCheckBox(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.historyEnabled);
		historyBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.historyEnabled = historyBox.isSelected();
			}
		});
		notables.add(historyBox);
		final JCheckBox bookmarksBox;
		(bookmarksBox = new JCheckBox(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.bookmarksEnabled);
		bookmarksBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.bookmarksEnabled = bookmarksBox.isSelected();
			}
		});
		notables.add(bookmarksBox);
		final JPanel proxySection;
		(proxySection = new JPanel()).setLayout(new BoxLayout(proxySection,
				BoxLayout.Y_AXIS));
		proxySection.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		PreferencesDialog2.this.nameField = new JTextField(20);
		PreferencesDialog2.this.nameField.setText(MainWindow.settings.proxyHost);
		PreferencesDialog2.this.nameField.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(final FocusEvent e) {
			}

			@Override
			public void focusGained(final FocusEvent e) {
				PreferencesDialog2.this.nameField.selectAll();
			}
		});
		final JLabel nameLabel;
		(nameLabel = new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setLabelFor(PreferencesDialog2.this.nameField);
		PreferencesDialog2.this.portField = new JTextField(10);
		PreferencesDialog2.this.portField.setText(MainWindow.settings.proxyPort);
		PreferencesDialog2.this.portField.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(final FocusEvent e) {
				PreferencesDialog2.this.portField.selectAll();
			}

			@Override
			public void focusLost(final FocusEvent e) {
			}
		});
		final JLabel portLabel;
		(portLabel = new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setLabelFor(PreferencesDialog2.this.portField);
		final JPanel nameRow;
		(nameRow = new JPanel()).setLayout(new FlowLayout(FlowLayout.LEFT));
		nameRow.add(Box.createHorizontalStrut(30));
		nameRow.add(nameLabel);
		nameRow.add(PreferencesDialog2.this.nameField);
		nameRow.add(Box.createHorizontalStrut(60));
		nameRow.add(portLabel);
		nameRow.add(PreferencesDialog2.this.portField);
		nameRow.add(Box.createHorizontalStrut(70));
		nameRow.add(Box.createGlue());
		PreferencesDialog2.this.userField = new JTextField(10);
		PreferencesDialog2.this.userField.setText(MainWindow.settings.proxyUser);
		PreferencesDialog2.this.userField.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(final FocusEvent e) {
			}

			@Override
			public void focusGained(final FocusEvent e) {
				PreferencesDialog2.this.userField.selectAll();
			}
		});
		final JLabel userLabel;
		(userLabel = new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setLabelFor(PreferencesDialog2.this.userField);
		PreferencesDialog2.this.passwordField = new JPasswordField(
				XorStringDecoder.decodeXorWithCallerKey(""), 10);
		final String storedPassword;
		storedPassword = MainWindow.settings.getProxyPassword();
		PreferencesDialog2.this.passwordField.setText(storedPassword);
		PreferencesDialog2.this.passwordField.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(final FocusEvent e) {
			}

			@Override
			public void focusGained(final FocusEvent e) {
				PreferencesDialog2.this.passwordField.selectAll();
			}
		});
		final JLabel passwordLabel;
		(passwordLabel = new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setLabelFor(PreferencesDialog2.this.passwordField);
		PreferencesDialog2.this.keyField = new JTextField(20);
		PreferencesDialog2.this.keyField.setText(MainWindow.settings.proxyDomain);
		PreferencesDialog2.this.keyField.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(final FocusEvent e) {
			}

			@Override
			public void focusGained(final FocusEvent e) {
				PreferencesDialog2.this.keyField.selectAll();
			}
		});
		final JLabel keyLabel;
		(keyLabel = new JLabel(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey(""))).setLabelFor(PreferencesDialog2.this.keyField);
		final JPanel userRow;
		(userRow = new JPanel()).setLayout(new FlowLayout(FlowLayout.LEFT));
		userRow.add(Box.createHorizontalStrut(30));
		userRow.add(userLabel);
		userRow.add(PreferencesDialog2.this.userField);
		userRow.add(Box.createHorizontalStrut(60));
		userRow.add(passwordLabel);
		userRow.add(PreferencesDialog2.this.passwordField);
		userRow.add(Box.createHorizontalStrut(70));
		userRow.add(Box.createGlue());
		final JPanel keyRow;
		(keyRow = new JPanel()).setLayout(new FlowLayout(FlowLayout.LEFT));
		keyRow.add(Box.createHorizontalStrut(30));
		keyRow.add(keyLabel);
		keyRow.add(PreferencesDialog2.this.keyField);
		keyRow.add(Box.createHorizontalStrut(70));
		keyRow.add(Box.createGlue());
		PreferencesDialog2.this.proxyCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				MainWindow.settings.proxyAuth);
		PreferencesDialog2.this.proxyCheckBox.setEnabled(MainWindow.settings.useProxy);
		final boolean sameProxy;
		sameProxy = PreferencesDialog2.this.proxyCheckBox.isEnabled()
				&& PreferencesDialog2.this.proxyCheckBox.isSelected();
		PreferencesDialog2.this.userField.setEnabled(sameProxy);
		userLabel.setEnabled(sameProxy);
		PreferencesDialog2.this.passwordField.setEnabled(sameProxy);
		passwordLabel.setEnabled(sameProxy);
		PreferencesDialog2.this.keyField.setEnabled(sameProxy);
		keyLabel.setEnabled(sameProxy);
		PreferencesDialog2.this.proxyCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.userField.setEnabled(PreferencesDialog2.this.proxyCheckBox
						.isSelected());
				userLabel.setEnabled(PreferencesDialog2.this.proxyCheckBox.isSelected());
				PreferencesDialog2.this.passwordField.setEnabled(PreferencesDialog2.this.proxyCheckBox
						.isSelected());
				passwordLabel.setEnabled(PreferencesDialog2.this.proxyCheckBox.isSelected());
				PreferencesDialog2.this.keyField.setEnabled(PreferencesDialog2.this.proxyCheckBox
						.isSelected());
				keyLabel.setEnabled(PreferencesDialog2.this.proxyCheckBox.isSelected());
			}
		});
		final JPanel proxyCheck;
		(proxyCheck = new JPanel()).setLayout(new FlowLayout(FlowLayout.LEFT));
		proxyCheck.add(PreferencesDialog2.this.proxyCheckBox);
		PreferencesDialog2.this.enableCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				MainWindow.settings.useProxy);
		nameLabel.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
		PreferencesDialog2.this.nameField.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
		portLabel.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
		PreferencesDialog2.this.portField.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
		PreferencesDialog2.this.enableCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				nameLabel.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
				PreferencesDialog2.this.nameField.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
				portLabel.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
				PreferencesDialog2.this.portField.setEnabled(PreferencesDialog2.this.enableCheckBox.isSelected());
				PreferencesDialog2.this.proxyCheckBox.setEnabled(PreferencesDialog2.this.enableCheckBox
						.isSelected());
				final boolean sameProxy;
				sameProxy = PreferencesDialog2.this.proxyCheckBox.isEnabled()
						&& PreferencesDialog2.this.proxyCheckBox.isSelected();
				PreferencesDialog2.this.userField.setEnabled(sameProxy);
				userLabel.setEnabled(sameProxy);
				PreferencesDialog2.this.passwordField.setEnabled(sameProxy);
				passwordLabel.setEnabled(sameProxy);
				PreferencesDialog2.this.keyField.setEnabled(sameProxy);
				keyLabel.setEnabled(sameProxy);
			}
		});
		final JPanel enableCheck;
		(enableCheck = new JPanel()).setLayout(new FlowLayout(
				FlowLayout.LEFT));
		enableCheck.add(PreferencesDialog2.this.enableCheckBox);
		proxySection.add(enableCheck);
		proxySection.add(nameRow);
		proxySection.add(Box.createVerticalStrut(5));
		proxySection.add(proxyCheck);
		proxySection.add(userRow);
		proxySection.add(keyRow);
		final JPanel logPanel;
		logPanel = new JPanel();
		final JSlider logSlider;
		(logSlider = new JSlider()).setValue(MainWindow.settings.refreshInterval * 2 / 1000);
		logSlider.setPreferredSize(new Dimension(160, logSlider.getPreferredSize().height));
		logSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				// slider steps are half seconds; zero falls back to 500 ms
				int interval;
				interval = logSlider.getValue() * 1000 / 2;
				if (interval == 0) {
					interval = 500;
				}
				MainWindow.settings.refreshInterval = interval;
				PreferencesDialog2.this.mainWindow.setRefreshInterval(interval);
				if (PreferencesDialog2.this.mainWindow.getRefreshThread() != null) {
					PreferencesDialog2.this.mainWindow.getRefreshThread().interrupt();
				}
			}
		});
		logPanel.setLayout(new GridBagLayout());
		logPanel.setBorder(new TitledBorder(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey(""))));
		final JPanel labelPanel;
		(labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)))
				.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
						.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")));
		logSlider.setMinimum(0);
		logSlider.setMaximum(40);
		logSlider.setMajorTickSpacing(4);
		logSlider.setMinorTickSpacing(2);
		logSlider.setPaintTicks(true);
		labelPanel.add(logSlider);
		labelPanel.add(new JLabel(PreferencesDialog2.messages.text(XorStringDecoder
				.decodeXorWithCallerKey("")) + XorStringDecoder.decodeXorWithCallerKey("")));
		logPanel.add(labelPanel);
		final JCheckBox isLogging;
		(isLogging = new JCheckBox(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")), PreferencesDialog2.this.settings.loggingEnabled))
						.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.settings.loggingEnabled = isLogging.isSelected();
					}
				});
		logPanel.add(Box.createHorizontalStrut(50));
		logPanel.add(isLogging);
		panel.add(Box.createVerticalStrut(5));
		panel.add(notables);
		panel.add(Box.createVerticalStrut(5));
		panel.add(proxySection);
		panel.add(Box.createVerticalStrut(5));
		panel.add(logPanel);
		return panel;
	}

	private JPanel createShortcutPanel() {
		final JPanel panel;
		(panel = new JPanel()).setLayout(new BorderLayout(10, 10));
		final JLabel foot;
		(foot = new JLabel(XorStringDecoder
				.decodeXorWithCallerKey(""))).setForeground(Color.RED);
		PreferencesDialog2.this.shortcutModel = PreferencesDialog2.this.mainWindow.getShortcuts();
		PreferencesDialog2.this.shortcutModel.refreshRows();
		final JTable jt;
		jt = new JTable(PreferencesDialog2.this.shortcutModel) {
			@Override
			public void valueChanged(final ListSelectionEvent event) {
				super.valueChanged(event);
				foot.setText(XorStringDecoder
						.decodeXorWithCallerKey(""));
			}
		};
		jt.setRowSelectionAllowed(true);
		jt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jt.setRowSelectionInterval(0, 0);
		jt.getColumnModel().getColumn(1).setMaxWidth(150);
		jt.getColumnModel().getColumn(1).setMinWidth(150);
		final KeyListener[] keyListeners;
		keyListeners = jt.getKeyListeners();
		for (int i = 0; i < keyListeners.length; ++i) {
			jt.removeKeyListener(keyListeners[i]);
		}
		jt.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent evt) {
				// plain up/down arrows keep moving the selection
				if ((evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN)
						&& evt.getModifiers() == 0) {
					return;
				}
				if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
					PreferencesDialog2.this.applySettings();
					PreferencesDialog2.this.refreshMainWindow();
					return;
				}
				final int rowNumber;
				rowNumber = jt.getSelectedRow();
				if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
					final String evtText;
					evtText = PreferencesDialog2.this.shortcutModel.assignKey(rowNumber, null);
					foot.setText((evtText != null) ? evtText
							: PreferencesDialog2.messages
									.text(XorStringDecoder.decodeXorWithCallerKey("")));
				} else {
					final String evtText;
					evtText = PreferencesDialog2.this.shortcutModel.assignKey(rowNumber,
							KeyStroke.getKeyStrokeForEvent(evt));
					foot.setText((evtText != null && evtText.length() != 0) ? evtText
							: XorStringDecoder.decodeXorWithCallerKey(""));
				}
				evt.consume();
				PreferencesDialog2.this.shortcutModel.fireTableRowsUpdated(rowNumber, rowNumber);
			}
		});
		final JScrollPane scroller;
		(scroller = new JScrollPane(jt)).setBorder(BorderFactory.createEmptyBorder(7, 7,
				7, 7));
		final Dimension size = scroller.getPreferredSize();
		size.height -= 120;
		scroller.setPreferredSize(size);
		panel.setBorder(new TitledBorder(
				XorStringDecoder.decodeXorWithCallerKey("")));
		panel.add(scroller, XorStringDecoder.decodeXorWithCallerKey(""));
		panel.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(final ComponentEvent arg0) {
				jt.requestFocusInWindow();
			}
		});
		final JPanel buttons;
		buttons = new JPanel();
		final BoxLayout layout;
		layout = new BoxLayout(buttons, BoxLayout.X_AXIS);
		buttons.setLayout(layout);
		buttons.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		buttons.add(Box.createGlue());
		buttons.add(new JButton(new AbstractAction(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))) {
			@Override
			public void actionPerformed(final ActionEvent arg0) {
				PreferencesDialog2.this.mainWindow.getShortcuts().clearAll();
				jt.repaint();
			}
		}));
		buttons.add(new JButton(new AbstractAction(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))) {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				final JFileChooser fc;
				(fc = new JFileChooser()).setDialogType(JFileChooser.OPEN_DIALOG);
				fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
				fc.setFileFilter(new FileFilter() {
					@Override
					public String getDescription() {
						return PreferencesDialog2.messages
								.text(XorStringDecoder.decodeXorWithCallerKey(""));
					}

					@Override
					public boolean accept(final File file) {
						if (file.isDirectory()
								|| file.getName()
										.endsWith(
												XorStringDecoder.decodeXorWithCallerKey(""))) {
							return true;
						}
						return false;
					}
				});
				if (fc.showDialog(
						PreferencesDialog2.this.mainWindow,
						PreferencesDialog2.messages
								.text(XorStringDecoder.decodeXorWithCallerKey(""))) == 0) {
					PreferencesDialog2.this.mainWindow.getShortcuts().clearAll();
					PreferencesDialog2.this.mainWindow.getShortcuts().load(
							fc.getSelectedFile(), false);
					jt.repaint();
				}
			}
		}));
		buttons.add(new JButton(new AbstractAction(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))) {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				final JFileChooser chooser;
				(chooser = new JFileChooser()).setDialogType(JFileChooser.SAVE_DIALOG);
				chooser.setCurrentDirectory(new File(AppContext.getDocumentsDir()));
				chooser.setFileFilter(new FileFilter() {
					@Override
					public boolean accept(final File file) {
						if (file.isDirectory()
								|| file.getName()
										.toLowerCase()
										.endsWith(
												XorStringDecoder.decodeXorWithCallerKey(""))) {
							return true;
						}
						return false;
					}

					@Override
					public String getDescription() {
						return XorStringDecoder
								.decodeXorWithCallerKey("");
					}
				});
				File toSave;
				while (true) {
					if (chooser.showDialog(
							PreferencesDialog2.this.mainWindow,
							PreferencesDialog2.messages
									.text(XorStringDecoder.decodeXorWithCallerKey(""))) != 0) {
						return;
					}
					if (!(toSave = chooser.getSelectedFile()).getName()
							.toLowerCase()
							.endsWith(
									XorStringDecoder.decodeXorWithCallerKey(""))) {
						toSave = new File(
								toSave.getAbsolutePath()
										+ XorStringDecoder.decodeXorWithCallerKey(""));
					}
					if (!toSave.exists()) {
						break;
					}
					final int result;
					result = JOptionPane
							.showConfirmDialog(
									PreferencesDialog2.this.mainWindow,
									PreferencesDialog2.messages
											.text(XorStringDecoder.decodeXorWithCallerKey("")));
					if (result == JOptionPane.NO_OPTION) {
						continue;
					}
					if (result == 2) {
						return;
					}
					break;
				}
				PreferencesDialog2.this.mainWindow.getShortcuts().save(toSave);
			}
		}));
		buttons.add(new JButton(new AbstractAction(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))) {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.mainWindow.getShortcuts().clearAll();
				PreferencesDialog2.this.mainWindow.getShortcuts().loadDefaults(false);
				jt.repaint();
			}
		}));
		buttons.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		panel.add(buttons, XorStringDecoder.decodeXorWithCallerKey(""));
		final JPanel label;
		(label = new JPanel()).setLayout(new BorderLayout());
		label.add(foot, XorStringDecoder.decodeXorWithCallerKey(""));
		label.add(Box.createRigidArea(PreferencesDialog2.smallGap), XorStringDecoder
				.decodeXorWithCallerKey(""));
		final JLabel comment;
		if (Environment.isMac()) {
			comment = new JLabel(PreferencesDialog2.messages.text(
					XorStringDecoder.decodeXorWithCallerKey(""))
					+ PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
		} else {
			comment = new JLabel(PreferencesDialog2.messages.text(
					XorStringDecoder.decodeXorWithCallerKey(""))
					+ PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
		}
		label.add(comment,
				XorStringDecoder.decodeXorWithCallerKey(""));
		panel.add(label, XorStringDecoder.decodeXorWithCallerKey(""));
		return panel;
	}

	private void initializeFrame() {
		this.getRootPane().setWindowDecorationStyle(0);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(this.tabPane = new TabPane(),
				XorStringDecoder.decodeXorWithCallerKey(""));
		final JPanel buttonPanel;
		buttonPanel = this.createButtonPanel();
		this.getContentPane().add(buttonPanel,
				XorStringDecoder.decodeXorWithCallerKey(""));
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				PreferencesDialog2.this.closeAction.actionPerformed(null);
				super.windowClosing(e);
			}
		});
	}

	private JPanel createEditorPanel() {
		JPanel editorPanel;
		(editorPanel = new JPanel()).setLayout(new BoxLayout(editorPanel, BoxLayout.Y_AXIS));
		editorPanel.add(Box.createGlue());
		final Box mouse2 = Box.createVerticalBox();
		final JCheckBox ctrlHelp;
		(ctrlHelp = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(27));
		ctrlHelp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(27, ctrlHelp.isSelected());
			}
		});
		Box row;
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(ctrlHelp);
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox altHelp;
		(altHelp = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(28));
		altHelp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(28, altHelp.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(altHelp);
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox invertBox;
		(invertBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.invertScroll);
		invertBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.invertScroll = invertBox.isSelected();
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(invertBox);
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox externalEditBox;
		(externalEditBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(29));
		externalEditBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(29, externalEditBox
						.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(externalEditBox);
		row.add(Box.createRigidArea(PreferencesDialog2.wideGap));
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox updatesCheckBox;
		(updatesCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(30));
		updatesCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs
						.setFlag(30, updatesCheckBox.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(updatesCheckBox);
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox startupCheckBox;
		(startupCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.openAtStartup);
		startupCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.openAtStartup = startupCheckBox.isSelected();
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(startupCheckBox);
		row.add(Box.createGlue());
		mouse2.add(row);
		final JCheckBox mouseSettingsCheckBox;
		(mouseSettingsCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(41));
		mouseSettingsCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(41,
						mouseSettingsCheckBox.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(mouseSettingsCheckBox);
		row.add(Box.createGlue());
		mouse2.add(row);
		mouse2.setBorder(new TitledBorder(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		final Box hsdst;
		(hsdst = Box.createHorizontalBox()).add(mouse2);
		hsdst.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		final Box mouse = Box.createVerticalBox();
		final JSlider zoomSlider;
		(zoomSlider = new JSlider()).setValue(PreferencesDialog2.this.prefs.getInt(1));
		final Dimension sliderSize;
		sliderSize = zoomSlider.getPreferredSize();
		zoomSlider.setPreferredSize(new Dimension(sliderSize.width - 20,
				(int) (sliderSize.height * 1.2)));
		zoomSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				PreferencesDialog2.this.prefs.setInt(1, zoomSlider.getValue());
			}
		});
		zoomSlider.setMinimum(0);
		zoomSlider.setMaximum(42);
		zoomSlider.setMajorTickSpacing(20);
		zoomSlider.setMinorTickSpacing(5);
		zoomSlider.setPaintTicks(true);
		final JPanel zoomPanel;
		zoomPanel = new JPanel();
		final JPanel zoomLevel;
		(zoomLevel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 10)))
				.add(new JLabel(
						PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		zoomLevel.add(zoomSlider);
		zoomLevel.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		zoomPanel.add(zoomLevel);
		final Box hbox8;
		(hbox8 = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		hbox8.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		mouse.add(hbox8);
		mouse.add(zoomPanel);
		final JCheckBox enableCheckBox;
		(enableCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.highQuality);
		enableCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.highQuality = enableCheckBox.isSelected();
				PreferencesDialog2.this.prefs.setDraftMode(!PreferencesDialog2.this
						.settings.highQuality);
			}
		});
		Box moods;
		(moods = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		moods.add(enableCheckBox);
		moods.add(Box.createRigidArea(PreferencesDialog2.wideGap));
		moods.add(Box.createRigidArea(PreferencesDialog2.wideGap));
		moods.add(Box.createGlue());
		mouse.add(moods);
		final JCheckBox gc;
		(gc = new JCheckBox(PreferencesDialog2.messages.text(
				XorStringDecoder.decodeXorWithCallerKey("")), PreferencesDialog2.this.prefs.getFlag(7))).addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.prefs.setFlag(7, gc.isSelected());
					}
				});
		(moods = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		moods.add(gc);
		moods.add(Box.createGlue());
		mouse.add(moods);
		(moods = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		moods.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		moods.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		moods.add(Box.createHorizontalStrut(10));
		final JComboBox<String> indentCombo = new JComboBox<>();
		final String[] indentItems = {
				XorStringDecoder.decodeXorWithCallerKey(""),
				XorStringDecoder.decodeXorWithCallerKey(""),
				XorStringDecoder.decodeXorWithCallerKey(""),
				XorStringDecoder.decodeXorWithCallerKey("") };
		indentCombo.setModel(new DefaultComboBoxModel<>(indentItems));
		indentCombo.setSelectedIndex(AppContext.getMainWindow().getPreferences()
				.getInt(2) / 2 - 1);
		indentCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				final int spaces;
				spaces = (indentCombo.getSelectedIndex() + 1) * 2;
				PreferencesDialog2.this.settings.setIndentSize(spaces);
				AppContext.getMainWindow().getPreferences().setInt(2, spaces);
			}
		});
		moods.add(indentCombo);
		moods.add(Box.createGlue());
		mouse.add(moods);
		mouse.add(Box.createRigidArea(PreferencesDialog2.wideGap));
		mouse.add(Box.createVerticalStrut(80));
		mouse.setBorder(new TitledBorder(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		hsdst.add(mouse);
		editorPanel.add(hsdst);
		editorPanel.add(Box.createGlue());
		final Box checkFor;
		(checkFor = Box.createHorizontalBox()).setBorder(new TitledBorder(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		final Box position = Box.createVerticalBox();
		final Box engagement = Box.createVerticalBox();
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		row.add(Box.createHorizontalStrut(10));
		PreferencesDialog2.this.sizeCombo.setRenderer(new ZoomRenderer());
		PreferencesDialog2.this.sizeCombo.setSelectedItem(String.valueOf(
				PreferencesDialog2.this.prefs.getInt(7) * 10));
		PreferencesDialog2.this.sizeCombo
				.setMaximumRowCount(OrderingDialogs.PERCENTAGES.length);
		PreferencesDialog2.this.sizeCombo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				final int oldSize;
				oldSize = PreferencesDialog2.this.prefs.getInt(7);
				final int newSize;
				newSize = Integer.parseInt((String) PreferencesDialog2.this.sizeCombo
						.getSelectedItem()) / 10;
				if (oldSize != newSize) {
					PreferencesDialog2.this.prefs.setInt(7, newSize);
					if (newSize != 0) {
						PreferencesDialog2.this.mainWindow.refreshDisplay();
					}
				}
			}
		});
		PreferencesDialog2.this.sizeCombo.setPreferredSize(new Dimension(120, 25));
		row.add(PreferencesDialog2.this.sizeCombo);
		row.add(Box.createGlue());
		position.add(row);
		final JCheckBox showEditorButtons;
		(showEditorButtons = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(32));
		showEditorButtons.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(32, showEditorButtons
						.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(showEditorButtons);
		row.add(Box.createGlue());
		position.add(row);
		final JCheckBox showNoteEditorButtons;
		(showNoteEditorButtons = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(39));
		showNoteEditorButtons.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(39, showNoteEditorButtons
						.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(showNoteEditorButtons);
		row.add(Box.createGlue());
		position.add(row);
		final JCheckBox confirmWindowCloseCheckBox;
		(confirmWindowCloseCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(40));
		confirmWindowCloseCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(40,
						confirmWindowCloseCheckBox.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(confirmWindowCloseCheckBox);
		row.add(Box.createGlue());
		engagement.add(row);
		final JCheckBox gridCheckBox;
		(gridCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(38));
		gridCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(38,
						gridCheckBox.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(gridCheckBox);
		row.add(Box.createGlue());
		engagement.add(row);
		final JCheckBox taskbarIconCheckBox;
		(taskbarIconCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.prefs
						.getFlag(35));
		taskbarIconCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.prefs.setFlag(35,
						taskbarIconCheckBox.isSelected());
			}
		});
		(row = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		row.add(taskbarIconCheckBox);
		row.add(Box.createGlue());
		engagement.add(row);
		checkFor.add(position);
		checkFor.add(engagement);
		editorPanel.add(Box.createRigidArea(PreferencesDialog2.wideGap));
		editorPanel.add(checkFor);
		return editorPanel;
	}

	private JPanel createPathPanel() {
		JPanel pathPanel;
		(pathPanel = new JPanel()).setLayout(new BoxLayout(pathPanel, BoxLayout.Y_AXIS));
		final JPanel button;
		(button = new JPanel()).setLayout(new BoxLayout(button, BoxLayout.Y_AXIS));
		button.setBorder(new TitledBorder(PreferencesDialog2.messages
				.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		button.add(Box.createVerticalStrut(30));
		final JPanel installButtonPanel = new JPanel(new FlowLayout());
		String buttonText = XorStringDecoder.decodeXorWithCallerKey("");
		if (!AppContext.installed) {
			buttonText = PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""));
		} else {
			buttonText = PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""));
		}
		final JButton installButton;
		(installButton = new JButton(buttonText)).addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.applySettings();
				AppContext.getMainWindow().setInstalled(
						!AppContext.installed);
			}
		});
		installButton.setPreferredSize(new Dimension(105, 23));
		if (AppContext.installed) {
			final JLabel hostLabel;
			hostLabel = new JLabel(PreferencesDialog2.messages.text(
					XorStringDecoder.decodeXorWithCallerKey(""))
					+ XorStringDecoder.decodeXorWithCallerKey(""));
			PreferencesDialog2.this.installPathField = new JTextField(30);
			PreferencesDialog2.this.installPathField.setText(PreferencesDialog2.this.settings.getInstallPath());
			PreferencesDialog2.this.installPathField.setEditable(false);
			installButtonPanel.add(hostLabel);
			installButtonPanel.add(Box.createHorizontalStrut(10));
			installButtonPanel.add(PreferencesDialog2.this.installPathField);
		} else {
			final JLabel installLabel;
			(installLabel = new JLabel(
					PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setPreferredSize(new Dimension(
							180, 20));
			installButtonPanel.add(Box.createHorizontalStrut(80));
			installButtonPanel.add(installLabel);
			installButtonPanel.add(Box.createHorizontalStrut(50));
		}
		installButtonPanel.add(installButton);
		button.add(installButtonPanel);
		final JPanel profilePanel;
		(profilePanel = new JPanel(new FlowLayout())).add(new JLabel(
				PreferencesDialog2.messages.text(Messages.profileLabel) + XorStringDecoder.decodeXorWithCallerKey("")));
		PreferencesDialog2.this.profileField = new JTextField(30);
		profilePanel.add(PreferencesDialog2.this.profileField);
		PreferencesDialog2.this.profileField.setText(PreferencesDialog2.this.settings.profileName);
		PreferencesDialog2.this.profileField.setEditable(false);
		profilePanel.add(Box.createHorizontalStrut(105));
		button.add(profilePanel);
		button.add(Box.createVerticalStrut(30));
		pathPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		pathPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		pathPanel.add(button);
		JPanel hostPanel;
		(hostPanel = new JPanel()).setLayout(new BoxLayout(hostPanel, BoxLayout.Y_AXIS));
		hostPanel
				.setBorder(new TitledBorder(PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))
								+ XorStringDecoder.decodeXorWithCallerKey("")
								+ PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		final Box topRow;
		(topRow = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		topRow.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		topRow.add(new JLabel(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey(""))));
		topRow.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		PreferencesDialog2.this.languageCombo = new JComboBox();
		final Set<String> languages;
		languages = PreferencesDialog2.messages.getLanguages();
		PreferencesDialog2.this.languageCombo.setModel(new DefaultComboBoxModel(languages.toArray()));
		if (languages.contains(PreferencesDialog2.messages.getLanguage())) {
			PreferencesDialog2.this.languageCombo.setSelectedItem(PreferencesDialog2.messages.getLanguage());
		} else {
			PreferencesDialog2.this.languageCombo.setSelectedItem(PreferencesDialog2.messages.getDefaultLanguage());
		}
		PreferencesDialog2.this.originalLanguage = (String) PreferencesDialog2.this.languageCombo.getSelectedItem();
		topRow.add(PreferencesDialog2.this.languageCombo);
		PreferencesDialog2.this.languageCombo.add(Box.createGlue());
		if (Environment.isMac()) {
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		}
		topRow.add(Box.createGlue());
		hostPanel.add(topRow);
		if (Environment.isWindows()) {
			final Box hostRow;
			(hostRow = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
			PreferencesDialog2.this.systemCheckBox = new JCheckBox(
					PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
			PreferencesDialog2.this.systemCheckBox.setSelected(PreferencesDialog2.this.systemIntegrationOn = SystemIntegration
					.hasStartupShortcut());
			hostRow.add(PreferencesDialog2.this.systemCheckBox);
			hostRow.add(Box.createGlue());
			hostPanel.add(hostRow);
		}
		final Box wovertical;
		(wovertical = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		final JCheckBox serverCheckBox;
		(serverCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")))).setSelected(PreferencesDialog2.this.settings.useServer);
		serverCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				PreferencesDialog2.this.settings.useServer = serverCheckBox.isSelected();
			}
		});
		final JCheckBox attribCheckBox;
		(attribCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.this.settings.showAttributes)).addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.settings.showAttributes = attribCheckBox.isSelected();
					}
				});
		wovertical.add(serverCheckBox);
		wovertical.add(Box.createGlue());
		hostPanel.add(Box.createVerticalStrut(30));
		hostPanel.add(wovertical);
		final Box wovertical2;
		(wovertical2 = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		wovertical2.add(attribCheckBox);
		wovertical2.add(Box.createGlue());
		if (Environment.isMac()) {
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		}
		hostPanel.add(wovertical2);
		final Box wovertical3;
		(wovertical3 = Box.createHorizontalBox()).add(Box.createRigidArea(PreferencesDialog2.smallGap));
		final JCheckBox allowNoteSavingCheckBox;
		(allowNoteSavingCheckBox = new JCheckBox(
				PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")),
				PreferencesDialog2.this.settings.allowNoteSaving)).addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						PreferencesDialog2.this.settings.allowNoteSaving = allowNoteSavingCheckBox.isSelected();
					}
				});
		wovertical3.add(allowNoteSavingCheckBox);
		hostPanel.add(Box.createVerticalStrut(5));
		wovertical3.add(Box.createGlue());
		hostPanel.add(wovertical3);
		if (Environment.isMac()) {
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		}
		pathPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
		pathPanel.add(Box.createGlue());
		if (Environment.isMac()) {
			pathPanel.add(Box.createRigidArea(new Dimension(10, 30)));
		}
		pathPanel.add(hostPanel);
		pathPanel.add(Box.createVerticalStrut(100));
		pathPanel.add(Box.createGlue());
		if (false && (Environment.isWindows() || Environment.isMac())) {
			pathPanel.add(Box.createGlue());
			hostPanel = new JPanel();
			hostPanel.setLayout(new BoxLayout(hostPanel, BoxLayout.X_AXIS));
			hostPanel.setBorder(new TitledBorder(PreferencesDialog2.messages
					.text(XorStringDecoder.decodeXorWithCallerKey(""))));
			final JCheckBox checkBox;
			checkBox = new JCheckBox(
					PreferencesDialog2.messages.text(XorStringDecoder.decodeXorWithCallerKey("")));
			PreferencesDialog2.this.settings.useStartupFile = Environment.isStartupFileEnabled();
			checkBox.setSelected(PreferencesDialog2.this.settings.useStartupFile);
			checkBox.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					PreferencesDialog2.this.settings.useStartupFile = checkBox.isSelected();
				}
			});
			hostPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
			hostPanel.add(checkBox);
			hostPanel.add(Box.createHorizontalStrut(15));
			PreferencesDialog2.this.pathField.setText(PreferencesDialog2.this.settings.startupFile);
			final JPanel pathPanelContainer;
			(pathPanelContainer = new JPanel()).setLayout(new GridLayout());
			final GridBagConstraints gbc;
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.ipadx = 0;
			gbc.insets = new Insets(2, 7, 2, 7);
			pathPanelContainer.add(PreferencesDialog2.this.pathField, gbc);
			hostPanel.add(pathPanelContainer);
			PreferencesDialog2.this.pathField.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(final MouseEvent e) {
					final JFileChooser chooser;
					(chooser = new JFileChooser()).setDialogType(JFileChooser.OPEN_DIALOG);
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					chooser.setCurrentDirectory(new File(
							PreferencesDialog2.this.pathField.getText()).getParentFile());
					chooser.setFileFilter(new FileFilter() {
						@Override
						public String getDescription() {
							return Messages.getInstance()
									.text(XorStringDecoder.decodeXorWithCallerKey(""));
						}

						@Override
						public boolean accept(final File file) {
							if (file.getName()
									.endsWith(
											XorStringDecoder.decodeXorWithCallerKey(""))) {
								return true;
							}
							return false;
						}
					});
					if (chooser.showDialog(
							PreferencesDialog2.this.mainWindow,
							PreferencesDialog2.messages
									.text(XorStringDecoder.decodeXorWithCallerKey(""))) == 0) {
						PreferencesDialog2.this.pathField.setText(chooser.getSelectedFile()
								.toString());
						PreferencesDialog2.this.settings.startupFile = chooser.getSelectedFile()
								.toString();
					}
				}
			});
			hostPanel.add(Box.createHorizontalStrut(5));
			pathPanel.add(Box.createGlue());
			pathPanel.add(Box.createRigidArea(PreferencesDialog2.smallGap));
			pathPanel.add(hostPanel);
		}
		return pathPanel;
	}

	public void refreshMainWindow() {
		this.mainWindow.unregisterDialog(this);
		this.settings.save();
		this.mainWindow.resumeActivity();
		final DataManager mgr;
		mgr = DataManager.forWindow(this.mainWindow);
		if (this.mainWindow.getDocument() != null) {
			this.mainWindow.refreshDisplay();
		}
		if (this.profiles != null) {
			mgr.save(this.profiles);
		}
		this.mainWindow.updateActions();
		if (this.mainWindow.getDocument() != null) {
			this.mainWindow.refreshDocument();
		}
		this.mainWindow.restoreFocus();
	}

	public static void chooseExternalEditor(final MainWindow mainWindow,
			final ThemePalette prefs, final AppSettings appSettings) {
		String selectedText;
		selectedText = AppContext.getHomeDir();
		final File current;
		if (!StringUtil.isBlank(appSettings.editorPath)
				&& (current = new File(appSettings.editorPath)).getParentFile().exists()) {
			selectedText = current.getParent();
		}
		final String chosenFile;
		chosenFile = Environment
				.chooseFile(
						mainWindow.getOwnerFrame(),
						PreferencesDialog2.messages
								.text(XorStringDecoder.decodeXorWithCallerKey("")),
						selectedText,
						PreferencesDialog2.messages
								.text(XorStringDecoder.decodeXorWithCallerKey("")));
		if (chosenFile == null) {
			return;
		}
		new ConfigWriter(mainWindow).save(chosenFile);
		appSettings.editorPath = chosenFile;
	}

	public void addTab(final SelectableLabel label, final JPanel panel) {
		label.attachTo(this.tabPane.getTabList());
		this.tabPane.addTab(label, panel);
	}

	private ActionListener closeAction;
	private ShortcutTableModel shortcutModel;
	private static final Messages messages;
	private TabPane tabPane;
	private JCheckBox enableCheckBox;
	private JCheckBox proxyCheckBox;
	private MainWindow mainWindow;
	JTextField pathField = new JTextField();
	private JTextField nameField;
	private JTextField portField;
	private JTextField userField;
	private JTextField profileField;
	private JPasswordField passwordField;
	private JTextField keyField;
	private JComboBox languageCombo;
	private JCheckBox systemCheckBox;
	private String originalLanguage;
	private JTextField installPathField;
	private final JComboBox sizeCombo;
	public static String lastPath;
	private AppSettings settings;
	private AppSettings settingsCopy;
	private boolean useCache;
	private String initialPath;
	private boolean showToolbar;
	private boolean highlightErrors;
	private boolean wrapText;
	private String fontName;
	private int zoomLevel;
	private boolean showLineNumbers;
	private boolean showStatusBar;
	private boolean compactMode;
	private boolean smoothScrolling;
	private boolean autoSave;
	private int scrollSpeed;
	private boolean checkUpdates;
	private boolean confirmOnExit;
	private boolean showGridLines;
	private boolean invertMouse;
	private boolean autoStartEnabled;
	private boolean showAltHelp;
	private boolean needsRestart;
	private ThemePalette prefs;
	private ThemePalette originalPrefs;
	private ProfileStore profiles;
	private ProfileStore savedProfile;
	private boolean systemIntegrationOn;
	String externalEditorPath;

	static {
		wideGap = new Dimension(35, 15);
		messages = Messages.getInstance();
		PreferencesDialog2.lastPath = null;
	}
}
