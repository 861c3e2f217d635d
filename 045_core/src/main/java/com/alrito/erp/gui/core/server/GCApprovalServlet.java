/*
 * Handles an approval submitted through a link. It copies the one-letter query parameters into a
 * DTOApproveFromURL and picks the entity service for the record type. It then either serves a
 * comment form or submits the approval at once. The form is built from the approvalcomment.html
 * resource, with placeholders replaced by escaped parameter values and an approval-reason select
 * list, and every outcome page comes from approvalmessage.html. CommonServerUtils.setCurrentData
 * is called before any service call, and cleanup runs in finally on every exit path. Any exception
 * is logged and answered with an error page.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.requests.DTOApproveFromURL;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class GCApprovalServlet
{

	public void doGet0(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest) throws ServletException, IOException {
		CommonServerUtils.setCurrentData(req, resp, currentRequest);

		try {

			DTOApproveFromURL request = new DTOApproveFromURL();
			request.setDecision(req.getParameter("d"));
			request.setEmployeeId(req.getParameter("e"));
			request.setLines(req.getParameter("l"));
			request.setRecordId(req.getParameter("i"));
			request.setRecordType(req.getParameter("t"));
			request.setRecordCode(req.getParameter("o"));
			request.setSecret(req.getParameter("c"));
			request.setStepSeq(req.getParameter("q"));
			request.setComment(req.getParameter("m"));
			request.setApprovalReasonIdOrCode(req.getParameter("r"));
			// The record type parameter "t" chooses the service client; if that client is not an
			// EntityService, the cast throws ClassCastException, which the catch below turns into
			// the failure page.
			EntityService<?, ?> entityService = (EntityService<?, ?>) ServiceUtility.getServiceClient(request.getRecordType());

			// the comment page is offered only when the comment was not already submitted
			final boolean showCommentBox = ObjectChecker.isFalseOrNull(ObjectChecker.valueOfBoolean(req.getParameter("commentIncluded")));
			if (showCommentBox) {
				// The service gets the whole DTO and decides whether a comment is wanted; a null
				// result counts as no, so the approval is submitted without a form.
				boolean showCommentBox2 = ObjectChecker.isTrue(entityService.shouldShowCommentBoxForApprovalURL(new SendRequest<>(request)).getData());
				if (showCommentBox2) {
					ServletsUtils.setEncodingToHTMLUTF8(resp);
					// Missing parameters become empty strings, because escapeHtml returns null for
					// null and String.replace would then throw NullPointerException.
					String employeeId = ObjectChecker.toStringOrEmpty(req.getParameter("e"));
					String recordId = ObjectChecker.toStringOrEmpty(req.getParameter("i"));
					String recordType = ObjectChecker.toStringOrEmpty(req.getParameter("t"));
					String recordCode = ObjectChecker.toStringOrEmpty(req.getParameter("o"));

					String html;
					// The template is read from the classpath on each request and closed by
					// try-with-resources.
					try (InputStream resourceAsStream = GCApprovalServlet.class.getClassLoader().getResourceAsStream("approvalcomment.html")) {
						html = IOUtils.toString(resourceAsStream, "utf-8");
					}
					html = html.replace("{title}", "Comment");
					// The record type and decision are shown through their English translations,
					// while {record_type} and the other fields keep the raw parameter values.
					html = html.replace("{record}", escapeHtml(TranslationUtil.translate(Language.English, recordType)));
					html = html.replace("{decision}", escapeHtml(TranslationUtil.translate(Language.English, ObjectChecker.toStringOrEmpty(req.getParameter("d")))));
					html = html.replace("{employee_id}", escapeHtml(employeeId));
					html = html.replace("{lines}", escapeHtml(ObjectChecker.toStringOrEmpty(req.getParameter("l"))));
					html = html.replace("{record_id}", escapeHtml(recordId));
					html = html.replace("{record_type}", escapeHtml(recordType));
					html = html.replace("{record_code}", escapeHtml(recordCode));
					html = html.replace("{secret}", escapeHtml(ObjectChecker.toStringOrEmpty(req.getParameter("c"))));
					html = html.replace("{step_seq}", escapeHtml(ObjectChecker.toStringOrEmpty(req.getParameter("q"))));
					html = html.replace("{comment}", escapeHtml(ObjectChecker.toStringOrEmpty(req.getParameter("m"))));
					// The app URL and name come from translation keys and are inserted without
					// escaping.
					html = html.replace("{appUrl}", TranslationUtil.translate(Language.English, "appUrl"));
					html = html.replace("{appName}", TranslationUtil.translate(Language.English, "applicationName"));
					// The reason list fills {combo_box}, and the incoming "r" value decides which
					// option starts selected.
					html = writeApprovalReasonsIfFound(html, request.getApprovalReasonIdOrCode());
					// Encoded as UTF-8 to match the HTML UTF-8 encoding set on the response above.
					resp.getOutputStream().write(html.getBytes("utf-8"));
				} else {
					approveAndNotify(resp, request, entityService);
				}
			} else {
				approveAndNotify(resp, request, entityService);
			}
		} catch (Exception e) {
			NaMaLogger.error(e);
			String errorMsg = "Could not perform the action!";
			// Only a NaMaServiceExcepption that carries fault info adds its leaf errors after a
			// line break; any other exception shows just the generic text.
			if (e instanceof NaMaServiceExcepption) {
				if (((NaMaServiceExcepption) e).getFaultInfo() != null) {
					errorMsg += "<br/>" + NaMaError.toString(NaMaError.createErrorsForLeafResults(((NaMaServiceExcepption) e).getFaultInfo()));
				}
			}
			writeMessagePage(resp, "error", "&#10007;", "Action Failed", errorMsg);
			return;
		} finally {
			// Clears the per-request data set at the start, after both the success and the failure
			// pages.
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * Returns null for null. Escaping both quote kinds makes the result fit text and either style
	 * of quoted attribute, e.g. a<b&"c' becomes a&lt;b&amp;&quot;c&#39;.
	 */
	private static String escapeHtml(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char ch : value.toCharArray()) {
			switch (ch) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Lists every approval reason with empty criteria and builds a select named "r" whose option
	 * values are reason ids. An option is marked selected when ObjectChecker.isAnyEqualToFirst
	 * matches currentReason against its code, id, alt code or actual code, so "r" may carry either
	 * an id or a code. With no reasons, {combo_box} becomes an empty string, so the raw
	 * placeholder never reaches the page.
	 */
	private String writeApprovalReasonsIfFound(String html, String currentReason) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		List<EntityReferenceData> approvalReasons = ws
				.listApprovalReasons(new ListPageMatchingRequest("ApprovalReason", DTOCriteriaBuilder.create().build()))
				.getList();

		if (ObjectChecker.isNotEmptyOrNull(approvalReasons)) {
			StringBuilder comboBoxString = new StringBuilder("<label>Please Select Approval Reason : </label> ");
			comboBoxString.append("<select id='");
			comboBoxString.append("r").append("'");
			comboBoxString.append(" name='").append("r").append("'>");
			for (EntityReferenceData approvalReason : approvalReasons) {
				// For example, a reason with code "R1" and name1 "Late" is labelled "R1-Late".
				String approval = approvalReason.getCode().concat("-").concat(approvalReason.getName1());
				String selected = "";
				if (ObjectChecker.isNotEmptyOrNull(currentReason)) {
					if (ObjectChecker.isAnyEqualToFirst(currentReason, approvalReason.getCode(), approvalReason.getId(), approvalReason.getAltCode(),
							approvalReason.getActualCode())) {
						selected = " selected='true' ";
					}
				}
				comboBoxString.append("<option value = '").append(approvalReason.getId()).append("' ").append(selected).append(">").append(approval);
				comboBoxString.append("</option>");
			}
			comboBoxString.append("</select>");
			html = html.replace("{combo_box}", comboBoxString.toString());
		} else
			html = html.replace("{combo_box}", "");
		return html;
	}

	/**
	 * The success page is written only after approveFromURL returns normally; a thrown exception
	 * goes to doGet0's failure handling instead.
	 */
	private void approveAndNotify(HttpServletResponse resp, DTOApproveFromURL request, EntityService<?, ?> entityService) throws IOException {
		entityService.approveFromURL(new SendRequest<>(request));
		writeMessagePage(resp, "success", "&#10003;", "Approval Sent", "Your approval was sent successfully.");
	}

	/**
	 * The message is inserted as given, so callers can include markup such as the line break used
	 * for service errors.
	 */
	private void writeMessagePage(HttpServletResponse resp, String statusClass, String icon, String title, String message) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		String html;
		try (InputStream resourceAsStream = GCApprovalServlet.class.getClassLoader().getResourceAsStream("approvalmessage.html")) {
			html = IOUtils.toString(resourceAsStream, StandardCharsets.UTF_8);
		}
		html = html.replace("{statusClass}", statusClass);
		html = html.replace("{icon}", icon);
		html = html.replace("{title}", title);
		html = html.replace("{message}", message);
		html = html.replace("{appUrl}", TranslationUtil.translate(Language.English, "appUrl"));
		html = html.replace("{appName}", TranslationUtil.translate(Language.English, "applicationName"));
		resp.getOutputStream().write(html.getBytes(StandardCharsets.UTF_8));
	}
}
