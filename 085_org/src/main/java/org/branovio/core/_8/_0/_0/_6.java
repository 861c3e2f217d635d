package org.branovio.core._8._0._0;

import java.awt.Graphics;
import java.awt.Point;

import org.branovio.api.Client;

public class _6 extends org.branovio.core._8._0.DebugOverlay {

   public _6(org.branovio.core._8._0.Debugger debugger) {
      super(debugger);
   }

   public String _3_2() {
      return STRINGS[0];
   }

   public void _0_3(Graphics graphics) {
      if (org.branovio.core._8._0.Debugger._8_2()) {
         Client client = _0_3._4_3();
         if (client != null) {
            Point mousePosition = client.getMousePosition();
            int x = mousePosition == null ? -1 : mousePosition.x;
            int y = mousePosition == null ? -1 : mousePosition.y;
            String string1 = String.format(STRINGS[1], x, y);
            _0_3._2_3().put(this._3_2(), string1);
            graphics.drawString(string1, 20, _0_3._0_8(this._3_2()) * 20);
         }
      } else if (_0_3._2_3().containsKey(this._3_2())) {
         _0_3._2_3().remove(this._3_2());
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
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   private static final String[] STRINGS;


   static {
      String[] encoded = {"", ""};
      STRINGS = new String[encoded.length];
      for (int index = 0; index < encoded.length; index++) {
         STRINGS[index] = decode(encoded[index]);
      }
   }
}
