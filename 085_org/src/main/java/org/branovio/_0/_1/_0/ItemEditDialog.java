/*
 * Small popup for the account editor's selected entry with two actions. Remove takes the selected
 * account out of the owner's list, saves the list through SavedAccounts and refreshes the list
 * widget. Apply passes the current selection back to the owner. Both actions end editing mode on
 * the owner and dispose the dialog. The layout is absolute: a 25-pixel header strip sits above a
 * bordered body that holds a centred label and the two stacked buttons. The owner's accounts,
 * selectedAccount and editing fields are read and written directly.
 */
package org.branovio._0._1._0;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.SwingConstants;

import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.PanelWidget;
import org.branovio.core._8.SavedAccounts;

class ItemEditDialog extends org.branovio._0._2.ThemedDialog {

    /**
     * Index 0 labels the remove button and index 2 the apply button; index 1 is a format pattern
     * filled with a width and entry 3 to build the label text.
     */
    private static final String[] strings;

    static{

        strings = new String[] { decode(""), decode(""), decode(""), decode("") };

    }

    // Strings are stored XOR-encoded with a five-value repeating key.
    private static String decode(final String encoded) {

        final char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            final int key;
            // Same repeating XOR scheme as InfoDialog but with its own key cycle of 70, 14, 115,
            // 11, 89, so a string encoded for one class does not decode correctly in the other.
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();

    }

    /**
     * Editor whose selection, account list and editing flag the button handlers change.
     */
    final AccountEditorPanel owner;

    public ItemEditDialog(final AccountEditorPanel owner, final Component component) {
        // Fixed 256 by 180 bounds, with AccountEditorPanel.EXTRA_TEXT passed as the superclass's
        // second argument.
        super(Optional.of(new Rectangle(0, 0, 256, 180)), AccountEditorPanel.EXTRA_TEXT,
                ThemeColor.POPUP.getColorGroup());

        this.owner = owner;

        setLocationRelativeTo(component);
        setLayout(null);

        final PanelWidget header = new PanelWidget(ThemeColor.POPUP.getColorGroup());

        header.setBounds(10, 0, getWidth() - 20, 25);

        final PanelWidget body = new PanelWidget(ThemeColor.POPUP.getColorGroup());

        // The body starts below the 25-pixel header and keeps a 10-pixel margin; for a 256 by 180
        // dialog it is 236 by 145 at (10, 25).
        body.setBounds(10, 25, getWidth() - 20, getHeight() - 25 - 10  );
        body.setLayout(null);
        body.setBorder(org.branovio._0._1.ClientStyle.LINE_BORDER);

        // The width argument is 80 percent of the body width truncated to int: 236 * 0.8 = 188.8
        // gives 188.
        final String text = String.format(strings[1], (int) (body.getWidth() * 0.8), strings[3]);
        final org.branovio._0._2.LabelWidget placeholder = new org.branovio._0._2.LabelWidget(Optional.of(text),
                ThemeColor.POPUP_TEXT.getColorGroup());

        // The label fills the body except the bottom 65 pixels, which are left for the buttons:
        // 145 - 65 = 80 high.
        placeholder.setBounds(0, 0, body.getBounds().width, body.getBounds().height - 65);
        placeholder.setHorizontalAlignment(SwingConstants.CENTER);

        org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(placeholder::setFont);

        body.add(placeholder);

        final org.branovio._0._2.ButtonWidget removeButton = new org.branovio._0._2.ButtonWidget(Optional.of(strings[0]),
                ThemeColor.POPUP.getColorGroup(),
                ThemeColor.POPUP_TEXT.getColorGroup());

        final org.branovio._0._2.ButtonWidget applyButton = new org.branovio._0._2.ButtonWidget(Optional.of(strings[2]),
                ThemeColor.POPUP.getColorGroup(),
                ThemeColor.POPUP_TEXT.getColorGroup());

        // The remove button starts where the label ends, at y 80 in a 145-high body, and is inset
        // 10 pixels on each side.
        removeButton.setBounds(10, placeholder.getY() + placeholder.getHeight(), body.getWidth() - 20, 25);

        org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(removeButton::setFont);
        removeButton.setContentAreaFilled(true);
        removeButton.setBorderPainted(true);
        removeButton.setBorder(org.branovio._0._1.ClientStyle.LINE_BORDER);

        removeButton.addActionListener(this::onRemove);

        // The apply button sits 5 pixels below remove, at y 110 and ending at 135, leaving 10
        // pixels inside the 145-high body.
        applyButton.setBounds(10, removeButton.getY() + removeButton.getHeight() + 5, body.getWidth() - 20, 25);

        org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(applyButton::setFont);
        applyButton.setContentAreaFilled(true);
        applyButton.setBorderPainted(true);
        applyButton.setBorder(org.branovio._0._1.ClientStyle.LINE_BORDER);

        applyButton.addActionListener(this::onApply);

        body.add(removeButton);
        body.add(applyButton);

        add(header);
        add(body);

    }

    private void onApply(final ActionEvent actionEvent) {

        owner.updateSelection(owner.selectedAccount);

        // The assignment clears the owner's editing field and also passes false to setEditing, so
        // the field and the call stay in step.
        owner.setEditing(owner.editing = false);

        dispose();

    }

    private void onRemove(final ActionEvent actionEvent) {

        // With no selection nothing is removed, but the list is still saved and the widget
        // refreshed.
        owner.selectedAccount
                .ifPresent(owner.accounts::remove);

        // Saving after the removal keeps the stored list matching the in-memory one.
        SavedAccounts.save(owner.accounts);

        // The widget returned by createAccountList gets a fresh array copy of the accounts, sized
        // exactly to the list.
        owner.createAccountList().setListData(owner.accounts.toArray(new org.branovio.core.TaskSettings[owner.accounts.size()]));

        // The selection is cleared first, so updateSelection below receives an empty Optional
        // rather than the removed account.
        owner.selectedAccount = Optional.empty();

        owner.setEditing(owner.editing = false);

        owner.updateSelection(owner.selectedAccount);

        dispose();

    }

}
