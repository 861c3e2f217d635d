/*
 * Orders Swing components by the text of menu item widgets, so that
 * ComponentUtils.sortedComponents can return them in text order. Any other component counts as
 * empty text.
 */
package org.branovio._0._1._0._2;

import java.awt.Component;
import java.util.Comparator;

import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._2.MenuItemWidget;
import org.branovio._0._2.CheckBoxMenuItemWidget;

final class ComponentTextComparator implements Comparator<Component> {
   @Override
   public int compare(Component first, Component second) {
      String firstText = "";
      String secondText = "";
      int guard = ComponentUtils.callCount;
      int result;
      // While the shared callCount is nonzero, no text is read: the result is 1 when first is a
      // MenuItemWidget and 0 otherwise.
      if (guard != 0) {
         result = first instanceof MenuItemWidget ? 1 : 0;
      } else {
         if (first instanceof MenuItemWidget) {
            firstText = ((MenuItemWidget)first).getText();
         } else if (first instanceof CheckBoxMenuItemWidget) {
            firstText = ((CheckBoxMenuItemWidget)first).getText();
         }

         if (second instanceof MenuItemWidget) {
            secondText = ((MenuItemWidget)second).getText();
         } else if (second instanceof CheckBoxMenuItemWidget) {
            secondText = ((CheckBoxMenuItemWidget)second).getText();
         }

         // Lexicographic and case-sensitive: "Open" against "close" is negative because 'O' (79)
         // precedes 'c' (99), and empty text sorts before any named item.
         result = firstText.compareTo(secondText);
      }

      // callCount advances only while ProjectComponent._0_3 is nonzero, and formatEntry increments
      // that field.
      if (ProjectComponent._0_3 != 0) {
         ComponentUtils.callCount = guard + 1;
      }

      return result;
   }
}
