/*
 * Carries a questionnaire template to the mobile app together with its question lines. copyFrom
 * rebuilds the line list from the data object, turning each template line into a
 * MobileQuestionaireTemplateLine that also looks up its full question. copyTo passes only the
 * base-class fields, so lines edited on the device are not written back.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.questionaire;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionairTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MobileQuestionairTemplate extends MobileMasterFile<DTOCRMQuestionairTemplate> {

	private List<MobileQuestionaireTemplateLine> lines;

	public List<MobileQuestionaireTemplateLine> getLines() {
		return lines;
	}

	public void setLines(List<MobileQuestionaireTemplateLine> lines) {
		this.lines = lines;
	}

	public MobileQuestionairTemplate() {
		// Entity name passed to the base class for instances built from mobile data.
		super("CRMQuestionairTemplate");
	}

	public MobileQuestionairTemplate(DTOCRMQuestionairTemplate entity) {
		super(entity);
	}

	@Override
	public void copyTo(DTOCRMQuestionairTemplate entity) {
		super.copyTo(entity);

	}

	@Override
	public void copyFrom(DTOCRMQuestionairTemplate entity) {
		super.copyFrom(entity);
		// A fresh list is created on every call, so repeated calls do not accumulate lines; the
		// data object's line list must not be null.
		lines = new ArrayList<>();
		// Each template line is built by its constructor, which fetches the referenced question,
		// so this makes one lookup per line in the original order.
		lines.addAll(entity.getLines().stream().map(MobileQuestionaireTemplateLine::new).collect(Collectors.toList()));
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileQuestionairTemplate((DTOCRMQuestionairTemplate) dto);
	}
}
