package zr.zrpower.common.webgui.web.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *  Represents a node of a tree that can be written out as XML
 *
 */
public class Node {
    private String text = null;
    private String name = null;
    private String id = null;

    private String value = null;
    private Node parent = null;
    private ArrayList children = new ArrayList();
    private boolean leaf = false;
    private boolean last = false;
    private int depth = 1;

    public Node() {
    }

    public Node(String text, String name, String id, String value, boolean isLeaf, boolean isLast) {
        setText(text);
        setName(name);
        setId(id);
        setValue(value);
        setIsLeaf(isLeaf);
        setIsLast(isLast);
    }

    /**
     * Returns the text.
     * @return String
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the text.
     * @param text The text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the name.
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     * @param name The name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the id.
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id.
     * @param id The id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *  Gets the value of the Node.
     * 
     * @return    The value
     */
    public String getValue() {
        return this.value;
    }

    /**
     *  Sets the value of the Node.
     * 
     * @param  value  The value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     *  Gets the parent of the Node.
     * 
     * @return    The parent value
     */
    public Node getParent() {
        return this.parent;
    }

    /**
     *  Sets the parent of the Node and updates its depth.
     * 
     * @param  parent  The parent to set
     */
    void setParent(Node parent) {
        this.parent = parent;
        if (parent == null) {
            depth = 1;
        } else {
            depth = parent.getDepth() + 1;
        }
    }

    /**
     * Sets the isLeaf.
     * @param isLeaf The isLeaf to set
     */
    public void setIsLeaf(boolean isLeaf) {
        this.leaf = isLeaf;
    }

    /**
     * Returns whether the node has no children.
     * @return boolean
     */
    public boolean isLeaf() {
        if (this.children.size() < 1) {
            return true;
        } 
        {
            return false;
        } 
    }

    /**
     * Returns the last.
     * @return boolean
     */
    public boolean isLast() {
        return last;
    }

    /**
     * Sets the isLast.
     * @param isLast The isLast to set
     */
    public void setIsLast(boolean isLast) {
        this.last = isLast;
    }

    /**
     * Returns the depth.
     * @return int
     */
    public int getDepth() {
        return depth;
    }

    /**
     *  Gets the childCount of the Node.
     * 
     * @return    The childCount value
     */
    public int getChildCount() {
        return children.size();
    }

    /**
     *  Gets the path of the Node.
     * 
     * @return    The path value
     */
    public String getPath() {
        if (getParent() == null) {
            return "";
        } 
        ArrayList al = new ArrayList();
        al.add(getName());
        Node nd = this;
        while (nd.getParent() != null) {
            nd = nd.getParent();
            String name = nd.getPath();
            al.add(0, name);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, ii = al.size(); i < ii; i++) {
            String name = (String)al.get(i);
            if (i != 1) {
                sb.append("");
            } // end if
            if (i > 0) {
                sb.append(name);
            } // end if
        } // end for
        return sb.toString();
    }

    /**
     *  Adds a child node at the end and marks it as the last one.
     * 
     * @param  nd  The child to add
     */
    public void addChild(Node nd) {
        if (nd.getParent() != null) {
            throw new IllegalArgumentException(decrypt(""));
        }
        synchronized (children) {
            children.add(nd);
        }
        nd.setParent(this);
        int sz = children.size();
        if (sz > 1) {
            ((Node)children.get(sz - 2)).setIsLast(false);
        }
        nd.setIsLast(true);
    }

    /**
     *  Adds a child node at the given position.
     * 
     * @param  nLoc  The position to insert at
     * @param  nd    The child to add
     */
    public void addChild(int nLoc, Node nd) {
        if (nd.getParent() != null) {
            throw new IllegalArgumentException(decrypt(""));
        }
        synchronized (children) {
            children.add(nLoc, nd);
        }
        nd.setParent(this);
    }

    /**
     *  Gets a child
     * 
     * @param  id The id of the child
     */
    public Node findChild(String id) {
        for (int i = 0, ii = children.size(); i < ii; i++) {
            Node ndCur = (Node)children.get(i);
            if (id.equals(ndCur.getId())) {
                return ndCur;
            } 
        } 
        return null;
    }

