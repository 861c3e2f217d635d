/*
 * Abstract button that shows a popup menu, supplied by a subclass, with a down-arrow icon after
 * its text. Each mouse press asks createPopupMenu() for the menu, then hides it if visible or
 * shows it at the press point, shifted so it stays inside the root window.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public abstract class MenuButton extends JButton
{
  protected JPopupMenu  mPopup;

  public MenuButton(String label)
  {
    setText( label );
    setHorizontalTextPosition( LEADING );
    // The icon image is looked up as a resource next to this class.
    Icon icon = new ImageIcon( MenuButton.class.getResource("down.gif") );
    if( icon!=null )
      setIcon( icon );
    setMargin(new Insets(1,1,1,1));

    addMouseListener( new MouseAdapter()
    {
      public void mousePressed(MouseEvent evt)
      {
        // Called on every press, so a subclass that wants a stable menu must cache it, as the
        // visible check relies on getting the same instance.
        mPopup = createPopupMenu();
        if( !mPopup.isVisible() )
          showPopupMenu( MenuButton.this, evt.getX(), evt.getY() );
        else
          mPopup.setVisible( false );
      }
    });
  }

  /**
   * Returns the new item so callers can attach further listeners to it.
   */
  public static JMenuItem addMenuItem( JComponent menu, String itemText, ActionListener l )
  {
    JMenuItem item = new JMenuItem( itemText );
    menu.add( item );
    item.addActionListener( l );
    return item;
  }
  protected void showPopupMenu(JComponent com, int x,int y)
  {
    if (!com.isShowing())
      return;
    Component frame = SwingUtilities.getRoot(com);
    Point p = SwingUtilities.convertPoint(com,x,y,frame);
    Rectangle r = frame.getBounds();
    int xx = p.x;
    int yy = p.y;
    int w = getSize().width;
    int h = getSize().height;
    // The shift uses the button's own size with a 25-pixel margin. With root width 800, button
    // width 100 and x 700: 700+100 >= 775, so x becomes 600.
    if (xx+w >= r.width-25)
      xx -= w;
    if (yy+h >= r.height-25)
      yy -= h;
    // Converted back because show() takes coordinates relative to the invoker.
    p = SwingUtilities.convertPoint(frame,xx,yy,com);
    mPopup.show(com,p.x,p.y);
  }

  protected abstract JPopupMenu createPopupMenu();
}
