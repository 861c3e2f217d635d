package com.norleren.xmlforms;

import com.norleren.xmlforms.data.FORMBEAN;
import com.norleren.xmlforms.data.ITEMINFO;
import com.norleren.xmlforms.data.ITEMINFOHelper;
import com.norleren.xmlforms.data.ItemHelper;
import com.norleren.xmlforms.data.MESSAGE;
import com.norleren.xmlforms.data.MESSAGEHelper;
import com.norleren.xmlforms.data.PURCHASEORDERTYPE;
import com.norleren.xmlforms.data.PURCHASEORDERTYPEHelper;
import com.norleren.xmlforms.data.User;
import com.norleren.xmlforms.data.UserHelper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import org.apache.avalon.framework.logger.AbstractLogEnabled;
import org.apache.avalon.framework.parameters.Parameters;
import org.apache.cocoon.acting.AbstractXMLFormAction;
import org.apache.cocoon.components.validation.Violation;
import org.apache.cocoon.components.xmlform.Form;
import org.apache.cocoon.components.xmlform.FormListener;
import org.apache.cocoon.environment.Request;
import org.apache.commons.jxpath.JXPathException;

/**
 * <pre><b>
 * Description: Controls the purchase order form
 * containing the user, purchase order and its items
 * </b></pre>
 */
