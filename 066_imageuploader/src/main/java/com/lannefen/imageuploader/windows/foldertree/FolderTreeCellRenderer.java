package com.lannefen.imageuploader.windows.foldertree;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Default cell renderer used to display the items within the FolderTree.
 */
final public class FolderTreeCellRenderer extends DefaultTreeCellRenderer {
	
	/**
	 * Current PropertySet.
	 */
	public PropertySet properties = null;
	
	/**
	 * Creates an instance FolderTreeCellRenderer with specified PropertySet.
	 */
	public FolderTreeCellRenderer(PropertySet properties) {
		this.properties = properties;
	}

	/**
	 * Configures the renderer for the given tree cell: selection colors,
	 * the node's icon and, on Unix-like systems, a bold font for root nodes.
	 * @param tree Instance of Jtree. 
	 * @param value Value of selected cell.
	 * @return The default for this component.
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value,
		boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		this.selected = selected;
		
		// The renderer is shared by all cells, so selection colors set here stay in effect until
		// changed. Without properties or the flag, the current colors are left as they are.
		if (selected) {
			if (this.properties != null && FeatureFlags.customTreeSelectionColors) {
				if (!hasFocus) {
					if (!this.properties.useSystemColors()) {
						this.setTextSelectionColor(this.properties.getInactiveSelectionTextColor());
						this.setBackgroundSelectionColor(this.properties.getInactiveSelectionBackgroundColor());
					} else {
						// System colors are copied into plain Color objects.
						this.setTextSelectionColor(new Color(SystemColor.textText.getRGB()));
						this.setBackgroundSelectionColor(
							new Color(SystemColor.inactiveCaptionBorder.getRGB()));
					}
				} else {
					if (!this.properties.useSystemColors()) {
						this.setTextSelectionColor(this.properties.getSelectionTextColor());
						this.setBackgroundSelectionColor(this.properties.getSelectionBackgroundColor());
					} else {
						this.setTextSelectionColor(
							new Color(SystemColor.textHighlightText.getRGB()));
						this.setBackgroundSelectionColor(
							new Color(SystemColor.textHighlight.getRGB()));
					}
				}
			}
		} else {
			// Unselected cells follow the tree's own colors, so the background set in
			// FolderTree.setProperties shows through.
			this.setBackgroundNonSelectionColor(tree.getBackground());
			this.setForeground(tree.getForeground());
		}
		
		// The superclass reads the colors set above and installs its default icon. The node's own
		// icon replaces it afterwards.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		if (value == null) {
			return this;
		}

		// A SecurityException from the icon lookup leaves the default icon and font in place.
		try {
			if (value != null) {
				if (value instanceof FolderNode) {
					FolderNode folderNode;
				
					Icon icon = (folderNode = (FolderNode)value).getIcon();
				
					// A null icon keeps the superclass's default icon.
					if (icon != null) {
						this.setIcon(icon);
					}
				
					if (PlatformConstants.isUnixLike) {			
						int addStyle = 0;
						int removeStyle = 0;

						// Roots at depth 0 get BOLD added and deeper nodes get it cleared. For
						// a BOLD|ITALIC tree font (3), roots keep 3 and deeper nodes get 2, which
						// is ITALIC.
						if (folderNode.depth == 0) {
							addStyle = Font.BOLD + 0;
						} else {
							removeStyle = Font.BOLD;
						}

						Font font = tree.getFont();
						this.setFont(new Font(
							font.getFontName(), (font.getStyle()|addStyle) & ~removeStyle, font.getSize()));
					}
				}
			}
		} catch (SecurityException se) {
		}
					
		return this;
	}
}
