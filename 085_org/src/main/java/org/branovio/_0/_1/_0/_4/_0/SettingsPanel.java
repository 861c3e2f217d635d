/*
 * Builds the settings popup's content: three titled sub-panels placed at fixed pixel positions,
 * holding check boxes, two sliders and a world list. Each widget takes its starting state from
 * MainFrame.getDataStore(), and the slider and world-list listeners write changes straight back to
 * that store. The panel getters create their content lazily and are all first reached from the
 * constructor. Check-box changes go to action objects that receive this panel and a label from
 * STRINGS. The labels themselves are decoded once in the static initializer.
 */
package org.branovio._0._1._0._4._0;

import static org.branovio._0._1._2._0.ThemeColor.POPUP;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_ICONS;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Optional;

import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import org.branovio.Boot;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio.api.methods.input.mouse.MouseSettings;
import org.branovio.api.methods.world.World;

public class SettingsPanel extends PanelWidget implements org.branovio._0._1.ClientStyle {

    public static final Integer[] EMPTY_A = new Integer[]{};
    public static final Integer[] EMPTY_B = new Integer[]{};
    public static final Optional<String> TITLE;
    private PanelWidget leftPanel;
    private PanelWidget rightPanel;
    private PanelWidget mousePanel;

    private org.branovio._0._2.CheckBoxWidget firstButton;
    private org.branovio._0._2.CheckBoxWidget secondButton;

    org.branovio._0._2.CheckBoxWidget rightButton1;
    org.branovio._0._2.CheckBoxWidget rightButton2;
    org.branovio._0._2.CheckBoxWidget rightButton3;
    org.branovio._0._2.CheckBoxWidget rightButton4;
    org.branovio._0._2.CheckBoxWidget rightButton5;

    private org.branovio._0._2.CheckBoxWidget mouseButton1;
    org.branovio._0._2.CheckBoxWidget mouseButton2;

    private org.branovio._0._2.BoundSlider mouseSpeedSlider;
    private org.branovio._0._2.BoundSlider timeSlider;

    org.branovio._0._2.ComboBoxWidget<Integer> worldCombo;
    private org.branovio._0._2.LabelWidget timeLabel;

    private static final String[] STRINGS;

    /**
     * The layout is set to null, so each sub-panel is placed only by the setBounds call inside its
     * getter. Adding the panels in this order also triggers their lazy construction in that order.
     */
    public SettingsPanel() {
        super(POPUP.getColorGroup());
        setBounds(org.branovio._0._1._0._4.SettingsPopup.SMALL_BOUNDS);
        setBorder(LINE_BORDER);
        setLayout(null);

        add(this.leftPanel());
        add(this.rightPanel());
        add(this.mousePanel());

    }

    /**
     * Lazily creates the check box, ticked or not to match the stored first flag. Later calls
     * return the same instance, so the panel and any caller share one widget.
     */
    public org.branovio._0._2.CheckBoxWidget firstButton() {
        if (this.firstButton == null) {
            this.firstButton = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                    POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new FirstFlagAction(this, STRINGS[0]));
            this.firstButton.setSelected(MainFrame.getDataStore().getFirstFlag());
            WIDGET_FONT.ifPresent(this.firstButton::setFont);
            this.firstButton.setFocusPainted(false);
        }