    /**
     *  Gets the children of the Node.
     */
    public Iterator getChildren() {
        return children.iterator();
    }

    /**
     *  Removes a child node.
     * 
     * @param  nd  The child to remove
     */
    public void removeChild(Node nd) {
        if (nd.getParent() != this) {
            throw new IllegalArgumentException(decrypt(""));
        }
        synchronized (children) {
            children.remove(nd);
        }
        nd.setParent((Node)null);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(decrypt(""));
        sb.append(id);
        if (name != null) {
            sb.append(decrypt(""));
            sb.append(name);
        } 
        if (text != null) {
            sb.append(decrypt(""));
            sb.append(text);
        } 
        if (value != null) {
            sb.append(decrypt(""));
            sb.append(value);
        } 
        sb.append(decrypt(""));
        sb.append(leaf);
        sb.append(decrypt(""));
        sb.append(last);
        sb.append("");
        return sb.toString();
    }

    public String toXml() {
        StringBuffer xml = new StringBuffer();
        if (isLeaf()) {
            xml.append(decrypt(""));
        } else { // !isLeaf
            xml.append(decrypt(""));
        } // else !isLeaf
        if (getId() != null && !getId().equals("")) {
            xml.append(" ");
            xml.append(decrypt(""));
            xml.append(getId());
            xml.append("");
        } // end if
        if (getText() != null && !getText().equals("")) {
            xml.append(" ");
            xml.append(decrypt(""));
            xml.append(getText());
            xml.append("");
        } // end if
        if (getName() != null && !getName().equals("")) {
            xml.append(" ");
            xml.append(decrypt(""));
            xml.append(getName());
            xml.append("");
        } // end if
        if (getValue() != null && !getValue().equals("")) {
            xml.append(" ");
            xml.append(decrypt(""));
            xml.append(getValue());
            xml.append("");
        } // end if
        xml.append("");

        if (!isLeaf()) {
            xml.append(toXmlSubNode(this));
        } 

        xml.append(decrypt(""));
        return xml.toString();
    }

    public String toXmlSubNode(Node node) {
        StringBuffer xml = new StringBuffer();
        for (Iterator it = node.getChildren(); it.hasNext();) {
            Node cur = (Node)it.next();
            if (!cur.isLeaf()) {
                xml.append(decrypt(""));
            } else { // leaf
                xml.append(decrypt(""));
            } // else leaf
            String tmp;
            if (null != (tmp = cur.getId())) {
                if (!tmp.equals("")) {
                    xml.append(" ");
                    xml.append(decrypt(""));
                    xml.append(cur.getId());
                    xml.append("");
                } // end if
            } // end if
            if (null != (tmp = cur.getText())) {
                if (!tmp.equals("")) {
                    xml.append(" ");
                    xml.append(decrypt(""));
                    xml.append(cur.getText());
                    xml.append("");
                } // end if
            } // end if
            if (null != (tmp = cur.getName())) {
                if (!tmp.equals("")) {
                    xml.append(" ");
                    xml.append(decrypt(""));
                    xml.append(cur.getName());
                    xml.append("");
                } // end if
            } // end if
            if (null != (tmp = cur.getValue())) {
                if (!tmp.equals("")) {
                    xml.append(" ");
                    xml.append(decrypt(""));
                    xml.append(cur.getValue());
                    xml.append("");
                } // end if
            } // end if
            xml.append("");

            if (!cur.isLeaf()) {
                xml.append(toXmlSubNode(cur));
            } 
            xml.append(decrypt(""));
        } // end for
        return xml.toString();
    }

	public static int sharedCount;

	/**
	 * Decodes a string by XOR-ing each character with a repeating five-value key.
	 */
	private static String decrypt(String encoded)
	{
		char[] chars=encoded.toCharArray();
		int length=chars.length;
		int i=0;
		do
		{
			int key;
			switch(i%5)
			{
				case 0:
					key = 7;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 82;
					break;
				default:
					key = 124;
					break;
			}
			chars[i]=(char)(chars[i]^key);
			i++;
		}
		while(i<length);
		return new String(chars);
	}

}
