/*
 * Serves a questionnaire over HTTP. A non-empty "resp" parameter sends every request parameter,
 * plus any uploaded files, to the CRM utility service as an answer. Otherwise the service renders
 * the questionnaire named by "qid". Either way the service's string result is written to the
 * response, and CommonServerUtils.cleanup runs in a finally block whatever the outcome.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.flatobjects.KeyList;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import org.apache.commons.io.IOUtils;

public class GCQuestionnaireServlet {
  public void handle(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest)
      throws IOException {
    try {
      // Must come before any parameter is read, or the parameters may already be decoded with the
      // default charset.
      req.setCharacterEncoding("UTF-8");
      CommonServerUtils.setCurrentData(req, resp, currentRequest);
      CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
      ServletsUtils.setEncodingToHTMLUTF8(resp);
      if (ObjectChecker.isNotEmptyOrNull(req.getParameter("resp"))) {
        IntegratorRequest request = new IntegratorRequest();
        // Each name keeps its whole value array, so repeated fields keep all their values.
        req.getParameterMap()
            .forEach((k, v) -> request.getParameters().add(new KeyList<String>(k, v)));
        addUploadedFilesToRequest(req, request);
        GetResult<String> result = ws.answerQuestionnaire(new SendRequest(request));
        resp.getWriter().println(result.getData());
      } else {
        GetResult<String> result =
            ws.renderQuestionnaire(new SendRequest(req.getParameter("qid")));
        resp.getWriter().println(result.getData());
      }
    } catch (Exception e) {
      // Any failure is logged and a fixed message is sent instead, so no error details reach the
      // client.
      NaMaLogger.error(e);
      resp.getWriter().println("An error occurred, sorry for any inconvenience");
    } finally {
      CommonServerUtils.cleanup();
    }
  }

  private void addUploadedFilesToRequest(HttpServletRequest req, IntegratorRequest request)
      throws Exception {
    // A null content type becomes "", so non-multipart requests return here instead of calling
    // getParts, which fails on them.
    if (!ObjectChecker.toStringOrEmpty(req.getContentType())
        .toLowerCase()
        .startsWith("multipart/")) {
      return;
    }

    for (Part part : req.getParts()) {
      String fileName = sanitizeUploadedFileName(part.getSubmittedFileName());
      // Plain form fields have no submitted file name, so only non-empty files get through.
      if (ObjectChecker.isEmptyOrNull(fileName) || part.getSize() <= 0) {
        continue;
      }
      try (InputStream content = part.getInputStream()) {
        String base64Content = Base64.getEncoder().encodeToString(IOUtils.toByteArray(content));
        // Stored under the form field's name as the pair [file name, Base64 content].
        request.getParameters().add(new KeyList<String>(part.getName(), new String[] {fileName, base64Content}));
      }
    }
  }

  private String sanitizeUploadedFileName(String submittedFileName) {
    if (ObjectChecker.isEmptyOrNull(submittedFileName)) {
      return "";
    }
    String fileName = submittedFileName.replace('\\', '/');
    // For example "C:\docs\a.pdf" becomes "C:/docs/a.pdf", then "a.pdf". With no slash,
    // lastIndexOf gives -1 and the whole name is kept.
    fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
    // Semicolons and control characters become underscores. A name left blank after trim is
    // skipped by the caller.
    return fileName.replaceAll("[;\\p{Cntrl}]", "_").trim();
  }
}
