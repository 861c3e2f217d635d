/*
 * Restricts the test definition searcher on AUManual steps according to the entity the step comes
 * from. Known entity names map to one ProcedureType, and the search then matches that type or
 * records with no type. Unknown or missing names leave the criteria without that restriction.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.auditing.enums.ProcedureType;

@ActionsClass(entityTypes = "AUManual")
public class AUManualPostActions {
			
	@SearcherContext(fieldId = "steps.testDef",contextFields = {"steps.fromEntity"})
	public DTOCriteria filterTest(ActionContext context,String fromEntity) {

		  DTOCriteriaBuilder.DTOExpressionBuilder criteria= DTOCriteriaBuilder.create().dummy();

		  ProcedureType procedureType = null;
		  
		  // A null fromEntity is switched as an empty string, because switching on a null String
		  // throws NullPointerException; it then matches no case.
		  switch (fromEntity == null ? "" : fromEntity) {
		  case "AUP0Procedure":
			  // Example: a step whose fromEntity is AUP0Procedure is limited to
			  // BootPlaningProcedures; AUP4Procedure maps to CompletionProcedures.
			  procedureType= ProcedureType.BootPlaningProcedures;
			  break;
		  case "AUP1Procedure":
			  procedureType= ProcedureType.PlaningProcedures;
			  break;
		  case "AUCharaterizationProcedure":
			  procedureType= ProcedureType.CharacterizationProcedures;
			  break;
		  case "AUControlProcedure":
			  procedureType= ProcedureType.ControlProcedures;
			  break;
		  case "AUAnalyticalProcedure":
			  procedureType= ProcedureType.AnalyticalProcedures;
			  break;
		  case "AUDetailedProcedure":
			  procedureType= ProcedureType.DetailedProcedures;
			  break;
		  case "AUBasicProcedure":
			  procedureType= ProcedureType.BasicProcedures;
			  break;
		  case "AUP4Procedure":
			  procedureType= ProcedureType.CompletionProcedures;
			  break;
		  case "AUCheckProcedure":
			  procedureType= ProcedureType.CheckProcedures;
			  break;
		  case "AUReportsProcedure":
			  procedureType= ProcedureType.ReportsProcedures;
			  break;
		  case "AUAnalysis":
			  procedureType= ProcedureType.AnalysisModel;
			  break;
		  case "AURelativeWeightsList":
			  procedureType= ProcedureType.RelativeWeightsList;
			  break;
		  case "AUIndependency":
			  procedureType= ProcedureType.IndependencyTemplate;
			  break;
		  case "AULinkingLetter":
			  procedureType= ProcedureType.LinkingLetter;
			  break;
		}

		  // Records with a null procedureType stay in the results alongside the matching type, and
		  // the enum name is compared as a string.
		  if(procedureType!=null) {
			  criteria=criteria.and().openBraket()
						.field("procedureType").equal(procedureType.name())
						.or().field("procedureType").isNull()
						.closeBraket();
						}
		  return criteria.build();
	  }

	
}
