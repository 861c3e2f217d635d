/*
 * Builds a smaller connection-preferences window holding one tab, whose panel comes from a PropmC1
 * object, above Apply and Cancel buttons. Apply calls no method on that object. It runs Sui's
 * property store and then refreshes font and look-and-feel, all on the event thread, and leaves
 * the window open. Cancel and the close box hide and disable the window without storing anything.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;

/**************************** PropmCAll.java ************************************/

public class PropmCAll extends javax.swing.JFrame
{
  private static final long serialVersionUID = 1L;
  private javax.swing.JTabbedPane tp;
  private javax.swing.JButton BApply;
  private javax.swing.JButton BCancel;

  /**
   * Final, and assigned once in the constructor after the tab pane is created.
   */
  final PropmC1	 		ps;
  protected final GetImageIcon I = new GetImageIcon();
  protected ImageIcon prefI = new ImageIcon();

  /*****************************************************************************/
  public PropmCAll()
  {
    super("Sui Connection Preferences");
    prefI = I.GetImageIcon("imgs/pref.gif");
    setIconImage((new ImageIcon(this.getClass()
        .getResource("imgs/pref.gif")).getImage()));

    Container cont = this.getContentPane();
    cont.setLayout( new BorderLayout());
    this.setResizable(false);

    tp = this.getTp();
    ps = new PropmC1();

    // The single tab's panel is taken from ps, so ps must be constructed before this line.
    tp.add("Connection #1", ps.getC1Pan() );

    cont.add("Center", tp);
    cont.add("South", this.getButtPanel());
    this.setSize(400,300);
    // Shown before the listeners below are attached in the same constructor call.
    this.show();

    /****************************************/
    this.addWindowListener( new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          PropmCAll.this.setVisible(false);
          // Hides and disables rather than disposing, so the frame object stays alive.
          PropmCAll.this.disable();
        }
      });

    /****************************************/
    this.getBCancel().addActionListener((e) ->
      {
        PropmCAll.this.setVisible(false);
        PropmCAll.this.disable();
      });

    /****************************************/
    this.getBApply().addActionListener((e) ->
      {
        // Unlike PropmAll, the store runs first and synchronously, so this handler returns only
        // after StoreProp finishes and the two refresh calls have run.
        Sui.StoreProp();
        Sui.setFontAndSize();
        Sui.setLF();
      });
  }

  /*****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Creates the tabbed pane holding the connection tab			    		|
	*---------------------------------------------------------------------------*/

  private javax.swing.JTabbedPane getTp()
  {
    // Lazily creates the pane, so repeated calls return the same instance.
    if(tp == null)
    {
      tp = new javax.swing.JTabbedPane();
    }
    return tp;
  }

  /*****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Returns the BtnPanel					   																					  |
	*---------------------------------------------------------------------------*/

  private javax.swing.JPanel getButtPanel()
  {
    // Built fresh on each call into a local variable. Apply goes at column 0 and Cancel at column
    // 1, in one row with 12-pixel side insets.
    javax.swing.JPanel buttPanel = new javax.swing.JPanel( new GridBagLayout());
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    buttPanel.setLayout( gb);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets.left = 12;
    gbc.insets.right = 12;

    gbc.gridx = 0;
    gbc.gridy = 0;
    buttPanel.add(  this.getBApply(), gbc);

    gbc.gridx = 1;
    gbc.gridy = 0;
    buttPanel.add( this.getBCancel(), gbc);
    return buttPanel;
  }

  /*****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Returns the JButton BApply						                    				    	|
	*---------------------------------------------------------------------------*/

  private javax.swing.JButton getBApply()
  {
    if(BApply == null)
      BApply = new javax.swing.JButton("Apply");
    return BApply;
  }

  /*****************************************************************************/
  /*---------------------------------------------------------------------------*
	|	Returns the JButton BCancel											        							|
	*---------------------------------------------------------------------------*/

  private javax.swing.JButton getBCancel()
  {
    if(BCancel == null)
    {
      BCancel = new javax.swing.JButton("Cancel");
      BCancel.setSize(10, 10);
    }
    return BCancel;
  }
  /*****************************************************************************/
  public static void main(String args[])
  {
    // This main opens a PropmCAll window.
    new PropmCAll();
  }
}

/*********************************** END OF PropmCAll.java *********************************/
