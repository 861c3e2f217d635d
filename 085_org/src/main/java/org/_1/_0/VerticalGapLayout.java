/*
 * Stacks a container's visible children top to bottom in one column, each at its preferred height
 * and stretched to the container's full inner width, with a fixed gap between neighbours.
 * preferredLayoutSize adds the preferred heights with a gap only between neighbours and takes the
 * widest preferred width, both padded by the insets. layoutContainer places the children in the
 * same index order and also skips hidden ones.
 */
package org._1._0;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import org._1._0._0.Shifter;

public class VerticalGapLayout extends GapLayout {
  
  
  private static final long serialVersionUID = 5342270033773736441L;

  private int gap ;
  
  public static int sharedFlag = 0;

  public VerticalGapLayout() {
    this( 0 ) ;
  }
  
  public VerticalGapLayout( int gap ) {
    this.gap = gap ;
  }

  
  @Override
  public Dimension preferredLayoutSize( Container parent ) { // How big are they?
    Dimension dimension = new Dimension( 0, 0 );
    // Gives 0 for the first visible child and the gap afterwards, so n visible children add n - 1
    // gaps; heights 20 and 30 with gap 6 give 56 before insets.
    Shifter<Integer> heightGaps = new Shifter<Integer>( Integer.valueOf( 0 ), Integer.valueOf( this.gap ) ) ; 
    for( int i = 0, count = parent.getComponentCount(); i < count; i++ ) {
      Component component = parent.getComponent( i );
      if( component.isVisible() ) {
        Dimension preferredSize = parent.getComponent( i ).getPreferredSize();
        dimension.height += preferredSize.height + heightGaps.shift().intValue() ;
        dimension.width = Math.max( dimension.width, preferredSize.width );
      }
    }
    Insets insets = parent.getInsets();
    dimension.width += insets.left + insets.right;
    dimension.height += insets.top + insets.bottom;
    return dimension;
  }

  @Override
  public void layoutContainer( Container parent ) {
    Insets insets = parent.getInsets();
    // Every visible child gets this same width, whatever its preferred width is.
    int containerWidth = parent.getSize().width - (insets.left + insets.right);
    int y = insets.top;
    int count = parent.getComponentCount() ;
    for( int i = 0; i < count; i++ ) {
      Component component = parent.getComponent( i );
      if( component.isVisible() ) {
        component.setBounds( insets.left, y, containerWidth, component.getPreferredSize().height );
        // Rows start at insets.top, then at top + h1 + gap, and so on; hidden children take
        // neither space nor a gap.
        y += component.getSize().height + gap;
      }
    }
  }

}
