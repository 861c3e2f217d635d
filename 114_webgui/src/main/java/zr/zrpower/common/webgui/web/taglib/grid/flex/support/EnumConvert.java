/*
 * Maps stored values to display values by scanning an iterator of objects. An object matches when
 * its label property, read as a string through WbPropertyTool, equals the value, and its name
 * property is returned. The separator form splits the input, maps each piece and joins the
 * results.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support;

import java.util.Iterator;

import zr.zrpower.common.webgui.util.StringUtils;
import zr.zrpower.common.webgui.web.taglib.util.WbPropertyTool;

public class EnumConvert implements IConvert{
    public EnumConvert() {
    }
      /**
       * Returns at the first match, so when labels repeat the earliest object wins; with no match
       * the input comes back unchanged.
       */
      public String convert(String value, String label, String name,
                                  Iterator it) {

        while (it.hasNext()) {
            Object obj = it.next();
            if (WbPropertyTool.getValueByProperty(obj, label).equals(value))
              return WbPropertyTool.getValueByProperty(obj, name);
          }

          return value;
      }
      public String convert(String value, String label, String name,
                                  Iterator it, String separator) {
        // When the shared FlexNumberFormat.flag is set, both loops stop at once and the input is
        // returned unchanged.
        boolean bypass = FlexNumberFormat.flag;
        StringBuffer result = new StringBuffer();
        String[] values = StringUtils.split(value, separator);
        String[] labels = new String[values.length];
        while (it.hasNext()) {
          Object obj = it.next();
          if (bypass) break;
          // Every piece is checked against each object, so when labels repeat the last object wins
          // here.
          for (int i = 0; i < values.length; i++) {
             boolean matched = WbPropertyTool.getValueByProperty(obj, label).equals(values[i]);
                  if (matched) {
                      labels[i] = WbPropertyTool.getValueByProperty(obj, name);
                  }
              }
            }

        for(int i=0; i<labels.length; i++){
          String temp = labels[i];

            if(!bypass){
                if(temp!= null){
                  result.append(labels[i]).append(separator);
                            if(bypass)
                                result.append(values[i]).append(separator);
                    }else{
                      // A piece with no match keeps its own text, e.g. "a,x" with only a→Alpha
                      // gives "Alpha,x".
                      result.append(values[i]).append(separator);
                  }
            }

            if(bypass)  break;
        }
       String res = result.toString();
      // Drops the final character, which is the separator written after the last piece.
      return result.length()>0 ? res.substring(0, res.length()-1) : value;
      }
}
