package com.alrito.common.ecommerce;

public enum AmazonMarketplaces {
    ;
    private Object countryName;
    private String marketplaceId;

    public Object getCountryName() {
        return countryName;
    }

    public String getMarketplaceId() {
        return marketplaceId;
    }

    public static AmazonMarketplaces fromMarketplaceId(String arg0) {
        return null;
    }

    public Object getBaseUrl(boolean arg0) {
        return null;
    }
}
