/*
 * Builds a titled, bordered panel whose centre holds viewPanel_, which subclasses fill with the
 * object's fields, and whose bottom holds a horizontal row of buttons added through addButton and
 * addButtonSpace.
 */
package org.renvivel.ohs.core.dbb.client;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A titled panel showing one database object in viewPanel_, with a row of buttons below.
 */
public class DbbDetailedView extends JPanel {

  /**
   * Protected so that subclasses can place their own components in it.
   */
  protected JPanel viewPanel_ = new JPanel(new BorderLayout());
  private final Box buttons_ = Box.createHorizontalBox();

  public DbbDetailedView(String title) {
    super(new BorderLayout());
    setBorder(BorderFactory.createTitledBorder(title));
    add(viewPanel_, BorderLayout.CENTER);
    // The glue goes in before any button, so every button added later is pushed to the right edge.
    buttons_.add(Box.createHorizontalGlue());
    add(buttons_, BorderLayout.SOUTH);
  }

  public void addButton(JButton button) {
    buttons_.add(button);
  }

  public void addButtonSpace() {
    // A fixed gap of 10 pixels between the buttons on either side of it.
    buttons_.add(Box.createHorizontalStrut(10));
  }
}
