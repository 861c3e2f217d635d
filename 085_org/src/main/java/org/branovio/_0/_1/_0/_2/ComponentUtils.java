/*
 * Helpers for Swing menu presentation: building a titled border styled from ClientStyle and theme
 * colours, formatting a script entry's fields into one line, and returning components sorted by
 * their menu text. The five entry fields go in a fixed order into String.format with a configured
 * pattern. The pattern falls back to a default built once in the static initializer. callCount and
 * ProjectComponent._0_3 are counters shared with ComponentTextComparator, and each changes how the
 * other code behaves.
 */
package org.branovio._0._1._0._2;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.border.TitledBorder;

import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._1._0._0.ScriptWrapper;
import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._1.ClientStyle;

public class ComponentUtils {
   /**
    * Fallback pattern for formatEntry, assigned once when the class is initialized.
    */
   private static final String defaultText;
   /**
    * Shared counter: formatEntry treats a null entry as empty only while this is zero, and
    * ComponentTextComparator compares text only while it is zero.
    */
   public static int callCount;

   /**
    * Each style piece is optional: the font and colour are applied only when ClientStyle and the
    * theme provide them, otherwise TitledBorder keeps its own defaults.
    */
   public static TitledBorder createTitledBorder(String text) {
      TitledBorder border = new TitledBorder(ClientStyle.LINE_BORDER, text);
      ClientStyle.WIDGET_FONT.ifPresent(border::setTitleFont);
      ThemeColor.POPUP_TEXT.getColorGroup().ifPresent((colorGroup) -> applyColor(border, colorGroup));
      return border;
   }

   public static String formatEntry(ScriptWrapper entry) {
      int guard = callCount;
      // A configured SCRIPT_ENTRY_FORMAT takes precedence over defaultText.
      String format = ClientStyle.SCRIPT_ENTRY_FORMAT.orElse(defaultText);
      Object[] args = new Object[5];
      // Arguments fill in the order name, version, author, category, description; when callCount
      // is zero a null entry yields five empty strings.
      Object value = guard == 0 && entry == null ? "" : entry.getName();

      secondArg: {
         try {
            args[0] = value;
            if (guard == 0 && entry == null) {
               value = "";
               break secondArg;
            }
         } catch (org.branovio.core._3._1._0.GuardException e) {
            throw e;
         }

         value = entry.getVersion();
      }

      thirdArg: {
         try {
            args[1] = value;
            if (guard == 0 && entry == null) {
               value = "";
               break thirdArg;
            }
         } catch (org.branovio.core._3._1._0.GuardException e) {
            throw e;
         }

         value = entry.getAuthor();
      }

      fourthArg: {
         try {
            args[2] = value;
            if (guard == 0 && entry == null) {
               value = "";
               break fourthArg;
            }
         } catch (org.branovio.core._3._1._0.GuardException e) {
            throw e;
         }

         value = entry.getCategory();
      }

      fifthArg: {
         try {
            args[3] = value;
            if (guard == 0 && entry == null) {
               value = "";
               break fifthArg;
            }
         } catch (org.branovio.core._3._1._0.GuardException e) {
            throw e;
         }

         value = entry.getDescription();
      }

      args[4] = value;
      // The pattern may use fewer than five specifiers, since String.format ignores surplus
      // arguments.
      String result = String.format(format, args);
      if (guard != 0) {
         ++ProjectComponent._0_3;
      }

      return result;
   }

   /**
    * Copies the arguments into a new list, so the caller's array keeps its order, and sorts only
    * that list.
    */
   public static List<Component> sortedComponents(Component... components) {
      ArrayList list = new ArrayList();
      Collections.addAll(list, components);
      list.sort(new ComponentTextComparator());
      return list;
   }

   /**
    * The binding ties the border to the group's part, or to ColorPart.UNKNOWN when the group names
    * none.
    */
   private static void applyColor(TitledBorder border, org.branovio._0._2._0._0._1.ColorGroup colorGroup) {
      colorGroup.bind(new org.branovio._0._2._0._0._1.ColorBinding(border,
            colorGroup.getPart().orElse(org.branovio._0._2._0._0._1.ColorPart.UNKNOWN)));
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      // XOR-decodes the default format string with a repeating five-value key
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 69;
            break;
         case 1:
            key = 112;
            break;
         case 2:
            key = 100;
            break;
         case 3:
            key = 47;
            break;
         default:
            key = 23;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(index < chars.length);

      // intern() makes the result the pooled canonical instance of that text.
      defaultText = new String(chars).intern();
   }
}
