package CalreVio;

public class Contoller {

	private Model model=null;
	private uninstall view;

	/**
	 * @param model model that holds the values read from the configuration
	 * @param view  view that displays them
	 */
	public Contoller(Model model, uninstall view) {
		this.model = model;
		this.view = view;
	}

	/**
	 * Call multiple methods to set the application. Including:
	 *  application icon
	 * 	application title
	 * 	question mark image on the uninstaller
	 * 	pop up messages
	 * Then shows the view and releases it.
	 */
	public void load(){

		setApplicationDocIcon(); 
		setApplicationTitle();
		setQuestionMarkImage();
		setPopUpName();


		view.showView();
		view.deallocate();
	}


	/**
	 * set pop up window message1 and message2
	 */
	private void setPopUpName(){
		String text1 = uninstall.readConfingFile(StringDecryptor.decrypt(""));
		model.setUninstallMsg1(text1);
		String text2 = uninstall.readConfingFile(StringDecryptor.decrypt(""));
		model.setUninstallMsg2(text2);
		view.setUnInstallMessages(model.getUninstallMsg1(), model.getUninstallMsg2());

	}

	/**
	 * Set the question mark image on the pop up window
	 */
	private void setQuestionMarkImage(){
		String path = uninstall.readConfingFile(StringDecryptor.decrypt(""));
		model.setQuestionImage(path);
		view.setQuestionMarkImage(model.getQuestionImage());

	}

	/**
	 * set the application name/ title
	 */
	private void setApplicationTitle(){
		String name = uninstall.readConfingFile(StringDecryptor.decrypt(""));
		model.setAppTitle(name);
		view.setApplicationTitle(model.getAppTitle());
	}

	/**
	 * set the icon of the application
	 */
	private void setApplicationDocIcon(){

		String path = uninstall.readConfingFile(StringDecryptor.decrypt(""));
		model.setDocImagePath(path);
		view.setDocImagePath(model.getDocImagePath());

	}
}
