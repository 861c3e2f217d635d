/*
 * Builds a menu item with an HTML label styled by bold and enabled flags, keeping a group number
 * and an index for callers to read back.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.Font;

import javax.swing.JMenuItem;

public final class StyledMenuItem extends JMenuItem {

    protected int index = -1;

    protected int group;

    public StyledMenuItem(String valueStr, int grp, int itemIdx, boolean bold, boolean enabled) {
	super();

	StringBuffer b=new StringBuffer();
	Font font;
        // Only on Unix-like platforms with a font present do the font face and a fixed size of 3
        // enter the font tag; elsewhere the attribute string stays empty.
        if (((font = super.getFont())!=null) && PlatformConstants.isUnixLike) {
            if (ImageTools.isNotEmpty(font.getName()))
                b.append("face=\""+font.getName()+"\" ");
            b.append("size=\""+(3)+"\" ");
        }
	String fontAttributes=b.toString();
	// The enabled flag picks only the colour (grey when false, else navy bold or plain);
	// setEnabled is never called here.
	setText(enabled?(bold?"<html><b><font color=#000080 "+fontAttributes+">"+valueStr+"</font></b></html>":"<html><font "+fontAttributes+">"+valueStr+"</font></html>"):"<html><font color=#999999 "+fontAttributes+">"+valueStr+"</font></html>");

	index = itemIdx;
	group = grp;
    }

    public final int getIndex() {
	return index;
    }

    public final int getGroup() {
	return group;
    }
}
