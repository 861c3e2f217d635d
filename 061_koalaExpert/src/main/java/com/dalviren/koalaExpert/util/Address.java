package com.dalviren.koalaExpert.util;

/**
 * Address is a DataObject which contains public accessible properties of a address record
 *
 */
public class Address {

    /**
     * Ids start as "-1" and every text field as "", so a new Address never returns null from a
     * getter; only a setter given null can make one null.
     */
    private String id = "-1";
    private String userId = "-1";
    private String groupId = "-1";
    private String lastName = "";
    private String miName = "";
    private String firstName = "";
    private String company = "";
    private String email = "";
    private String department = "";
    private String title = "";
    private String streetAddress = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String country = "";
    private String url = "";
    private String note = "";
    private String deskPhone = "";
    private String cellularPhone = "";
    private String fax = "";
    private boolean groupAddressFlag = false;
    /**
     * Of the four flags only internalUserFlag starts true; an Address built for anything else
     * needs setInternalUserFlag(false).
     */
    private boolean internalUserFlag = true;
    private boolean internalGroupFlag = false;
    private boolean shareFlag = false;

    /**
     * Set id field
     *
     * @param newValue The new value for id field
     */
    public void setId(String newValue) {
        // Ids are kept as text and stored as given, with no check, so any string replaces the "-1"
        // default.
        this.id = newValue;
    }

    /**
     * Set user_id field
     *
     * @param newValue The new value for userId field
     */
    public void setUserId(String newValue) {
        // Stored as given; getUserId returns "-1" until this is called.
        this.userId = newValue;
    }

    /**
     * Set group_id field
     *
     * @param newValue The new value for groupId field
     */
    public void setGroupId(String newValue) {
        // Stored as given; getGroupId returns "-1" until this is called.
        this.groupId = newValue;
    }

    /**
     * Set last_name field
     *
     * @param newValue The new value for lastName field
     */
    public void setLastName(String newValue) {
        // Text setters store the value unchanged, with no trimming, length check or null check.
        this.lastName = newValue;
    }

    /**
     * Set mi_name field
     *
     * @param newValue The new value for miName field
     */
    public void setMiName(String newValue) {
        this.miName = newValue;
    }

    /**
     * Set first_name field
     *
     * @param newValue The new value for firstName field
     */
    public void setFirstName(String newValue) {
        this.firstName = newValue;
    }

    /**
     * Set company field
     *
     * @param newValue The new value for company field
     */
    public void setCompany(String newValue) {
        this.company = newValue;
    }

    /**
     * Set email field
     *
     * @param newValue The new value for email field
     */
    public void setEmail(String newValue) {
        // No format check is made on the address text.
        this.email = newValue;
    }

    /**
     * Set department field
     *
     * @param newValue The new value for department field
     */
    public void setDepartment(String newValue) {
        this.department = newValue;
    }

    /**
     * Set title field
     *
     * @param newValue The new value for title field
     */
    public void setTitle(String newValue) {
        this.title = newValue;
    }

    /**
     * Set street_address field
     *
     * @param newValue The new value for streetAddress field
     */
    public void setStreetAddress(String newValue) {
        this.streetAddress = newValue;
    }

    /**
     * Set city field
     *
     * @param newValue The new value for city field
     */
    public void setCity(String newValue) {
        this.city = newValue;
    }

    /**
     * Set state field
     *
     * @param newValue The new value for state field
     */
    public void setState(String newValue) {
        this.state = newValue;
    }

    /**
     * Set zip field
     *
     * @param newValue The new value for zip field
     */
    public void setZip(String newValue) {
        this.zip = newValue;
    }

    /**
     * Set country field
     *
     * @param newValue The new value for country field
     */
    public void setCountry(String newValue) {
        this.country = newValue;
    }

    /**
     * Set url field
     *
     * @param newValue The new value for url field
     */
    public void setUrl(String newValue) {
        // No format check is made on the url text.
        this.url = newValue;
    }

    /**
     * Set note field
     *
     * @param newValue The new value for note field
     */
    public void setNote(String newValue) {
        this.note = newValue;
    }

    /**
     * Set desk_phone field
     *
     * @param newValue The new value for deskPhone field
     */
    public void setDeskPhone(String newValue) {
        this.deskPhone = newValue;
    }

