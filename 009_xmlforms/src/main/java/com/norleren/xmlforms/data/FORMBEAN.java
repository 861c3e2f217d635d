package com.norleren.xmlforms.data;

/**
 * Class FORMBEAN.
 */
public class FORMBEAN implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _user
     */
    private User _user;

    /**
     * Field _messagesList
     */
    private java.util.Vector _messagesList;

    /**
     * Field _PURCHASEORDER_INFOLISTList
     */
    private java.util.Vector _PURCHASEORDER_INFOLISTList;

    /**
     * Field _PURCHASEORDER
     */
    private PURCHASEORDERTYPE _PURCHASEORDER;

    /**
     * Field _listchoice
     */
    private String _listchoice;

    /**
     * Field _PO_ID
     */
    private String _PO_ID;

    /**
     * Field _item
     */
    private Item _item;


      //----------------/
     //- Constructors -/
    //----------------/

    public FORMBEAN() {
        super();
        // Both lists are created here, so add, enumerate, count and array getters never meet null.
        // The single-valued fields stay null until set.
        this._messagesList = new java.util.Vector();
        this._PURCHASEORDER_INFOLISTList = new java.util.Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addMessages(MESSAGE vMessages)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so the list grows by one.
        this._messagesList.addElement(vMessages);
    }

    public void addMessages(int index, MESSAGE vMessages)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later entries up by one. Vector accepts 0..size and throws
        // ArrayIndexOutOfBoundsException, an IndexOutOfBoundsException, otherwise.
        this._messagesList.insertElementAt(vMessages, index);
    }

    public void addPURCHASEORDER_INFOLIST(ITEMINFO vPURCHASEORDER_INFOLIST)
        throws java.lang.IndexOutOfBoundsException
    {
        this._PURCHASEORDER_INFOLISTList.addElement(vPURCHASEORDER_INFOLIST);
    }

    public void addPURCHASEORDER_INFOLIST(int index, ITEMINFO vPURCHASEORDER_INFOLIST)
        throws java.lang.IndexOutOfBoundsException
    {
        this._PURCHASEORDER_INFOLISTList.insertElementAt(vPURCHASEORDER_INFOLIST, index);
    }

    /**
     * Method enumerateMessages
     */
    public java.util.Enumeration enumerateMessages()
    {
        // The Enumeration reads the live list, not a copy, so adds or removals made while
        // enumerating show through.
        return this._messagesList.elements();
    }

    /**
     * Method enumeratePURCHASEORDER_INFOLIST
     */
    public java.util.Enumeration enumeratePURCHASEORDER_INFOLIST()
    {
        return this._PURCHASEORDER_INFOLISTList.elements();
    }

    /**
     * Returns the value of field 'item'.
     * 
     * @return the value of field 'item'.
     */
    public Item getItem()
    {
        return this._item;
    }

    /**
     * Returns the value of field 'listchoice'.
     * 
     * @return the value of field 'listchoice'.
     */
    public String getListchoice()
    {
        return this._listchoice;
    }

    public MESSAGE getMessages(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > this._messagesList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (MESSAGE) _messagesList.elementAt(index);
    }

    /**
     * Method getMessages
     */
    public MESSAGE[] getMessages()
    {
        // Returns a snapshot array. Changing the array leaves the list alone, but the MESSAGE
        // objects themselves are shared. An empty list gives a zero-length array.
        int size = this._messagesList.size();
        MESSAGE[] mArray = new MESSAGE[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MESSAGE) _messagesList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Method getMessagesCount
     */
    public int getMessagesCount()
    {
        return this._messagesList.size();
    }

    /**
     * Returns the value of field 'PO_ID'.
     * 
     * @return the value of field 'PO_ID'.
     */
    public String getPO_ID()
    {
        return this._PO_ID;
    }

    /**
     * Returns the value of field 'PURCHASEORDER'.
     * 
     * @return the value of field 'PURCHASEORDER'.
     */
    public PURCHASEORDERTYPE getPURCHASEORDER()
    {
        return this._PURCHASEORDER;
    }

    public ITEMINFO getPURCHASEORDER_INFOLIST(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > this._PURCHASEORDER_INFOLISTList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (ITEMINFO) _PURCHASEORDER_INFOLISTList.elementAt(index);
    }

    /**
     * Method getPURCHASEORDER_INFOLIST
     */
    public ITEMINFO[] getPURCHASEORDER_INFOLIST()
    {
        int size = this._PURCHASEORDER_INFOLISTList.size();
        ITEMINFO[] mArray = new ITEMINFO[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ITEMINFO) _PURCHASEORDER_INFOLISTList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Method getPURCHASEORDER_INFOLISTCount
     */
    public int getPURCHASEORDER_INFOLISTCount()
    {
        return this._PURCHASEORDER_INFOLISTList.size();
    }

    /**
     * Returns the value of field 'user'.
     * 
     * @return the value of field 'user'.
     */
    public User getUser()
    {
        return this._user;
    }

    /**
     * Turns validation into a boolean. Only a ValidationException from validate() becomes false;
     * other exceptions still propagate.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllMessages
     */
    public void removeAllMessages()
    {
        // Empties the list in place. The same Vector is kept, so existing Enumerations see it
        // empty.
        this._messagesList.removeAllElements();
    }

    /**
     * Method removeAllPURCHASEORDER_INFOLIST
     */
    public void removeAllPURCHASEORDER_INFOLIST()
    {
        this._PURCHASEORDER_INFOLISTList.removeAllElements();
    }

    public MESSAGE removeMessages(int index)
    {
        // No bounds check of its own. Vector throws ArrayIndexOutOfBoundsException outside
        // 0..size-1, and later entries shift down by one.
        java.lang.Object obj = this._messagesList.elementAt(index);
        this._messagesList.removeElementAt(index);
        return (MESSAGE) obj;
    }

    public ITEMINFO removePURCHASEORDER_INFOLIST(int index)
    {
        // No bounds check of its own. Vector throws ArrayIndexOutOfBoundsException outside
        // 0..size-1, and later entries shift down by one.
        java.lang.Object obj = this._PURCHASEORDER_INFOLISTList.elementAt(index);
        this._PURCHASEORDER_INFOLISTList.removeElementAt(index);
        return (ITEMINFO) obj;
    }

    /**
     * Sets the value of field 'item'.
     * 
     * @param item the value of field 'item'.
     */
    public void setItem(Item item)
    {
        this._item = item;
    }

    /**
     * Sets the value of field 'listchoice'.
     * 
     * @param listchoice the value of field 'listchoice'.
     */
    public void setListchoice(String listchoice)
    {
        this._listchoice = listchoice;
    }

    public void setMessages(int index, MESSAGE vMessages)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > this._messagesList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; the list size does not change.
        this._messagesList.setElementAt(vMessages, index);
    }

    public void setMessages(MESSAGE[] messagesArray)
    {
        //-- copy array
        _messagesList.removeAllElements();
        // The list is already cleared at this point, so a null array leaves it empty before the
        // NullPointerException. Null entries are stored as given.
        for (int i = 0; i < messagesArray.length; i++) {
            _messagesList.addElement(messagesArray[i]);
        }
    }

    /**
     * Sets the value of field 'PO_ID'.
     * 
     * @param PO_ID the value of field 'PO_ID'.
     */
    public void setPO_ID(String PO_ID)
    {
        this._PO_ID = PO_ID;
    }

    /**
     * Sets the value of field 'PURCHASEORDER'.
     * 
     * @param PURCHASEORDER the value of field 'PURCHASEORDER'.
     */
    public void setPURCHASEORDER(PURCHASEORDERTYPE PURCHASEORDER)
    {
        this._PURCHASEORDER = PURCHASEORDER;
    }

    public void setPURCHASEORDER_INFOLIST(int index, ITEMINFO vPURCHASEORDER_INFOLIST)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > this._PURCHASEORDER_INFOLISTList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; the list size does not change.
        this._PURCHASEORDER_INFOLISTList.setElementAt(vPURCHASEORDER_INFOLIST, index);
    }

    public void setPURCHASEORDER_INFOLIST(ITEMINFO[] PURCHASEORDER_INFOLISTArray)
    {
        //-- copy array
        _PURCHASEORDER_INFOLISTList.removeAllElements();
        // The list is already cleared at this point, so a null array leaves it empty before the
        // NullPointerException. Null entries are stored as given.
        for (int i = 0; i < PURCHASEORDER_INFOLISTArray.length; i++) {
            _PURCHASEORDER_INFOLISTList.addElement(PURCHASEORDER_INFOLISTArray[i]);
        }
    }

    /**
     * Sets the value of field 'user'.
     * 
     * @param user the value of field 'user'.
     */
    public void setUser(User user)
    {
        this._user = user;
    }

    /**
     * Method unmarshalFORMBEAN
     * 
     * @param reader
     */
    public static FORMBEAN unmarshalFORMBEAN(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the Unmarshaller is asked for FORMBEAN.class. Malformed XML
        // surfaces as MarshalException.
        return (FORMBEAN) org.exolab.castor.xml.Unmarshaller.unmarshal(com.norleren.xmlforms.data.FORMBEAN.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call, so nothing carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