        return firstButton;
    }

    public org.branovio._0._2.CheckBoxWidget secondButton() {
        if (this.secondButton == null) {
            this.secondButton = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                    POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new SecondFlagAction(this, STRINGS[13]));
            this.secondButton.setSelected(MainFrame.getDataStore().getSecondFlag());
            WIDGET_FONT.ifPresent(this.secondButton::setFont);
            this.secondButton.setFocusPainted(false);
        }

        return secondButton;
    }

    /**
     * The field is assigned before populateLeftPanel runs. This matters because populateLeftPanel
     * calls leftPanel() again, and with the field still null that call would recurse without end.
     */
    public PanelWidget leftPanel() {
        if (leftPanel == null) {
            leftPanel = new PanelWidget(POPUP.getColorGroup());
            leftPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[12]));
            leftPanel.setLayout(new GridBagLayout());
            ((GridBagLayout) leftPanel.getLayout()).columnWidths = new int[]{0, 0};
            ((GridBagLayout) leftPanel.getLayout()).rowHeights = new int[]{0, 0, 0, 0, 0};
            ((GridBagLayout) leftPanel.getLayout()).columnWeights = new double[]{1.0D, 1.0E-4D};
            ((GridBagLayout) leftPanel.getLayout()).rowWeights = new double[]{1.0D, 1.0D, 1.0D, 1.0D, 1.0E-4D};
            leftPanel.setBounds(5, 5, 215, 150);
            populateLeftPanel();
        }

        return leftPanel;
    }

    /**
     * A four-row grid, one row for each of the four components added in populateMousePanel, and
     * the field is again set before populating. It sits at y=150, below the left panel.
     */
    public PanelWidget mousePanel() {
        if (mousePanel == null) {
            mousePanel = new PanelWidget(POPUP.getColorGroup());
            mousePanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[3]));
            mousePanel.setLayout(new GridLayout(4, 1));
            mousePanel.setBounds(5, 150, 215, 150);
            populateMousePanel();
        }

        return mousePanel;
    }

    /**
     * Each call builds new widgets and adds them to the panel again. In the shown code it is
     * called only from mousePanel's first call.
     */
    public void populateMousePanel() {
        this.mouseSpeedSlider = new org.branovio._0._2.BoundSlider(0, POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup());
        this.mouseSpeedSlider.setPaintLabels(true);
        this.mouseSpeedSlider.setMajorTickSpacing(1);
        this.mouseSpeedSlider.setMinimum(1);
        this.mouseSpeedSlider.setMaximum(10);
        // The slider is given its 1–10 range before the stored count is applied.
        this.mouseSpeedSlider.setValue(MainFrame.getDataStore().getCount());
        this.mouseSpeedSlider.setFocusable(false);
        // The value read back from the slider, not the raw stored count, is pushed to
        // MouseSettings and the store. The listener is attached only afterwards, so this explicit
        // push is what applies the setting at startup.
        MouseSettings.setSpeed(this.mouseSpeedSlider.getValue());
        MainFrame.getDataStore().setCount(this.mouseSpeedSlider.getValue());
        this.mouseSpeedSlider.addChangeListener(this::onMouseSpeedChanged);

        this.mouseButton1 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new ThirdFlagAction(this, STRINGS[17]));
        this.mouseButton1.setSelected(MainFrame.getDataStore().getThirdFlag());
        this.mouseButton1.setFocusPainted(false);

        this.mouseButton2 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new FlagToggleAction(this, STRINGS[15]));
        // The box stays disabled and unselected unless the core check passes. In that case it
        // takes the stored fifth flag and copies its state into the core static field.
        this.mouseButton2.setEnabled(false);
        if (org.branovio.core._7._2._0_3()) {
            this.mouseButton2.setSelected(MainFrame.getDataStore().getFifthFlag());
            this.mouseButton2.setEnabled(true);
            org.branovio.core._1._1._0_2._0_3 = mouseButton2.isSelected();
        }

        // Runs after both mouse check boxes exist, because applyCheckboxFont dereferences both of
        // them.
        WIDGET_FONT.ifPresent(this::applyCheckboxFont);
        org.branovio._0._2.LabelWidget label1 = new org.branovio._0._2.LabelWidget(POPUP_TEXT.getColorGroup());
        label1.setText(STRINGS[16]);
        label1.setHorizontalAlignment(SwingConstants.CENTER);
        mousePanel().add(label1);
        mousePanel().add(mouseSpeedSlider);
        mousePanel().add(mouseButton1);
        mousePanel().add(mouseButton2);
    }

    private void populateLeftPanel() {
        leftPanel().add(firstButton(), new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        leftPanel().add(secondButton(), new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Calling timeSlider() here creates the slider, and its setValue fires onTimeChanged,
        // while timeLabel is still null. That is why onTimeChanged checks the label for null. The
        // initial text uses format entry 2, while later updates use entry 1.
        this.timeLabel = new org.branovio._0._2.LabelWidget(Optional.of(String.format(STRINGS[2], TITLE.orElse(""), timeSlider().getValue())), POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(this.timeLabel::setFont);
        leftPanel().add(timeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        leftPanel().add(timeSlider(), new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The slider covers 0–60, labelled every 10 with minor ticks every 5.
     */
    public org.branovio._0._2.BoundSlider timeSlider() {

        if (timeSlider == null) {
            this.timeSlider = new org.branovio._0._2.BoundSlider(0, POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
            WIDGET_FONT.ifPresent(timeSlider::setFont);
            this.timeSlider.setPaintLabels(true);
            this.timeSlider.setMinorTickSpacing(5);
            this.timeSlider.setMajorTickSpacing(10);
            this.timeSlider.setMaximum(60);
            this.timeSlider.setMinimum(0);
            this.timeSlider.setFocusable(false);
            // The listener is attached before the stored size is applied, so restoring the value
            // can already run onTimeChanged, which clamps the value and writes it back.
            this.timeSlider.addChangeListener(this::onTimeChanged);
            timeSlider.setValue(MainFrame.getDataStore().getSize());
        }

        return timeSlider;
    }

    /**
     * Builds the nine right-hand components in a fixed order. That order becomes their
     * top-to-bottom rows in rightPanel's nine-row grid.
     */
    private void populateRightPanel() {

        org.branovio._0._2.LabelWidget titleLabel = new org.branovio._0._2.LabelWidget(Optional.of(STRINGS[10]), POPUP_TEXT.getColorGroup());

        this.rightButton1 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new ClientToggleAction(this, STRINGS[7]));
        rightButton1.setFocusPainted(false);
        rightButton1.setSelected(MainFrame.getDataStore().getSeventhFlag());
        rightButton2 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new OtherOptionAction(this, STRINGS[4]));
        rightButton2.setFocusPainted(false);
        rightButton2.setSelected(MainFrame.getDataStore().getEighthFlag());
        rightButton3 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new OptionAction(this, STRINGS[8]));
        rightButton3.setFocusPainted(false);
        rightButton3.setSelected(MainFrame.getDataStore().getNinthFlag());

        org.branovio._0._2.LabelWidget label1 = new org.branovio._0._2.LabelWidget(Optional.of(STRINGS[5]), POPUP_TEXT.getColorGroup());
        rightButton4 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new EnableTargetAction(this, STRINGS[9]));
        rightButton4.setFocusPainted(false);
        rightButton4.setSelected(MainFrame.getDataStore().isEleventhFlag());

        rightButton5 = new org.branovio._0._2.CheckBoxWidget(SETTINGS_BOX_TICKED.getIcon(), SETTINGS_BOX_UNTICKED.getIcon(), POPUP.getColorGroup(),
                POPUP_TEXT.getColorGroup(), POPUP_ICONS.getColorGroup(), new SelectionAction(this, STRINGS[6]));
        // The slot selection check box and the world list start enabled only while rightButton4 is
        // unticked.
        rightButton5.setEnabled(!rightButton4.isSelected());
        rightButton5.setFocusPainted(false);
        rightButton5.setSelected(MainFrame.getDataStore().getTwelfthFlag());

        org.branovio._0._2.LabelWidget label2 = new org.branovio._0._2.LabelWidget(Optional.of(STRINGS[11]), POPUP_TEXT.getColorGroup());

        worldCombo = new org.branovio._0._2.ComboBoxWidget<>(POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());

        // Worlds are sorted before insertion, so the list shows world numbers in ascending order.
        ArrayList<World> worlds = Boot._6_2();
        worlds.sort(SettingsPanel::compareWorlds);
        for (World world : worlds) {
            worldCombo.addItem(world.getWorld());
        }
        // The selection is restored and items are added before the item listener is attached.
        // Filling and restoring the list therefore never calls onWorldSelected.
        worldCombo.setSelectedItem(MainFrame.getDataStore().getLimit());
        worldCombo.addItemListener(this::onWorldSelected);

        worldCombo.setEnabled(!rightButton4.isSelected());
        // Reaches into the combo box UI's first accessible child, the popup, and then its first
        // component. If that is a scroll pane, its vertical scroll bar gets the theme background
        // binding and a flat UI.
        Component component = ((Container) worldCombo.getUI().getAccessibleChild(worldCombo, 0)).getComponent(0);
        if (component instanceof JScrollPane) {
            getBackgroundGroup().ifPresent(theme -> {
                theme.bind(new org.branovio._0._2._0._0._1.ColorBinding(((JScrollPane) component).getVerticalScrollBar(),
                        org.branovio._0._2._0._0._1.ColorPart.BACKGROUND));
            });
            ((JScrollPane) component).getVerticalScrollBar().setUI(new org.branovio._0._2._3.FlatScrollBarUI());
        }

        WIDGET_FONT.ifPresent(font -> {
            titleLabel.setFont(font);
            rightButton1.setFont(font);
            rightButton2.setFont(font);
            rightButton3.setFont(font);
            label1.setFont(font);
            rightButton4.setFont(font);
            rightButton5.setFont(font);
            label2.setFont(font);
            worldCombo.setFont(font);
        });

        rightPanel().add(titleLabel);
        rightPanel().add(rightButton1);
        rightPanel().add(rightButton2);
        rightPanel().add(rightButton3);
        rightPanel().add(label1);
        rightPanel().add(rightButton4);
        rightPanel().add(rightButton5);
        rightPanel().add(label2);
        rightPanel().add(worldCombo);
    }

    /**
     * Parses the chosen item back to an Integer for the stored limit. It also ticks rightButton5
     * and saves that flag, so picking a world always marks selection as on. It runs for every item
     * event, deselection included, and each one rewrites the limit.
     */
    private void onWorldSelected(ItemEvent event) {
        if (event == null) {
            return;
        }
        MainFrame.getDataStore().setLimit(Integer.valueOf(event.getItem().toString()));
        this.rightButton5.setSelected(true);
        MainFrame.getDataStore().setTwelfthFlag(this.rightButton5.isSelected());
    }

    /**
     * Sign of the difference gives the order. For example, world 301 against 302 gives -1, so 301
     * sorts first.
     */
    private static int compareWorlds(World worldOne, World worldTwo) {
        return Integer.compare(worldOne.getWorld() - worldTwo.getWorld(), 0);
    }

    public PanelWidget rightPanel() {
        if (rightPanel == null) {
            rightPanel = new PanelWidget(POPUP.getColorGroup());
            rightPanel.setBorder(org.branovio._0._1._0._2.ComponentUtils.createTitledBorder(STRINGS[14]));
            // Nine rows and 0 columns lets GridLayout derive the column count. With the nine
            // components added, that gives one component per row.
            rightPanel.setLayout(new GridLayout(9, 0));
            rightPanel.setBounds(220, 5, 245, 295);
            populateRightPanel();
        }

        return rightPanel;
    }

    /**
     * Derives a 12-point version of the shared widget font for the two mouse check boxes only.
     */
    private void applyCheckboxFont(Font font) {
        mouseButton2.setFont(font.deriveFont(12f));
        mouseButton1.setFont(font.deriveFont(12f));
    }

    /**
     * Applies every slider movement at once, both to the live mouse speed and to the stored count.
     */
    private void onMouseSpeedChanged(ChangeEvent event) {
        MouseSettings.setSpeed(this.mouseSpeedSlider.getValue());
        MainFrame.getDataStore().setCount(this.mouseSpeedSlider.getValue());
    }

    private void onTimeChanged(ChangeEvent event) {
        int value = timeSlider.getValue();
        // A value of 0 is stored and shown as 1. For example, slider at 0 gives a stored size of
        // 1, while slider at 25 stays 25.
        value = value > 0 ? value : 1;
        MainFrame.getDataStore().setSize(value);
        if (timeLabel != null) {
            timeLabel.setText(String.format(STRINGS[1], TITLE.orElse(""), value));
            timeLabel.repaint();
        }
    }

    static {
        // Eighteen entries, and each index from 0 to 17 is read once elsewhere in the class.
        STRINGS = new String[]{
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
        };
        TITLE = Optional.of(decode(""));
    }

    // Reverses the XOR encoding applied to the string literals.
    private static String decode(String encoded) {
        char[] ca = encoded.toCharArray();
        // The key cycles every five characters: positions 0, 1, 2, 3 and 4 use 23, 76, 105, 98 and
        // 14. The result is interned, so identical decoded strings share one instance.
        for (int i = 0; i < ca.length; i++)
            ca[i] ^= (char) (i % 5 > 3 ? 14 : i % 5 > 2 ? 98 : i % 5 > 1 ? 105 : i % 5 > 0 ? 76 : 23);
        return new String(ca).intern();
    }

}
