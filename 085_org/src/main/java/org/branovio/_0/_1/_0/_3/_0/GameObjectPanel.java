package org.branovio._0._1._0._3._0;

import static org.branovio._0._1._2._0.ThemeColor.POPUP;
import static org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT;

import java.awt.CardLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.event.ListSelectionEvent;

import org.branovio._0._1._0._3.PopupPanel;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.TextAreaWidget;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.BoundaryObject;
import org.branovio.api.wrappers.interactive.FloorDecoration;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.interactive.SceneObject;
import org.branovio.api.wrappers.interactive.WallObject;
import org.branovio.core.Instance;

public class GameObjectPanel extends PopupPanel<GameObject> {
    private ListWidget<GameObject> objectList;
    private TextAreaWidget textArea;
    private GameObject selectedObject;
    private static final String[] strings;

    public GameObjectPanel() {
        super(OBJECT_PAGE_TITLE.orElse(strings[6]));
        this.initComponents();
    }

    private void initComponents() {
        PanelWidget panel = new PanelWidget(POPUP.getColorGroup());
        this.objectList = new ListWidget<GameObject>(POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
        this.textArea = new TextAreaWidget(Optional.of(this.getDefaultText()), POPUP.getColorGroup(), POPUP_TEXT.getColorGroup());
        panel.setLayout(new CardLayout());
        WIDGET_FONT.ifPresent(this.textArea::setFont);
        this.textArea.setEditable(false);
        this.textArea.setLineWrap(true);
        this.textArea.setWrapStyleWord(true);
        panel.add(this.textArea);
        this.layoutWith(this.objectList, panel);
        this.objectList.addListSelectionListener(this::onSelectionChanged);
    }

    private String getDefaultText() {
        return this.getObjectText(null);
    }

    private String getObjectText(GameObject object) {
        if (object == null) {
            return strings[3];
        }
        String colors = "";
        short[] modelColors = object.getModelColors();
        if (modelColors != null) {
            for (int i = 0; i < modelColors.length; ++i) {
                colors = colors + modelColors[i];
                if (i >= modelColors.length - 1) continue;
                colors = colors + "";
            }
        }
        colors = colors + "";
        String modColors = "";
        short[] modifiedModelColors = object.getModifiedModelColors();
        if (modifiedModelColors != null) {
            for (int i = 0; i < modifiedModelColors.length; ++i) {
                modColors = modColors + modifiedModelColors[i];
                if (i >= modifiedModelColors.length - 1) continue;
                modColors = modColors + "";
            }
        }
        modColors = modColors + "";
        String last = object instanceof SceneObject ? strings[1] : (object instanceof BoundaryObject ? strings[4] : (object instanceof WallObject ? strings[2] : (object instanceof FloorDecoration ? strings[0] : "")));
        return String.format(strings[5], object.getName(), object.getID(), object.getRealID(), object.getTile(), "" + object.getGridX() + object.getGridY(), "" + (object.getGridX() >> 7) + (object.getGridY() >> 7), Arrays.toString(object.getActions()), object.isOnScreen(), object.getIndex(), object.getOrientation(), object.getComposite().getSizeX(), object.getComposite().getSizeY(), last, colors, modColors, object.getFlags());
    }

    @Override
    public void refresh() {
        Instance client = MainFrame.getActiveInstance();
        if (client == null) {
            return;
        }
        if (client.getClient() != null) {
            ArrayList<Tile> tiles = new ArrayList<Tile>();
            List<GameObject> objects = client.getClient().getMethodContext().getGameObjects().all(gameObject -> GameObjectPanel.acceptUniqueTile(tiles, gameObject)).stream().collect(Collectors.toList());
            objects.sort(GameObjectPanel::compareByDistance);
            this.objectList.setListData(objects.toArray(new GameObject[objects.size()]));
            this.selectedObject = null;
        }
    }

    @Override
    public void onPaint(Graphics graphics) {
        Instance client = MainFrame.getActiveInstance();
        if (client != null) {
            org.branovio.core._8._0.Debugger.drawOutline(graphics, this.selectedObject);
        }
    }

    private static int compareByDistance(GameObject object, GameObject object2) {
        return (int)object.distance() - (int)object2.distance();
    }

    private static boolean acceptUniqueTile(ArrayList arrayList, GameObject gameObject) {
        if (gameObject == null || gameObject.getName() == null || gameObject.getName().equals(strings[7])) {
            return false;
        }
        if (arrayList.contains(new Tile(gameObject.getLocalX(), gameObject.getLocalY(), gameObject.getZ()))) {
            return false;
        }
        arrayList.add(new Tile(gameObject.getLocalX(), gameObject.getLocalY(), gameObject.getZ()));
        return true;
    }

    private void onSelectionChanged(ListSelectionEvent selectionEvent) {
        this.selectedObject = this.objectList.getSelectedValue();
        this.textArea.setText(this.getObjectText(this.selectedObject));
    }

    static {
        String[] encoded = {"", "", "", "", "", "", "", ""};
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // XOR every character with a key picked by its position
            do {
                int key;
                switch (position % 5) {
                    case 0: {
                        key = 126;
                        break;
                    }
                    case 1: {
                        key = 50;
                        break;
                    }
                    case 2: {
                        key = 105;
                        break;
                    }
                    case 3: {
                        key = 21;
                        break;
                    }
                    default: {
                        key = 63;
                    }
                }
                chars[position] = (char)(chars[position] ^ key);
                position++;
            } while (position < chars.length);
            strings[index] = new String(chars).intern();
        }
    }
}
