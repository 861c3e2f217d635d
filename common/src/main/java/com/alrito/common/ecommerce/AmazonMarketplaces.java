package com.alrito.common.ecommerce;

/**
 * The Amazon marketplaces of the Selling Partner API: each country's marketplace id and the regional
 * API endpoint that serves it (North America, Europe or Far East), in production or in the sandbox.
 */
public enum AmazonMarketplaces {
	Canada("Canada", "A2EUQ1WTGCTBG2", Region.NA),
	UnitedStates("United States", "ATVPDKIKX0DER", Region.NA),
	Mexico("Mexico", "A1AM78C64UM0Y8", Region.NA),
	Brazil("Brazil", "A2Q3Y263D00KWC", Region.NA),
	Ireland("Ireland", "A28R8C7NBKEWEA", Region.EU),
	Spain("Spain", "A1RKKUPIHCS9HS", Region.EU),
	UnitedKingdom("United Kingdom", "A1F83G8C2ARO7P", Region.EU),
	France("France", "A13V1IB3VIYZZH", Region.EU),
	Belgium("Belgium", "AMEN7PMS3EDWL", Region.EU),
	Netherlands("Netherlands", "A1805IZSGTT6HS", Region.EU),
	Germany("Germany", "A1PA6795UKMFR9", Region.EU),
	Italy("Italy", "APJ6JRA9NG5V4", Region.EU),
	Sweden("Sweden", "A2NODRKZP88ZB9", Region.EU),
	SouthAfrica("South Africa", "AE08WJ6YKNBMC", Region.EU),
	Poland("Poland", "A1C3SOZRARQ6R3", Region.EU),
	Egypt("Egypt", "ARBP9OOSHTCHU", Region.EU),
	Turkey("Turkey", "A33AVAJ2PDY3EV", Region.EU),
	SaudiArabia("Saudi Arabia", "A17E79C6D8DWNP", Region.EU),
	UnitedArabEmirates("United Arab Emirates", "A2VIGQ35RCS4UG", Region.EU),
	India("India", "A21TJRUUN4KGV", Region.EU),
	Singapore("Singapore", "A19VAU5U5O7RUS", Region.FE),
	Australia("Australia", "A39IBJ37TRP1C6", Region.FE),
	Japan("Japan", "A1VC38T7YXB528", Region.FE);

	/** The API's regions; each has its own endpoint host. */
	private enum Region {
		NA, EU, FE
	}

	private final String countryName;
	private final String marketplaceId;
	private final Region region;

	AmazonMarketplaces(String countryName, String marketplaceId, Region region) {
		this.countryName = countryName;
		this.marketplaceId = marketplaceId;
		this.region = region;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getMarketplaceId() {
		return marketplaceId;
	}

	/** The marketplace with that id, or null for an id that is none of them. */
	public static AmazonMarketplaces fromMarketplaceId(String marketplaceId) {
		for (AmazonMarketplaces marketplace : values())
			if (marketplace.marketplaceId.equals(marketplaceId))
				return marketplace;
		return null;
	}

	/** The API endpoint of the marketplace's region, the sandbox one when sandbox is true. */
	public String getBaseUrl(boolean sandbox) {
		return "https://" + (sandbox ? "sandbox." : "") + "sellingpartnerapi-" + region.name().toLowerCase() + ".amazon.com";
	}
}
