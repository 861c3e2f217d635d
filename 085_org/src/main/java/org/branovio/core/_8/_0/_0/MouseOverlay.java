/*
 * Debug overlay that, while the debugger's mouse overlay switch is on, draws the client's mouse
 * position as a text row and stores that text in the debugger's shared line map under this
 * overlay's key. When the switch is off, it removes that entry instead.
 */
package org.branovio.core._8._0._0;

import java.awt.Graphics;
import java.awt.Point;

import org.branovio.api.Client;

public class MouseOverlay extends org.branovio.core._8._0.DebugOverlay {

   public MouseOverlay(org.branovio.core._8._0.Debugger debugger) {
      super(debugger);
   }

   public String getKey() {
      return STRINGS[0];
   }

   public void draw(Graphics graphics) {
      if (org.branovio.core._8._0.Debugger.isMouseOverlayOn()) {
         Client client = debugger.getClient();
         if (client != null) {
            Point mousePosition = client.getMousePosition();
            // When no mouse position is available, both coordinates become -1 rather than failing
            // on null.
            int x = mousePosition == null ? -1 : mousePosition.x;
            int y = mousePosition == null ? -1 : mousePosition.y;
            String string1 = String.format(STRINGS[1], x, y);
            // The entry goes under the same key that rowOf is then asked about.
            debugger.getLines().put(this.getKey(), string1);
            // Text sits at x=20 and rows are 20 pixels apart, so row 3 draws at y=60.
            graphics.drawString(string1, 20, debugger.rowOf(this.getKey()) * 20);
         }
      } else if (debugger.getLines().containsKey(this.getKey())) {
         // Removing the entry when switched off keeps a stale position out of the shared map.
         debugger.getLines().remove(this.getKey());
      }

   }

   // XOR-decodes an obfuscated string literal with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 126;
               break;
            case 1:
               key = 116;
               break;
            case 2:
               key = 72;
               break;
            case 3:
               key = 61;
               break;
            default:
               key = 110;
               break;
         }
         // The key is chosen by index modulo 5, so index 7 uses the case 2 value.
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   private static final String[] STRINGS;


   static {
      String[] encoded = {"", ""};
      STRINGS = new String[encoded.length];
      for (int index = 0; index < encoded.length; index++) {
         // Each entry is converted once at class load, so getKey and draw reuse the results.
         STRINGS[index] = decode(encoded[index]);
      }
   }
}
