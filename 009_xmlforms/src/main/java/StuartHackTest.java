/*
 * Builds and initializes a Sponsor, sets trustee-name entries at indexes 3 and 1, and writes it as
 * XML to sponsor2.xml. It then writes a copy made by SponsorHelper.clone to sponsor3.xml so the
 * two outputs can be compared, and finally writes a newly built FORMBEAN to FORMBEAN2.xml.
 */
import com.stuarthack.data.FORMBEAN;
import com.stuarthack.data.FORMBEANHelper;
import com.stuarthack.data.Sponsor;
import com.stuarthack.data.SponsorHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileWriter;
import java.io.Writer;

/**
 * <pre><b>
 * Description: Tests sponsor clone and marshalling
 * </b></pre>
 */
public class StuartHackTest implements PropertyChangeListener {

  public void propertyChange(PropertyChangeEvent e) {
    System.out.println("PropertyChange: "+e.getPropertyName());
  }

  public static void main(String[] args) {
    try {
      //test sponsor
      Sponsor sponsor = new Sponsor();
      SponsorHelper.init(sponsor);
      sponsor.setF3_trustee_names(3,"Big Kahuna");
      sponsor.setF3_trustee_names(1,"Little Kahuna");

      // marshal it out...
      System.out.println("----Writing Sponsor----");
      Writer writer2 = new FileWriter("sponsor2.xml");
      // The finally closes the file even when marshal throws, before the exception reaches the
      // catch at the end of main.
      try { sponsor.marshal(writer2); } finally { writer2.close(); }

      // clone it !
      System.out.println("----Cloning Sponsor----");
      Sponsor sponsor3 = SponsorHelper.clone(sponsor);
      Writer writer3 = new FileWriter("sponsor3.xml");
      try { sponsor3.marshal(writer3); } finally { writer3.close(); }

      // test formbean
      System.out.println("----FORMBEAN----");
      FORMBEAN formbean = FORMBEANHelper.initNew();
      Writer writerF = new FileWriter("FORMBEAN2.xml");
      try { formbean.marshal(writerF); } finally { writerF.close(); }

    }
    catch (Exception e) {
      // A failure at any step skips every later step, and main still returns normally.
      e.printStackTrace();
    }

  }
}
