package org.branovio._0._1._0;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.TextFieldWidget;
import org.branovio._0._2.LabelWidget;
import org.branovio._0._2.PasswordFieldWidget;
import org.branovio._0._2.ThemedDialog;

/**
 * The login to the client's own server: a name and a password field, sent with Enter by
 * {@link LoginKeyListener}, and two messages, one for a server that does not answer and one for a refused login.
 */
public class LoginDialog extends ThemedDialog implements org.branovio._0._1.ClientStyle {

    public static final Rectangle BOUNDS = new Rectangle(0, 0, 300, 170);

    private final TextFieldWidget nameField;
    private final PasswordFieldWidget passwordField;
    private final LabelWidget unreachableMessage;
    private final LabelWidget refusedMessage;

    public LoginDialog(Component owner) {
        super(Optional.of(BOUNDS), ThemeColor.POPUP.getColorGroup());
        setLayout(null);
        setResizable(false);
        setLocationRelativeTo(owner);

        nameField = new TextFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        nameField.setBounds(25, 40, 250, 25);
        passwordField = new PasswordFieldWidget(Optional.empty(), ThemeColor.POPUP.getColorGroup(), ThemeColor.POPUP_TEXT.getColorGroup());
        passwordField.setBounds(25, 75, 250, 25);
        unreachableMessage = message();
        refusedMessage = message();

        LoginKeyListener listener = new LoginKeyListener(this);
        nameField.addKeyListener(listener);
        passwordField.addKeyListener(listener);
        WIDGET_FONT.ifPresent(nameField::setFont);
        WIDGET_FONT.ifPresent(passwordField::setFont);

        add(nameField);
        add(passwordField);
        add(unreachableMessage);
        add(refusedMessage);
    }

    private static LabelWidget message() {
        LabelWidget label = new LabelWidget(Optional.empty(), ThemeColor.POPUP_TEXT.getColorGroup());
        label.setBounds(25, 110, 250, 25);
        label.setVisible(false);
        return label;
    }

    /** The name field. */
    public TextFieldWidget _3_2() {
        return nameField;
    }

    /** The password field. */
    public PasswordFieldWidget _8_2() {
        return passwordField;
    }

    static TextFieldWidget _0_8(LoginDialog dialog) {
        return dialog.nameField;
    }

    static PasswordFieldWidget _1_4(LoginDialog dialog) {
        return dialog.passwordField;
    }

    /**
     * The message to show or hide.
     *
     * @param unreachable the server gave no answer; else the login was refused
     */
    public LabelWidget _0_5(boolean unreachable) {
        return unreachable ? unreachableMessage : refusedMessage;
    }
}
