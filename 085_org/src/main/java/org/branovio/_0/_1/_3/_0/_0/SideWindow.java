package org.branovio._0._1._3._0._0;

import java.awt.GridLayout;
import java.util.Optional;

import javax.swing.Action;

import org.branovio._0._1.Layout;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._2.LabelWidget;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ThemedDialog;
import org.branovio._0._2.ButtonWidget;

/**
 * The side window along the main window's left edge: the logged-in user, the script selector and the help page.
 */
public class SideWindow extends ThemedDialog implements ClientStyle {
    private final LabelWidget user = new LabelWidget(Optional.empty(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());

    public SideWindow() {
        super(Optional.of(Layout.leftPanelBounds), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        setUndecorated(true);
        PanelWidget panel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        panel.setLayout(new GridLayout(3, 1));
        WIDGET_FONT.ifPresent(user::setFont);
        panel.add(user);
        panel.add(button(new OpenAction(this)));
        panel.add(button(new HelpAction(this)));
        add(panel);
    }

    private static ButtonWidget button(Action action) {
        ButtonWidget button = new ButtonWidget(Optional.empty(), org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        button.setAction(action);
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
        return button;
    }

    /** Shows the logged-in user: the name and picture that the login gives. */
    public void showUser() {
        Endpoint endpoint = new Endpoint(this);
        user.setText(endpoint.getName().orElse(""));
        Optional<org.branovio._0._2._1.WebPicture> picture = endpoint.getResource();
        user.setIcon(picture == null ? null : picture.flatMap(org.branovio._0._2._1.WebPicture::getIcon).orElse(null));
    }
}
