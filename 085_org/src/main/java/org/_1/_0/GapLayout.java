package org._1._0;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Base of the gap layouts: they place every visible child themselves and keep no per-child constraints.
 */
public abstract class GapLayout implements LayoutManager, Serializable {
  private static final long serialVersionUID = 1L;

  @Override
  public void addLayoutComponent( String name, Component component ) {
  }

  @Override
  public void removeLayoutComponent( Component component ) {
  }

  @Override
  public Dimension minimumLayoutSize( Container parent ) {
    return preferredLayoutSize( parent );
  }
}
