/*
 * Small fixed-size window for editing the description of favourite query slot seq. The text area
 * is filled from the SUI.FAVQRYDES.<seq> property of the given FavQry. OK stores the edited text
 * back under that key, passes it to sett for the slot, persists the properties for the current
 * favourite bar and closes the window, while Cancel or the window close button discards the edit.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
*Fritext fönster för beskrivning av Favoritfråga.<br>
*/
class FavDes extends JFrame {

private static final long serialVersionUID = 1L;
private final JRootPane pRoot;
private final JTextArea TeArea = new JTextArea();
private final JButton BuCancel = new JButton("Cancel");
private final JButton BuOK = new JButton("OK");
private final int seq;
private final FavQry fq;
	
	FavDes(FavQry  f, int s) {
		seq = s;
		fq = f;
		this.pRoot = this.getRootPane();
		Container pCont = this.getContentPane();
        this.setResizable(false);
        this.setTitle("Favorite Query Description");
	    this.setSize(268,185);
        this.setLocation(200, 200);
        // With no layout manager, every component needs explicit bounds, which are set below.
        pCont.setLayout(null);
        JScrollPane scrollTxt = new JScrollPane(TeArea);
        scrollTxt.setFont(new Font("Dialog", Font.PLAIN, 12));
        scrollTxt.setBounds(15, 15, 235, 100);
        pCont.add(scrollTxt);   
        pCont.add(BuOK);  
        BuOK.setBounds(15, 120, 110, 30);
        pCont.add(BuCancel); 
        BuCancel.setBounds(140, 120, 110, 30);
        TeArea.setText(fq.GetQryProp("SUI.FAVQRYDES." + seq, " "));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) { dispose() ; } });	
        // Making the focused button the root pane's default lets Enter trigger whichever button
        // has focus.
        BuOK.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {  pRoot.setDefaultButton(BuOK); } });
	    BuOK.addActionListener (e -> {
	                fq.PutQryProp("SUI.FAVQRYDES." + seq, TeArea.getText());
	                fq.sett(TeArea.getText(), seq);
	                fq.StoreQryProp(Sui.GetFavBarNo());
	                dispose(); 
	            }); 
	    BuCancel.addFocusListener(new FocusAdapter() {
	            @Override
		        public void focusGained(FocusEvent e) {  pRoot.setDefaultButton(BuCancel); }
	            @Override
		        public void focusLost(FocusEvent e)   {  pRoot.setDefaultButton(BuCancel); } } ) ;
        BuCancel.addActionListener( e -> { dispose(); } );
        pCont.repaint();
		show(); 
	}
}
