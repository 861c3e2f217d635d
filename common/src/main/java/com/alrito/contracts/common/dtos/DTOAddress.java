/*
 * Address details: a map location, two address lines, city, district, a region reference, country
 * code, building and land plot numbers, postal code, state, street, country and area. Every field
 * starts null, and nothing validates or formats the values.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOAddress {
    /**
     * A single string; no format for the location is enforced here.
     */
    private String mapLocation;
    private String address1;
    private String address2;
    private String city;
    private String district;
    /**
     * region, countryCode, buildingNumber, landPlotNumber and postalCode have getters only in this
     * class; the other fields can also be set.
     */
    private EntityReferenceData region;
    /**
     * countryCode, buildingNumber and landPlotNumber are typed Object, so readers must check the
     * type before using them as text or numbers.
     */
    private Object countryCode;
    private Object buildingNumber;
    private Object landPlotNumber;
    private String postalCode;
    private String state;
    private String street;
    /**
     * A plain String, separate from countryCode; nothing keeps the two in step.
     */
    private String country;
    private String area;

    public String getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public EntityReferenceData getRegion() {
        return region;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public Object getBuildingNumber() {
        return buildingNumber;
    }

    public Object getLandPlotNumber() {
        return landPlotNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getCountry() {
        return country;
    }

    public String getArea() {
        return area;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
