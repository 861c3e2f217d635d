package org.branovio._0._1._0._3;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.JSeparator;

import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._1._0._2.ComponentUtils;
import org.branovio._0._1.Layout;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ThemedDialog;
import org.branovio._0._2.ButtonWidget;

/**
 * A popup menu that allows the user to navigate through multiple
 * pages of information.
 */
public class MenuPopup extends ThemedDialog implements ClientStyle {

    /**
     * The default bounds of the panel
     */
    public static final Optional<Rectangle> DEFAULT_BOUNDS = Optional.of(new Rectangle(0, 0, 600, 512));
    /**
     * The bounds of the card panel, accounting for the header panel bounds
     */
    public static Optional<Rectangle> cardBounds = Optional.of(new Rectangle(210, Layout.topBarBounds.height +
                                                                                  10, 380, 492 - Layout.topBarBounds.height));
    /**
     * The bounds of the side panel, accounting for the header and card panel bounds
     */
    public static Optional<Rectangle> sideBounds = Optional.of(new Rectangle(10, Layout.topBarBounds.height +
                                                                                 10, 200, 512 - Layout.topBarBounds.height - 20));
    /**
     * The side panel holding the buttons and the card panel holding the pages
     */
    PanelWidget sidePanel, cardPanel;
    private static PopupPanel pageOne, pageTwo, pageThree, pageFour, pageFive, pageSix;

    /**
     * Optional button definitions
     */
    Optional<ButtonWidget> firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, backButton;
    /**
     * Encoded card names and default button texts
     */
    private static final String[] labels = new String[]{decode(""), decode(""), decode(""), decode(""),
                                                        decode(""), decode(""), decode(""), decode(""),
                                                        decode(""), decode(""), decode(""), decode(""),
                                                        decode(""), decode(""), decode(""), decode(""),
                                                        decode(""), decode(""), decode(""), decode("")
    };
    /**
     * The size of all the buttons inside of the side panel.
     */
    public static final Optional<Dimension> BUTTON_SIZE = Optional.of(new Dimension(200, 40));