    /**
     * Set cellular_phone field
     *
     * @param newValue The new value for cellularPhone field
     */
    public void setCellularPhone(String newValue) {
        this.cellularPhone = newValue;
    }

    /**
     * Set fax field
     *
     * @param newValue The new value for fax field
     */
    public void setFax(String newValue) {
        this.fax = newValue;
    }

    /**
     * Set groupAddressFlag field
     *
     * @param newValue The new value for groupAddressFlag field
     */
    public void setGroupAddressFlag(boolean newValue) {
        // The flags are independent; setting one never changes another.
        this.groupAddressFlag = newValue;
    }

    /**
     * Set internalUserFlag field
     *
     * @param newValue The new value for internalUserFlag field
     */
    public void setInternalUserFlag(boolean newValue) {
        this.internalUserFlag = newValue;
    }

    /**
     * Set internal_group_flag field
     *
     * @param newValue The new value for internalGroupFlag field
     */
    public void setInternalGroupFlag(boolean newValue) {
        this.internalGroupFlag = newValue;
    }

    /**
     * Set share_flag field
     *
     * @param newValue The new value for shareFlag field
     */
    public void setShareFlag(boolean newValue) {
        this.shareFlag = newValue;
    }

    /**
     * Get id field
     *
     * @return The value of id field
     */
    public String getId() {
        // Returns "-1" until setId has been called.
        return this.id;
    }

    /**
     * Get user_id field
     *
     * @return The value of userId field
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Get group_id field
     *
     * @return The value of groupId field
     */
    public String getGroupId() {
        return this.groupId;
    }

    /**
     * Get last_name field
     *
     * @return The value of lastName field
     */
    public String getLastName() {
        // Returns "" rather than null when no value has been set.
        return this.lastName;
    }

    /**
     * Get mi_name field
     *
     * @return The value of miName field
     */
    public String getMiName() {
        return this.miName;
    }

    /**
     * Get first_name field
     *
     * @return The value of firstName field
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Get company field
     *
     * @return The value of company field
     */
    public String getCompany() {
        return this.company;
    }

    /**
     * Get email field
     *
     * @return The value of email field
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * Get department field
     *
     * @return The value of department field
     */
    public String getDepartment() {
        return this.department;
    }

    /**
     * Get title field
     *
     * @return The value of title field
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Get street_address field
     *
     * @return The value of streetAddress field
     */
    public String getStreetAddress() {
        return this.streetAddress;
    }

    /**
     * Get city field
     *
     * @return The value of city field
     */
    public String getCity() {
        return this.city;
    }

    /**
     * Get state field
     *
     * @return The value of state field
     */
    public String getState() {
        return this.state;
    }

    /**
     * Get zip field
     *
     * @return The value of zip field
     */
    public String getZip() {
        return this.zip;
    }

    /**
     * Get country field
     *
     * @return The value of country field
     */
    public String getCountry() {
        return this.country;
    }

    /**
     * Get url field
     *
     * @return The value of url field
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Get note field
     *
     * @return The value of note field
     */
    public String getNote() {
        return this.note;
    }

    /**
     * Get desk_phone field
     *
     * @return The value of deskPhone field
     */
    public String getDeskPhone() {
        return this.deskPhone;
    }

    /**
     * Get cellular_phone field
     *
     * @return The value of cellularPhone field
     */
    public String getCellularPhone() {
        return this.cellularPhone;
    }

    /**
     * Get fax field
     *
     * @return The value of fax field
     */
    public String getFax() {
        return this.fax;
    }

    /**
     * Get groupAddressFlag field
     *
     * @return The value of groupAddressFlag field
     */
    public boolean getGroupAddressFlag() {
        // Boolean getters use the get prefix, which bean introspection also accepts for boolean
        // properties.
        return this.groupAddressFlag;
    }

    /**
     * Get internalUserFlag field
     *
     * @return The value of internalUserFlag field
     */
    public boolean getInternalUserFlag() {
        // True by default, unlike the other three flags.
        return this.internalUserFlag;
    }

    /**
     * Get internal_group_flag field
     *
     * @return The value of internalGroupFlag field
     */
    public boolean getInternalGroupFlag() {
        return this.internalGroupFlag;
    }

    /**
     * Get share flag field
     *
     * @return The value of shareFlag field
     */
    public boolean getShareFlag() {
        return this.shareFlag;
    }
}
