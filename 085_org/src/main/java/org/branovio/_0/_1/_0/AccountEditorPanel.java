/*
 * Builds a themed dialog for browsing and editing saved account entries: a list on the left, a
 * form with name, email, two password fields and a skill choice on the right, and add, edit and
 * details buttons below. The constructor loads the entries from SavedAccounts and then, if a title
 * bar is present, adds the three panels. Each getter builds its widget on the first call and
 * caches it. updateSelection fills the form from a chosen entry and shows it, setEditing switches
 * the form between read-only and editable, and leaving edit mode writes the form back into the
 * selected entry and saves the whole list.
 */
package org.branovio._0._1._0;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;

import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.PanelWidget;
import org.branovio.api.methods.skills.Skill;
import org.branovio.api.utilities.Logger;
import org.branovio.core._8.SavedAccounts;
import org.json.JSONException;

public class AccountEditorPanel extends org.branovio._0._2.ThemedDialog implements org.branovio._0._1.ClientStyle {

    /* Predefined strings.			*/
    private static final String[] S = {
            decode(""), decode(""), decode(""), decode(""), decode("")
    };

    /**
     * The layout is null, so every panel below is placed by hand inside this 430 by 370 area.
     */
    public static final Rectangle DEFAULT_SIZE = new Rectangle(0, 0, 430, 370);
    public static final Optional<String> ADD_TEXT = Optional.of(decode(""));
    public static final Optional<String> EDIT_TEXT = Optional.of(decode(""));
    public static final Optional<String> SAVE_TEXT = Optional.of(decode(""));
    /**
     * Unlike its neighbours, this text is used as written and is not passed through decode.
     */
    public static final Optional<String> DETAILS_TEXT = Optional.of("");
    public static final Optional<String> USERNAME_LABEL = Optional.of(decode(""));
    public static final Optional<String> SKILL_LABEL = Optional.of(decode(""));
    public static final Optional<String> EMAIL_LABEL = Optional.of(decode(""));
    public static final Optional<String> PASSWORD_LABEL = Optional.of(decode(""));
    public static final Optional<String> PASSWORD2_LABEL = Optional.of(decode(""));
    /**
     * Name given to each entry created by onAddClicked, before the user types a real one.
     */
    public static final Optional<String> NEW_ENTRY_NAME = Optional.of(decode(""));
    public static final Optional<String> EXTRA_TEXT = Optional.of(decode(""));

    /**
     * editPanel and formPanel are created together, and formPanel is nested inside editPanel so
     * the whole form can be hidden at once.
     */
    private PanelWidget listPanel, editPanel, bottomPanel, formPanel;

    /**
     * These widgets are package-private, so other classes in this package can reach them.
     */
    org.branovio._0._2.ButtonWidget editButton;
    private org.branovio._0._2.ButtonWidget addButton, detailsButton;

    org.branovio._0._2.TextFieldWidget nameField, emailField;

    org.branovio._0._2.PasswordFieldWidget passwordField, password2Field;

    org.branovio._0._2.ComboBoxWidget<Skill> skillBox;

    private org.branovio._0._2.LabelWidget usernameLabel, skillLabel, emailLabel, passwordLabel, password2Label;

    private JSeparator separator1, separator2, separator3, separator4;

    private org.branovio._0._2.ScrollPaneWidget listScrollPane;

    /**
     * Replaced by every successful readSaved call and kept as it was when a read fails;
     * saveAccount writes this whole list back to disk.
     */
    List<org.branovio.core.TaskSettings> accounts;
    org.branovio._0._2.ListWidget<org.branovio.core.TaskSettings> accountList;
    /**
     * The entry that saveAccount writes the form into; it stays empty until an entry is chosen or
     * added.
     */
    Optional<org.branovio.core.TaskSettings> selectedAccount;

    /**
     * True while the form is editable; onEditClicked flips it, and onAddClicked forces it on.
     */
    boolean editing;