    /**
     * Reverses the XOR encoding of a stored string.
     *
     * @param text the encoded text
     * @return the decoded, interned text
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 26;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Constructor for the menu, handles setting the size and the location of the
     * panel, and then initializes the two sub panels.
     *
     * @param parent The parent component that this popup will be attached to
     */
    public MenuPopup(Component parent) {
        super(DEFAULT_BOUNDS, DEBUG_POPUP_TITLE, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), true);
        applyBounds();
        this.setLocationRelativeTo(parent);
        this.setLayout(null);
        this.buildCardPanel();
        this.buildSidePanel();
    }

    /**
     * Recalculates the bounds of the side panel and the card panel from the
     * current header height.
     */
    public static void applyBounds() {
        int flag = PopupPanel.updateCount;
        cardBounds = Optional.of(new Rectangle(210, Layout.topBarBounds.height + 10, 380, 492 - Layout.topBarBounds.height));
        sideBounds = Optional.of(new Rectangle(10, Layout.topBarBounds.height + 10, 200, 512 - Layout.topBarBounds.height - 20));
        if (ProjectComponent._0_3 != 0) {
            flag++;
            PopupPanel.updateCount = flag;
        }
    }

    /**
     * Initializes the card panel, which contains all the information.
     */
    private void buildCardPanel() {
        this.cardPanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        this.cardPanel.setWidgetBounds(cardBounds);
        this.cardPanel.setBorder(LINE_BORDER);
        this.cardPanel.setLayout(new CardLayout());
        this.cardPanel.add(pageOne = new org.branovio._0._1._0._3._0.FirstDebugPage(), labels[14]);
        this.cardPanel.add(pageTwo = new org.branovio._0._1._0._3._0.NpcPanel(), labels[11]);
        this.cardPanel.add(pageThree = new org.branovio._0._1._0._3._0.PlayerPanel(), labels[15]);
        this.cardPanel.add(pageFour = new org.branovio._0._1._0._3._0.GroundItemPanel(), labels[16]);
        this.cardPanel.add(pageFive = new org.branovio._0._1._0._3._0._0.FifthDebugPage(), labels[12]);
        this.cardPanel.add(pageSix = new org.branovio._0._1._0._3._0.GameObjectPanel(), labels[17]);
        this.add(this.cardPanel);
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[13]);
    }

    /**
     * When the {@link MenuPopup} is opened, refresh the first visible page.
     */
    @Override
    public void setVisible(boolean visible) {
        if (PopupPanel.updateCount != 0) {
            return;
        }
        super.setVisible(visible);
        if (visible) {
            for (Component c : this.cardPanel.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                if (c instanceof PopupPanel) {
                    ((PopupPanel) c).refresh();
                    break;
                }
            }
        }
    }

    /**
     * Builds the side panel which will contain all the clickable buttons.
     */
    private void buildSidePanel() {
        this.sidePanel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        this.sidePanel.setWidgetBounds(sideBounds);
        this.sidePanel.setBorder(LINE_BORDER);
        this.sidePanel.setLayout(new org._1._0.VerticalGapLayout());
        this.firstButton = this.toButton(DEBUG_FIRST_PAGE_TEXT.orElse(labels[9]));
        this.firstButton.ifPresent(this::wireFirstButton);
        this.secondButton = this.toButton(DEBUG_SECOND_PAGE_TEXT.orElse(labels[6]));
        this.secondButton.ifPresent(this::wireSecondButton);
        this.thirdButton = this.toButton(DEBUG_THIRD_PAGE_TEXT.orElse(labels[7]));
        this.thirdButton.ifPresent(this::wireThirdButton);
        this.fourthButton = this.toButton(DEBUG_FOURTH_PAGE_TEXT.orElse(labels[5]));
        this.fourthButton.ifPresent(this::wireFourthButton);
        this.fifthButton = this.toButton(DEBUG_FIFTH_PAGE_TEXT.orElse(labels[3]));
        this.fifthButton.ifPresent(this::wireFifthButton);
        this.sixthButton = this.toButton(DEBUG_SIXTH_PAGE_TEXT.orElse(labels[4]));
        this.sixthButton.ifPresent(this::wireSixthButton);
        this.firstButton.ifPresent(this::chainFromFirst);
        JSeparator dampener = new JSeparator(JSeparator.VERTICAL);
        if (PopupPanel.updateCount != 0) {
            return;
        }
        if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
            dampener.setBackground(new Color(0, 0, 0, 0));
        }
        dampener.setOpaque(false);
        dampener.setPreferredSize(new Dimension(this.sidePanel.getWidth(), this.sidePanel.getHeight() - (((this.sidePanel.getComponents()).length + 1) * 40 + 1)));
        this.sidePanel.add(dampener);
        this.backButton = this.toButton(DEBUG_BACK_TEXT.orElse(labels[8]));
        this.backButton.ifPresent(this.sidePanel::add);
        this.backButton.ifPresent(this::wireBackButton);
        this.add(this.sidePanel);
    }

    /**
     * Used to paint the individual information pages, calls onPaint on each of the
     * second to sixth pages that has been created.
     *
     * @param g2 the graphics used to paint
     */
    public static void paintPage(Graphics g2) {
        if (PopupPanel.updateCount != 0) {
            pageTwo.onPaint(g2);
            return;
        }
        if (pageTwo != null) {
            pageTwo.onPaint(g2);
        }
        if (pageFour != null) {
            pageFour.onPaint(g2);
        }
        if (pageThree != null) {
            pageThree.onPaint(g2);
        }
        if (pageSix != null) {
            pageSix.onPaint(g2);
        }
        if (pageFive != null) {
            pageFive.onPaint(g2);
        }
    }

    public Optional<ButtonWidget> toButton(String text) {
        return this.createButton(Optional.ofNullable(text));
    }

    public Optional<ButtonWidget> createButton(Optional<String> text) {
        Optional<ButtonWidget> button = Optional.of(new ButtonWidget(text,
                                                                            org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup()));
        button.ifPresent(MenuPopup::styleButton);
        return button;
    }

    /**
     * Styles the button by setting the content area filled, setting the border to be painted, setting the size,
     * adding the border and setting the font.
     *
     * @param button the button to style
     */
    private static void styleButton(ButtonWidget button) {
        button.setContentAreaFilled(true);
        button.setBorderPainted(true);
        button.setSize(BUTTON_SIZE.get());
        button.setPreferredSize(BUTTON_SIZE.get());
        button.setBorder(LINE_BORDER);
        WIDGET_FONT.ifPresent(button::setFont);
    }

    /**
     * Sets the action for the back button, when the button is pressed, the
     * visible page of the card panel is refreshed.
     *
     * @param button The button to take action on.
     */
    private void wireBackButton(ButtonWidget button) {
        button.addActionListener(this::onBackPressed);
    }

    /**
     * Used when the back button is pressed, loops through all the components on the
     * screen and refreshes the one that is currently visible.
     *
     * @param e the event source
     */
    private void onBackPressed(ActionEvent e) {
        if (PopupPanel.updateCount != 0) {
            return;
        }
        Component[] r = this.cardPanel.getComponents();
        for (Component c : r) {
            if (!c.isVisible()) {
                continue;
            }
            if (c instanceof PopupPanel) {
                ((PopupPanel) c).refresh();
                break;
            }
        }
    }

    /**
     * Chains all the already added buttons off of the first button.
     *
     * @param first the first button to chain off of
     */
    private void chainFromFirst(ButtonWidget first) {
        this.secondButton.ifPresent(second -> this.chainFromSecond(first, second));
    }

    /**
     * part of chaining from the first button
     *
     * @param first  the button to chain off of
     * @param second the second button
     */
    private void chainFromSecond(ButtonWidget first, ButtonWidget second) {
        this.thirdButton.ifPresent(third -> this.chainFromThird(first, second, third));
    }

    /**
     * part of chaining from the first button
     *
     * @param first  the button to chain off of
     * @param second the second button
     * @param third  the third button
     */
    private void chainFromThird(ButtonWidget first, ButtonWidget second, ButtonWidget third) {
        this.fourthButton.ifPresent(fourth -> this.chainFromFourth(first, second, third, fourth));
    }

    /**
     * part of chaining from the first button
     *
     * @param first  the button to chain off of
     * @param second the second button
     * @param third  the third button
     * @param fourth the fourth button
     */
    private void chainFromFourth(ButtonWidget first, ButtonWidget second, ButtonWidget third, ButtonWidget fourth) {
        this.sixthButton.ifPresent(fifth -> this.chainFromFifth(first, second, third, fourth, fifth));
    }

    /**
     * part of chaining from the first button
     *
     * @param first  the button to chain off of
     * @param second the second button
     * @param third  the third button
     * @param fourth the fourth button
     * @param fifth  the fifth button
     */
    private void chainFromFifth(ButtonWidget first, ButtonWidget second, ButtonWidget third, ButtonWidget fourth, ButtonWidget fifth) {
        this.fifthButton.ifPresent(sixth -> this.addChainedButtons(first, second, third, fourth, fifth, sixth));
    }

    /**
     * Part of chaining from the first button.
     *
     * @param first  the button to chain off of
     * @param second the second button
     * @param third  the third button
     * @param fourth the fourth button
     * @param fifth  the fifth button
     * @param sixth  the sixth button
     */
    private void addChainedButtons(ButtonWidget first, ButtonWidget second, ButtonWidget third, ButtonWidget fourth, ButtonWidget fifth, ButtonWidget sixth) {
        ComponentUtils.sortedComponents(first, second, third, fourth, fifth, sixth).forEach(this.sidePanel::add);
    }

    /**
     * Sets the action for the sixth button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button The button to take action on.
     */
    private void wireSixthButton(ButtonWidget button) {
        button.addActionListener(this::showSixthPage);
    }

    /**
     * Shows the sixth page panel.
     *
     * @param e the source event
     */
    private void showSixthPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[0]);
    }

    /**
     * Sets the action for the fifth button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button The button to take action on.
     */
    private void wireFifthButton(ButtonWidget button) {
        button.addActionListener(this::showFifthPage);
    }

    /**
     * Shows the fifth page panel.
     *
     * @param e the source event
     */
    private void showFifthPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[10]);
    }

    /**
     * Sets the action for the fourth button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button the button to take action on
     */
    private void wireFourthButton(ButtonWidget button) {
        button.addActionListener(this::showFourthPage);
    }

    /**
     * Shows the fourth page panel.
     *
     * @param e the source event
     */
    private void showFourthPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[19]);
    }

    /**
     * Sets the action for the third button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button the button to take action on
     */
    private void wireThirdButton(ButtonWidget button) {
        button.addActionListener(this::showThirdPage);
    }

    /**
     * Shows the third page panel.
     *
     * @param e the source event
     */
    private void showThirdPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[18]);
    }

    /**
     * Sets the action for the second button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button the button to take action on.
     */
    private void wireSecondButton(ButtonWidget button) {
        button.addActionListener(this::showSecondPage);
    }

    /**
     * Shows the second page panel.
     *
     * @param e the source event
     */
    private void showSecondPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[2]);
    }

    /**
     * Sets the action for the first button, when the button is pressed, the card
     * layout is switched to the matching page.
     *
     * @param button the button to take action on.
     */
    private void wireFirstButton(ButtonWidget button) {
        button.addActionListener(this::showFirstPage);
    }

    /**
     * Shows the first page panel.
     *
     * @param e the source event
     */
    private void showFirstPage(ActionEvent e) {
        ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, labels[1]);
    }
}
