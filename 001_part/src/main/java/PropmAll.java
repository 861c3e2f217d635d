/*
 * Builds and shows the preferences window: seven tabs, each supplied by its own settings object,
 * above a row of OK, Apply and Cancel buttons. OK and Apply share one sequence: each settings
 * object's apply method is called in a fixed order, then Sui's font and look-and-feel are
 * refreshed, then the three Sui store calls run on a new background thread. OK then also hides the
 * window. Cancel and the close box only hide and disable it, calling no apply method, so no field
 * value reaches Sui's properties.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;

/*************************** ***************************************/
public class PropmAll extends javax.swing.JFrame
{
  private static final long serialVersionUID = 1L;

  private Container cont;
  private javax.swing.JPanel ButtPanel;
  private javax.swing.JTabbedPane tp;

  private javax.swing.JButton BOK;
  private javax.swing.JButton BApply;
  private javax.swing.JButton BCancel;

  /**
   * Settings objects created in the constructor; the OK and Apply handlers call into them, so they
   * must exist before those buttons can fire.
   */
  PropmSQL ps;
  PropmMisc pm;
  PropmExp pe;
  PropmRep pr;
  Propmcp  pc;
  PropmC1 p1;

  PropmLogin pl;
  PropmSheet sh;
  PropmKeyw pk;

  protected GetImageIcon I = new GetImageIcon();
  protected ImageIcon prefI = new ImageIcon();

