package org.branovio._0._1._0._2;

import java.awt.Component;
import java.util.Comparator;

import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._2._0N;
import org.branovio._0._2._0p;

final class ComponentTextComparator implements Comparator<Component> {
   @Override
   public int compare(Component first, Component second) {
      String firstText = "";
      String secondText = "";
      int guard = ComponentUtils.callCount;
      int result;
      if (guard != 0) {
         result = first instanceof _0N ? 1 : 0;
      } else {
         if (first instanceof _0N) {
            firstText = ((_0N)first).getText();
         } else if (first instanceof _0p) {
            firstText = ((_0p)first).getText();
         }

         if (second instanceof _0N) {
            secondText = ((_0N)second).getText();
         } else if (second instanceof _0p) {
            secondText = ((_0p)second).getText();
         }

         result = firstText.compareTo(secondText);
      }

      if (ProjectComponent._0_3 != 0) {
         ComponentUtils.callCount = guard + 1;
      }

      return result;
   }
}
