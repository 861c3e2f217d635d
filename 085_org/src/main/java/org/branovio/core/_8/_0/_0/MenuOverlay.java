package org.branovio.core._8._0._0;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Arrays;

import org.branovio.api.Client;

public class MenuOverlay extends org.branovio.core._8._0.DebugOverlay {

   public MenuOverlay(org.branovio.core._8._0.Debugger debugger) {
      super(debugger);
   }

   public String getKey() {
      return STRINGS[26];
   }

   public void draw(Graphics graphics) {
      if (org.branovio.core._8._0.Debugger.isMenuOverlayOn()) {
         Client client = debugger.getClient();
         if (client != null && client.isLoggedIn()) {
            Graphics2D graphics1 = (Graphics2D)graphics;
            org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(font -> {
               applyFont(graphics1, font);
            });
            debugger.getLines().put(this.getKey() + STRINGS[3], STRINGS[22] + client.getMenu().isMenuVisible());
            debugger.getLines().put(this.getKey() + "", STRINGS[20] + client.getMenu().getMenuX());
            debugger.getLines().put(this.getKey() + "", STRINGS[0] + client.getMenu().getMenuY());
            debugger.getLines().put(this.getKey() + STRINGS[9], STRINGS[11] + client.getMenu().getMenuWidth());
            debugger.getLines().put(this.getKey() + STRINGS[8], STRINGS[7] + client.getMenu().getMenuHeight());
            debugger.getLines().put(this.getKey() + STRINGS[10], STRINGS[2] + Arrays.toString(client.getMenu().getMenuRows().toArray()));
            graphics1.drawString(debugger.getLines().get(this.getKey() + STRINGS[12]).toString(), 20, debugger.rowOf(this.getKey() + STRINGS[6]) * 20);
            graphics1.drawString(debugger.getLines().get(this.getKey() + "").toString(), 20, debugger.rowOf(this.getKey() + "") * 20);
            graphics1.drawString(debugger.getLines().get(this.getKey() + "").toString(), 20, debugger.rowOf(this.getKey() + "") * 20);
            graphics1.drawString(debugger.getLines().get(this.getKey() + STRINGS[18]).toString(), 20, debugger.rowOf(this.getKey() + STRINGS[5]) * 20);
            graphics1.drawString(debugger.getLines().get(this.getKey() + STRINGS[23]).toString(), 20, debugger.rowOf(this.getKey() + STRINGS[21]) * 20);
            graphics1.drawString(debugger.getLines().get(this.getKey() + STRINGS[1]).toString(), 20, debugger.rowOf(this.getKey() + STRINGS[24]) * 20);
         }
      } else if (debugger.getLines().containsKey(this.getKey() + STRINGS[19]) || debugger.getLines().containsKey(this.getKey() + "") || debugger.getLines().containsKey(this.getKey() + "") || debugger.getLines().containsKey(this.getKey() + STRINGS[25]) || debugger.getLines().containsKey(this.getKey() + STRINGS[14]) || debugger.getLines().containsKey(this.getKey() + STRINGS[17])) {
         debugger.getLines().remove(this.getKey() + STRINGS[15]);
         debugger.getLines().remove(this.getKey() + "");
         debugger.getLines().remove(this.getKey() + "");
         debugger.getLines().remove(this.getKey() + STRINGS[13]);
         debugger.getLines().remove(this.getKey() + STRINGS[16]);
         debugger.getLines().remove(this.getKey() + STRINGS[4]);
      }

   }

   private static void applyFont(Graphics2D graphics, Font font) {
      graphics.setFont(font.deriveFont(12.0F));
   }

   // XOR-decodes an obfuscated string literal with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 79;
               break;
            case 1:
               key = 40;
               break;
            case 2:
               key = 54;
               break;
            case 3:
               key = 49;
               break;
            default:
               key = 17;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   private static final String[] STRINGS;


   static {
      String[] encoded = {
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", ""
      };
      STRINGS = new String[encoded.length];
      for (int index = 0; index < encoded.length; index++) {
         STRINGS[index] = decode(encoded[index]);
      }
   }
}
