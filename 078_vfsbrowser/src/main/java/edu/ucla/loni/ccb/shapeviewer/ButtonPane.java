package edu.ucla.loni.ccb.shapeviewer;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons, right-aligned. Each button's action command is its label.
 */
public class ButtonPane extends JPanel
{
  private final JButton[] mButtons;

  public ButtonPane(String[] labels)
  {
    super(new FlowLayout(FlowLayout.RIGHT));
    mButtons = new JButton[labels.length];
    for (int i = 0; i < labels.length; i++)
    {
      mButtons[i] = new JButton(labels[i]);
      add(mButtons[i]);
    }
  }

  /** Adds the listener to every button. */
  public void addActionListener(ActionListener l)
  {
    for (int i = 0; i < mButtons.length; i++)
      mButtons[i].addActionListener(l);
  }
}
