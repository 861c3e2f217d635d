/*
 * Builds and shows a modal dialog where the user picks a font, a locale and two colors, with a
 * read-only pane that previews the settings. The constructor loads a Settings object from the
 * model's settings path, then builds the form, the preview pane and the buttons. The font and
 * locale listeners write into that shared Settings and call refreshPreview, which also copies the
 * current chooser colors into it. Save writes the settings text to two files, disposes the dialog
 * and then asks the main window to apply the settings.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.util.FontUtil;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import unnamed.XorStringDecoder;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Which will allow the user to configure the application and the appearance
 * of the application
 */
public final class PreferencesDialog extends JDialog {
    /**
     * Supplies the owner frame, the model (settings path and info text) and the bounds used for
     * centering, and receives applySettings after a save.
     */
    MainWindow mainWindow;
    private Messages bundle = Messages.getInstance();
    private JEditorPane infoPane;
    private JComboBox localeCombo;
    // this needs to correspond to the index positions of the locale labels
    private final String[] localeCodes = {XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
        XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
        XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("")};
    // Gap between parts of the dialog
    private final Dimension gap = new Dimension(5, 10);
    /**
     * Shown in the locale combo; entry i pairs with localeCodes[i], so both arrays must keep the
     * same order and length (seven each).
     */
    private final String[] localeLabels = {
        XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""),
        XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("")
    };
    /**
     * Its color field is read by refreshPreview and copied into settings.
     */
    private ColorChooser secondColorChooser;
    private JComboBox fontCombo;
    /**
     * Loaded once in the constructor, changed in place by the listeners and refreshPreview, and
     * written out through toString on save.
     */
    private Settings settings;
    private ColorChooser firstColorChooser;

    /**
     * Shows the dialog
     */
    public static void show(MainWindow owner) {
        // The constructor does all the work, including setVisible on a modal dialog, so this call
        // returns only after the dialog is closed.
        new PreferencesDialog(owner);
    }

    /**
     * Lays out three rows, each with a label in column 0 and a control spanning columns 1 and 2;
     * it reads settings, so it must run after settings is assigned.
     */
    private JPanel buildFormPanel() {

        JPanel form = new JPanel();
        form.setLayout(new GridBagLayout());

        Insets insets;
        // One Insets instance (2 vertical, 7 horizontal) is shared by every cell.
        insets = new Insets(2, 7, 2, 7);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // This local label hides the fontCombo field only inside this method; the field is set by
        // buildFontPanel.
        JLabel fontCombo = new JLabel(bundle.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor(""), SwingConstants.LEADING);
        form.add(fontCombo, gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Creates the fontCombo and localeCombo fields as a side effect.
        form.add(buildFontPanel(), gbc);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel firstColor = new JLabel(bundle.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor(""), SwingConstants.LEADING);
        form.add(firstColor, gbc);


        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Starts from the saved color; the chosen color reaches settings only when refreshPreview
        // copies it back.
        firstColorChooser = new ColorChooser(this, settings.firstColor, bundle.getString(XorStringDecoder.decodeXor("")));
        form.add(firstColorChooser, gbc);

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel secondColor = new JLabel(bundle.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor(""), SwingConstants.LEADING);
        form.add(secondColor, gbc);


        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.ipadx = 0;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        secondColorChooser = new ColorChooser(this, settings.secondColor, bundle.getString(XorStringDecoder.decodeXor("")));
        form.add(secondColorChooser, gbc);

        return form;
    }

    /**
     * Creates infoPane, which refreshPreview later rewrites, so this must run before any listener
     * can fire.
     */
    private JPanel buildInfoPanel() {

        JPanel panel = new JPanel();

        // Start the preferences info pane
        panel.setBorder(new TitledBorder(bundle.getString(XorStringDecoder.decodeXor(""))));


        infoPane = new JEditorPane();
        infoPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0xcacaca)));
        // Height is eight times the dialog's preferred height at this point, before pack; if that
        // were 30, the pane would be 400 by 240.
        infoPane.setPreferredSize(new Dimension(400, getPreferredSize().height * 8));
        infoPane.setContentType(XorStringDecoder.decodeXor(""));
        // The first text wraps the model's info text; refreshPreview replaces it with the settings
        // text instead.
        infoPane.setText(XorStringDecoder.decodeXor("") + mainWindow.getModel().getInfoText() + XorStringDecoder.decodeXor("") + bundle.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor(""));
        infoPane.setEditable(false);
        panel.add(infoPane);
        return panel;
    }

    public PreferencesDialog(MainWindow mainWindow) {
        // The third argument makes the dialog modal over the main window's owner frame.
        super(mainWindow.getOwnerFrame(),
                Messages.getInstance().getString(XorStringDecoder.decodeXor("")), true);
        // Need a reference to my parent
        this.mainWindow = mainWindow;

        // Settings must exist before the panels are built, because the font, locale and color
        // controls take their starting values from it.
        settings = new Settings(this.mainWindow.getModel().getSettingsPath());
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
        JPanel contentPanel = new JPanel();
        BoxLayout bxLayout = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
        contentPanel.setLayout(bxLayout);

        // Every spacer uses the shared 5 by 10 gap.
        contentPanel.add(Box.createRigidArea(gap));
        contentPanel.add(buildFormPanel());

        // On spacer between the container panels
        contentPanel.add(Box.createRigidArea(gap));
        contentPanel.add(buildInfoPanel());

        // and one below
        contentPanel.add(Box.createRigidArea(gap));


        // Right-aligned with no gaps; the label added between the buttons provides the spacing.
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));


        final JButton saveButton = new JButton(bundle.getString(XorStringDecoder.decodeXor("")));
        saveButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                // Files are written first, the dialog is then disposed, and only after that is the
                // main window asked to reload, so it sees the newly written settings.
                saveSettings();
                PreferencesDialog.this.dispose();
                // Reload the settings - that gets things to refresh
                mainWindow.applySettings();
            }

            // Deletes any existing file before opening in append mode, so the file ends up holding
            // only the current settings text. Any exception is printed and swallowed, so the other
            // location is still written and the dialog still closes.
            private void writeSettingsFile(String settingsFile) {
                try {
                    File file = new File(settingsFile);
                    if (file.exists()) {
                        file.delete();
                    }
                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(settingsFile, true), XorStringDecoder.decodeXor(""));
                    fw.write(settings.toString());

                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            private void saveSettings() {
                // Write the settings to both locations
                String settingsFile = new DataManager(mainWindow).getRootPath() + XorStringDecoder.decodeXor("");
                writeSettingsFile(settingsFile);
                settingsFile = AppContext.getDataPath() + XorStringDecoder.decodeXor("");
                writeSettingsFile(settingsFile);

            }
        });
        final JButton cancelButton = new JButton(bundle.getString(XorStringDecoder.decodeXor("")));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                PreferencesDialog.this.dispose();
            }
        });

        // On Mac, Cancel sits left of Save; elsewhere Save comes first.
        if (Environment.isMac()) {
            btnPanel.add(cancelButton);
            btnPanel.add(new JLabel(XorStringDecoder.decodeXor("")));
            btnPanel.add(saveButton);
        } else {
            btnPanel.add(saveButton);
            btnPanel.add(new JLabel(XorStringDecoder.decodeXor("")));
            btnPanel.add(cancelButton);
        }
        contentPanel.add(btnPanel);
        getContentPane().add(contentPanel);

        // Closing the window acts like Cancel: the dialog is disposed and nothing is written.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent event) {
                super.windowClosing(event);
            }
        });
        // Must run before the location is computed, because getWidth and getHeight are zero until
        // the dialog is packed.
        pack();
        setResizable(false);
        if (mainWindow != null) {
            // Centers over the main window: with x at 100, width 800 and dialog width 400, x
            // becomes 100 + (800 - 400) / 2 = 300.
            setLocation(mainWindow.getX() + ((mainWindow.getWidth() - getWidth()) / 2), mainWindow.getY() + ((mainWindow.getHeight() - getHeight()) / 2));

        }

        setVisible(true);
    }

    /**
     * Builds the row that holds the font combo, a gap and the locale combo, and assigns both combo
     * fields.
     */
    private JPanel buildFontPanel() {
        JPanel fontPanel = new JPanel();

        BoxLayout bxLayout = new BoxLayout(fontPanel, BoxLayout.X_AXIS);
        fontPanel.setLayout(bxLayout);

        fontCombo = new JComboBox();
        // Keeps the default height but scales it by 1.2; the width is fixed at 250.
        fontCombo.setPreferredSize(new Dimension(250, (int) (fontCombo.getPreferredSize().height * 1.2)));
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        List fontNames = FontUtil.getFontNames(fonts);
        fontCombo.setModel(new DefaultComboBoxModel(fontNames.toArray()));


        // Set before the listener is added, so no refreshPreview runs during construction, when
        // the color choosers and infoPane do not exist yet. If the name is not in the list, this
        // non-editable combo keeps its current selection.
        fontCombo.setSelectedItem(settings.fontName);
        fontCombo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent event) {
                // A selection change fires both DESELECTED and SELECTED; handling only SELECTED
                // gives one refresh per change.
                if (event.getStateChange() == ItemEvent.SELECTED) {
                    settings.fontName = (String) fontCombo.getSelectedItem();
                    refreshPreview();
                }
            }
        });

        fontPanel.add(fontCombo);
        fontPanel.add(Box.createRigidArea(gap));


        localeCombo = new JComboBox(localeLabels);

        // Case-insensitive linear search; if no code matches, the combo stays on its default first
        // entry.
        for (int i = 0; i < localeCodes.length; i++) {
            if (localeCodes[i].equalsIgnoreCase(settings.localeCode)) {
                localeCombo.setSelectedIndex(i);
                break;
            }
        }
        localeCombo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent event) {
                if (event.getStateChange() == ItemEvent.SELECTED) {
                    // The parallel localeCodes array turns the chosen label index back into a
                    // code.
                    settings.localeCode = localeCodes[localeCombo.getSelectedIndex()];
                    refreshPreview();
                }
            }
        });
        Dimension localeDimension = localeCombo.getPreferredSize();
        // Widens the combo by half; a preferred width of 120 becomes 180.
        localeCombo.setPreferredSize(new Dimension((int) (localeDimension.width * 1.5), localeDimension.height));
        fontPanel.add(localeCombo);


        return fontPanel;
    }

    /**
     * Copies the chooser colors into settings first, so the preview shows the current colors, then
     * replaces the pane text with the settings text and a bundle message.
     */
    void refreshPreview() {
        // Pump the settings back in and reload the page
        settings.firstColor = firstColorChooser.color;
        settings.secondColor = secondColorChooser.color;

        String html = XorStringDecoder.decodeXor("") + settings + XorStringDecoder.decodeXor("") + bundle.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor("");

        infoPane.setText(html);
    }

    public static void main(String[] args) {
        show(null);
    }
}
