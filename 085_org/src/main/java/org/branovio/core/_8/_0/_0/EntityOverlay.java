/*
 * Draws a debug panel at the mouse pointer that describes the entities under the cursor, but only
 * while the entity overlay is switched on and the client is logged in. Each frame, draw resets the
 * line counter, sets the font and refreshes a cached map of entities from the cursor, at most once
 * per cache period. It then fills a background box sized by the number of entities, outlines each
 * entity's model area and writes its name, ID and tile, plus its animation for NPCs and players.
 * The map and lineIndex are shared state, so drawEntityInfo depends on draw having reset lineIndex
 * first.
 */
package org.branovio.core._8._0._0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.branovio.api.Client;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.Entity;
import org.branovio.api.wrappers.interactive.NPC;
import org.branovio.api.wrappers.interactive.Player;

public class EntityOverlay extends org.branovio.core._8._0.DebugOverlay {

    /**
     * Seven strings filled once by the static block below: strings[0] is the map-key format,
     * strings[1] is the excluded name, and the rest prefix the text lines.
     */
    private static final String[] strings;
    static {
        {
            // Decodes the string table, one entry per pass
            String[] arr = new String[7];
            // i is the slot the current pass writes, and next tells the switch below which slot
            // follows.
            int i = 0;
            String str = "";
            int next = -1;
            decode:
            while (true) {
                int current = next;
                char[] chars = str.toCharArray();
                int length = chars.length;
                int j = 0;
                int m = length;
                char[] chars2 = chars;
                int step;
                // A string of at most one char starts in the XOR stage; a longer one starts at the
                // completion check, which sends it on to the XOR stage because j is still 0.
                if (length <= 1) {
                    step = 0;
                } else {
                    step = 1;
                }
                while (true) {
                    if (step == 0) {
                        char[] chars3 = chars2;
                        int k = j;
                        while (true) {
                            char c = chars3[k];
                            int key2;
                            // The key for each char depends on its position modulo 5.
                            switch (j % 5) {
                                case 0:
                                    key2 = 97;
                                    break;
                                case 1:
                                    key2 = 15;
                                    break;
                                case 2:
                                    key2 = 57;
                                    break;
                                case 3:
                                    key2 = 59;
                                    break;
                                default:
                                    key2 = 125;
                                    break;
                            }
                            chars3[k] = (char) (c ^ key2);
                            j++;
                            // While the length is nonzero, only one char is XORed per inner pass,
                            // so the outer loop alternates between XOR and check until j reaches
                            // the length.
                            if (m != 0) {
                                break;
                            }
                            chars3 = chars2;
                            k = m;
                        }
                        step = 1;
                        continue;
                    }
                    if (m <= j) {
                        String decoded = new String(chars2).intern();
                        // The slots fill in order: the first pass (current -1, default) writes
                        // slot 0, case 0 writes slot 1, and so on up to case 5, which writes slot
                        // 6, publishes the array and ends the loop.
                        switch (current) {
                            case 0:
                                arr[i] = decoded;
                                i = 2;
                                str = "";
                                next = 1;
                                continue decode;
                            case 1:
                                arr[i] = decoded;
                                i = 3;
                                str = "";
                                next = 2;
                                continue decode;
                            case 2:
                                arr[i] = decoded;
                                i = 4;
                                str = "";
                                next = 3;
                                continue decode;
                            case 3:
                                arr[i] = decoded;
                                i = 5;
                                str = "";
                                next = 4;
                                continue decode;
                            case 4:
                                arr[i] = decoded;
                                i = 6;
                                str = "";
                                next = 5;
                                continue decode;
                            case 5:
                                arr[i] = decoded;
                                strings = arr;
                                break decode;
                            default:
                                arr[i] = decoded;
                                i = 1;
                                str = "";
                                next = 0;
                                continue decode;
                        }
                    }
                    step = 0;
                }
            }
        }
    }

    /**
     * Keyed by strings[0] formatted with name and x, y, z, so entities with the same name on the
     * same tile and plane collapse to one entry; the map is cleared on each refresh.
     */
    private Map<String, Entity> entities = new HashMap<>();
    /**
     * Text row counter, advanced by drawEntityInfo so that each entity's lines stack below the
     * previous entity's.
     */
    private int lineIndex;
    /**
     * Time in ms of the last rebuild; it starts at 0, so the first draw always rebuilds.
     */
    private long lastRefresh;

