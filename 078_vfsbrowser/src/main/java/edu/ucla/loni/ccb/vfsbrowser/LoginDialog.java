/*
 * Modal dialog that collects a remote host, user, password and start directory. The values live in
 * String fields: setVisible(true) copies them into the text fields and, once the window is active,
 * focuses the first of host, user and password that is blank. The Ok button, or Enter in a field,
 * calls ok(). ok() needs user, password and host to be non-empty, copies the fields back, sets
 * isOK and disposes. Cancel only clears isOK. Callers set values, show the dialog (which blocks,
 * being modal), then read isOK() and the getters.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class LoginDialog extends JDialog implements ActionListener
{
  /**
   * True only after ok() accepted the input and before any later cancel(); it starts false.
   */
  private boolean     isOK;
  private JButton     ok     = new JButton( "Ok" );
  private JButton     cancel = new JButton( "Cancel" );
  private JTextField  hostField = new JTextField();
  private JTextField  userField = new JTextField();
  private JTextField  startingDirField = new JTextField();
  private JPasswordField passwordField = new JPasswordField();
  /**
   * Committed values: set them before showing to prefill the fields. ok() overwrites them from the
   * fields only on success, and cancel() leaves them untouched.
   */
  private String host;
  private String user;
  private String password;
  private String startingDir;


  public LoginDialog( Component comp )
  {
    // getFrameForComponent finds the frame that owns comp, and true makes the dialog modal, so
    // setVisible(true) blocks until dispose().
    super( JOptionPane.getFrameForComponent( comp ), "", true );
    // The UI is built after super() so getRootPane() exists for the default button, and pack()
    // sizes the dialog before it is centred over its owner.
    setContentPane( setUIComponents() );
    pack();
    setLocationRelativeTo( comp );
  }
  public LoginDialog( JFrame frame )
  {
    super( frame, "", true );
    setContentPane( setUIComponents() );
    pack();
    setLocationRelativeTo( frame );
  }
  public LoginDialog( JDialog dialog )
  {
    super( dialog, "", true );
    setContentPane( setUIComponents() );
    pack();
    setLocationRelativeTo( dialog );
  }

  public void ok()
  {
    // Checked in the order user, password, host: the first empty one gets focus and the dialog
    // stays open. The start directory may be empty, and a text of spaces passes here because only
    // length is tested.
    if( userField.getText().length()==0 )
      userField.requestFocus();
    else if( passwordField.getPassword().length==0 )
      passwordField.requestFocus();
    else if( hostField.getText().length()==0 )
      hostField.requestFocus();
    else
    {
      this.host       = hostField.getText();
      this.user       = userField.getText();
      this.startingDir= startingDirField.getText();
      // getPassword() yields a char array, so it is turned into a String for the getter.
      this.password   = new String( passwordField.getPassword() );
      isOK = true;
      // dispose() ends the modal wait, returning control to whoever called setVisible(true).
      dispose();
    }
  }
  public void cancel()
  {
    isOK = false;
    dispose();
  }

  public boolean isOK()
  {
    return isOK;
  }
  public String getHost()
  {
    return host;
  }
  public void setHost(String host)
  {
    this.host = host;
  }
  public String getUser()
  {
    return user;
  }
  public void setUser(String user)
  {
    this.user = user;
  }
  public String getStartingDirectory()
  {
    return startingDir;
  }
  public void setStartingDirectory( String dir )
  {
    this.startingDir = dir;
  }
  public String getPassword()
  {
    return password;
  }
  public void setPassword(String passwd)
  {
    this.password = passwd;
  }

  //////////////////////////////////////////////////////////////////
  ////// implements ActionListener
  //////////////////////////////////////////////////////////////////
  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();
    // Anything that is not the Cancel button counts as confirmation: the Ok button or Enter in the
    // host, user or password field.
    if( source==cancel )
      cancel();
    else
      ok();
  }

  //////////////////////////////////////////////////////////////////
  // private methods
  //////////////////////////////////////////////////////////////////
  private JPanel setUIComponents()
  {
    // Two-column grid: labels in column 0 with weight 0 and fields in column 1, so extra width
    // goes to the fields. Rows 0 to 3 hold the inputs and the next row holds the buttons.
    JPanel panel = new JPanel( new GridBagLayout() );
    panel.setBorder( new EmptyBorder(12, 12, 12, 12) );
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets    = new Insets( 5, 5, 2, 2 );
    gbc.gridx     = 0;
    gbc.gridy     = 0;
    gbc.gridwidth = 1;
    gbc.gridheight= 1;
    gbc.weightx   = 0;
    gbc.fill      = GridBagConstraints.BOTH;
    gbc.anchor    = GridBagConstraints.CENTER;
    JLabel label  = new JLabel( "Remote Host", JLabel.RIGHT );
    panel.add( label, gbc );
    // At construction host is still null, which just clears the field; the real prefill happens in
    // setVisible.
    hostField.setText( this.host );
    hostField.addActionListener( this );
    gbc.gridx++;
    // GridBagLayout gives a column the largest weight of its cells, so this weight of 1 on the
    // host field stretches every field in column 1.
    gbc.weightx  = 1;
    panel.add( hostField, gbc );
    label = new JLabel( "User", JLabel.RIGHT );
    gbc.gridx  = 0;
    gbc.gridy  = 1;
    gbc.weightx= 0;
    panel.add( label, gbc );
    userField.setText( this.user );
    userField.addActionListener( this );
    gbc.gridx++;
    panel.add( userField, gbc );
    label = new JLabel( "Password", JLabel.RIGHT );
    gbc.gridx  = 0;
    gbc.gridy++;
    panel.add(label, gbc);
    passwordField.addActionListener( this );
    gbc.gridx++;
    panel.add( passwordField, gbc );
    label = new JLabel( "Start Directory", JLabel.RIGHT );
    gbc.gridx = 0;
    gbc.gridy++;
    panel.add( label, gbc );
    gbc.gridx++;
    panel.add( startingDirField, gbc );

    // Leading glue pushes Ok and Cancel to the right edge of their cell.
    Box buttons = new Box( BoxLayout.X_AXIS );
    buttons.add( Box.createGlue() );
    ok.addActionListener( this );
    // As the default button, Ok also fires on Enter in components that do not consume it, such as
    // the start directory field, which has no listener.
    getRootPane().setDefaultButton( ok );
    buttons.add( ok );
    buttons.add( Box.createHorizontalStrut( 6 ) );
    cancel.addActionListener( this );
    buttons.add( cancel );
    gbc.gridx = 1;
    gbc.gridy++;
    panel.add( buttons, gbc );
    return panel;
  }

  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // The fields are refilled on every showing, so edits from a cancelled showing are discarded.
      hostField.setText( this.host );
      userField.setText( this.user );
      passwordField.setText( this.password );
      startingDirField.setText( this.startingDir );

      Component focus = null;
      // Unlike ok(), blanks are trimmed here, so a host of only spaces still gets focus. If all
      // three are filled, focus is left to Swing.
      if (host==null || host.trim().length()==0)
        focus = hostField;
      else if (user==null || user.trim().length()==0)
        focus = userField;
      else if (password==null || password.trim().length()==0)
        focus = passwordField;

      if (focus != null)
        requestFocus(this,focus);
    }
    // The call to super comes last because for a modal dialog it blocks; the fields and focus
    // listener must be ready first.
    super.setVisible(visible);
  }

  /**
   * Defers the focus request until the window is activated, then queues it with invokeLater so it
   * runs after the activation events. The listener removes itself, so later reactivations do not
   * move focus.
   */
  public static void requestFocus(Window win, Component comp)
  {
    // Final copies let the anonymous classes capture the parameters.
    final Component component = comp;
    final Window w = win;
    win.addWindowListener(new WindowAdapter()
    {
      public void windowActivated(WindowEvent evt)
      {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            component.requestFocusInWindow();
          }
        });
        w.removeWindowListener(this);
      }
    });
  }
}
