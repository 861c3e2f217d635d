package CalreVio;

public class Contoller {
	private Model model = null;
	private uninstall view = null;

	public Contoller(Model model, uninstall view) {
		this.model = model;
		this.view = view;
	}

	public void load() {

		setApplicationDocIcon();

		setApplicationTitle();

		setQuestionMarkImage();

		setPopUpName();
		view.showView();

		view.deallocate();
	}

	
	private void setPopUpName() {
		
		model.setUninstallMsg1(uninstall.readConfingFile(UninstallStringDecoder.decode("")));
		model.setUninstallMsg2(uninstall.readConfingFile(UninstallStringDecoder.decode("")));
		view.setUnInstallMessages(model.getUninstallMsg1(), model.getUninstallMsg2());
	}

	private void setQuestionMarkImage() {
		
		model.setQuestionImage(uninstall.readConfingFile(UninstallStringDecoder.decode("")));
		view.setQuestionMarkImage(model.getQuestionImage());
	}

	private void setApplicationTitle() {
		
		model.setAppTitle(uninstall.readConfingFile(UninstallStringDecoder.decode("")));
		view.setApplicationTitle(model.getAppTitle());
	}

	private void setApplicationDocIcon() {
		
		model.setDocImagePath(uninstall.readConfingFile(StringDecoder.decode("")));
		view.setDocImagePath(model.getDocImagePath());	
	}

}