public class FormAction extends AbstractXMLFormAction
                        implements FormListener {

  static final String ROLE_ADMIN = "administrator";

  /* the session attribute this action stores its model in */
  static final String MODEL_SESSION_ATTR = "com-norleren-xmlforms-model";

  // Force client paths as "clients/12345/..."
  static final String CLIENTS_DIRECTORY = "clients";
  static final String POS_DIRECTORY = "purchaseorders";
  static final String FILE_EXTENSION = ".xml";
  static final FilenameFilter FILE_EXTENSION_FILTER =
      new FilenameFilter() {
        public boolean accept(File dir, String name) {
          return name.endsWith(FILE_EXTENSION);
        }
      };

  // Each view represents a different command and the corresponding
  // page that is displayed when the command is completed.
  static final String VIEW_START = "start";
  static final String VIEW_MAIN = "main";
  static final String VIEW_MAIN_ADMIN = "main_admin";
  static final String VIEW_MAIN_USER = "main_user";
  static final String VIEW_CHOOSE_PO = "choose_po";
  static final String VIEW_PO = "po";
  static final String VIEW_PO_ITEM = "po_item";
  static final Vector adminViews = new Vector();
  static final Vector userViews = new Vector();
  static {
    // List order sets the next and prev sequence; admin has one view, so next and prev there
    // always return to main_admin.
    adminViews.add(VIEW_MAIN_ADMIN);

    userViews.add(VIEW_MAIN_USER); // default entry view

    userViews.add(VIEW_CHOOSE_PO);
    userViews.add(VIEW_PO);
    userViews.add(VIEW_PO_ITEM);
  }

  // Commands based on the buttons on the main screen and any special ones
  static final String CMD_START = "start";
  static final String CMD_NEXT = "next";
  static final String CMD_PREV = "prev";
  static final String CMD_SAVE = "save";
  static final String CMD_LOAD = "load";
  static final String CMD_ADD_PO_ITEM = "add_po_item";
  static final String CMD_NEW_PO = "new_po";
  static final String CMD_LOAD_PO = "load_po";
  static final String CMD_SAVE_PO = "save_po";

  // The prefix for all the view command names (done this way to allow for as
  // many as data types as you want.
  // SPECIAL: the { CMD_VIEW_PREFIX + VIEW_MAIN } command if for the main menu

  static final String CMD_VIEW_PREFIX = "view_";

  // xform-checkbox special handling (bad code)
  static final String CHECKBOX_PREFIX = "xmlform-checkbox$";

  public static String VIOLATION_MESSAGE_BAD_CHECKBOX = "Checkbox reset failed";

  /** Return the views (ie mini pages) for the current role */
  protected Vector getViews(FORMBEAN fb) {
    // Exact, case-sensitive match; any other role, including an empty one, gets the user views.
    if (ROLE_ADMIN.equals(fb.getUser().getRole())) return adminViews;
    else return userViews;
  }

  /** Return the main view (main_admin, main_user, etc.) based on role */
  protected String getMainView(FORMBEAN fb) {
    // Element 0 is the main view, so each list must keep it first.
    return (String)getViews(fb).elementAt(0);
  }

  // Refresh the PO list and the list choice before showing these pages.
  protected Map page(String p) {
    if (VIEW_CHOOSE_PO.equals(p)) {
      updatePOList();
      Form form = getForm();
      // Preselects the current PO in the list; save and load read the choice back as the PO id.
      form.setValue("/listchoice",form.getValue("/PO_ID"));
    }
    if (VIEW_MAIN_USER.equals(p)) {
      Form form = getForm();
      form.setValue("/listchoice",form.getValue("/PO_ID"));
    }

    return super.page(p);
  }

  /**
   * prepare
   */
  protected Map prepare() {

    if (getCommand() == null) {
      return page(VIEW_START);
    } else if (CMD_START.equals(getCommand())) {
      // On start command, throw away any old model data
      Form.remove(getObjectModel(), getFormId());
      // ... then set up a new one. (from saved parameters)
      getForm().addFormListener(this);
      start();
      return page(getMainView((FORMBEAN)getForm().getModel()));
    } else if (Form.lookup(getObjectModel(), getFormId()) == null) {
      // this is a non-start command, so it means the session timed out.
      // return to the start page
      return page(VIEW_START);
    } else {
      // fall thru to perform() method
      return null;
    }
  }

  /**
   * perform
   */
  public Map perform() {

    // The user always comes from the sitemap parameters, not from the request
    getForm().setValue("/user",userFromParameters());

    // if "next" command and the form is currently in violation,
    // just refresh the form, it will display violation messages
    if (getCommand().equals(CMD_NEXT)
        && getForm().getViolations() != null)
      return page(getFormView());

    // Cleared only after the next check, so every other command runs even while the form has
    // violations.
    getForm().clearViolations();

    // Get the model
    FORMBEAN fb = (FORMBEAN)getForm().getModel();

    // Clear message list
    fb.removeAllMessages();

    // Get the requested command
    String cmd = getCommand();
    // Read before the command runs, so new, save and add stay on the page they came from.
    String currentView = getFormView();

    // Handle the view command (from main menu)
    if (cmd.startsWith(CMD_VIEW_PREFIX)) {
      // view_main maps to the role's main view; any view not in the role's list goes to start, so
      // neither role can reach the other's views by name.
      String nextView = cmd.substring(CMD_VIEW_PREFIX.length());
      if (VIEW_MAIN.equals(nextView)) return page(getMainView(fb));
      else if (getViews(fb).indexOf(nextView) >= 0) return page(nextView);
      else return page(VIEW_START);
    } else if (CMD_NEXT.equals(cmd)) {
      // Example: a user at po_item, index 3 of 4, goes to main_user; a view outside the role's
      // list, such as start, goes to start.
      int i = getViews(fb).indexOf(currentView);
      // Last view? return to main menu, badview goes to start
      if (i < 0) return page(VIEW_START);
      else if (i + 1 >= getViews(fb).size())
        return page(getMainView(fb));
      else {
        String nextView = (String)getViews(fb).elementAt(i + 1);
        return page(nextView);
      }
    } else if (CMD_PREV.equals(cmd)) {
      // Index 0 goes to the main view, so prev from choose_po or main_user lands on main_user.
      int i = getViews(fb).indexOf(currentView);
      if (i < 0) return page(VIEW_START);
      else if (i <= 0) return page(getMainView(fb));
      else {
        String nextView = (String)getViews(fb).elementAt(i - 1);
        return page(nextView);
      }
    } else if (CMD_NEW_PO.equals(cmd)) {
      newPO(fb);
      return page(currentView);
    } else if (CMD_SAVE_PO.equals(cmd)) {
      try {
        // The file name comes from the list choice, so PO_ID must be updated before getPOFile
        // builds it.
        fb.setPO_ID(fb.getListchoice());
        Writer writer = new FileWriter(getPOFile(fb));
        fb.getPURCHASEORDER().marshal(writer);
        MESSAGE ok = MESSAGEHelper.initNew();
        ok.setLevel("info");
        ok.setText("Puchase Order file saved OK.");
        fb.addMessages(ok);
      } catch (Exception e) {
        getLogger().error("FormAction: CMD_SAVE_SPONSOR failed",e);
        MESSAGE error = MESSAGEHelper.initNew();
        error.setLevel("error");
        error.setText("ERROR saving Puchase Order file.");
        fb.addMessages(error);
        MESSAGE error2 = MESSAGEHelper.initNew();
        error2.setLevel("error");
        error2.setText(e.getMessage());
        fb.addMessages(error2);
      }

      return page(currentView);
    } else if (CMD_LOAD_PO.equals(cmd)) {
      try {
        // PO_ID changes before the read, so it stays changed even when loading fails, and the main
        // view is shown either way.
        fb.setPO_ID(fb.getListchoice());
        Reader reader = new FileReader(getPOFile(fb));
        PURCHASEORDERTYPE po = PURCHASEORDERTYPE.unmarshalPURCHASEORDERTYPE(reader);
        fb.setPURCHASEORDER(po);
        setModel(fb);
        MESSAGE ok = MESSAGEHelper.initNew();
        ok.setLevel("info");
        ok.setText("Purchase Order file loaded OK.");
        fb.addMessages(ok);
      } catch (Exception e) {
        getLogger().error("FormAction: CMD_LOAD_SPONSOR failed",e);
        MESSAGE error = MESSAGEHelper.initNew();
        error.setLevel("error");
        error.setText("ERROR loading Purchase Order file.");
        fb.addMessages(error);
        MESSAGE error2 = MESSAGEHelper.initNew();
        error2.setLevel("error");
        error2.setText(e.getMessage());
        fb.addMessages(error2);
      }

      return page(getMainView(fb));
    } else if (CMD_ADD_PO_ITEM.equals(cmd)) {
      // The added item is replaced with a fresh one, so the next add does not reuse the same
      // object.
      fb.getPURCHASEORDER().getItems().addItem(fb.getItem());
      fb.setItem(ItemHelper.initNew());
      return page(currentView);
    }

    // Unknown command: go to the start page.
    return page(VIEW_START);
  }

  /**
   * start
   */
  public void start() {
    getLogger().debug("starting");
    loadUserParameters();

    // Store the model in the session where others might want it some day.
    getSession().setAttribute(MODEL_SESSION_ATTR, getForm().getModel());

    getLogger().debug("made it!");
  }

  /** Put the model in the form and session (unlike getForm().setModel()) */
  protected void setModel(FORMBEAN fb) {
    getForm().setModel(fb);
    // Set in session where others might want it
    getSession().setAttribute(MODEL_SESSION_ATTR, getForm().getModel());
  }

  /** Return client directory like 'repository/clients/12345/directory' */
  protected final File getClientDirectory(FORMBEAN fb, String dir) {
    // Built only from sitemap parameters. An empty path gives a name starting with the separator,
    // so it resolves from the file system root. Example: path repo, client 12345, dir
    // purchaseorders gives repo/clients/12345/purchaseorders.
    String fileName =
      fb.getUser().getPath() + File.separator +
      CLIENTS_DIRECTORY + File.separator +
      fb.getUser().getClient_id() + File.separator +
      dir;
    return new File(fileName);
  }

  protected final File getPOFile(FORMBEAN fb) {
    File dir = getClientDirectory(fb,POS_DIRECTORY);
    // keep only the file name so the PO id cannot leave the client directory
    return new File(dir,new File(fb.getPO_ID()+FILE_EXTENSION).getName());
  }

  public void newPO(FORMBEAN fb) {
    fb.setPURCHASEORDER(PURCHASEORDERTYPEHelper.initNew());
    setModel(fb);
  }

  /**
   * Update the purchase order list
   */
  public void updatePOList() {
    FORMBEAN fb = (FORMBEAN)getForm().getModel();
    File posDirectory = getClientDirectory(fb,POS_DIRECTORY);
    // Null when the directory is missing or unreadable; the loop guard treats that as an empty
    // list. The filter is case-sensitive, so .XML files are not listed.
    File[] posFiles = posDirectory.listFiles(FILE_EXTENSION_FILTER);
    getLogger().debug("updatePOList dir: "+posDirectory.getPath());
    ITEMINFO ii;
    // Cleared first, so files removed from disk drop out of the list.
    fb.removeAllPURCHASEORDER_INFOLIST();
    for (int i = 0; posFiles != null && i < posFiles.length; i++) {
      File posFile = posFiles[i];
      ii = ITEMINFOHelper.initNew();
      String fileName = posFile.getName();
      getLogger().debug("updatePOList: "+fileName);
      // A file named just .xml has nothing before the extension and is skipped; 1001.xml gives id
      // 1001.
      int dot = fileName.lastIndexOf(FILE_EXTENSION);
      if (dot > 0) {
        ii.setItem_id(fileName.substring(0,dot));
        ii.setDescription(fileName);
        fb.addPURCHASEORDER_INFOLIST(ii);
      }
    }
    setModel(fb);
  }

  public void reset(Form form) {
    FORMBEAN fb = (FORMBEAN)form.getModel();

    Request request = getRequest();
    Enumeration e = request.getParameterNames();
    LinkedList violations = new LinkedList();
    while (e.hasMoreElements()) {
      // Workaround: set the checkbox values directly from the
      // prefixed request parameters.
      String name = (String)e.nextElement();
      if (name.startsWith(CHECKBOX_PREFIX)) {
        Object[] values = request.getParameterValues(name);
        // The rest of the name is the form path, so xmlform-checkbox$/item/flag writes all of its
        // values to /item/flag.
        String xp = name.substring(CHECKBOX_PREFIX.length());
        try {
          form.setValue(xp,values);
        } catch (JXPathException jxpe) {
          getLogger().debug(jxpe.toString());
          // A bad path becomes a violation for that path instead of failing the request; all of
          // them are added together after the loop.
          Violation v = new Violation();
          v.setPath(xp);
          v.setMessage(VIOLATION_MESSAGE_BAD_CHECKBOX);
          violations.add(v);
        }
      }
    }
    if (!violations.isEmpty()) {
      form.addViolations(violations);
    }
  }

  /**
   * filterRequestParameter
   */
  public boolean filterRequestParameter(Form form, String name) {
    // Checkboxes are handled in reset()
    return name.startsWith(CHECKBOX_PREFIX);
  }

  /* Load up the user-specific parameters like id, role, etc. */
  private final void loadUserParameters() {
    Parameters parameters = getParameters();
    getForm().setValue("/user",userFromParameters());
    // The PO id defaults to empty and no PO file is read at start; the form begins with a new,
    // empty order.
    getForm().setValue("/PO_ID",parameters.getParameter("com-norleren-xmlforms-po",""));
    newPO((FORMBEAN)getForm().getModel());
  }

  /* Build the user from the sitemap parameters */
  private User userFromParameters() {
    Parameters parameters = getParameters();
    // Missing parameters give UNKNOWN for the id and empty strings elsewhere; an empty role gets
    // the user views.
    String userid = parameters.getParameter("com-norleren-xmlforms-user","UNKNOWN");
    User u = new User();
    UserHelper.init(u);
    u.setUser_id(userid);
    u.setName(parameters.getParameter("com-norleren-xmlforms-name",""));
    u.setRole(parameters.getParameter("com-norleren-xmlforms-role",""));
    u.setPath(parameters.getParameter("com-norleren-xmlforms-path",""));
    u.setClient_id(parameters.getParameter("com-norleren-xmlforms-client",""));
    return u;
  }

}
