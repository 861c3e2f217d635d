/*
 * Builds a vertical panel of check boxes by reflection over the public instance boolean fields of
 * AppSettings, each labelled with the message text keyed by the field's name. Each box starts from
 * the field's current value and writes back to the same settings object on every click, so a
 * change takes effect at once with no separate save step.
 */
package com.evnorex.personal.ui.panel.options;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import com.evnorex.personal.data.settings.AppSettings;
import com.evnorex.personal.view.Messages;

/** Makes the preferences' page of switches: a check box for each on/off field of the settings, which it sets. */
public final class PanelFactory {
    private PanelFactory() {
    }

    public static JPanel createPanel(AppSettings settings) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // getFields returns only public fields, inherited ones included, in no particular order,
        // so the order of the boxes is not fixed.
        for (Field field : AppSettings.class.getFields()) {
            if (field.getType() == boolean.class && !Modifier.isStatic(field.getModifiers())) {
                JCheckBox box = new JCheckBox(Messages.getInstance().text(field.getName()), get(field, settings));
                box.addActionListener(e -> set(field, settings, box.isSelected()));
                panel.add(box);
            }
        }
        return panel;
    }

    private static boolean get(Field field, AppSettings settings) {
        try {
            return field.getBoolean(settings);
        } catch (IllegalAccessException e) {
            // The checked reflection exception is rethrown unchecked, so the lambda and
            // createPanel need not declare it.
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, AppSettings settings, boolean value) {
        try {
            field.setBoolean(settings, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
