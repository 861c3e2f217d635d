/*
 * Lays out a container's visible children left to right in one row, each at its preferred width
 * and stretched to the container's full inner height, with a fixed gap between neighbours.
 * preferredLayoutSize and layoutContainer walk the children in the same index order and both skip
 * hidden ones, so the reported size matches the placement: the summed widths plus the gaps, the
 * tallest height, all padded by the insets.
 */
package org._1._0;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import org._1._0._0.Shifter;

public class HorizontalGapLayout extends GapLayout {

  private static final long serialVersionUID = 8640046926840737487L;

  /**
   * Pixels left between neighbouring visible components; set once by the constructor and 0 by
   * default.
   */
  private int gap;

  public HorizontalGapLayout() {
    this( 0 ) ;
  }

  public HorizontalGapLayout( int gap ) {
    this.gap = gap;
  }

  @Override
  public void layoutContainer( Container parent ) {
    Insets insets = parent.getInsets();
    int containerHeight = parent.getSize().height - (insets.top + insets.bottom);
    int x = insets.left;
    for( int i = 0, count = parent.getComponentCount(); i < count; i++ ) {
      Component component = parent.getComponent( i );
      if( component.isVisible() ) {
        component.setBounds( x, insets.top, component.getPreferredSize().width, containerHeight );
        // Steps by the width just assigned plus the gap, so a child of preferred width 40 with gap
        // 5 puts the next one 45 pixels further right.
        x += component.getSize().width + gap;
      }
    }
  }

  @Override
  public Dimension preferredLayoutSize( Container parent ) {
    Dimension dimension = new Dimension( 0, 0 );
    // The first visible component adds no gap, every later one adds the full gap
    Shifter<Integer> widthGap = new Shifter<Integer>( Integer.valueOf( 0 ), Integer.valueOf( this.gap ) ) ;
    for( int i = 0, count = parent.getComponentCount(); i < count; i++ ) {
      Component component = parent.getComponent( i );
      if( component.isVisible() ) {
        Dimension preferredSize = parent.getComponent( i ).getPreferredSize();
        dimension.height = Math.max( dimension.height, preferredSize.height );
        // With widths 30 and 50 and gap 4 the total is 30 + 0 + 50 + 4 = 84 before insets.
        dimension.width += preferredSize.width + widthGap.shift().intValue() ;
      }
    }
    Insets insets = parent.getInsets();
    dimension.width += insets.left + insets.right;
    dimension.height += insets.top + insets.bottom;
    return dimension;
  }

}
