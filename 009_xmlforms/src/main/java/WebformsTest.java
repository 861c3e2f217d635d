/*
 * Runs the same sponsor and FORMBEAN checks against the com.norleren.xmlforms.data types. An
 * initialized Sponsor with two trustee names is written to sponsor2.xml, its clone to
 * sponsor3.xml, and a new FORMBEAN to FORMBEAN2.xml. StuartHackTest writes these same file names
 * in the working directory, and FileWriter truncates an existing file, so running one class
 * replaces the other's output.
 */
import com.norleren.xmlforms.data.FORMBEAN;
import com.norleren.xmlforms.data.FORMBEANHelper;
import com.norleren.xmlforms.data.Sponsor;
import com.norleren.xmlforms.data.SponsorHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileWriter;
import java.io.Writer;

/**
 * <pre><b>
 * Description: Tests sponsor clone and marshalling
 * </b></pre>
 */
public class WebformsTest implements PropertyChangeListener {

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
      try {
        sponsor.marshal(writer2);
      } finally {
        writer2.close();
      }

      // clone it !
      System.out.println("----Cloning Sponsor----");
      // The clone is taken after both trustee names were set, so sponsor3.xml is written from a
      // copy of the same state that went into sponsor2.xml.
      Sponsor sponsor3 = SponsorHelper.clone(sponsor);
      Writer writer3 = new FileWriter("sponsor3.xml");
      try {
        sponsor3.marshal(writer3);
      } finally {
        writer3.close();
      }

      // test formbean
      System.out.println("----FORMBEAN----");
      FORMBEAN formbean = FORMBEANHelper.initNew();
      Writer writerF = new FileWriter("FORMBEAN2.xml");
      try {
        formbean.marshal(writerF);
      } finally {
        writerF.close();
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }
}
