/*
 * Builds a vertical toolbar of 35 favorite-query buttons spread over four numbered tabs, and keeps
 * their SQL and descriptions in a Properties set that is loaded from, and saved to, a per-desk
 * file. LoadQryProp fills the Properties, the two parallel arrays and each button's enabled state
 * and tooltip. The button listeners then read the SQL back through GetQryProp by slot index, so
 * the keys SUI.FAVQRY.n and SUI.FAVQRYDES.n tie everything together. A click opens the SQL in
 * ShowSQL, a double-click runs it through RunSql, and a right press opens a FavPop that can call
 * back into PutQryProp, setq, sett, ButEnable and StoreQryProp.
 */
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

class FavQry extends JToolBar {
	private static final long serialVersionUID = 1L;

	/**
	 * Index i in FavQuery, FavQueryDes and Tbq refers to the same slot, whose property keys end in
	 * .i; all three arrays hold 35 entries and every loop here runs from 0 to 34.
	 */
	private final String[] FavQuery = new String[35];
	private final String[] FavQueryDes = new String[35];
	/**
	 * Holds every key read from the favorites file; listeners read it at click time, so values set
	 * through PutQryProp are used on the next click even before StoreQryProp writes them.
	 */
	private final Properties FavProp = new Properties();
	private final JButton[] Tbq = new JButton[35];

	// Methods
	
