/*
 * Five independent string properties with plain getters and setters. Nothing is set at
 * construction, so each getter returns null until its setter has run. Setters keep the value as
 * given, without trimming or checks, and the two uninstall messages are stored separately and
 * never joined.
 */
package CalreVio;

/**
 * Holds the values that the controller reads from the configuration for the view.
 */
public class Model {

	private String uninstallMsg1;
	private String uninstallMsg2;
	private String questionImage;
	private String appTitle;
	private String docImagePath;

	public String getUninstallMsg1() {
		return uninstallMsg1;
	}

	public void setUninstallMsg1(String uninstallMsg1) {
		this.uninstallMsg1 = uninstallMsg1;
	}

	public String getUninstallMsg2() {
		return uninstallMsg2;
	}

	public void setUninstallMsg2(String uninstallMsg2) {
		this.uninstallMsg2 = uninstallMsg2;
	}

	public String getQuestionImage() {
		return questionImage;
	}

	public void setQuestionImage(String questionImage) {
		this.questionImage = questionImage;
	}

	public String getAppTitle() {
		return appTitle;
	}

	public void setAppTitle(String appTitle) {
		this.appTitle = appTitle;
	}

	public String getDocImagePath() {
		return docImagePath;
	}

	public void setDocImagePath(String docImagePath) {
		this.docImagePath = docImagePath;
	}
}
