package com.norleren.xmlforms.data;

/**
 * Class Contact.
 */
public class Contact implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _is_used
     */
    private String _is_used;

    /**
     * Field _name
     */
    private String _name;

    /**
     * Field _address
     */
    private Address _address;

    /**
     * Field _phone
     */
    private String _phone;


      //----------------/
     //- Constructors -/
    //----------------/

    public Contact() {
        // All fields, including address, start as null. ContactHelper.init fills them and gives
        // the contact its own Address.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'address'.
     * 
     * @return the value of field 'address'.
     */
    public Address getAddress()
    {
        return this._address;
    }

    /**
     * Returns the value of field 'is_used'.
     * 
     * @return the value of field 'is_used'.
     */
    public java.lang.String getIs_used()
    {
        return this._is_used;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    }

    /**
     * Returns the value of field 'phone'.
     * 
     * @return the value of field 'phone'.
     */
    public java.lang.String getPhone()
    {
        return this._phone;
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
     * Sets the value of field 'address'.
     * 
     * @param address the value of field 'address'.
     */
    public void setAddress(Address address)
    {
        // Stores the reference as given, so later changes to that Address object show through this
        // contact.
        this._address = address;
    }

    /**
     * Sets the value of field 'is_used'.
     * 
     * @param is_used the value of field 'is_used'.
     */
    public void setIs_used(java.lang.String is_used)
    {
        this._is_used = is_used;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    }

    /**
     * Sets the value of field 'phone'.
     * 
     * @param phone the value of field 'phone'.
     */
    public void setPhone(java.lang.String phone)
    {
        this._phone = phone;
    }

    /**
     * Method unmarshalContact
     * 
     * @param reader
     */
    public static Contact unmarshalContact(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the Unmarshaller is asked for Contact.class. Malformed XML
        // surfaces as MarshalException.
        return (Contact) org.exolab.castor.xml.Unmarshaller.unmarshal(com.norleren.xmlforms.data.Contact.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call, so nothing carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