	public FavQry() {
		setOrientation(VERTICAL);
		JTabbedPane Tp = new JTabbedPane();
		JPanel P1=new JPanel();
		JPanel P2=new JPanel();
		JPanel P3=new JPanel();
		JPanel P4=new JPanel();

		// Load Favorit Image
		ImageIcon q1=new ImageIcon(this.getClass().getResource("imgs/q1.gif"));
		ImageIcon q2=new ImageIcon(this.getClass().getResource("imgs/q2.gif"));
		ImageIcon q3=new ImageIcon(this.getClass().getResource("imgs/q3.gif"));
		ImageIcon q4=new ImageIcon(this.getClass().getResource("imgs/q4.gif"));
		ImageIcon q5=new ImageIcon(this.getClass().getResource("imgs/q5.gif"));
		ImageIcon q6=new ImageIcon(this.getClass().getResource("imgs/q6.gif"));
		ImageIcon q7=new ImageIcon(this.getClass().getResource("imgs/q7.gif"));
		ImageIcon q8=new ImageIcon(this.getClass().getResource("imgs/q8.gif"));
		ImageIcon q9=new ImageIcon(this.getClass().getResource("imgs/q9.gif"));
		ImageIcon q10=new ImageIcon(this.getClass().getResource("imgs/qa.gif"));
		ImageIcon q11=new ImageIcon(this.getClass().getResource("imgs/qb.gif"));
		ImageIcon q12=new ImageIcon(this.getClass().getResource("imgs/qc.gif"));
		ImageIcon q13=new ImageIcon(this.getClass().getResource("imgs/qd.gif"));
		ImageIcon q14=new ImageIcon(this.getClass().getResource("imgs/qe.gif"));
		ImageIcon q15=new ImageIcon(this.getClass().getResource("imgs/qf.gif"));
		ImageIcon q16=new ImageIcon(this.getClass().getResource("imgs/qg.gif"));
		ImageIcon q17=new ImageIcon(this.getClass().getResource("imgs/qh.gif"));
		ImageIcon q18=new ImageIcon(this.getClass().getResource("imgs/qi.gif"));
		ImageIcon q19=new ImageIcon(this.getClass().getResource("imgs/qj.gif"));
		ImageIcon q20=new ImageIcon(this.getClass().getResource("imgs/qk.gif"));
		ImageIcon q21=new ImageIcon(this.getClass().getResource("imgs/ql.gif"));
		ImageIcon q22=new ImageIcon(this.getClass().getResource("imgs/qm.gif"));
		ImageIcon q23=new ImageIcon(this.getClass().getResource("imgs/qn.gif"));
		ImageIcon q24=new ImageIcon(this.getClass().getResource("imgs/qo.gif"));
		ImageIcon q25=new ImageIcon(this.getClass().getResource("imgs/qp.gif"));
		ImageIcon q26=new ImageIcon(this.getClass().getResource("imgs/qq.gif"));
		ImageIcon q27=new ImageIcon(this.getClass().getResource("imgs/qr.gif"));
		ImageIcon q28=new ImageIcon(this.getClass().getResource("imgs/qs.gif"));
		ImageIcon q29=new ImageIcon(this.getClass().getResource("imgs/qt.gif"));
		ImageIcon q30=new ImageIcon(this.getClass().getResource("imgs/qu.gif"));
		ImageIcon q31=new ImageIcon(this.getClass().getResource("imgs/qv.gif"));
		ImageIcon q32=new ImageIcon(this.getClass().getResource("imgs/qw.gif"));
		ImageIcon q33=new ImageIcon(this.getClass().getResource("imgs/qx.gif"));
		ImageIcon q34=new ImageIcon(this.getClass().getResource("imgs/qy.gif"));
		ImageIcon q35=new ImageIcon(this.getClass().getResource("imgs/qz.gif"));
		
		// Tabs
		Tp.setFont(new Font("Dialog", Font.PLAIN, 9));
		Tp.add(P1,"1");	
		Tp.add(P2,"2");	
		Tp.add(P3,"3");	
		Tp.add(P4,"4");	
				
		// Nine rows per tab: tabs 1 to 3 take nine buttons each and tab 4 takes the last eight, so
		// button i sits on tab i/9 at row i%9.
		P1.setLayout(new GridLayout(9,1));
		P2.setLayout(new GridLayout(9,1));
		P3.setLayout(new GridLayout(9,1));
		P4.setLayout(new GridLayout(9,1));

		Tbq[0]=new JButton(q1);
		Tbq[1]=new JButton(q2);
		Tbq[2]=new JButton(q3);
		Tbq[3]=new JButton(q4);
		Tbq[4]=new JButton(q5);
		Tbq[5]=new JButton(q6);
		Tbq[6]=new JButton(q7);
		Tbq[7]=new JButton(q8);
		Tbq[8]=new JButton(q9);
		Tbq[9]=new JButton(q10);
		Tbq[10]=new JButton(q11);
		Tbq[11]=new JButton(q12);
		Tbq[12]=new JButton(q13);
		Tbq[13]=new JButton(q14);
		Tbq[14]=new JButton(q15);
		Tbq[15]=new JButton(q16);
		Tbq[16]=new JButton(q17);
		Tbq[17]=new JButton(q18);
		Tbq[18]=new JButton(q19);
		Tbq[19]=new JButton(q20);
		Tbq[20]=new JButton(q21);
		Tbq[21]=new JButton(q22);
		Tbq[22]=new JButton(q23);
		Tbq[23]=new JButton(q24);
		Tbq[24]=new JButton(q25);
		Tbq[25]=new JButton(q26);
		Tbq[26]=new JButton(q27);
		Tbq[27]=new JButton(q28);
		Tbq[28]=new JButton(q29);
		Tbq[29]=new JButton(q30);
		Tbq[30]=new JButton(q31);
		Tbq[31]=new JButton(q32);
		Tbq[32]=new JButton(q33);
		Tbq[33]=new JButton(q34);
		Tbq[34]=new JButton(q35);

		P1.add(Tbq[0]);
		P1.add(Tbq[1]);
		P1.add(Tbq[2]);
		P1.add(Tbq[3]);
		P1.add(Tbq[4]);
		P1.add(Tbq[5]);
		P1.add(Tbq[6]);
		P1.add(Tbq[7]);
		P1.add(Tbq[8]);
		P2.add(Tbq[9]);
		P2.add(Tbq[10]);
		P2.add(Tbq[11]);
		P2.add(Tbq[12]);
		P2.add(Tbq[13]);
		P2.add(Tbq[14]);
		P2.add(Tbq[15]);
		P2.add(Tbq[16]);
		P2.add(Tbq[17]);
		P3.add(Tbq[18]);
		P3.add(Tbq[19]);
		P3.add(Tbq[20]);
		P3.add(Tbq[21]);
		P3.add(Tbq[22]);
		P3.add(Tbq[23]);
		P3.add(Tbq[24]);
		P3.add(Tbq[25]);
		P3.add(Tbq[26]);
		P4.add(Tbq[27]);
		P4.add(Tbq[28]);
		P4.add(Tbq[29]);
		P4.add(Tbq[30]);
		P4.add(Tbq[31]);
		P4.add(Tbq[32]);
		P4.add(Tbq[33]);
		P4.add(Tbq[34]);

		
		this.add(Tp);
		for (int i = 0; i <= 34; i++) {
			// Copied into a final local so each listener captures its own slot number instead of
			// the loop variable.
			final int Inx=i;
			
			// Right mouse button (BUTTON3_DOWN_MASK) opens the popup
			Tbq[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent ev1) {
					if ((4096 & ev1.getModifiersEx()) != 0) {
						// The popup gets the slot's current SQL, with a single space as default
						// when the key is missing.
						showPop(ev1, GetQryProp("SUI.FAVQRY." + Inx," "),Inx);
					}
				}
			}
			);
			
			// The property is read when the action fires, so ShowSQL gets an empty string if the
			// key no longer exists.
			Tbq[i].addActionListener(e -> new ShowSQL(GetQryProp(("SUI.FAVQRY." + Inx)), true));

