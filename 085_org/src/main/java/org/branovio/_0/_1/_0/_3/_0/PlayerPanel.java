package org.branovio._0._1._0._3._0;

import static org.branovio._0._1._2._0.ThemeColor.POPUP;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT;

import java.awt.CardLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;

import javax.swing.event.ListSelectionEvent;

import org.branovio._0._1._0._3.PopupPanel;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.TextAreaWidget;
import org.branovio.api.wrappers.interactive.Player;
import org.branovio.core.Instance;

public class PlayerPanel extends PopupPanel<Player> {
    private ListWidget<Player> playerList;
    private PanelWidget panel;
    private TextAreaWidget textArea;
    private Player selectedPlayer;
    private static final String[] strings;

    public PlayerPanel() {
        super(PLAYER_PAGE_TITLE.orElse(strings[0]));
        this.initComponents();
    }

    private void initComponents() {
        try {
            this.panel = new PanelWidget(POPUP.getColorGroup());
            this.playerList = new ListWidget<Player>(POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
            this.textArea = new TextAreaWidget(Optional.of(this.getDefaultText()), POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
            this.panel.setLayout(new CardLayout());
            WIDGET_FONT.ifPresent(this.textArea::setFont);
            this.textArea.setEditable(false);
            this.textArea.setLineWrap(true);
            this.textArea.setWrapStyleWord(true);
            this.panel.add(this.textArea);
            this.layoutWith(this.playerList, this.panel);
            this.playerList.addListSelectionListener(this::onSelectionChanged);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private String getDefaultText() {
        return this.getPlayerText(null);
    }

    @Override
    public void refresh() {
        Instance client = MainFrame.getActiveInstance();
        if (client == null) {
            return;
        }
        if (client.getClient() == null) {
            return;
        }
        Player[] othersPlayers = Arrays.stream(client.getClient().getPlayers()).filter(Objects::nonNull).toArray(PlayerPanel::newPlayerArray);
        ArrayList<Player> players = new ArrayList<Player>();
        Collections.addAll(players, othersPlayers);
        players.sort(Comparator.comparingInt(PlayerPanel::distanceOf));
        this.playerList.setListData(players.toArray(new Player[players.size()]));
        this.selectedPlayer = null;
    }

    private String getPlayerText(Player player) {
        if (player != null) {
            return String.format(strings[1], player.getName(), player.getIndex(), player.getLevel(), player.getAnimation(), player.getTile(), Arrays.toString(player.getActions()), Arrays.toString(player.getComposite().getAppearance()), Arrays.toString(player.getComposite().getBodyColors()), player.getSkullIcon(), player.getOverheadIcon(), player.isMoving(), player.isInCombat(), player.isOnScreen());
        }
        return strings[2];
    }

    @Override
    public void onPaint(Graphics graphics) {
        Instance client = MainFrame.getActiveInstance();
        if (client != null) {
            org.branovio.core._8._0.Debugger.drawOutline(graphics, this.selectedPlayer);
        }
    }

    private static int distanceOf(Player player) {
        return (int)player.distance();
    }

    private static Player[] newPlayerArray(int n) {
        return new Player[n];
    }

    private void onSelectionChanged(ListSelectionEvent selectionEvent) {
        this.selectedPlayer = this.playerList.getSelectedValue();
        this.textArea.setText(this.getPlayerText(this.selectedPlayer));
    }

    static {
        String[] encoded = {"", "", ""};
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // XOR every character with a key picked by its position
            do {
                int key;
                switch (position % 5) {
                    case 0: {
                        key = 52;
                        break;
                    }
                    case 1: {
                        key = 23;
                        break;
                    }
                    case 2: {
                        key = 17;
                        break;
                    }
                    case 3: {
                        key = 29;
                        break;
                    }
                    default: {
                        key = 12;
                    }
                }
                chars[position] = (char)(chars[position] ^ key);
                position++;
            } while (position < chars.length);
            strings[index] = new String(chars).intern();
        }
    }
}
