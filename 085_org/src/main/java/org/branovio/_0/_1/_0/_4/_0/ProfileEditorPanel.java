package org.branovio._0._1._0._4._0;

import static org.branovio._0._1._2._0.ThemeColor.POPUP;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.text.NumberFormat;
import java.util.List;
import java.util.Optional;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.text.NumberFormatter;

import org.branovio._0._2.LabelWidget;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.TextFieldWidget;
import org.branovio._0._2.CheckBoxWidget;
import org.branovio.core.TaskSettings;

public class ProfileEditorPanel extends PanelWidget implements org.branovio._0._1.ClientStyle {

    public static final Rectangle PANEL_BOUNDS = new Rectangle(5, 5, 230, 175);

    private static final String[] STRINGS;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    // Decodes an entry of the XOR-obfuscated string table
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 26;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private PanelWidget leftPanel, rightPanel, buttonBar, profileEditPanel, entryEditPanel, extraEditPanel;

    private org.branovio._0._2.ScrollPaneWidget profileListPane, entryListPane;

    private ListWidget<TaskSettings> profileList;
    private ListWidget<org.branovio.core.ScheduledTask> entryList;

    private org.branovio._0._2.ButtonWidget editButton, newButton, toggleButton, deleteButton;

    private CheckBoxWidget boxA, boxB, boxC, boxD, boxE;

    private TextFieldWidget nameField;

    private org.branovio._0._2.FormattedTextFieldWidget entryValueField, entryTypeField, slotTypeField, removeTypeField, entryEditField, extraEditField;

    private LabelWidget entryValueLabel, entryTypeLabel, slotTypeLabel, entryValueUnitLabel, entryTypeUnitLabel, slotTypeUnitLabel;

    private List<TaskSettings> profiles;

    private TaskSettings selectedProfile = null;

    private boolean editMode;

    public ProfileEditorPanel() {
        super(POPUP.getColorGroup());
        setBounds(org.branovio._0._1._0._4.SettingsPopup.LARGE_BOUNDS);
        setBorder(LINE_BORDER);
        setLayout(null);
        initComponents();
    }

    private void initComponents() {
        // Add Profile Section
        getLeftPanel().add(getProfileListPane(), STRINGS[14]);
        add(getLeftPanel());
        // Add Entries Section
        getRightPanel().add(getEntryListPane(), STRINGS[15]);
        add(getRightPanel());
        add(getButtonBar());
        // Add Profile Edit panel
        add(getProfileEditPanel());
        // Add Entry Edit panel
        add(getEntryEditPanel());
        // Add Extra Edit Panel
        add(getExtraEditPanel());

        setEditPanelsEnabled(false);
    }

