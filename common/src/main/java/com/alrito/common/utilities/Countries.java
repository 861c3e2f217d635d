package com.alrito.common.utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The countries (ISO 3166 codes) with their Arabic and English names. */
public class Countries {

	private static final Locale ARABIC = Locale.forLanguageTag("ar");

	/** A country: its two-letter code and names. */
	public record Country(String getCode, String getArabicName, String getEnglishName) {
	}

	public static List<Country> all() {
		List<Country> countries = new ArrayList<>();
		for (String code : Locale.getISOCountries()) {
			Locale locale = Locale.of("", code);
			countries.add(new Country(code, locale.getDisplayCountry(ARABIC), locale.getDisplayCountry(Locale.ENGLISH)));
		}
		return countries;
	}
}
