package org.branovio.core._8._0._0;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Arrays;

import org.branovio.api.Client;

public class _5 extends org.branovio.core._8._0.DebugOverlay {

   public _5(org.branovio.core._8._0.Debugger debugger) {
      super(debugger);
   }

   public String _3_2() {
      return STRINGS[26];
   }

   public void _0_3(Graphics graphics) {
      if (org.branovio.core._8._0.Debugger._1_2()) {
         Client client = _0_3._4_3();
         if (client != null && client.isLoggedIn()) {
            Graphics2D graphics1 = (Graphics2D)graphics;
            org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(font -> {
               applyFont(graphics1, font);
            });
            _0_3._2_3().put(this._3_2() + STRINGS[3], STRINGS[22] + client.getMenu().isMenuVisible());
            _0_3._2_3().put(this._3_2() + "", STRINGS[20] + client.getMenu().getMenuX());
            _0_3._2_3().put(this._3_2() + "", STRINGS[0] + client.getMenu().getMenuY());
            _0_3._2_3().put(this._3_2() + STRINGS[9], STRINGS[11] + client.getMenu().getMenuWidth());
            _0_3._2_3().put(this._3_2() + STRINGS[8], STRINGS[7] + client.getMenu().getMenuHeight());
            _0_3._2_3().put(this._3_2() + STRINGS[10], STRINGS[2] + Arrays.toString(client.getMenu().getMenuRows().toArray()));
            graphics1.drawString(_0_3._2_3().get(this._3_2() + STRINGS[12]).toString(), 20, _0_3._0_8(this._3_2() + STRINGS[6]) * 20);
            graphics1.drawString(_0_3._2_3().get(this._3_2() + "").toString(), 20, _0_3._0_8(this._3_2() + "") * 20);
            graphics1.drawString(_0_3._2_3().get(this._3_2() + "").toString(), 20, _0_3._0_8(this._3_2() + "") * 20);
            graphics1.drawString(_0_3._2_3().get(this._3_2() + STRINGS[18]).toString(), 20, _0_3._0_8(this._3_2() + STRINGS[5]) * 20);
            graphics1.drawString(_0_3._2_3().get(this._3_2() + STRINGS[23]).toString(), 20, _0_3._0_8(this._3_2() + STRINGS[21]) * 20);
            graphics1.drawString(_0_3._2_3().get(this._3_2() + STRINGS[1]).toString(), 20, _0_3._0_8(this._3_2() + STRINGS[24]) * 20);
         }
      } else if (_0_3._2_3().containsKey(this._3_2() + STRINGS[19]) || _0_3._2_3().containsKey(this._3_2() + "") || _0_3._2_3().containsKey(this._3_2() + "") || _0_3._2_3().containsKey(this._3_2() + STRINGS[25]) || _0_3._2_3().containsKey(this._3_2() + STRINGS[14]) || _0_3._2_3().containsKey(this._3_2() + STRINGS[17])) {
         _0_3._2_3().remove(this._3_2() + STRINGS[15]);
         _0_3._2_3().remove(this._3_2() + "");
         _0_3._2_3().remove(this._3_2() + "");
         _0_3._2_3().remove(this._3_2() + STRINGS[13]);
         _0_3._2_3().remove(this._3_2() + STRINGS[16]);
         _0_3._2_3().remove(this._3_2() + STRINGS[4]);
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
