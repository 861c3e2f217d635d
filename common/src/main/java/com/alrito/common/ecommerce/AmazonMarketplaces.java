package com.alrito.common.ecommerce;

public enum AmazonMarketplaces {
    ;
    private Object countryName;
    private Object marketplaceId;

    public Object getCountryName() {
        return countryName;
    }

    public Object getMarketplaceId() {
        return marketplaceId;
    }

    public static AmazonMarketplaces fromMarketplaceId(String arg0) {
        return null;
    }
}
