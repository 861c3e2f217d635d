package com.norleren.xmlforms.data;

/**
 * Class Address.
 */
public class Address implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _line1
     */
    private String _line1;

    /**
     * Field _line2
     */
    private String _line2;

    /**
     * Field _city
     */
    private String _city;

    /**
     * Field _state
     */
    private String _state;

    /**
     * Field _zip
     */
    private String _zip;


      //----------------/
     //- Constructors -/
    //----------------/

    public Address() {
        // All fields start as null; AddressHelper.init is what fills them with empty strings.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'city'.
     * 
     * @return the value of field 'city'.
     */
    public java.lang.String getCity()
    {
        return this._city;
    }

    /**
     * Returns the value of field 'line1'.
     * 
     * @return the value of field 'line1'.
     */
    public java.lang.String getLine1()
    {
        return this._line1;
    }

    /**
     * Returns the value of field 'line2'.
     * 
     * @return the value of field 'line2'.
     */
    public java.lang.String getLine2()
    {
        return this._line2;
    }

    /**
     * Returns the value of field 'state'.
     * 
     * @return the value of field 'state'.
     */
    public java.lang.String getState()
    {
        return this._state;
    }

    /**
     * Returns the value of field 'zip'.
     * 
     * @return the value of field 'zip'.
     */
    public java.lang.String getZip()
    {
        return this._zip;
    }

    /**
     * Turns validation into a boolean. Only a ValidationException from validate() becomes false;
     * any other exception still propagates.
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
        // Writes this bean as XML to the writer through Castor's static Marshaller, mapped from
        // this class.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'city'.
     * 
     * @param city the value of field 'city'.
     */
    public void setCity(java.lang.String city)
    {
        this._city = city;
    }

    /**
     * Sets the value of field 'line1'.
     * 
     * @param line1 the value of field 'line1'.
     */
    public void setLine1(java.lang.String line1)
    {
        this._line1 = line1;
    }

    /**
     * Sets the value of field 'line2'.
     * 
     * @param line2 the value of field 'line2'.
     */
    public void setLine2(java.lang.String line2)
    {
        this._line2 = line2;
    }

    /**
     * Sets the value of field 'state'.
     * 
     * @param state the value of field 'state'.
     */
    public void setState(java.lang.String state)
    {
        this._state = state;
    }

    /**
     * Sets the value of field 'zip'.
     * 
     * @param zip the value of field 'zip'.
     */
    public void setZip(java.lang.String zip)
    {
        this._zip = zip;
    }

    /**
     * Method unmarshalAddress
     * 
     * @param reader
     */
    public static com.norleren.xmlforms.data.Address unmarshalAddress(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the Unmarshaller is asked for Address.class. The reader is read
        // as XML, and malformed input surfaces as MarshalException.
        return (com.norleren.xmlforms.data.Address) org.exolab.castor.xml.Unmarshaller.unmarshal(com.norleren.xmlforms.data.Address.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call, so no state is shared between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
