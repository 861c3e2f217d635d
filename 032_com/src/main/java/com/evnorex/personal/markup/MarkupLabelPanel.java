package com.evnorex.personal.markup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/** panel that has a simple html look with very limited formatting.  Text
 * between the open and close tags is shown in its own labels on the
 * highlight background.  The fonts and fontmetrics are static so that only
 * one set need be allocated
 */
final class MarkupLabelPanel extends JPanel implements MouseListener {
    protected String linkTarget;
    protected ClickHandler handler;
    protected int totalWidth;
    protected String text;
    protected Color baseBackground = ClickHandler.panelBackground;
    protected Color highlightBackground = ClickHandler.tagBackground;
    protected String openTag,closeTag;
    protected static Color highlightColor = SystemColor.textHighlight;
    protected static Color darkLinkColor = new Color((int)(highlightColor.getRed()*.5),
	(int)(highlightColor.getGreen()*.5),
	(int)(highlightColor.getBlue()*.5));
    protected static Color linkColor = darkLinkColor;
    protected static Color activeColor = highlightColor;
    protected static Font primaryFont = null;
    protected static FontMetrics primaryMetrics = null;
    protected static Font secondaryFont = null;
    protected static FontMetrics secondaryMetrics = null;
    static {
	primaryFont = null;
	primaryMetrics = null;
	secondaryFont = null;
	secondaryMetrics = null;
    };
    protected static final String defaultLabelText = XorStringDecoder.decodeXor("");
    protected static final String defaultTagText = XorStringDecoder.decodeXor("");
    public void mouseEntered(MouseEvent event) { recolor(this,highlightColor); };
    public void mouseExited(MouseEvent event) { recolor(this,darkLinkColor); };
    public void mousePressed(MouseEvent event) { };
    public void mouseReleased(MouseEvent event) { };
    public void mouseClicked(MouseEvent event) {
	if ((event.getButton() != MouseEvent.BUTTON1) || (event.getClickCount() != 1) || (handler == null)) return;
	handler.openLink(linkTarget);
    };
    
    /** rebuilds the row of labels from the marked-up text */
    protected void rebuild() {
	removeAll();
// pile up a row of labels, alternating untagged and tagged text
	JPanel row = new JPanel();
	row.setLayout(new BoxLayout(row,BoxLayout.X_AXIS));
	row.setBackground(baseBackground);
	JLabel label = null;
	JPanel pan = null;
	int slengt = 0;
	int depth = 0;
	StringBuilder left = new StringBuilder(text);
	StringBuilder temple;
	int d;
	while ((temple = left).length() > 0) {
	    d = temple.indexOf(openTag);
	    slengt = temple.indexOf(closeTag);
	    if ((d != -1) && (slengt != -1)) {
		if (d > slengt) d = -1;
		else slengt = -1;
	    }
	    if (d != -1) {
		temple = new StringBuilder(temple.substring(0,d));
		if (depth == 0) {
		    if (temple.length() > 0) {
// skip zero-length labels
			label = new JLabel(temple.toString());
			label.setFont(primaryFont);
			label.setForeground(darkLinkColor);
			label.setCursor(ClickHandler.linkCursor);
			pan = new JPanel();
			pan.setLayout(new BorderLayout());
			pan.setBackground(baseBackground);
			pan.add(label,XorStringDecoder.decodeXor(""));
// the pan carries the background of the label
			row.add(pan);
			totalWidth += primaryMetrics.stringWidth(temple.toString());
		    };
// update the remaining text
		    left = new StringBuilder(left.substring(d+openTag.length()));
		} else {
// we do nothing with inner open tags
		    temple.append(left.substring(d+openTag.length()));
		    left = new StringBuilder(temple.toString());
		};
		depth++;
	    } else if (slengt != -1) {
		if (depth > 0) depth--;
		temple = new StringBuilder(temple.substring(0,slengt));
		if (depth == 0) {
		    if (temple.length() > 0) {
			label = new JLabel(temple.toString());
			label.setFont(secondaryFont);
			label.setForeground(linkColor);
			label.setCursor(ClickHandler.linkCursor);
			pan = new JPanel();
			pan.setLayout(new BorderLayout());
			pan.setBackground(highlightBackground);
			pan.add(label,XorStringDecoder.decodeXor(""));
// the pan carries the background of the label
			row.add(pan);
			totalWidth += secondaryMetrics.stringWidth(temple.toString());
		    };
		    left = new StringBuilder(left.substring(slengt+closeTag.length()));
		} else {
// we do nothing with inner close tags
		    temple.append(left.substring(slengt+closeTag.length()));
		    left = new StringBuilder(temple.toString());
		};
	    } else {
		temple = left;
		left = new StringBuilder();
// final part
		if (depth == 0) {
		    label = new JLabel(temple.toString());
		    label.setFont(primaryFont);
		    label.setForeground(darkLinkColor);
		    label.setCursor(ClickHandler.linkCursor);
		    pan = new JPanel();
		    pan.setLayout(new BorderLayout());
		    pan.setBackground(baseBackground);
		    pan.add(label,XorStringDecoder.decodeXor(""));
// the pan carries the background of the label
		    row.add(pan);
		    totalWidth += primaryMetrics.stringWidth(temple.toString());
		} else {
		    label = new JLabel(temple.toString());
		    label.setFont(secondaryFont);
		    label.setForeground(linkColor);
		    label.setCursor(ClickHandler.linkCursor);
		    pan = new JPanel();
		    pan.setLayout(new BorderLayout());
		    pan.setBackground(highlightBackground);
		    pan.add(label,XorStringDecoder.decodeXor(""));
// the pan carries the background of the label
		    row.add(pan);
		    totalWidth += secondaryMetrics.stringWidth(temple.toString());
		};
	    };
	};
	add(row,XorStringDecoder.decodeXor(""));
	validate();
    };