			Tbq[i].addMouseListener(
					new MouseAdapter() {
						@Override
						public void mouseClicked(MouseEvent e) {
							// A double-click runs the stored SQL directly; this listener is
							// registered separately from the action listener above.
							if(e.getClickCount()==2){
							new RunSql(GetQryProp(("SUI.FAVQRY." + Inx)),"S");
							}
						}
					}
					);
		}
		
		// Load properties from file and tooltiptext
		this.LoadQryProp(0);
	}

	void LoadQryProp(int suff) {
		for (int i = 0; i <= 34; i++) {
			// Every slot is first reset to disabled and blank, so when the file is missing or
			// unreadable the IOException below ends the load and all 35 buttons stay disabled.
			Tbq[i].setEnabled(false);
			FavQuery[i] = " ";
			FavQueryDes[i] = " ";
			Tbq[i].setToolTipText("Favorite query does not exist");
		}
		try {
			FavProp.clear();
			String n_suff = "";
			try {
				// Any failure reading the desk name leaves the desk part of the file name empty.
				n_suff = Sui.GetAppProp("SUI.TDESK", " ").trim();
			} catch (Exception x) {
				n_suff = "";
			}
			
			String Ds;
			// Example: desk "X" with suff 2 gives GetHome()+"FavoX.pro2"; suff 0 or below gives
			// GetHome()+"FavoX.pro".
			if (suff > 0) 
				Ds=Sui.GetHome()+"Favo" + n_suff + ".pro" + suff;
			else
				Ds=Sui.GetHome()+"Favo" + n_suff + ".pro";	
			
			try (FileInputStream FFavoI = new FileInputStream(Ds)) {
				FavProp.load(FFavoI);
			}
			for (int i = 0; i <= 34; i++) {
				final int In=i;
				try {
					FavQuery[i] = this.GetQryProp("SUI.FAVQRY." + In, " ");
				} catch (NullPointerException x) {
					FavQuery[i] = " ";
				}
				try {
					FavQueryDes[i] = this.GetQryProp("SUI.FAVQRYDES." + In, " ");
				} catch (NullPointerException x) {
					FavQueryDes[i] = " ";
				}
				// A slot is usable only when its SQL is non-blank after trimming, so the
				// single-space default counts as empty.
				if (FavQuery[i].trim().equals(""))
					Tbq[i].setEnabled(false);
				else
					Tbq[i].setEnabled(true);

				// Build Tooltiptext
				if (FavQueryDes[i].trim().equals("")) {
					if (FavQuery[i].trim().equals(""))
						Tbq[i].setToolTipText("Favorite query does not exist");
					else
						Tbq[i].setToolTipText("Favorite query description is missing");
				} else
					Tbq[i].setToolTipText(FavQueryDes[i]);
			}
		} catch (IOException x) {
		}
	}

	/**
	 * The one-argument form defaults to an empty string, unlike the single-space default the
	 * loader passes.
	 */
	String GetQryProp(String Key) { return this.GetQryProp(Key, ""); }
	
	String GetQryProp(String Key, String Def) {
		try  {
			// getProperty returns Def when the key is absent; a null key makes Properties throw
			// NullPointerException, which also ends in Def.
			return FavProp.getProperty(Key, Def);
			} catch (NullPointerException x) {
		}
		return Def;
	}

	void PutQryProp(String Key, String Value) { FavProp.put(Key, Value); }

	void ButEnable(int i, boolean b) { 
		Tbq[i].setEnabled(b); 
		}
	
	void sett(String x,int i ) { Tbq[i].setToolTipText(x); }
	
	/**
	 * Overwrites both the cached SQL and the cached description with the same text, and changes
	 * neither FavProp nor the button.
	 */
	void setq(String x,int i ) {
		FavQueryDes[i] = x;
		FavQuery[i]= x;
	}

	private void showPop(MouseEvent e, String Qry, int seq) {
		FavPop FavQ1Pop = new FavPop(Qry, seq,this);
		int yp;
		// The y offset uses the button's row within its own tab, since each tab restarts at row 0:
		// seq 20 is row 2 on tab 3, giving (20-18)*35+60 = 130. The x offset places the popup 220
		// pixels left of the press point.
		if(seq<9)
			yp=seq*35+60;
		else
			if(seq<18)
				yp=(seq-9)*35+60;
				else
					if(seq<27)
						yp=(seq-18)*35+60;
					else
						yp=(seq-27)*35+60;
				
		FavQ1Pop.show(this, e.getX()-220, yp);
	}
	
	void StoreQryProp(int suff) {
		try {
			// The desk part of the file name comes from SUI.TDESK, as in LoadQryProp, with the same
			// suffix rule.
			String o_suff=Sui.GetAppProp("SUI.TDESK"," ").trim();
		
			String Ds;
			if (suff > 0) 
				Ds=Sui.GetHome() + "Favo" + o_suff + ".pro" + suff;
			else
				Ds=Sui.GetHome() + "Favo" + o_suff + ".pro";
			
			// The whole FavProp is written, including keys added through PutQryProp since the last
			// load.
			File tempFile = new File(Ds+".tmp");
			try (FileOutputStream FProp = new FileOutputStream(tempFile)) {
				FavProp.store(FProp, "Sui Favorite query File");
			}
		// Write to .tmp first, then replace the real file with it
		File realFile = new File(Ds);
		if (realFile.exists()) realFile.delete();
		tempFile.renameTo(realFile);
		} catch (IOException x) {
			// Failure is only printed to standard output; FavProp keeps its in-memory contents.
			System.out.println("Store of Sui favorite query file failed");
            }
	}
	
}