    public void draw(Graphics g) {
        if (org.branovio.core._8._0.Debugger.isEntityOverlayOn()) {
            Client client = debugger.getClient();
            if (client == null) {
                return;
            }
            if (client.isLoggedIn()) {
                Graphics2D g2D = (Graphics2D) g;
                // Reset before any text is drawn, otherwise rows would keep growing from frame to
                // frame.
                this.lineIndex = 0;
                org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(font -> applyFont(g2D, font));
                // Throttled, so between refreshes the same cached entities are drawn even if the
                // cursor has moved.
                this.refreshEntities(client.getMethodContext().getMouse().getEntitiesOnCursor());

                if (!this.entities.isEmpty()) {
                    g2D.setColor(Color.DARK_GRAY.darker());
                    // The box is 150 px wide and 20 px plus 50 per entity tall, e.g. 2 entities
                    // give 120 px; each entity uses 3 or 4 text rows of 15 px.
                    g2D.fillRect(client.getMouseX(), client.getMouseY(), 150, 20+this.entities.size() * 50);
                }

                g2D.setColor(Color.WHITE);
                this.entities.values().forEach(entity -> drawEntity(g2D, client, entity));
            }
        }
    }

    private static void applyFont(Graphics2D g2D, Font font) {
        g2D.setFont(font.deriveFont(12.0F));
    }

    private void drawEntity(Graphics2D g2D, Client client, Entity entity) {
        g2D.draw(client.getViewportTools().getModelArea(entity));
        this.drawEntityInfo(entity, g2D);
    }

    private void drawEntityInfo(Entity entity, Graphics g) {
        Client client = debugger.getClient();
        if (client != null && client.isLoggedIn()) {
            if (entity != null) {
                int mouseX = client.getMouseX();
                int mouseY = client.getMouseY();
                int pad = 5;
                int spacing = 15;
                String name = entity.getName();
                int id = entity.getID();
                Tile tile = entity.getTile();
                // The first row sits 15 px below the cursor and row n is at mouseY + 15 + n*15, 5
                // px right of the cursor.
                mouseY = spacing + mouseY;
                g.drawString(strings[4] + name, mouseX + pad, mouseY + this.lineIndex * spacing);
                ++this.lineIndex;
                g.drawString(strings[5] + id, mouseX + pad, mouseY + this.lineIndex * spacing);
                ++this.lineIndex;
                g.drawString(strings[2] + tile.toString(), mouseX + pad, mouseY + this.lineIndex * spacing);
                ++this.lineIndex;
                // Only NPCs and players get a fourth (animation) row; other entities take three.
                if (entity instanceof NPC) {
                    g.drawString(strings[3] + ((NPC) entity).getAnimation(), mouseX + pad, mouseY + this.lineIndex * spacing);
                    ++this.lineIndex;
                } else if (entity instanceof Player) {
                    g.drawString(strings[6] + ((Player) entity).getAnimation(), mouseX + pad, mouseY + this.lineIndex * spacing);
                    ++this.lineIndex;
                }
            }

        }
    }

    private void refreshEntities(List<Entity> entities) {
        if (System.currentTimeMillis() - this.lastRefresh > org.branovio.core._8._0.Debugger.entityCacheMillis) {
            this.entities.clear();
            // A null or empty list still leaves the map cleared, so the panel disappears.
            if (entities != null && !entities.isEmpty()) {
                entities.stream().filter(EntityOverlay::isValidEntity).forEach(this::addEntity);
            }

            // Stamped after the rebuild, so the next rebuild comes one cache period after this
            // one.
            this.lastRefresh = System.currentTimeMillis();
        }
    }

    private void addEntity(Entity entity) {
        this.entities.put(String.format(strings[0], entity.getName(), entity.getX(), entity.getY(), entity.getZ()), entity);
    }

    private static boolean isValidEntity(Entity entity) {
        // Keeps only non-null entities that exist, have a name, and whose name is not strings[1].
        return entity != null && entity.exists() && entity.getName() != null && !entity.getName().equals(strings[1]);
    }

    public EntityOverlay(org.branovio.core._8._0.Debugger scriptManager) {
        super(scriptManager);
    }
}
