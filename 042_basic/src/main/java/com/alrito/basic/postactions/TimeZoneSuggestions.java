/*
 * Builds a suggestion list of time-zone IDs, each labelled with its UTC offset at the moment of
 * the call. create captures one instant and hands it to describe for every zone. Pinned zones get
 * two labels, one prefixed with the Arabic and one with the English country name. All other zones
 * use the same label twice.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Suggestion source for time-zone IDs. Lists every Java time-zone ID with its
 * current UTC offset as part of the label.
 *
 * <p>
 * Zones of selected countries are emitted first in a fixed order, followed by
 * every other zone from {@link java.time.ZoneId#getAvailableZoneIds()} sorted
 * alphabetically.
 * </p>
 */
public final class TimeZoneSuggestions {
	private TimeZoneSuggestions() {
	}

	/**
	 * Zones listed first, in order; each maps to the ISO code of its country.
	 * The order of this map is what the suggestion list follows.
	 */
	private static final Map<String, String> COUNTRIES_LISTED_FIRST = new LinkedHashMap<>();
	static {
		COUNTRIES_LISTED_FIRST.put("Africa/Cairo", "EG"); // مصر
		COUNTRIES_LISTED_FIRST.put("Asia/Riyadh", "SA"); // المملكة العربية السعودية
		COUNTRIES_LISTED_FIRST.put("Asia/Kuwait", "KW"); // الكويت
		COUNTRIES_LISTED_FIRST.put("Africa/Tripoli", "LY"); // ليبيا
		COUNTRIES_LISTED_FIRST.put("Asia/Dubai", "AE"); // الإمارات المتحدة
		COUNTRIES_LISTED_FIRST.put("Asia/Muscat", "OM"); // عُمان
		COUNTRIES_LISTED_FIRST.put("Asia/Qatar", "QA"); // قطر
		COUNTRIES_LISTED_FIRST.put("Africa/Algiers", "DZ"); // الجزائر
		COUNTRIES_LISTED_FIRST.put("Africa/Casablanca", "MA"); // المغرب
		COUNTRIES_LISTED_FIRST.put("Africa/Tunis", "TN"); // تونس
	}

	private static final Locale ARABIC = Locale.forLanguageTag("ar");

	public static SuggestionList create() {
		// One instant is shared so every offset is read at the same moment; zones with daylight
		// saving can show a different offset on another call.
		var now = Instant.now();
		var list = new SuggestionList();
		COUNTRIES_LISTED_FIRST.forEach((zone, countryCode) -> {
			var entry = describe(zone, now);
			// Country name in Arabic and in English, both from the same ISO country code.
			var country = Locale.of("", countryCode);
			list.addItem(new SuggestionProvidedItem(zone, country.getDisplayCountry(ARABIC) + " - " + entry,
					country.getDisplayCountry(Locale.ENGLISH) + " - " + entry));
		});
		// Pinned zones are filtered out so none appears twice. sorted() uses plain String order,
		// which is case-sensitive.
		ZoneId.getAvailableZoneIds().stream().filter(z -> !COUNTRIES_LISTED_FIRST.containsKey(z)).sorted()
				.forEach(zone -> {
					var entry = describe(zone, now);
					list.addItem(new SuggestionProvidedItem(zone, entry, entry));
				});
		return list;
	}

	private static String describe(String zone, Instant now) {
		// ZoneId.of throws on an unknown ID, so a bad pinned key would make create fail.
		var zoneId = ZoneId.of(zone);
		var offset = zoneId.getRules().getOffset(now);
		// UTC's offset ID is "Z", so it is swapped for "+00:00" to match the others, e.g.
		// "Africa/Cairo (+02:00)".
		var offsetStr = ZoneOffset.UTC.equals(offset) ? "+00:00" : offset.getId();
		return zone + " (" + offsetStr + ")";
	}
}
