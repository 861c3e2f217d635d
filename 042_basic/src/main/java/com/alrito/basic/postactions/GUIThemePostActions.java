/*
 * When a GUITheme's copyFrom field is set, the referenced theme is loaded and its settings are
 * returned as field values to fill in. addColors expands the light and dark color groups, and
 * postCopyFrom adds the font, density, layout, toolbar and extra CSS settings.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTOGUITheme;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOColorTheme;

@ActionsClass(entityTypes = { "GUITheme" })
public class GUIThemePostActions {
	
	@PostActor(value = { "copyFrom" })
	public ListOfGenericValues postCopyFrom(ActionContext actionContext) {
		
		ListOfGenericValues values = new ListOfGenericValues();
		
		// copyFrom holds an entity reference, which is resolved to a full theme. The cast assumes
		// it refers to a GUITheme.
		DTOGUITheme guiTheme = (DTOGUITheme) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		
		// If the reference resolves to nothing, no values are returned and no field is set.
		if(ObjectChecker.isEmptyOrNull(guiTheme))
			return values;
		
		// Each group's fields are prefixed with the group's field ID, for example
		// darkColorTheme.fontColor.
		addColors(values, "lightColorTheme", guiTheme.getLightColorTheme());
		addColors(values, "darkColorTheme", guiTheme.getDarkColorTheme());
		
		values.addValue("fontSize", guiTheme.getFontSize());
		values.addValue("densityMode", guiTheme.getDensityMode());
		values.addValue("darkMode", guiTheme.getDarkMode());
		values.addValue("quadLayout", guiTheme.getQuadLayout());
		values.addValue("horizontalMode", guiTheme.getHorizontalMode());
		values.addValue("showToolbarLabels", guiTheme.getShowToolbarLabels());
		values.addValue("darkNavBarAndSideBar", guiTheme.getDarkNavBarAndSideBar());
		values.addValue("extraCSS", guiTheme.getExtraCSS());
		
		return values;
	}

	// A missing group adds no values. Otherwise its ten colors are added under colorThemeId plus a
	// dot, for example lightColorTheme.primaryColor.
	private static void addColors(ListOfGenericValues values, String colorThemeId, DTOColorTheme colorTheme) {
		if(colorTheme == null)
			return ;
		String prefix = colorThemeId + ".";
		values.addValue(prefix + "primaryColor", colorTheme.getPrimaryColor());
		values.addValue(prefix + "primaryBackgroundColor", colorTheme.getPrimaryBackgroundColor());
		values.addValue(prefix + "secondaryBackgroundColor", colorTheme.getSecondaryBackgroundColor());
		values.addValue(prefix + "thirdBackgroundColor", colorTheme.getThirdBackgroundColor());
		values.addValue(prefix + "fontColor", colorTheme.getFontColor());
		values.addValue(prefix + "fontLabelColor", colorTheme.getFontLabelColor());
		values.addValue(prefix + "fontHeaderColor", colorTheme.getFontHeaderColor());
		values.addValue(prefix + "fontMenuColor", colorTheme.getFontMenuColor());
		values.addValue(prefix + "iconsColor", colorTheme.getIconsColor());
		values.addValue(prefix + "warningColor", colorTheme.getWarningColor());
	}
}