    /** Constructor.  The text is laid out as a row of labels.
     *
     * @param alink what happens when you click the label
     * @param axlink the link handed to alink on a click
     * @param xtext with open tag, close tag
     * @param openT the open tag
     * @param closeT the close tag
     */
    public MarkupLabelPanel(
	ClickHandler alink,
	String axlink,
	String xtext,
	String openT,
	String closeT) {
	super();
	if (primaryFont == null) {
	    primaryFont = getFont().deriveFont(Font.BOLD,AffineTransform.getScaleInstance(1.1,1.1));
	    secondaryFont = primaryFont;
	};
	if (primaryMetrics == null) {
	    primaryMetrics = getFontMetrics(primaryFont);
	    secondaryMetrics = getFontMetrics(secondaryFont);
	};
	handler = alink;
	linkTarget = axlink;
	text = (xtext != null) ? xtext : XorStringDecoder.decodeXor("");
	openTag = (openT != null) ? openT : XorStringDecoder.decodeXor("");
	closeTag = (closeT != null) ? closeT : XorStringDecoder.decodeXor("");
	totalWidth = 0;
	setLayout(new BorderLayout());
	setBackground(baseBackground);
	addMouseListener(this);
	rebuild();
    };
    public int getTotalWidth() { return(totalWidth); };
    public boolean equals(Object obj) {
	MarkupLabelPanel other = null;
	if (!(obj instanceof MarkupLabelPanel) ||
	    ((other = (MarkupLabelPanel) obj).linkTarget == null) ||
	    (linkTarget == null)) return(false);
	return (other.linkTarget.equals(linkTarget));
    };
    public MarkupLabelPanel(ClickHandler alink, String axlink, String xtext) {
	this(alink,axlink,xtext,XorStringDecoder.decodeXor(""),XorStringDecoder.decodeXor(""));
    };
    /** recursively sets the colour of the labels in a panel */
    protected void recolor(JPanel panel, Color newColor) {
	for (int i = 0; i < panel.getComponentCount(); i++) {
	    Object comp = panel.getComponent(i);
	    if (comp instanceof JLabel) {
		JLabel label = (JLabel) comp;
		label.setForeground(newColor);
	    } else if (comp instanceof JPanel) {
		JPanel pan = (JPanel) comp;
		if (pan.getBackground().equals(highlightBackground)) {
// panels on the highlight background take the matching tagged colour
		    if (newColor.equals(darkLinkColor)) recolor(pan,linkColor);
		    else if (newColor.equals(highlightColor)) recolor(pan,activeColor);
		    else recolor(pan,newColor);
		} else recolor(pan,newColor);
	    };
	};
    };
};