    public PanelWidget getLeftPanel() {
        if(leftPanel == null) {
            leftPanel = new PanelWidget(POPUP.getColorGroup());

            leftPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[5]));
            leftPanel.setBounds(PANEL_BOUNDS);
            leftPanel.setLayout(new BorderLayout());
        }
        return leftPanel;
    }

    public org.branovio._0._2.ScrollPaneWidget getProfileListPane() {
        if(profileListPane == null) {
            profileListPane = new org.branovio._0._2.ScrollPaneWidget(getProfileList(), POPUP.getColorGroup());

            profileListPane.setBorder(null);
        }
        return profileListPane;
    }

    public ListWidget getProfileList() {
        return getProfileList(false);
    }

    public ListWidget getProfileList(boolean refresh) {
        if(profileList == null) {
            profileList = new ListWidget<>(POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
            profileList.setBorder(LINE_BORDER);
            profileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            WIDGET_FONT.ifPresent(profileList::setFont);
            refresh = true;
        }
        if(refresh) {
            int selected = profileList.getSelectedIndex();

            profiles = org.branovio.core._8.SavedAccounts.load(true);
            profileList.setListData(profiles.toArray(new TaskSettings[profiles.size()]));

            if(profileList.getItems().size() > 0) {
                // Pick a profile only when none is selected yet
                if(selectedProfile == null) {
                    selected = (selected > -1) ? selected : 0;

                    selectedProfile = profileList.getItems().get(selected);
                    profileList.setSelectedIndex(selected);
                    getEntryList();
                }
            }

            profileList.addListSelectionListener(this::onProfileSelected);
        }
        return profileList;
    }

    public PanelWidget getRightPanel() {
        if(rightPanel == null) {
            rightPanel = new PanelWidget(POPUP.getColorGroup());

            rightPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[8]));
            rightPanel.setBounds(235, 5, 230, 175);
            rightPanel.setLayout(new BorderLayout());
        }
        return rightPanel;
    }

    public org.branovio._0._2.ScrollPaneWidget getEntryListPane() {
        if(entryListPane == null) {
            entryListPane = new org.branovio._0._2.ScrollPaneWidget(getEntryList(), POPUP.getColorGroup());

            entryListPane.setBorder(null);
        }
        return entryListPane;
    }

    public ListWidget<org.branovio.core.ScheduledTask> getEntryList() {
        return getEntryList(false);
    }

    public void refreshEntryList() {
        getEntryList(true);
    }

    public ListWidget<org.branovio.core.ScheduledTask> getEntryList(boolean refresh) {
        if(entryList == null) {
            entryList = new ListWidget<>(POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
            entryList.setBorder(LINE_BORDER);
            entryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            entryList.addListSelectionListener(this::onEntrySelected);

            refresh = true;
        }
        if(refresh) {
            int selected = -1;
            if(!profileList.isSelectionEmpty())
                selected = profileList.getSelectedIndex();

            if(selectedProfile != null) {
                List<org.branovio.core.ScheduledTask> entries = selectedProfile.getEntries();
                if(entries != null) {
                    entryList.setListData(selectedProfile.getEntries().toArray(new org.branovio.core.ScheduledTask[selectedProfile.getEntries().size()]));

                    // Restore the previous profile selection
                    if(profileList.getItems().size() > 0) {
                        if(selected > -1 && selected < profileList.getItems().size())
                            profileList.setSelectedIndex(selected);
                        else
                            profileList.setSelectedIndex(0);
                    }
                }
            }
        }
        return entryList;
    }

    public PanelWidget getButtonBar() {
        if(buttonBar == null) {
            buttonBar = new PanelWidget(POPUP.getColorGroup());
            buttonBar.setBounds(7, 180, 456, 25);
            buttonBar.setBorder(LINE_BORDER);
            buttonBar.setLayout(new GridLayout(1, 3));
            buttonBar.add(getNewButton());
            buttonBar.add(getEditButton());
        }
        return buttonBar;
    }

    public org.branovio._0._2.ButtonWidget getEditButton() {
        if(editButton == null) {
            editButton = new org.branovio._0._2.ButtonWidget(Optional.of(STRINGS[7]),
                        POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            editButton.setBorder(LINE_BORDER);

            WIDGET_FONT.ifPresent(editButton::setFont);
            editButton.setBorderPainted(true);
            editButton.setContentAreaFilled(true);
            editButton.addActionListener(this::onEdit);
        }
        return editButton;
    }

    public void setEditing(boolean editing) {
        updateEditing(editing, false);
    }

    public void updateEditing(boolean editing, boolean force) {
        if(getEntryList().getSelectedIndex() > -1 || force) {
            editMode = editing;

            editButton.setText(editMode ? STRINGS[4] : STRINGS[3]);
            profileEditPanel.setEnabled(editMode);

            setEditPanelsEnabled(editMode);

            entryEditPanel.setEnabled(editMode);
            extraEditPanel.setEnabled(editMode);

            profileList.setEnabled(!editMode);
            entryList.setEnabled(!editMode);

            if(editMode) {
                buttonBar.add(getToggleButton());
                buttonBar.add(getDeleteButton());

                buttonBar.remove(getNewButton());

                buttonBar.revalidate();
                buttonBar.repaint();

                for(Component cmp : extraEditPanel.getComponents()) {
                    if(cmp != null) {
                        if(!boxE.equals(cmp)) {
                            cmp.setEnabled(boxE.isSelected());
                        }
                    }
                }

                for(Component cmp : entryEditPanel.getComponents()) {
                    if(cmp != null) {
                        if(!boxA.equals(cmp)) {
                            cmp.setEnabled(boxA.isSelected());
                        }
                    }
                }

                org.branovio.core.ScheduledTask entry;

                entry = getEntryList().getSelectedValue();

                entryValueLabel.setEnabled(!entry.isEnabled());

                entryValueField.setEnabled(!entry.isEnabled());

                slotTypeLabel.setEnabled(entry.isEnabled());
                entryTypeLabel.setEnabled(entry.isEnabled());
                slotTypeUnitLabel.setEnabled(entry.isEnabled());
                entryTypeUnitLabel.setEnabled(entry.isEnabled());
                slotTypeField.setEnabled(entry.isEnabled());
                entryTypeField.setEnabled(entry.isEnabled());

            } else {
                buttonBar.remove(getToggleButton());
                buttonBar.remove(getDeleteButton());

                buttonBar.add(getNewButton(), 0);
                buttonBar.revalidate();
                buttonBar.repaint();
            }
        }
    }

    public org.branovio._0._2.ButtonWidget getNewButton() {
        if(newButton == null) {
            newButton = new org.branovio._0._2.ButtonWidget(Optional.of(STRINGS[16]), POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            newButton.setBorder(LINE_BORDER);

            WIDGET_FONT.ifPresent(newButton::setFont);
            newButton.setBorderPainted(true);
            newButton.setContentAreaFilled(true);
            newButton.addActionListener(this::onNew);
        }
        return newButton;
    }

    public org.branovio._0._2.ButtonWidget getToggleButton() {
        if(toggleButton == null) {
            toggleButton = new org.branovio._0._2.ButtonWidget(Optional.of(STRINGS[34]), POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            toggleButton.setBorder(LINE_BORDER);

            WIDGET_FONT.ifPresent(toggleButton::setFont);
            toggleButton.setBorderPainted(true);
            toggleButton.setContentAreaFilled(true);
            toggleButton.addActionListener(this::onToggle);
        }
        return toggleButton;
    }

    public org.branovio._0._2.ButtonWidget getDeleteButton() {
        if(deleteButton == null) {
            deleteButton = new org.branovio._0._2.ButtonWidget(Optional.of(STRINGS[9]), POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            deleteButton.setBorder(LINE_BORDER);

            WIDGET_FONT.ifPresent(deleteButton::setFont);
            deleteButton.setBorderPainted(true);
            deleteButton.setContentAreaFilled(true);
            deleteButton.addActionListener(this::onDelete);
        }
        return deleteButton;
    }

    public PanelWidget getProfileEditPanel() {
        if(profileEditPanel == null) {
            profileEditPanel = new PanelWidget(POPUP.getColorGroup());

            profileEditPanel.setBounds(5, 205, PANEL_BOUNDS.width, 211);

            profileEditPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[20]));
            profileEditPanel.setLayout(null);

            LabelWidget nameLabel = new LabelWidget(Optional.of(STRINGS[28]), POPUP_TEXT.getColorGroup());
            nameLabel.setBounds(8, 20, 100, 25);
            nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            entryValueLabel = new LabelWidget(Optional.of(STRINGS[32]), POPUP_TEXT.getColorGroup());
            entryValueLabel.setBounds(8, 50, 100, 25);
            entryValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            entryTypeLabel = new LabelWidget(Optional.of(STRINGS[22]), POPUP_TEXT.getColorGroup());
            entryTypeLabel.setBounds(8, 80, 100, 25);
            entryTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            slotTypeLabel = new LabelWidget(Optional.of(STRINGS[29]), POPUP_TEXT.getColorGroup());
            slotTypeLabel.setBounds(8, 110, 100, 25);
            slotTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            LabelWidget removeTypeLabel = new LabelWidget(Optional.of(STRINGS[30]), POPUP_TEXT.getColorGroup());
            removeTypeLabel.setBounds(8, 140, 100, 25);
            removeTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            entryValueUnitLabel = new LabelWidget(Optional.of(STRINGS[21]), POPUP_TEXT.getColorGroup());
            entryValueUnitLabel.setBounds(163, 50, 75, 25);
            slotTypeUnitLabel = new LabelWidget(Optional.of(STRINGS[18]), POPUP_TEXT.getColorGroup());
            slotTypeUnitLabel.setBounds(163, 110, 75, 25);
            LabelWidget coundDownLabel = new LabelWidget(Optional.of(STRINGS[25]), POPUP_TEXT.getColorGroup());
            coundDownLabel.setBounds(163, 140, 75, 25);
            entryTypeUnitLabel = new LabelWidget(Optional.of(STRINGS[26]), POPUP_TEXT.getColorGroup());
            entryTypeUnitLabel.setBounds(163, 80, 75, 25);


            NumberFormat format = NumberFormat.getNumberInstance();

            format.setMaximumIntegerDigits(4);
            format.setMaximumFractionDigits(0);
            format.setGroupingUsed(false);

            nameField = new TextFieldWidget(Optional.of(STRINGS[19]),
                                     POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            nameField.setBounds(110, 20, 100, 25);
            nameField.setBorder(LINE_BORDER);
            nameField.setHorizontalAlignment(SwingConstants.CENTER);

            entryValueField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[31]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            entryValueField.setBounds(110, 50, 50, 25);
            entryValueField.setBorder(LINE_BORDER);
            entryValueField.setHorizontalAlignment(SwingConstants.CENTER);

            entryTypeField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[27]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            entryTypeField.setBounds(110, 80, 50, 25);
            entryTypeField.setBorder(LINE_BORDER);
            entryTypeField.setHorizontalAlignment(SwingConstants.CENTER);

            slotTypeField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[23]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            slotTypeField.setBounds(110, 110, 50, 25);
            slotTypeField.setBorder(LINE_BORDER);
            slotTypeField.setHorizontalAlignment(SwingConstants.CENTER);

            removeTypeField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[17]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            removeTypeField.setBounds(110, 140, 50, 25);
            removeTypeField.setBorder(LINE_BORDER);
            removeTypeField.setHorizontalAlignment(SwingConstants.CENTER);

            WIDGET_FONT.ifPresent((font) -> applyFonts(nameLabel,
                                               removeTypeLabel,
                                               coundDownLabel, font));

            entryTypeLabel.setEnabled(false);
            slotTypeLabel.setEnabled(false);
            entryTypeField.setEnabled(false);
            slotTypeField.setEnabled(false);

            profileEditPanel.add(nameLabel);
            profileEditPanel.add(entryValueLabel);
            profileEditPanel.add(entryTypeLabel);
            profileEditPanel.add(slotTypeLabel);
            profileEditPanel.add(removeTypeLabel);
            profileEditPanel.add(entryValueUnitLabel);
            profileEditPanel.add(slotTypeUnitLabel);
            profileEditPanel.add(coundDownLabel);
            profileEditPanel.add(entryTypeUnitLabel);
            profileEditPanel.add(getBoxC());
            profileEditPanel.add(nameField);
            profileEditPanel.add(entryValueField);
            profileEditPanel.add(entryTypeField);
            profileEditPanel.add(slotTypeField);
            profileEditPanel.add(removeTypeField);

            setProfileFieldsEnabled(true);
            setEntryFieldsEnabled(false);
            setEditPanelsEnabled(false);

            profileEditPanel.addPropertyChangeListener(
                STRINGS[24], this::onEditingChanged);
        }
        return profileEditPanel;
    }

    private void setEditPanelsEnabled(boolean enable) {
        if(profileEditPanel != null) {
            for(Component cmp : profileEditPanel.getComponents()) {
                if(cmp != null)
                    cmp.setEnabled(enable);
            }
            profileEditPanel.setEnabled(false);
        }
        if(entryEditPanel != null) {
            for(Component cmp : entryEditPanel.getComponents()) {
                if(cmp != null)
                    cmp.setEnabled(enable);
            }
            entryEditPanel.setEnabled(false);
        }
        if(extraEditPanel != null) {
            for(Component cmp : extraEditPanel.getComponents()) {
                if(cmp != null)
                    cmp.setEnabled(enable);
            }
            extraEditPanel.setEnabled(false);
        }
    }

    public PanelWidget getEntryEditPanel() {
        if(entryEditPanel == null) {
            NumberFormat format = NumberFormat.getNumberInstance();

            format.setMaximumIntegerDigits(4);
            format.setMaximumFractionDigits(0);
            format.setGroupingUsed(false);

            entryEditPanel = new PanelWidget(POPUP.getColorGroup());

            entryEditPanel.setBounds(PANEL_BOUNDS.width + 5, 205, PANEL_BOUNDS.width, 105);

            entryEditPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[36]));
            entryEditPanel.setLayout(null);

            LabelWidget label1 = new LabelWidget(Optional.of(STRINGS[38]), POPUP_TEXT.getColorGroup());
            LabelWidget label2 = new LabelWidget(Optional.of(STRINGS[37]), POPUP_TEXT.getColorGroup());

            entryEditField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[35]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            label1.setBounds(10, 45, 70, 25);
            entryEditField.setBounds(10, 70, 40, 25);
            entryEditField.setBorder(LINE_BORDER);
            entryEditField.setHorizontalAlignment(SwingConstants.CENTER);
            label2.setBounds(55, 70, 180, 25);

            WIDGET_FONT.ifPresent((font) -> applyEntryFont(label1, label2, font));

            entryEditPanel.add(getBoxA());
            entryEditPanel.add(label1);
            entryEditPanel.add(entryEditField);
            entryEditPanel.add(label2);
            entryEditPanel.add(getBoxB());

            for(Component cmp : entryEditPanel.getComponents()) {
                if(cmp != null) {
                    if(!boxA.equals(cmp)) {
                        cmp.setEnabled(false);
                    }
                }
            }
        }
        return entryEditPanel;
    }

    public CheckBoxWidget getBoxB() {
        if(boxB == null) {
            boxB = new CheckBoxWidget(PROFILE_BOX_TICKED.getIcon(),
                                     PROFILE_BOX_UNTICKED.getIcon(),
                                POPUP.getColorGroup(),
                                POPUP_TEXT.getColorGroup(),
                                org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),
                                new NoOpAction(this, STRINGS[2]));

            boxB.setBounds(90, 45, 130, 25);
            boxB.setFocusPainted(false);

            WIDGET_FONT.ifPresent(boxB::setFont);
        }
        return boxB;
    }

    public CheckBoxWidget getBoxC() {
        if(boxC == null) {
            boxC = new CheckBoxWidget(PROFILE_BOX_TICKED.getIcon(), PROFILE_BOX_UNTICKED.getIcon(),
                                     POPUP.getColorGroup(), POPUP_TEXT.getColorGroup(),
                                org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),
                                new ToggleAction(this, STRINGS[33]));

            PROFILE_BOX_TICKED.getIcon().ifPresent(boxC::setDisabledSelectedIcon);
            boxC.setBounds(8, 170, 200, 25);
            boxC.setFocusPainted(false);
            WIDGET_FONT.ifPresent(boxC::setFont);
        }
        return boxC;
    }

    public void setProfileFieldsEnabled(boolean enable) {
        entryValueField.setEnabled(enable);
        entryValueLabel.setEnabled(enable);
        entryValueUnitLabel.setEnabled(enable);
    }

    public void setEntryFieldsEnabled(boolean enable) {
        slotTypeField.setEnabled(enable);
        slotTypeLabel.setEnabled(enable);
        slotTypeUnitLabel.setEnabled(enable);
        entryTypeField.setEnabled(enable);
        entryTypeLabel.setEnabled(enable);
        entryTypeUnitLabel.setEnabled(enable);
    }

    public CheckBoxWidget getBoxD() {
        if(boxD == null) {
            boxD = new CheckBoxWidget(PROFILE_BOX_TICKED.getIcon(),
                                     PROFILE_BOX_UNTICKED.getIcon(),
                                POPUP.getColorGroup(),
                                POPUP_TEXT.getColorGroup(),
                                org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),
                                new NoOpAction2(this, STRINGS[1]));
            boxD.setBounds(90, 45, 130, 25);
            boxD.setFocusPainted(false);

            WIDGET_FONT.ifPresent(boxD::setFont);
        }
        return boxD;
    }

    public CheckBoxWidget getBoxA() {
        if(boxA == null) {
            boxA = new CheckBoxWidget(PROFILE_BOX_TICKED.getIcon(), PROFILE_BOX_UNTICKED.getIcon(),
                                     POPUP.getColorGroup(), POPUP_TEXT.getColorGroup(),
                                org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),
                                new EnableChildrenAction(this, STRINGS[6]));

            boxA.setBounds(5, 20, 180, 25);
            boxA.setFocusPainted(false);
            WIDGET_FONT.ifPresent(boxA::setFont);
        }
        return boxA;
    }

    public CheckBoxWidget getBoxE() {
        if(boxE == null) {
            boxE = new CheckBoxWidget(PROFILE_BOX_TICKED.getIcon(),
                                     PROFILE_BOX_UNTICKED.getIcon(),
                                POPUP.getColorGroup(),
                                POPUP_TEXT.getColorGroup(),
                                org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS.getColorGroup(),
                                new EnableExtraChildrenAction(this, STRINGS[0]));

            boxE.setBounds(5, 20, 180, 25);
            boxE.setFocusPainted(false);
            WIDGET_FONT.ifPresent(boxE::setFont);
        }
        return boxE;
    }

    public PanelWidget getExtraEditPanel() {
        if(extraEditPanel == null) {
            NumberFormat format = NumberFormat.getNumberInstance();

            format.setMaximumIntegerDigits(4);
            format.setMaximumFractionDigits(0);
            format.setGroupingUsed(false);

            extraEditPanel = new PanelWidget(POPUP.getColorGroup());

            extraEditPanel.setBounds(PANEL_BOUNDS.width + 5, 310, PANEL_BOUNDS.width, 105);

            extraEditPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[12]));
            extraEditPanel.setLayout(null);

            LabelWidget label1 = new LabelWidget(Optional.of(STRINGS[10]), POPUP_TEXT.getColorGroup());
            LabelWidget label2 = new LabelWidget(Optional.of(STRINGS[11]), POPUP_TEXT.getColorGroup());

            extraEditField = new org.branovio._0._2.FormattedTextFieldWidget(new NumberFormatter(format),
                                    Optional.of(STRINGS[13]),
                                    POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

            label1.setBounds(10, 45, 70, 25);
            extraEditField.setBounds(10, 70, 40, 25);
            extraEditField.setBorder(LINE_BORDER);
            extraEditField.setHorizontalAlignment(SwingConstants.CENTER);
            label2.setBounds(55, 70, 180, 25);

            WIDGET_FONT.ifPresent((font) -> applyProfileFont(label1, label2, font));

            extraEditPanel.add(getBoxE());
            extraEditPanel.add(label1);
            extraEditPanel.add(extraEditField);
            extraEditPanel.add(label2);
            extraEditPanel.add(getBoxD());
        }
        return extraEditPanel;
    }

    private void copyFieldsTo(org.branovio.core.ScheduledTask entry) {
        entry.setName(nameField.getText());

        entry.setRandomizeRate(boxA.isSelected());
        entry.setRandomizeSpread(boxB.isSelected());

        entry.setMeanRate(Integer.parseInt(entryValueField.getText()));
        entry.setMeanSpread(Integer.parseInt(entryEditField.getText()));

        entry.setEnabled(boxC.isSelected());
        entry.setMeanDelay(Integer.parseInt(entryTypeField.getText()));
        entry.setDelaySpreadMean(Integer.parseInt(slotTypeField.getText()));

        entry.setRandomizeDelay(boxE.isSelected());
        entry.setRandomizeDelaySpread(boxD.isSelected());
        entry.setHours(Integer.parseInt(removeTypeField.getText()));

        entry.setMinutes(Integer.parseInt(extraEditField.getText()));

    }

    private static void applyProfileFont(LabelWidget label1,
                                         LabelWidget label2,
                                         Font font) {
        label1.setFont(font);
        label2.setFont(font);
    }

    private static void applyEntryFont(LabelWidget label1,
                                        LabelWidget label2,
                                        Font font) {
        label1.setFont(font);
        label2.setFont(font);
    }

    private void onEditingChanged(PropertyChangeEvent pce) {
        setEditPanelsEnabled((Boolean)pce.getNewValue());
    }

    private void applyFonts(LabelWidget nameLabel,
                            LabelWidget removeTypeLabel,
                            LabelWidget countDownLabel,
                            Font font) {
        nameLabel.setFont(font);
        entryTypeLabel.setFont(font);
        slotTypeLabel.setFont(font);
        entryValueLabel.setFont(font);

        removeTypeLabel.setFont(font);
        entryValueUnitLabel.setFont(font);
        slotTypeUnitLabel.setFont(font);

        countDownLabel.setFont(font);
        entryTypeUnitLabel.setFont(font);
    }

    private void onDelete(ActionEvent ae) {
        if(selectedProfile != null) {
            if(entryList.getSelectedIndex() > -1) {
                selectedProfile.getEntries().remove(entryList.getSelectedIndex());
                org.branovio.core._8.SavedAccounts.save(profiles);

                if(entryList.getItems().size() > 0)
                    entryList.setSelectedIndex(0);

                entryList.setListData(selectedProfile.getEntries().toArray(new org.branovio.core.ScheduledTask[selectedProfile.getEntries().size()]));
            }
        }
        updateEditing(false, true);
    }

    private void onToggle(ActionEvent ae) {
        setEditing(!editMode);

        refreshEntryList();
    }

    private void onNew(ActionEvent ae) {
        org.branovio.core.ScheduledTask entry = new org.branovio.core.ScheduledTask();

        copyFieldsTo(entry);

        ((TaskSettings)getProfileList().getSelectedValue()).getEntries().add(entry);

        List<org.branovio.core.ScheduledTask> entries = ((TaskSettings)getProfileList().getSelectedValue()).getEntries();

        getEntryList().setListData(entries.toArray(new org.branovio.core.ScheduledTask[entries.size()]));
        getEntryList().repaint();

        getEntryList().setSelectedValue(entry, true);

        setEditing(true);
    }

    private void onEdit(ActionEvent ae) {
        if(getEntryList().getSelectedIndex() > -1) {
            setEditing(!editMode);

            // Store the entry once editing has been left
            if(!editMode) {
                int index = getEntryList().getSelectedIndex();

                if(getProfileList().getSelectedIndex() > -1) {
                    org.branovio.core.ScheduledTask entry = null;
                    if(index > -1)
                        entry = getEntryList().getSelectedValue();
                    if(entry == null) {
                        entry = new org.branovio.core.ScheduledTask();
                    }
                    copyFieldsTo(entry);
                    if(index > -1) {
                        selectedProfile.getEntries().set(index, entry);
                    } else {
                        selectedProfile.getEntries().add(entry);
                        index = selectedProfile.getEntries().size() - 1;
                    }
                    org.branovio.core._8.SavedAccounts.save(profiles);
                    getProfileList(true);
                    refreshEntryList();
                    entryList.setSelectedIndex(index);
                }
            }
        }
    }

    private void onEntrySelected(ListSelectionEvent e) {
        org.branovio.core.ScheduledTask entry = entryList.getSelectedValue();

        if(entry == null) return;

        nameField.setText(entry.getName());

        boxA.setSelected(entry.isRandomizeRate());
        boxB.setSelected(entry.isRandomizeSpread());

        entryValueField.setText(Integer.toString(entry.getMeanRate()));

        boxC.setSelected(entry.isEnabled());

        entryTypeField.setText(Integer.toString(entry.getMeanDelay()));
        slotTypeField.setText(Integer.toString(entry.getDelaySpreadMean()));

        entryEditField.setText(Integer.toString(entry.getMeanSpread()));

        boxE.setSelected(entry.isRandomizeDelay());
        boxD.setSelected(entry.isRandomizeDelaySpread());

        removeTypeField.setText(Integer.toString(entry.getHours()));
        extraEditField.setText(Integer.toString(entry.getMinutes()));
    }

    private void onProfileSelected(ListSelectionEvent e) {
        TaskSettings profile = profileList.getSelectedValue();
        selectedProfile = profile;
        refreshEntryList();
    }

    // Accessors for the helper actions in this package
    static CheckBoxWidget accessBoxC(ProfileEditorPanel panel) {
        return panel.boxC;
    }

    static PanelWidget accessEntryEditPanel(ProfileEditorPanel panel) {
        return panel.entryEditPanel;
    }

    static CheckBoxWidget accessBoxA(ProfileEditorPanel panel) {
        return panel.boxA;
    }

    static PanelWidget accessExtraEditPanel(ProfileEditorPanel panel) {
        return panel.extraEditPanel;
    }

    static CheckBoxWidget accessBoxE(ProfileEditorPanel panel) {
        return panel.boxE;
    }
}