  /*****************************/
  public PropmAll()
  {
    super("Sui Preferences");
    prefI = I.GetImageIcon("imgs/pref.gif");
    // The resource path is resolved relative to the package of this class on the classpath.
    setIconImage((new ImageIcon(this.getClass()
        .getResource("imgs/pref.gif")).getImage()));

    cont=this.getContentPane();
    cont.setLayout(new BorderLayout());
    // The window cannot be resized, so the size set below is the space the tabs always get.
    this.setResizable(false);

    tp = this.getTp();
    pl = new PropmLogin();
    pc = new Propmcp();
    pe  = new PropmExp();
    ps = new PropmSQL();
    pm = new PropmMisc();
    pr = new PropmRep();
    sh = new PropmSheet();
    pk = new PropmKeyw();

    // Tabs appear in the order they are added. Each panel comes from an object created just above,
    // so these calls must follow that construction.
    tp.add("Start up" , pl.getLoginPan());
    tp.add("Query", ps.getQryPan());
    tp.add("Report", pr.getRepPan());
    tp.add("Export", pe.getExpPan());
    tp.add("Misc", pm.getMiscPan());
    tp.add("C Path", pc.getCpPanel());
    tp.add("Keywords", pk.getPanel());

    // The strings are BorderLayout region names, placing the tabs in the middle and the button row
    // at the bottom.
    cont.add("Center", tp);
    cont.add("South", this.getButtPanel());

    this.setSize(650,580);
    // The frame becomes visible here; the listeners below are attached afterwards in the same
    // constructor call.
    this.show();


    /***************************************************************/
    this.addWindowListener(new WindowAdapter(){
        // Closing hides and disables the frame rather than disposing it, so the object and its
        // settings objects stay in memory.
        public void windowClosing(WindowEvent e) {
          PropmAll.this.setVisible(false);
          PropmAll.this.disable();
        }
      });

    /***************************************************************/
    this.getBCancel().addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          PropmAll.this.setVisible(false);
          PropmAll.this.disable();
        }
      });

    /***************************************************************/
    this.getBOK().addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          PropmAll.this.tp.getSelectedIndex();
          // The settings objects are applied before setFontAndSize and setLF, so both of those
          // calls run after the new values have been put.
          PropmAll.this.pl.AppPropmLogin();
          PropmAll.this.pr.AppPropmRep();
          PropmAll.this.ps.AppPropmSQL();
          PropmAll.this.pm.AppPropmMisc();
          PropmAll.this.pe.AppPropmExp();
          PropmAll.this.pc.UpdList();
          PropmAll.this.pk.apply();
          Sui.setFontAndSize();
          Sui.setLF();
          PropmAll.this.setVisible(false);
          PropmAll.this.disable();
          // The store calls run on a thread named sui-pref-save so the event thread does not wait
          // for them. Each click starts a new thread.
          new Thread(() -> {
              Sui.StoreProp();
              Sui.StoreCPProp();
              Sui.StoreKeywProp();
          }, "sui-pref-save").start();
        }
      });

    /***************************************************************/
    this.getBApply().addActionListener(new ActionListener(){
        // Same steps as OK, in the same order, except that the window stays open and enabled.
        public void actionPerformed(ActionEvent e) {
          PropmAll.this.tp.getSelectedIndex();
          PropmAll.this.pl.AppPropmLogin();
          PropmAll.this.pr.AppPropmRep();
          PropmAll.this.ps.AppPropmSQL();
          PropmAll.this.pm.AppPropmMisc();
          PropmAll.this.pe.AppPropmExp();
          PropmAll.this.pc.UpdList();
          PropmAll.this.pk.apply();
          Sui.setFontAndSize();
          Sui.setLF();
          new Thread(() -> {
              Sui.StoreProp();
              Sui.StoreCPProp();
              Sui.StoreKeywProp();
          }, "sui-pref-save").start();
        }
      });

  }

  /****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Creates the tabbed pane holding the preference tabs		   			              |
	*---------------------------------------------------------------------------*/

  private javax.swing.JTabbedPane getTp()
  {
    // Lazy creation means repeated calls return the same pane.
    if(tp == null)
    {
      tp = new javax.swing.JTabbedPane();
    }
    return tp;
  }

  /*****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Returns the BtnPanel					   																							      |
	*---------------------------------------------------------------------------*/

  private javax.swing.JPanel getButtPanel()
  {
    // A new panel is built on every call and replaces ButtPanel. The three buttons sit in one row
    // at columns 0 to 2 with 12 pixels on each side. Because the button getters are lazy, the
    // listeners attached later in the constructor land on the same button objects placed here.
    ButtPanel = new javax.swing.JPanel( new GridBagLayout());
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    ButtPanel.setLayout( gb);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets.left = 12;
    gbc.insets.right = 12;
    gbc.gridx = 0;
    gbc.gridy = 0;
    ButtPanel.add( this.getBOK(), gbc);

    gbc.gridx = 1;
    gbc.gridy = 0;
    ButtPanel.add(  this.getBApply(), gbc);

    gbc.gridx = 2;
    gbc.gridy = 0;
    ButtPanel.add( this.getBCancel(), gbc);

    return ButtPanel;
  }

  /******************************************************************************/
  /*-----------------------------------------------------------------------------*
	|	Returns the JButton BApply																								    |
	*-----------------------------------------------------------------------------*/

  private javax.swing.JButton getBApply()
  {
    if(BApply == null)
      BApply = new javax.swing.JButton("Apply ");
    return BApply;
  }

  /*******************************************************************************/
  /*-----------------------------------------------------------------------------*
	|	Returns the JButton BOK											           														    |
	*-----------------------------------------------------------------------------*/

  private javax.swing.JButton getBOK()
  {
    if(BOK == null)
      BOK = new javax.swing.JButton("  OK  ");
    return BOK;
  }

  /*******************************************************************************/
  /*-----------------------------------------------------------------------------*
	|	Returns the JButton BCancel														       									|
	*-----------------------------------------------------------------------------*/

  private javax.swing.JButton getBCancel()
  {
    if(BCancel == null)
    {
      BCancel = new javax.swing.JButton("Cancel");
      BCancel.setSize(10, 10);

    }

    return BCancel;
  }
  /******************************************************************************/
  public static void main(String args[])
  {
    // Running this class directly opens the window with no other setup.
    new PropmAll();
  }
}

/*********************************** END ****************************************/