    /**
     * Created on the first details click and reused after that.
     */
    private ItemEditDialog detailsDialog;

    /** A flag the obfuscator added; the key and mouse listeners act only while it is unset. */
    static boolean _0j_3;

    /**
     * accounts starts as an empty list, so a failed read leaves a usable list rather than null.
     * The panels are added only after loading, and only when getTitleBar returns a value.
     */
    public AccountEditorPanel(Component owner) {
        super(Optional.of(DEFAULT_SIZE), Optional.of(S[2]), ThemeColor.POPUP.getColorGroup());
        setLocationRelativeTo(owner);
        setLayout(null);
        this.accounts = new ArrayList<>();

        try {
            accounts = SavedAccounts.readSaved();
        } catch (IOException | JSONException e) {
            Logger.error(S[1], e);
        }
        selectedAccount = Optional.empty();

        getTitleBar().ifPresent(this::addPanels);
    }

    /**
     * Both panels get the same bounds and border, and the form rows are built only once; later
     * calls return the cached panel.
     */
    public PanelWidget editPanel() {
        if (editPanel == null) {
            editPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup());
            formPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup());
            editPanel.setBounds(209, 35, 211, 235);
            editPanel.setBorder(LINE_BORDER);
            editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
            formPanel.setBounds(209, 35, 211, 235);
            formPanel.setBorder(LINE_BORDER);
            formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));
            buildForm();
        }
        return editPanel;
    }

    /**
     * The rows are added in call order, which sets their top-to-bottom order. The form stays
     * hidden until updateSelection receives an entry.
     */
    private void buildForm() {
        /* Username */
        buildUsernameRow();

        /* Email */
        buildEmailRow();

        /* Password */
        buildPasswordRow();

        /* Password2 */
        buildPassword2Row();

        /* Skill */
        buildSkillRow();

        editPanel.add(formPanel);
        formPanel.setVisible(false);
    }

    /**
     * With an entry, the fields are filled, the edit button is enabled and the form is shown. With
     * an empty Optional, the fields keep their old text, but the form is hidden and editing is
     * disabled. editPanel and editButton must already be built, or this throws a
     * NullPointerException.
     */
    public void updateSelection(Optional<org.branovio.core.TaskSettings> newSelected) {
        newSelected.ifPresent(this::fillFields);
        editButton.setEnabled(newSelected.isPresent());
        formPanel.setVisible(newSelected.isPresent());
    }

    private void buildUsernameRow() {
        usernameLabel = new org.branovio._0._2.LabelWidget(USERNAME_LABEL, ThemeColor.POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(usernameLabel::setFont);

        nameField = new org.branovio._0._2.TextFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        // Every form control starts read-only; only setEditing(true) unlocks it.
        nameField.setEditable(false);
        nameField.setBorder(null);

        separator1 = new FadedSeparator(this);

        // For this top row the first supplier yields null, and the second one yields the email
        // field.
        nameField.addKeyListener(new FieldKeyListener(() -> null, () -> emailField));

        formPanel.add(usernameLabel);
        formPanel.add(nameField);
        formPanel.add(separator1);
    }

    private void buildSkillRow() {
        skillLabel = new org.branovio._0._2.LabelWidget(SKILL_LABEL, ThemeColor.POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(skillLabel::setFont);

        // Index 0 stays empty so that "no skill" can be selected
        Skill[] newSkill = new Skill[Skill.values().length + 1];

        // Shifts each constant up one slot, so combo index equals position in Skill.values() plus
        // one. For example, values()[2] sits at index 3. saveAccount and fillFields both depend on
        // this offset.
        for(int i = 0; i < newSkill.length - 1; i++) {
            newSkill[i + 1] = Skill.values()[i];
        }
        newSkill[0] = null;

        skillBox = new org.branovio._0._2.ComboBoxWidget<>(newSkill, ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        // The suppliers here yield the second password field and the edit button.
        skillBox.addKeyListener(new FieldKeyListener(() -> password2Field, () -> editButton));
        skillBox.setEnabled(false);
        skillBox.setBorder(null);

        formPanel.add(skillLabel);
        formPanel.add(skillBox);
    }

    private void buildEmailRow() {
        emailLabel = new org.branovio._0._2.LabelWidget(EMAIL_LABEL, ThemeColor.POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(emailLabel::setFont);

        emailField = new org.branovio._0._2.TextFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        emailField.addKeyListener(new PrimaryFocusKeyListener(this));
        emailField.setEditable(false);
        emailField.setBorder(null);

        separator2 = new FadedSeparator(this);

        formPanel.add(emailLabel);
        formPanel.add(emailField);
        formPanel.add(separator2);
    }

    private void buildPasswordRow() {
        passwordLabel = new org.branovio._0._2.LabelWidget(PASSWORD_LABEL, ThemeColor.POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(passwordLabel::setFont);

        passwordField = new org.branovio._0._2.PasswordFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        passwordField.setEditable(false);
        passwordField.setBorder(null);

        separator3 = new TranslucentSeparator(this);

        passwordField.addKeyListener(new SecondaryFocusKeyListener(this));

        formPanel.add(passwordLabel);
        formPanel.add(passwordField);
        formPanel.add(separator3);
    }

    private void buildPassword2Row() {
        password2Label = new org.branovio._0._2.LabelWidget(PASSWORD2_LABEL, ThemeColor.POPUP_TEXT.getColorGroup());
        WIDGET_FONT.ifPresent(password2Label::setFont);

        password2Field = new org.branovio._0._2.PasswordFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        password2Field.setEditable(false);
        password2Field.setBorder(null);

        password2Field.addKeyListener(new FocusKeyListener(this));

        separator4 = new TranslucentSeparator(this);

        formPanel.add(password2Label);
        formPanel.add(password2Field);
        formPanel.add(separator4);
    }

    /**
     * Left column, 200 wide from x 10, so it ends at x 210, while editPanel starts at x 209.
     */
    public PanelWidget listPanel() {
        if (listPanel == null) {
            listPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup());
            listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
            listPanel.setBounds(10, 35, 200, 325);
            listPanel.setBorder(LINE_BORDER);
            listPanel.add(listScrollPane());
        }
        return listPanel;
    }

    public org.branovio._0._2.ScrollPaneWidget listScrollPane() {
        if (listScrollPane == null) {
            listScrollPane = new org.branovio._0._2.ScrollPaneWidget(createAccountList(), ThemeColor.POPUP.getColorGroup());
            listScrollPane.setBorder(BorderFactory.createEmptyBorder());
            listScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return listScrollPane;
    }

    /**
     * Unlike the other getters, this one reloads accounts from SavedAccounts and resets the list
     * data on every call, not only the first. If the reload fails, the list keeps showing the
     * previous contents.
     */
    public org.branovio._0._2.ListWidget<org.branovio.core.TaskSettings> createAccountList() {
        if (accountList == null) {
            accountList = new org.branovio._0._2.ListWidget<>(ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            if (!accounts.isEmpty())
                accountList.setListData(accounts.toArray(new org.branovio.core.TaskSettings[accounts.size()]));
            // A fixed height of 25 pixels per row spares the list from measuring each cell.
            accountList.setFixedCellHeight(25);
            accountList.addMouseListener(new ListMouseListener(this));
        }

        try {
            accounts = SavedAccounts.readSaved();
        } catch (IOException | JSONException e) {
            Logger.error(S[0], e);
        }
        accountList.setListData(accounts.toArray(new org.branovio.core.TaskSettings[accounts.size()]));
        return accountList;
    }

    /**
     * Inside this 211 by 91 panel, the edit button (0 to 155) and the details button (155 to 215)
     * share the top 45 pixels, and the add button fills the row below from y 45.
     */
    public PanelWidget bottomPanel() {
        if (bottomPanel == null) {
            bottomPanel = new PanelWidget(ThemeColor.POPUP.getColorGroup());
            bottomPanel.setLayout(null);
            bottomPanel.setBorder(LINE_BORDER);
            bottomPanel.setBounds(209, 269, 211, 91);
            bottomPanel.add(addButton());
            bottomPanel.add(editButton());
            bottomPanel.add(detailsButton());
        }
        return bottomPanel;
    }

    public org.branovio._0._2.ButtonWidget addButton() {
        if (addButton == null) {
            addButton = new org.branovio._0._2.ButtonWidget(ADD_TEXT, ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            addButton.setBounds(0, 45, 215, 45);
            addButton.setBorderPainted(true);
            // Requires WIDGET_FONT to hold a value, because get on an empty Optional throws,
            // unlike the ifPresent calls in the form rows.
            addButton.setFont(WIDGET_FONT.get());
            addButton.setContentAreaFilled(true);
            addButton.setBorder(LINE_BORDER);
            addButton.addActionListener(this::onAddClicked);
        }
        return addButton;
    }

    public org.branovio._0._2.ButtonWidget editButton() {
        if (editButton == null) {
            editButton = new org.branovio._0._2.ButtonWidget(EDIT_TEXT, ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            editButton.setBounds(0, 0, 155, 45);
            editButton.setBorderPainted(true);
            editButton.setFont(WIDGET_FONT.get());
            editButton.setContentAreaFilled(true);
            // Stays disabled until updateSelection receives an entry.
            editButton.setEnabled(false);
            editButton.setBorder(LINE_BORDER);
            editButton.addKeyListener(new ToggleKeyListener(this));
            editButton.addActionListener(this::onEditClicked);
        }
        return editButton;
    }

    /**
     * Applies one mode to every form control. True makes them editable with LINE_BORDER and
     * disables the list, so the selection can't change in the middle of an edit. False restores
     * empty borders and saves the selected entry. Every call with false saves, whether or not the
     * form was editable before. All form widgets and both buttons must already be built.
     */
    void setEditing(final boolean isEditing) {
        editButton.setText(isEditing ? SAVE_TEXT.orElse(S[3]) : EDIT_TEXT.orElse(S[4]));
        nameField.setEditable(isEditing);
        nameField.setBorder(isEditing ? LINE_BORDER : BorderFactory.createEmptyBorder());
        emailField.setEditable(isEditing);
        emailField.setBorder(isEditing ? LINE_BORDER : BorderFactory.createEmptyBorder());
        passwordField.setEditable(isEditing);
        passwordField.setBorder(isEditing ? LINE_BORDER : BorderFactory.createEmptyBorder());
        password2Field.setEditable(isEditing);
        password2Field.setBorder(isEditing ? LINE_BORDER : BorderFactory.createEmptyBorder());
        skillBox.setEnabled(isEditing);
        skillBox.setBorder(isEditing ? LINE_BORDER : BorderFactory.createEmptyBorder());
        detailsButton.setEnabled(isEditing);
        accountList.setEnabled(!isEditing);
        if (!isEditing) {
            selectedAccount.ifPresent(this::saveAccount);
        }
    }

    public org.branovio._0._2.ButtonWidget detailsButton() {
        if (detailsButton == null) {
            detailsButton = new org.branovio._0._2.ButtonWidget(DETAILS_TEXT, ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
            detailsButton.setBounds(155, 0, 60, 45);
            detailsButton.setBorderPainted(true);
            // Same font family as the other buttons, enlarged to 24 points.
            detailsButton.setFont(WIDGET_FONT.get().deriveFont(24f));
            detailsButton.setContentAreaFilled(true);
            detailsButton.setEnabled(false);
            detailsButton.setBorder(LINE_BORDER);
            detailsButton.addActionListener(this::onDetailsClicked);
        }
        return detailsButton;
    }

    private void onDetailsClicked(ActionEvent e) {
        if (detailsDialog == null) {
            detailsDialog = new ItemEditDialog(this, this);
        }
        detailsDialog.setVisible(true);
    }

    /**
     * Email goes into alias, the first password into label and the second into note. Skill index 0
     * maps to null, and index n maps to Skill.values()[n - 1], so index 3 stores values()[2]. The
     * entry is changed in place, and the list model holds the same objects as accounts, so a
     * repaint is enough to show the new name.
     */
    private void saveAccount(org.branovio.core.TaskSettings account) {
        account.setName(nameField.getText());
        account.setAlias(emailField.getText());
        account.setLabel(new String(passwordField.getPassword()));
        account.setNote(new String(password2Field.getPassword()));
        if (skillBox.getSelectedIndex() > 0)
            account.setSkill(Skill.values()[skillBox.getSelectedIndex() - 1]);
        else
            account.setSkill(null);

        // The whole accounts list is written, not only the edited entry.
        SavedAccounts.save(accounts);
        accountList.repaint();
    }

    private void onEditClicked(ActionEvent e) {
        // The old value is kept so focus moves to the name field only when entering edit mode;
        // leaving edit mode saves through setEditing.
        boolean wasEditing = editing;
        editing = !editing;
        setEditing(editing);
        if(!wasEditing) {
            nameField.requestFocus();
        }
    }

    /**
     * Unsaved edits to the current entry are written first, because the selection is about to move
     * to the new entry.
     */
    private void onAddClicked(ActionEvent e) {
        if (editing)
            selectedAccount.ifPresent(this::saveAccount);
        accounts.add(new org.branovio.core.TaskSettings(NEW_ENTRY_NAME, Optional.empty(), Optional.empty(), Optional.empty()));
        accountList.setListData(accounts.toArray(new org.branovio.core.TaskSettings[accounts.size()]));
        // The new entry is last, so with four entries index 3 is selected; selectedAccount is then
        // read back from the list.
        accountList.setSelectedIndex(accountList.getModel().getSize() - 1);
        selectedAccount = Optional.ofNullable(accountList.getSelectedValue());
        updateSelection(selectedAccount);
        editing = true;
        // The new entry reaches disk only when edit mode later ends through setEditing(false).
        setEditing(editing);
        nameField.requestFocus();
    }

    /**
     * The text fields are always overwritten. The skill is matched by comparing strings without
     * regard to case, and a match at position i selects combo index i + 1, which is the offset set
     * up in buildSkillRow.
     */
    private void fillFields(org.branovio.core.TaskSettings account) {
        nameField.setText(account.getName());
        emailField.setText(account.getAlias());
        passwordField.setText(account.getLabel());
        password2Field.setText(account.getNote());
        if (account.getSkill() != null) {
            for(int i = 0; i < Skill.values().length; i++) {
                if (Skill.values()[i].toString().equalsIgnoreCase(account.getSkill().toString())) {
                    skillBox.setSelectedIndex(i + 1);
                    return;
                }
            }
        } else {
            // A null skill selects the empty first slot.
            skillBox.setSelectedIndex(0);
        }
    }

    /**
     * Adding editPanel builds the form fields, and adding bottomPanel builds editButton;
     * updateSelection and setEditing need both.
     */
    private void addPanels(PanelWidget pnl) {
        add(editPanel());
        add(listPanel());
        add(bottomPanel());
    }

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        // Each character is XORed with the key chosen by its position modulo 5, so positions 0, 5
        // and 10 share one key. Applying the same step twice restores the input, and the result is
        // interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x5B;
                    break;
                case 1:
                    key = 0x60;
                    break;
                case 2:
                    key = 0x11;
                    break;
                case 3:
                    key = 0x3F;
                    break;
                default:
                    key = 0x66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
