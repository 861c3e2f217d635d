/*
 * Builds a purchase order with PURCHASEORDERTYPEHelper.initNew, sets the ship-to name and writes
 * it to purchaseordertest1.xml. It then writes a clone of it to purchaseordertest2.xml and a new
 * FORMBEAN to FORMBEAN1.xml. Each writer is closed in a finally, and the first exception ends the
 * run with a printed stack trace.
 */
import com.norleren.xmlforms.data.FORMBEAN;
import com.norleren.xmlforms.data.FORMBEANHelper;
import com.norleren.xmlforms.data.PURCHASEORDERTYPE;
import com.norleren.xmlforms.data.PURCHASEORDERTYPEHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileWriter;
import java.io.Writer;

/**
 * <pre><b>
 * Description: Tests purchase order clone and marshalling
 * </b></pre>
 */
public class XMLFormsTest implements PropertyChangeListener {

  /**
   * Prints only the property name, not the old or new value, for each event passed in.
   */
  public void propertyChange(PropertyChangeEvent e) {
    System.out.println("PropertyChange: "+e.getPropertyName());
  }

  public static void main(String[] args) {
    try {

      // test purchase order
      System.out.println("----Writing PO----");
      PURCHASEORDERTYPE po1 = PURCHASEORDERTYPEHelper.initNew();
      // If initNew leaves shipto null, this line throws before any file is opened and the catch
      // below prints the trace.
      po1.getShipto().setName("Joe Customer");
      Writer writerPO1 = new FileWriter("purchaseordertest1.xml");
      try {
        po1.marshal(writerPO1);
      } finally {
        writerPO1.close();
      }

      // clone it !
      System.out.println("----Cloning PO----");
      PURCHASEORDERTYPE po2 = PURCHASEORDERTYPEHelper.clone(po1);
      Writer writerPO2 = new FileWriter("purchaseordertest2.xml");
      try {
        po2.marshal(writerPO2);
      } finally {
        writerPO2.close();
      }

      // test formbean
      System.out.println("----FORMBEAN----");
      FORMBEAN formbean1 = FORMBEANHelper.initNew();
      Writer writerF1 = new FileWriter("FORMBEAN1.xml");
      try {
        formbean1.marshal(writerF1);
      } finally {
        writerF1.close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }
}
