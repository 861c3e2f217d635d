/*
 * Resolves the display caption of menu groups and items in a given language. It prefers the
 * localized name and falls back to translating the title id. For an item passed with the abstract
 * item type, it then derives text from the item's target.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.modules.commonbasic.contracts.details.DTOAbstractMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOAbstractMenuItem;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import com.alrito.modules.commonbasic.enums.MenuTargetType;

public class MenuTranslationUtils {

	public static String translateMenu(DTOAbstractMenuGroup g, Language lang) {
		return translateMenu(g.getTitleId(), g.getName1(), g.getName2(), lang);
	}

	public static String translateMenu(DTOMenuItem i, Language lang) {
		return translateMenu(i.getTitleId(), i.getName1(), i.getName2(), lang);
	}

	/**
	 * Picks the name for lang from name1 and name2. Only when that is null or empty is the title
	 * id translated, so a non-empty name always overrides the title.
	 */
	private static String translateMenu(String titleId, String name1, String name2, Language lang) {
		String name = ObjectChecker.toStringOrEmpty(TranslationUtil.getName(lang, name1, name2));
		if (ObjectChecker.isEmptyOrNull(name)) {
			return TranslationUtil.translate(lang, titleId);
		}
		return name;
	}

	/**
	 * Used when the argument's static type is DTOAbstractMenuItem. A DTOMenuItem-typed argument
	 * picks the overload above, which stops after the title id.
	 */
	public static String translateMenu(DTOAbstractMenuItem childItem, Language lang) {
		String title = translateMenu(childItem.getTitleId(), childItem.getName1(), childItem.getName2(), lang);
		if (ObjectChecker.isEmptyOrNull(title)) {
			// valueOf needs the exact constant name; a null or unknown type throws instead of
			// returning a title.
			MenuTargetType menuTargetType = MenuTargetType.valueOf(childItem.getTarget().getType());
			switch (menuTargetType) {
			case EntityList:
				// An entity list uses the plural key: target entity Customer is translated as
				// Customers.
				title = TranslationUtil.translate(lang, childItem.getTarget().getTargetEntity() + "s");
				break;
			case NewRecord:
				title = TranslationUtil.translate(lang, childItem.getTarget().getTargetEntity());
				break;
			case Record:
			case Report:
			case ReportsGroup:
				if (childItem.getTarget().getTargetRecord() != null) {
					// Record-like targets show the record code, followed by a space and the
					// record's localized name.
					title = childItem.getTarget().getTargetRecord().getCode();
					if (childItem.getTarget().getTargetRecord() instanceof EntityReferenceData) {
						EntityReferenceData record = childItem.getTarget().getTargetRecord();
						title += " " + TranslationUtil.getName(lang, record.getName1(), record.getName2());
					}
				}

				break;
			case Link:
			case InternalLink:
				title = childItem.getTarget().getLink();
				break;
			// Other types, such as Dashboard or DashboardsGroup, keep the empty title.
			default:
				break;
			}
		}
		return title;
	}

}
