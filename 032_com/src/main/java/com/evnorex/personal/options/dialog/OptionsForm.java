/*
 * Builds the options dialog's body from a Settings object: an OptionsPanel made with this form
 * sits in the centre, six text fields seeded from the settings' texts are stacked on the east, and
 * a date label is at the bottom. Option states are read through the panel and texts from the
 * fields, so edits stay in the form until a caller copies them back. Option changes make the
 * dialog refresh its buttons.
 */
package com.evnorex.personal.options.dialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.evnorex.personal.view.MainWindow;

/**
 * The body of the options dialog: the list of options, the six texts, and when the settings
 * were last changed. Input is valid while at least one option is on.
 */
final class OptionsForm extends JPanel {
    private final OptionsDialog dialog;
    private final OptionsPanel options;
    /**
     * Slot N holds the text of the settings' field N, and each getFieldNValue reads its slot.
     */
    private final JTextField[] fields = new JTextField[6];
    private final JLabel lastModified = new JLabel();

    OptionsForm(MainWindow frame, OptionsDialog dialog, Settings settings, JDialog owner) {
        super(new BorderLayout());
        this.dialog = dialog;
        options = new OptionsPanel(this, settings);
        // Listed in field order, six values for six slots, so values[i] seeds fields[i].
        String[] values = {settings.getField0Value(), settings.getField1Value(), settings.getField2Value(),
            settings.getField3Value(), settings.getField4Value(), settings.getField5Value()};
        // Zero rows with one column lets the grid grow a row per field, stacking them.
        JPanel texts = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new JTextField(values[i], 20);
            // The dialog hears keys typed in each text field.
            fields[i].addKeyListener(dialog);
            texts.add(fields[i]);
        }
        add(options, BorderLayout.CENTER);
        add(texts, BorderLayout.EAST);
        add(lastModified, BorderLayout.SOUTH);
        setLastModified(settings.getLastModified());
    }

    /**
     * Stops at the first selected option, and gives false when all six are off.
     */
    boolean isInputValid() {
        return isOption0Selected() || isOption1Selected() || isOption2Selected() || isOption3Selected()
                || isOption4Selected() || isOption5Selected();
    }

    void setLastModified(Date date) {
        lastModified.setText(DateFormat.getDateTimeInstance().format(date));
    }

    /** Hands the options' keys on to the dialog. */
    void actionPerformed(ActionEvent event) {
        dialog.actionPerformed(event);
    }

    void optionsChanged() {
        dialog.refreshButtons();
    }

    boolean isOption0Selected() {
        return options.isOption0Selected();
    }

    boolean isOption1Selected() {
        return options.isOption1Selected();
    }

    boolean isOption2Selected() {
        return options.isOption2Selected();
    }

    boolean isOption3Selected() {
        return options.isOption3Selected();
    }

    boolean isOption4Selected() {
        return options.isOption4Selected();
    }

    boolean isOption5Selected() {
        return options.isOption5Selected();
    }

    /**
     * Gives the live text, which may differ from what the settings hold.
     */
    String getField0Value() {
        return fields[0].getText();
    }

    String getField1Value() {
        return fields[1].getText();
    }

    String getField2Value() {
        return fields[2].getText();
    }

    String getField3Value() {
        return fields[3].getText();
    }

    String getField4Value() {
        return fields[4].getText();
    }

    String getField5Value() {
        return fields[5].getText();
    }
}
