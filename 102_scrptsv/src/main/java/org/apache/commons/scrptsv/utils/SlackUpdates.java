/*
 * Posts JSON messages with RestAssured to a webhook URL that is read once from configuration when
 * the class loads. updateSlack sends one message about a failed API call. sendFinalReport tallies
 * the per-case results in Variables.caseWiseStatus and sends a coloured summary. The summary reads
 * the map as it stands at call time, so it must run after the cases have recorded their status.
 */
package org.apache.commons.scrptsv.utils;

import io.restassured.RestAssured;
import io.restassured.http.Method;
import io.restassured.response.Response;

import java.util.Set;

import org.json.simple.JSONObject;

public class SlackUpdates {

    private static final String baseURI = new Configuration().getCustomConfigFlag("SlackWebHook");

    public void updateSlack(String status, String api, String traceID) {
        sendMessage(status, api, traceID);
    }

    public void sendFinalReport() {
        checkPassOrFail();
    }

    private void sendMessage(String status, String api, String traceID) {

        JSONObject messageParams = new JSONObject();
        messageParams.put("channel", "Channel_Name");
        messageParams.put("icon_emoji", "Computer");
        messageParams.put("pretext", "Failed case details");
        messageParams.put("text", "Status : \t\t\t\t\t\t" + status + "\nFailed API call : \t\t\t" + api + "\nTraceability ID : \t\t\t" + traceID);
        messageParams.put("username", "Alex's Automation Framework");
        Response responseAuth = RestAssured.given().header("Content-Type", "application/json").body(messageParams.toJSONString()).request(Method.POST, baseURI);
    }

    private void sendConsolidatedReport(boolean status, int pass, int fail, StringBuilder failecases) {

        JSONObject messageParams = new JSONObject();
        // Green when the pass rate is above 80 percent, red otherwise.
        if (status) {
            messageParams.put("color", "#2eb886");
        } else {
            messageParams.put("color", "#bf1d0b");
        }
        messageParams.put("channel", "Channel_Name");
        messageParams.put("icon_emoji", "Computer");
        messageParams.put("pretext", "Execution Status");
        // The cast applies to pass*100 before dividing, so the percentage is a float: 2 passes and
        // 1 failure give 66.666664%. With no counted cases it shows NaN rather than throwing.
        messageParams.put("text", "*Pass Percentage* : \t\t\t\t\t" + (float) (pass * 100) / (pass + fail) + "%\n\n\n" + "*Total Cases Executed* : \t\t\t\t\t" + (pass + fail) + "\n" + "*Total Cases Passed* : \t\t\t\t\t" + pass + "\n" + "*Total Cases Failed* : \t\t\t\t\t" + fail + "\n\n*List of Failed Cases* :\n" + failecases);
        messageParams.put("username", "Alex's Automation Framework");
        Response responseAuth = RestAssured.given().header("Content-Type", "application/json").body(messageParams.toJSONString()).request(Method.POST, baseURI);

    }

    /**
     * Uses fixed counts of one pass and no failures, so it always sends a green report with an
     * empty failure list.
     */
    private void checkPassOrFail_Trial() {
        boolean status;

        StringBuilder failedcases = new StringBuilder();
        Set<String> cases = Variables.caseWiseStatus.keySet();

        int pass = 1;
        int fail = 0;

        if (pass * 100 / (pass + fail) > 80) {
            status = true;
        } else
            status = false;

        sendConsolidatedReport(status, pass, fail, failedcases);

    }

    private void checkPassOrFail() {
        boolean status;
        StringBuilder failedcases = new StringBuilder();
        Set<String> cases = Variables.caseWiseStatus.keySet();

        int pass = 0;
        int fail = 0;
        // Statuses other than "pass" or "fail", in any letter case, are counted in neither total.
        for (String eachcase : cases) {
            if (Variables.caseWiseStatus.get(eachcase).equalsIgnoreCase("pass")) {
                pass++;
                continue;
            }
            if (Variables.caseWiseStatus.get(eachcase).equalsIgnoreCase("fail")) {
                failedcases.append(eachcase + "\n");
                fail++;
            }
        }

        // Integer division truncates and the threshold is strict: 9 passes and 2 failures give 81
        // and pass, while 4 and 1 give exactly 80 and fail. The first check avoids dividing by
        // zero when nothing was counted, and that case reports failure.
        if (pass + fail > 0 && pass * 100 / (pass + fail) > 80) {
            status = true;
        } else
            status = false;

        sendConsolidatedReport(status, pass, fail, failedcases);

    }


}
