/*
 * Builds and runs the main window of a controller management client: a connection tree, menus,
 * toolbar, status bar and a desktop of internal windows. A connect takes the device under the
 * selected tree node and locks it, offering a force lock when it is held elsewhere. It then asks
 * for a password, opens the RAID view and loads enclosure layout files chosen from the hardware
 * version and channel count. A watcher thread, started on the first connect, waits for lock-change
 * notifications and offers to lock again. Disconnect, RAID-view disconnect and exit tear down in
 * the same order: raise each worker's static flag, wait for its thread to end, wait for
 * unlockCheck to return 0, then unlock. Much state is static and shared with other windows, such
 * as ctlr, the child window fields and the worker sleep intervals.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.quadefen.raidclass.Agent3;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LockChangeNotification;
import com.quadefen.raidclass.SAFTELogicalUnit;
import com.quadefen.raidclass.method.Method;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * The frame is also its own lock watcher. run() executes on lockThread, so handleForceUnlock shows
 * dialogs and calls butDisconnect_actionPerformed from that thread rather than from the event
 * thread.
 */
public class GrmFrame extends JFrame implements Runnable{
	/**
	 * Created and started on the first successful connect. Nothing in this class clears it, so
	 * later connects reuse the same watcher.
	 */
	Thread lockThread=null;
	public void run(){
		// Repeats the wait-and-relock cycle for the life of the thread. The first exception thrown
		// out of handleForceUnlock is printed and breaks the loop, which ends the thread.
		while(true){
			try{				
				handleForceUnlock();		
			}
			catch(Exception e){
				e.printStackTrace();
				break;
			}
		}
	}
	
	
	//waits until the lock is taken away by another holder and offers to lock again
	private void handleForceUnlock(){
		LockChangeNotification lcn=null;
		int response=-1;
		int rc = -1;
		byte gip[] = new byte[4];		
		while(true){
			// Polls with argument 0, with no sleep between calls, and leaves the loop only when a
			// non-null notification comes back.
			lcn = LockChangeNotification.getLockChangeNotification(0);
			if(lcn!=null)
				break;
		}
		// The new holder is only printed to the console; nothing else in this method reads it.
		String holder = lcn.getNewLockHolder();
		boolean holderip=true;
		if (holderip)
			System.out.println("holder" + holder);
			
		// Closing this dialog returns CLOSED_OPTION, which is not CANCEL_OPTION, so closing it
		// counts as OK and a relock is attempted.
		response = JOptionPane.showConfirmDialog(this, "This controller has been forced unlock ! \nWould you like to lock again?",  "Warning",JOptionPane.OK_CANCEL_OPTION,  JOptionPane.WARNING_MESSAGE );				
		if(response!=JOptionPane.CANCEL_OPTION){
			// The device is reinitialised once, before the first forceLock. Failed attempts in the
			// loop below retry without another reinit.
			ctlr.reinit();
			rc = -1;		
			do{
				rc = -1;				
				// Uses the same three-argument form that butConnect_actionPerformed uses when the
				// lock is held; rc 0 means the lock was taken.
				rc = ctlr.forceLock(conMethod,0,gip);
				if(rc!=0){				
					response = JOptionPane.showConfirmDialog(this, "Force lock failed !\nTry again ? (rc = " + rc + " )",  "Warning",JOptionPane.OK_CANCEL_OPTION,  JOptionPane.WARNING_MESSAGE );
				}
				else{
					// On success this calls RaidView.initLdColorHash and returns to run(), which
					// goes back to waiting for the next notification.
					RaidView.initLdColorHash();
					return;
				}				
				// Cancel on the retry prompt disposes every owned window, then runs the full
				// disconnect path with a synthetic event whose command is null.
				if(response==JOptionPane.CANCEL_OPTION){
					cleanWindows();
					butDisconnect_actionPerformed(new ActionEvent(this, 0, null));
					return;
				}else{
					try{
						// Short pause before the next forceLock attempt. Closing the retry dialog
						// also lands here, because CLOSED_OPTION is not CANCEL_OPTION.
						Thread.sleep(100);
					}catch(Exception ee){
						ee.printStackTrace();
					}					
				}
			}while(rc!=0);			
		}
		else{			
			// Declining the relock also disposes the owned windows first. The message dialog
			// blocks, so the disconnect runs only after the dialog is dismissed.
			cleanWindows();
			JOptionPane.showMessageDialog(this,"It's going to disconnect ! ", "Information", JOptionPane.INFORMATION_MESSAGE);
			butDisconnect_actionPerformed(new ActionEvent(this, 0, null));
		}
	}

	/**
	 * Stops each worker that is set: it raises that class's static ancestorRemoved flag, then
	 * polls every 100 ms until the worker's current thread has ended. grmThreadRestart starts
	 * fresh threads for the same runnables.
	 */
	void grmThreadStop(){
		if(RaidView.pp!=null){
			ProgressPanel.ancestorRemoved = true;
			// There is no timeout. A worker thread that does not end keeps the caller blocked in
			// this loop.
			while(ProgressPanel.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(DrvSettingPanel.ucp!=null){
			UpdateCopyReplaceProgress.ancestorRemoved = true;
			while(UpdateCopyReplaceProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(DrvSettingPanel.urp!=null){
			UpdateCloneReplaceProgress.ancestorRemoved = true;
			while(UpdateCloneReplaceProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.uap!=null){
			UpdateAddProgress.ancestorRemoved = true;
			while(UpdateAddProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.uep!=null){
			UpdateExpandProgress.ancestorRemoved = true;
			while(UpdateExpandProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.urp!=null){
			UpdateRebuildProgress.ancestorRemoved = true;
			while(UpdateRebuildProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(RaidView.ubp!=null){
			UpdateBoardInfoPane.ancestorRemoved = true;
			while(UpdateBoardInfoPane.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		// Same pattern, keyed on this class's own static sc field and StatisticsCache.cacheThread
		// instead of a progressThread.
		if(sc!=null){
			StatisticsCache.ancestorRemoved = true;
			while(StatisticsCache.cacheThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Starts a new Thread for each runnable still set, in the same order grmThreadStop used. A
	 * Thread that has finished cannot be started again, so each one gets a replacement, which is
	 * stored back into the static field.
	 */
	void grmThreadRestart(){
		if(RaidView.pp!=null){
			ProgressPanel.progressThread = new Thread(RaidView.pp);
			ProgressPanel.progressThread.start();
		}
		if(DrvSettingPanel.ucp!=null){
			UpdateCopyReplaceProgress.progressThread = new Thread(DrvSettingPanel.ucp);
			UpdateCopyReplaceProgress.progressThread.start();
		}
		if(DrvSettingPanel.urp!=null){
			UpdateCloneReplaceProgress.progressThread = new Thread(DrvSettingPanel.urp);
			UpdateCloneReplaceProgress.progressThread.start();
		}
		if(LdPanel.uap!=null){
			UpdateAddProgress.progressThread = new Thread(LdPanel.uap);
			UpdateAddProgress.progressThread.start();
		}
		if(LdPanel.uep!=null){
			UpdateExpandProgress.progressThread = new Thread(LdPanel.uep);
			UpdateExpandProgress.progressThread.start();
		}
		if(LdPanel.urp!=null){
			UpdateRebuildProgress.progressThread = new Thread(LdPanel.urp);
			UpdateRebuildProgress.progressThread.start();
		}
		if(RaidView.ubp!=null){
			UpdateBoardInfoPane.progressThread = new Thread(RaidView.ubp);
			UpdateBoardInfoPane.progressThread.start();
		}
		if(sc!=null){
			StatisticsCache.cacheThread = new Thread(sc);
			StatisticsCache.cacheThread.start();
		}
	}

	void cleanWindows(){
		// Disposes every window this frame owns, such as open dialogs.
		Window[] w = getOwnedWindows();
		for(int i=0;i<w.length;i++){
			w[i].dispose();
		}
	}

	/**
	 * Last return code of ctlr.unlock(), shared by the three unlock loops in this class.
	 */
	int rc1;
	/**
	 * DBG_FILES enables the initOem trace. UNLCOKDEBUG and CONNECTDEBUG gate console output in the
	 * unlock and connect paths.
	 */
	boolean DBG_FILES = true;
	boolean UNLCOKDEBUG=false;
	boolean CONNECTDEBUG=false;

	public static boolean Chl2Map = false;
	public static boolean Chl2ExpMap = false;
	public static int MaxBayNumber = 12;
	int[] ChannelNum = new int[25];
	boolean SAFTE = false;
	boolean ENCDEBUG2 = false;	
	String encName;			
	String config;
	
	ImageIcon [][] SlotIconList = new ImageIcon[4][3];
	String [][]SlotImgFileNmList = new String[4][3];
	
	boolean POWEREN3=true;
	boolean FAN1EN3=true;
	boolean FAN2EN3=true;
	boolean ENCDEBUG3=true;
	
	String encName3;			
	String config3;

	/**
	 * Recomputed on each connect from the company prefix; see butConnect_actionPerformed.
	 */
	public static boolean IFTFlag = false;
	/**
	 * Reference to this frame for the anonymous listeners, which pass it to Enclosure2.
	 */
	GrmFrame gf = this;
	/**
	 * When false, initUi validates instead of packing, and then sets the size to the screen
	 * explicitly.
	 */
	boolean packFrame = false;
    JMenuBar menuBar1 = new JMenuBar();
    JMenu menuFile = new JMenu();
    JMenuItem menuFileConnect = new JMenuItem();
    JMenuItem menuFileDisconnect = new JMenuItem();
    JMenuItem menuFileExit = new JMenuItem();
    JMenu menuHelp = new JMenu();
    JMenuItem menuHelpAbout = new JMenuItem();
    JButton menuHelpConfig = new JButton();    
	JMenuItem menuHelpContents = new JMenuItem();

    JMenu menuOpen = new JMenu();

    JMenuItem menuOpenEnclosure = new JMenuItem();
    JMenuItem menuOpenRaidView = new JMenuItem();
	JMenuItem menuOpenEventlog = new JMenuItem();
    JMenu menuOpenStatistics = new JMenu();
    JMenuItem menuOpenStatisticsCache = new JMenuItem();
    JMenuItem menuOpenStatisticsRw = new JMenuItem();
    JMenu menuView = new JMenu();
    JMenuItem menuTileInSequence = new JMenuItem();
    JMenuItem menuTileInWindow = new JMenuItem();

    BevelPanel tooBarPanel = new BevelPanel();
    JToolBar toolBar = new JToolBar();
    JButton butTile = new JButton();
    JButton butEnclosure = new JButton();
    JButton butRaidView = new JButton();
    JButton butEvtlog = new JButton();
    JButton butDisconnect = new JButton();
	JButton butEvtFlag = new JButton();
    JButton butConnect = new JButton();
    JButton butStatistics = new JButton();
	
	/**
	 * Connection method taken from the selected tree node at connect time. handleForceUnlock
	 * reuses it for forceLock.
	 */
	Method conMethod;
	/**
	 * Controller of the current session. It is static, so other windows reach it as GrmFrame.ctlr.
	 * butDisconnect_actionPerformed and raidviewdisconnect set it to null near their end.
	 */
	public static Device ctlr;
	SAFTELogicalUnit[] lu;
	String StrHwVer;
	/**
	 * Parsed hardware version of the first SAFTE logical unit, or -1 when it could not be read or
	 * parsed.
	 */
	public static long HwVer;
	DefaultMutableTreeNode root;
	DefaultTreeModel treeModel;
	/**
	 * Tree of connection nodes. A selection updates selNode, and Enter or a double-click starts a
	 * connect.
	 */
	public static JTree conTree;
    DefaultTreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();
    GrmTreeCellRenderer grmTreeCellRenderer = new GrmTreeCellRenderer();  
    public static JScrollPane conScrollPane= new JScrollPane();
    JDesktopPane desktop = new JDesktopPane();
    BevelPanel statusPanel = new BevelPanel();
    BevelBorder bevel = new BevelBorder(BevelBorder.LOWERED);
    SoftBevelBorder softBevel = new SoftBevelBorder(BevelBorder.LOWERED);
    com.borland.jbcl.layout.BoxLayout2 boxLayout21 = new com.borland.jbcl.layout.BoxLayout2();
	/**
	 * Last selected tree node. It starts as a plain Object, whose toString matches no connection
	 * name, so a connect before any selection skips the whole connect branch.
	 */
	Object selNode = new Object();
    BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * rv, el and en are reassigned each time the matching window is opened by the handlers below.
	 */
	public static EvtLog el;
	public static RaidView rv;
	public static StatisticsCache sc;
	public static Enclosure en;	
	Enclosure2 en2;
	Enclosure3 en3;
	/**
	 * Set by afterdisconnect and by the disconnect paths; cleared at the start of a connect.
	 */
	public static boolean isdisconnect = false;

	//method for clean Status Bar logo
	public void afterdisconnect(){
		// Resets session state on screen: it zeroes RaidView.passevts and num, blanks the seven
		// coloured status labels and clears the icons of ten layout labels in RaidView. The unlock
		// loops also call it when unlock returns 13, 14 or 5.
		isdisconnect=true;
		RaidView.passevts = 0;
	    RaidView.num = 0;
		jLabelGreen.setText(null);
		jLabelGreenT.setText(null);
		jLabelYellow.setText(null);
		jLabelYellowT.setText(null);
		jLabelRed.setText(null);
		jLabelRedT.setText(null);
		jLabelRedErr.setText(null);
		
		RaidView.jLabellay001.setIcon(null);
		RaidView.jLabellay002.setIcon(null);
		RaidView.jLabellay003.setIcon(null);
		RaidView.jLabellay004.setIcon(null);
		RaidView.jLabellay005.setIcon(null);
		RaidView.jLabellay006.setIcon(null);
		RaidView.jLabellay897.setIcon(null);
		RaidView.jLabellay898.setIcon(null);
		RaidView.jLabellay899.setIcon(null);
		RaidView.jLabellay902.setIcon(null);

		try{
		 UpdateBoardInfoPane.boardkk = 0;
		}
		catch(Exception ee){
			ee.printStackTrace();
		}
	}
	JPopupMenu staPopupMenu = new JPopupMenu();
    JMenuItem mnuCacheHit = new JMenuItem();
    JMenuItem mnuDiskRw = new JMenuItem();
	/**
	 * Kept in fields so each setup can remove the previous listener before adding a new one.
	 */
	MouseAdapter ma1, ma2, ma3, ma4;
	KeyAdapter ka1;
    JMenuItem menuFileAgent = new JMenuItem();

    JLabel heart = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel statusBar1 = new JLabel();
	JLabel statusBar2 = new JLabel();
	JLabel jLabelRed = new JLabel();
	JLabel jLabelYellow = new JLabel();
	JLabel jLabelGreen = new JLabel();
	JLabel jLabelRedT = new JLabel();
	JLabel jLabelRedErr = new JLabel();
	JLabel jLabelYellowT = new JLabel();
	JLabel jLabelGreenT = new JLabel(); 
	FlowLayout flowLayout1 = new FlowLayout();

	public static String oemname = null;
	public static String company = null;
	public static String version = null;
	public static String multiraid = null;
	public static String ipaddr = null;	
	public static String enclosure = null;
	public static ImageIcon oemlogo = null;
	public static boolean EnOemT8 = false;
	public static boolean EnOemR8 = false;
	public static boolean EnIFTT8 = false;
	public static boolean EnIFTR8 = false;	
	public static boolean EnOemTB = false;
	public static boolean EnOemRB = false;	
	/**
	 * Incremented twice in initUi. After construction it is 2, which lets the non-IFT branch of
	 * butConnect_actionPerformed call SwitchEnclosure.
	 */
	public static int EnCount = 0;	
   //Construct the frame
    public GrmFrame() {
	 // Turns on window events, so processWindowEvent receives WINDOW_CLOSING even though no window
	 // listener is registered.
	 enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	 try	{
		// An exception in initUi is only printed, and the frame is left as far as it got built.
		initUi();
	 }
	 catch(Exception e){
		 e.printStackTrace();     
	 }	 
    }
    //Component initialization
    private void initUi() throws Exception  {
		
		try{
			// OEM strings are read first because the title choice below depends on oemname and
			// oemlogo. A failure is printed, and setup goes on with whatever fields did load.
			initOem();	
		}
		catch(Exception ee){
			ee.printStackTrace();
		}

		// The window icon is loaded relative to the GrmTreeCellRenderer class. Class.forName can
		// throw, which is one reason initUi declares Exception.
		setIconImage(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("about-S.GIF")).getImage());
		// The OEM name becomes the title only when both the name and the logo loaded; otherwise a
		// fixed default title is used.
		if((oemname!=null)&&(oemlogo!=null)){
			setTitle(oemname);
		}else{
			setTitle("RAIDGuide");
		}
		
		// Each frame built here adds 2 to EnCount and sets both the R8 and T8 enable flags.
		EnCount++;
		EnOemR8 = true;
		EnCount++;
		EnOemT8 = true;
		
		getContentPane().setLayout(borderLayout1);
		menuFile.setText("Connect");
		menuFile.setMnemonic('C');
		menuFile.setMargin(new Insets(2, 2, 2, 10));
        menuFileConnect.setMnemonic('C');
		menuFileConnect.setText("Connect");
        menuFileConnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuFileConnect_actionPerformed(e);
            }
        });
		// Disconnect and Help Contents start disabled.
		menuFileDisconnect.setEnabled(false);
        menuFileDisconnect.setMnemonic('D');
        menuFileDisconnect.setText("Disconnect");
        menuFileDisconnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
			// afterdisconnect runs both before and after the disconnect, so the status bar is
			// blank during the teardown and again once it is done.
			afterdisconnect();			
                menuFileDisconnect_actionPerformed(e);
			afterdisconnect();
            }
        });
        menuFileExit.setMnemonic('E');
        menuFileExit.setText("Exit");
        menuFileExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                fileExit_actionPerformed(e);
            }
        });
        menuHelp.setMargin(new Insets(2, 2, 2, 10));
        menuHelp.setText("About");
        menuHelp.setMnemonic('A');
		menuHelpContents.setEnabled(false);
		menuHelpContents.setText("Contents");
		menuHelpContents.setMnemonic('C');
		menuHelpAbout.setText("Version");
        menuHelpAbout.setMnemonic('V');
        menuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                helpAbout_actionPerformed(e);
            }
        });
	 
   
	menuHelpConfig.setPreferredSize(new Dimension(97, 30));
        menuHelpConfig.setMnemonic('C');
        menuHelpConfig.setText("Customer Config");
		
        menuHelpConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
		if(ENCDEBUG2){System.out.println("492 Config");}
		// Each click builds a new Enclosure2 for this frame and hands it the event.
		en2= new Enclosure2(gf);
		en2.butEnclosure_keyClicked(e);
	  }
        });
        menuOpen.setMargin(new Insets(2, 2, 2, 10));
        menuOpen.setMnemonic('O');
        menuOpen.setText("Open");
        menuOpenEnclosure.setMnemonic('E');
        menuOpenEnclosure.setText("Enclosure");
        menuOpenEnclosure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuOpenEnclosure_actionPerformed(e);
            }
        });
        menuOpenRaidView.setMnemonic('R');
        menuOpenRaidView.setText("RAID View");
        menuOpenRaidView.setEnabled(true);
        menuOpenRaidView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuOpenRaidView_actionPerformed(e);
            }
        });
		menuOpenEventlog.setMnemonic('L');
        menuOpenEventlog.setText("Event Log");
        menuOpenEventlog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuOpenEventlog_actionPerformed(e);
            }
        });
	 
        menuOpenStatistics.setMnemonic('S');
        menuOpenStatistics.setText("Statistics");
        menuOpenStatisticsCache.setMnemonic('C');
        menuOpenStatisticsCache.setText("Cache Hits");
        menuOpenStatisticsCache.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuOpenStatisticsCache_actionPerformed(e);
            }
        });
        menuOpenStatisticsRw.setMnemonic('D');
        menuOpenStatisticsRw.setText("Disk R/W");
        menuOpenStatisticsRw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuOpenStatisticsRw_actionPerformed(e);
            }
        });
        menuView.setMargin(new Insets(2, 2, 2, 10));
        menuView.setMnemonic('V');
        menuView.setText("View");
        menuTileInSequence.setEnabled(false);	
		menuTileInSequence.setMnemonic('S');
        menuTileInSequence.setText("Tile In-Sequence");
        menuTileInSequence.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuTileInSequence_actionPerformed(e);
            }
        });
        menuTileInWindow.setMnemonic('W');
        menuTileInWindow.setText("Tile In-Window");
        menuTileInWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                menuTileInWindow_actionPerformed(e);
            }
        });
	 
        // Toolbar icons are loaded from image resources that sit beside this class.
        butConnect.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("net09a-Nb.gif")));
        butConnect.setActionCommand("Connect");
        butDisconnect.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("net09b-Nb.gif")));
        butEvtlog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butEvtlog_actionPerformed(e);
            }
        });
        butStatistics.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butStatistics_actionPerformed(e);
            }
        });
        mnuCacheHit.setMnemonic('C');
        mnuCacheHit.setText("Cache Hits");
        mnuCacheHit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                mnuCacheHit_actionPerformed(e);
            }
        });
        mnuDiskRw.setMnemonic('D');
        mnuDiskRw.setText("Disk R/W");
        mnuDiskRw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                mnuDiskRw_actionPerformed(e);
            }
        });
        // Removing ma1 first (null on the first run, which AWT ignores) keeps a repeated setup
        // from stacking two click handlers.
        butStatistics.removeMouseListener(ma1);
        butStatistics.addMouseListener(ma1 = new java.awt.event.MouseAdapter(){
            public void mouseClicked(MouseEvent e){
                butStatistics_mouseClicked(e);
            }
	 });

        menuFileAgent.setMnemonic('H');
        menuFileAgent.setText("Host IP");
        menuFileAgent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuFileAgent_actionPerformed(e);
	  }
        });
        jPanel1.setPreferredSize(new Dimension(38, 30));
        jPanel1.setLayout(borderLayout3);
        heart.setIconTextGap(0);
        statusBar1.setFont(new Font("Dialog", Font.BOLD, 18));

        statusPanel.setBevelInner(2);
        statusPanel.setBevelOuter(2);
        butStatistics.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                butStatistics_keyPressed(e);
            }
        });
        // butStatistics_mouseClicked shows this popup at the click point inside the button.
        staPopupMenu.setInvoker(butStatistics);
	 
        tooBarPanel.setMargins(new Insets(2, 0, 0, 0));

        menuFile.add(menuFileConnect);
        menuFile.add(menuFileDisconnect);	 
        menuFile.addSeparator();
        menuFile.add(menuFileAgent);
	 	menuFile.addSeparator();
        menuFile.add(menuFileExit);
        menuHelp.add(menuHelpAbout);
        menuOpen.add(menuOpenRaidView);
        menuOpenStatistics.add(menuOpenStatisticsCache);
        menuOpenStatistics.add(menuOpenStatisticsRw);
        menuView.add(menuTileInWindow);
        menuBar1.add(menuFile);
        menuBar1.add(menuHelp);
        setJMenuBar(menuBar1);

        butConnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Any exception from the connect flow is reported here, and the controller taken
                // so far is disconnected so it is not left locked.
                try{butConnect_actionPerformed(e);}catch(Exception e1){
                    e1.printStackTrace();
                    if(ctlr!=null)
                        butDisconnect_actionPerformed(e);
                    conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    JOptionPane.showMessageDialog(GrmFrame.this, "Connect failed !", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }
        });
        butConnect.setMinimumSize(new Dimension(25, 25));
        butConnect.setToolTipText("Connect");
        butConnect.setPreferredSize(new Dimension(25, 25));
        butConnect.setMargin(new Insets(0, 0, 0, 0));
        butConnect.setMaximumSize(new Dimension(25, 25));
		butEvtFlag.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butEvtFlag_actionPerformed(e);
            }
        });
        butEvtFlag.setMinimumSize(new Dimension(25, 25));
        butEvtFlag.setToolTipText("Event Flag");
		// The event flag button starts hidden. It is hidden again when an event log opens and when
		// butDisconnect_actionPerformed begins.
		butEvtFlag.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("flagRG.gif")));
        butEvtFlag.setText("");
        butEvtFlag.setPreferredSize(new Dimension(25, 25));
        butEvtFlag.setMargin(new Insets(0, 0, 0, 0));
        butEvtFlag.setMaximumSize(new Dimension(25, 25));
		butEvtFlag.setVisible(false);
		
        butDisconnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butDisconnect_actionPerformed(e);
	   }
        });
        butDisconnect.setMinimumSize(new Dimension(25, 25));
        butDisconnect.setToolTipText("Disconnect");
        butDisconnect.setPreferredSize(new Dimension(25, 25));
        butDisconnect.setMargin(new Insets(0, 0, 0, 0));
        butDisconnect.setMaximumSize(new Dimension(25, 25));
        butEvtlog.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("Evtlog.gif")));
        butEvtlog.setMinimumSize(new Dimension(25, 25));
        butEvtlog.setToolTipText("Event Log");
        butEvtlog.setText("");
        butEvtlog.setPreferredSize(new Dimension(25, 25));
        butEvtlog.setMargin(new Insets(0, 0, 0, 0));
        butEvtlog.setMaximumSize(new Dimension(25, 25));
        butRaidView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butRaidView_actionPerformed(e);
	 }
        });
        butRaidView.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("Ldrive.gif")));
        butRaidView.setMinimumSize(new Dimension(25, 25));
        butRaidView.setToolTipText("RAID View");
        butRaidView.setText("");
        butRaidView.setPreferredSize(new Dimension(25, 25));
		butRaidView.setMargin(new Insets(0, 0, 0, 0));
        butRaidView.setMaximumSize(new Dimension(25, 25));

	 butEnclosure.removeMouseListener(ma3);
	 // Clicks on the Enclosure button open a new Enclosure2. Exceptions are printed, so the
	 // failure of one click does not escape the listener.
	 butEnclosure.addMouseListener(ma3 = new java.awt.event.MouseAdapter(){
		public void mouseClicked(MouseEvent e){
			try{
			if(ENCDEBUG2){System.out.println("703 before click");}
			en2= new Enclosure2(gf);
			en2.butEnclosure_mouseClicked(e);
			if(ENCDEBUG2){System.out.println("707 after click");}
			
			}
			catch(Exception ee){
				ee.printStackTrace();
			}
			}
	 });

	 butEnclosure.setText("");
        
		butEnclosure.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("Enclosure.gif")));
		butEnclosure.setMinimumSize(new Dimension(25, 25));
        butEnclosure.setToolTipText("Enclosure");
        butEnclosure.setPreferredSize(new Dimension(25, 25));
        butEnclosure.setMargin(new Insets(0, 0, 0, 0));
        butEnclosure.setMaximumSize(new Dimension(25, 25));
        butTile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                butTile_actionPerformed(e);
            }
        });
        butTile.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("Tile.gif")));
        butTile.setText("");

        butTile.setMinimumSize(new Dimension(25, 25));
        butTile.setToolTipText("Tile");
        butTile.setPreferredSize(new Dimension(25, 25));
        butTile.setMargin(new Insets(0, 0, 0, 0));
        butTile.setMaximumSize(new Dimension(25, 25));
        tooBarPanel.setLayout(borderLayout2);
        tooBarPanel.setBevelOuter(2);
        toolBar.setBorderPainted(false);
        toolBar.setFloatable(false);
        toolBar.setEnabled(false);
        toolBar.setPreferredSize(new Dimension(81, 30));

		toolBar.setAlignmentX( (float) 0.0);
		toolBar.setLayout(boxLayout21);
		toolBar.setBorder(bevel);
		statusPanel.setLayout(flowLayout1);
		getContentPane().add(statusPanel,  BorderLayout.SOUTH);
		jLabelGreen.setFont(new Font("Dialog", Font.BOLD, 18));
		jLabelGreen.setForeground(new Color(0, 180, 0));
		jLabelYellow.setFont(new Font("Dialog", Font.BOLD, 18));
		jLabelRed.setFont(new Font("Dialog", Font.BOLD, 18));
		jLabelGreenT.setForeground(Color.black);
		jLabelYellowT.setForeground(Color.orange);
		jLabelRedT.setForeground(new Color(255, 0, 0));
		jLabelRedErr.setForeground(new Color(255, 0, 0));
		flowLayout1.setHgap(10);
		// Status bar order is green count and text, yellow, red, red error, then statusBar1.
		// afterdisconnect clears every label here except statusBar1.
		statusPanel.add(jLabelGreen, null);
		statusPanel.add(jLabelGreenT, null);
		statusPanel.add(jLabelYellow, null);
		statusPanel.add(jLabelYellowT, null);
		statusPanel.add(jLabelRed, null);
		statusPanel.add(jLabelRedT, null);
		statusPanel.add(jLabelRedErr, null);
		statusPanel.add(statusBar1, null);

		// Only the root is created here. butConnect_actionPerformed expects a connection node
		// whose user object is a Method, under a parent whose user object is a Device.
		root = new DefaultMutableTreeNode("Connection View");
		treeModel = new DefaultTreeModel(root);
		conTree = new JTree(treeModel);

		conTree.setBackground(new Color(220,255,255));
		conTree.setCellRenderer(grmTreeCellRenderer);
		// Registering with the shared ToolTipManager, together with the empty tool tip text, lets
		// the tree ask its cell renderer for per-row tips.
		ToolTipManager.sharedInstance().registerComponent(conTree);
		grmTreeCellRenderer.setLabelFor(conTree);
		conTree.setVisibleRowCount(100);
		conTree.setToolTipText("");

		treeSelectionModel.addTreeSelectionListener(new TreeSelectionListener() {
		public void valueChanged(TreeSelectionEvent e){
			try{ 
				// A deselection gives a null lead path. The exception is swallowed, and selNode
				// keeps the previously selected node.
				selNode = e.getNewLeadSelectionPath().getLastPathComponent();
			}
			catch(Exception ee){}
			// These comparisons only log the choice. Whether a connect happens is decided in
			// butConnect_actionPerformed by its own list of names.
			if(selNode.toString().equals("RS-232")){
				System.out.println("RS-232");
			}
			else if(selNode.toString().equals("In-Band")){
				System.out.println("In-Band");
			}
			else if (selNode.toString().equals("PCI Bus")){
				System.out.println("PCI Bus");
			}
			}
		});
        conTree.removeKeyListener(ka1);
        conTree.addKeyListener(ka1 = new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
				// Only Enter starts a connect; other keys keep the default tree handling.
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
                    conTree_keyPressed(e);
            }
        });
		conTree.setSelectionModel(treeSelectionModel);
		conTree.removeMouseListener(ma2);
        conTree.addMouseListener(ma2 = new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // A double-click connects; single clicks only change the selection.
                if (evt.getClickCount() == 2)
                    conTreeDoubleClick_actionPerformed(evt);
            }
        });

		desktop.setAutoscrolls(true);
		desktop.setMaximumSize(new Dimension(100, 100));
 		desktop.setBorder(softBevel);
		desktop.setBackground(Color.white);
		// desktop.getDesktopManager() returns this GrmDesktopMgr, so the tiling code's
		// activateFrame and resizeFrame calls go through it.
		desktop.setDesktopManager(new GrmDesktopMgr());
		conScrollPane.setEnabled(false);
		conScrollPane.setBorder(bevel);
		conScrollPane.setAutoscrolls(true);
		conScrollPane.getViewport().add(conTree, null);
        getContentPane().add(conScrollPane,  BorderLayout.CENTER);
		tooBarPanel.add(toolBar, BorderLayout.CENTER);
		toolBar.add(butEnclosure, null);
		toolBar.add(butTile, null);

        staPopupMenu.add(mnuCacheHit);
        staPopupMenu.add(mnuDiskRw);

 	if (packFrame) {
            pack();
        } else {
            validate();
        }
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Covers the full screen width and all but 18 pixels of its height, at the top-left
        // corner. For example, a 1280x1024 screen gives a 1280x1006 frame.
        setSize(screenSize.width,screenSize.height-18);		
        setLocation(0, 0);	 
        setVisible(true);        
	 
    }

/**
 * Disconnect variant with the same teardown as butDisconnect_actionPerformed. It differs in four
 * ways: it clears the status bar at the start and the end, drops StatisticsCache.scsleep to 0,
 * builds GrmAfterDisconnect inside its own try, and does not hide the event flag. Any other
 * exception ends it silently, possibly before ctlr is nulled and the cursor reset.
 */
public void raidviewdisconnect(){
	try{
	        setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// Status labels are cleared first, so the view is blank while the threads wind down.
		afterdisconnect();

		// Each progress worker that is set is stopped in turn: raise its static flag, then poll
		// every 100 ms until its thread ends.
		if(RaidView.pp!=null){
			ProgressPanel.ancestorRemoved = true;
			while(ProgressPanel.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(DrvSettingPanel.ucp!=null){
			UpdateCopyReplaceProgress.ancestorRemoved = true;
			while(UpdateCopyReplaceProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(DrvSettingPanel.urp!=null){
			UpdateCloneReplaceProgress.ancestorRemoved = true;
			while(UpdateCloneReplaceProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.uap!=null){
			UpdateAddProgress.ancestorRemoved = true;
			while(UpdateAddProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.uep!=null){
			UpdateExpandProgress.ancestorRemoved = true;
			while(UpdateExpandProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		if(LdPanel.urp!=null){
			UpdateRebuildProgress.ancestorRemoved = true;
			while(UpdateRebuildProgress.progressThread.isAlive()){
				try{
					Thread.sleep(100);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
		try{
			// This block runs whether or not RaidView.ubp is set. If there is no board thread, the
			// access throws and the empty catch skips the wait. Connect sets ubpsleep to 4000; it
			// is lowered to 50 here before the wait.
			if(RaidView.ubp!=null||RaidView.ubp==null){
				UpdateBoardInfoPane.ancestorRemoved = true;
				UpdateBoardInfoPane.ubpsleep = 50;
				while(UpdateBoardInfoPane.progressThread.isAlive()){
					try{
						Thread.sleep(10);
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}		}
		}catch(Exception e1){}
		try{
			// Same unconditional wait for the statistics thread, with both of its intervals
			// lowered from the 4000 set at connect.
			if(sc!=null||sc==null){
				StatisticsCache.ancestorRemoved = true;
				StatisticsCache.scsleep = 0;
				StatisticsCache.dirtytime = 50;
				while(StatisticsCache.cacheThread.isAlive()){
					try{
						Thread.sleep(10);
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}				
			}
		}
		catch(Exception e1){}
		try{
			// isdisconnect is raised and RaidView.sleeptime is lowered from the 1300 set at
			// connect before waiting on rv.ttt. When rv is null the access throws and the wait is
			// skipped.
			if(rv!=null||rv==null){
				isdisconnect = true;
				RaidView.sleeptime = 0;
				while(rv.ttt.isAlive()){
				try{
					Thread.sleep(10);
				}
				catch(Exception ex){
				ex.printStackTrace();
				}
				}
			}		    
		}
		catch(Exception e1){}
		
		
		boolean unres = false;
		if(UNLCOKDEBUG){System.out.println("ctlr:"+ctlr.toString());}
		if(ctlr!=null){
			// First waits, polling every 10 ms, until unlockCheck returns 0. Unlock is only tried
			// after that.
			do{
				unres = false;
				if(ctlr.unlockCheck()==0){
					unres = false;
				}
				else{
					unres = true;
					try{
						Thread.sleep(10);
					}catch(Exception ee){
						ee.printStackTrace();
					}					
				}
			}while(unres);
			if(UNLCOKDEBUG){System.out.println("call unlock if != 0");}
			// Unlock loop: 0 ends it. 13, 14 or 5 reinitialise the device, clear the status bar
			// and stop. Any other code retries after 100 ms.
			do{
				rc1 = ctlr.unlock();
				if(UNLCOKDEBUG){System.out.println("1097 unlock rc:" + rc1);}
				if(rc1==0){
					break;
				}
				else if((rc1==13)||(rc1==14)||(rc1==5)){
					ctlr.reinit();
					afterdisconnect();
					break;
				}
				else{
					try{
						Thread.sleep(100);
					}catch(Exception ee){
						ee.printStackTrace();
					}					
				}
			}while(rc1!=0);
			if(UNLCOKDEBUG){System.out.println("1105 unlock rc:" + rc1);}
		}

			
		try{
			// Constructed with this frame while ctlr is still set; the object itself is not
			// stored.
			GrmAfterDisconnect gd = new GrmAfterDisconnect(this);
		}catch(Exception e){
			e.printStackTrace();		
		}
		
		// Cleared only after the unlock and GrmAfterDisconnect have run, so both still see the
		// controller.
		ctlr = null;
		afterdisconnect();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch(Exception e){}
}//raidviewdisconnect
    //Call File | Exit menu item
    public void fileExit_actionPerformed(ActionEvent e) {
	// Exit sequence: hide the frame, stop the progress panel, board-info and RAID view threads
	// using 1 ms polls, wait for unlockCheck to return 0, unlock, disconnect the agent, then call
	// GrmApplet.myExit. Both the Exit item and window closing lead here.
	System.out.println("Call exit");
        // Hidden first, so the window disappears while the teardown waits.
        setVisible(false);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	if(RaidView.pp!=null){
		ProgressPanel.ancestorRemoved = true;
		while(ProgressPanel.progressThread.isAlive()){
			try{
				Thread.sleep(1);
			}
			catch(Exception ex){
			ex.printStackTrace();
			}
		}
	}	
	try{
			// Runs unconditionally, with 1 ms waits. A missing thread throws, and the empty catch
			// moves on.
			if(RaidView.ubp!=null||RaidView.ubp==null){
				UpdateBoardInfoPane.ancestorRemoved = true;
				UpdateBoardInfoPane.ubpsleep = 1;
				while(UpdateBoardInfoPane.progressThread.isAlive()){
					try{
						Thread.sleep(1);
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}		}
		}catch(Exception e1){}
	try{
			// When rv is null the access throws, and the empty catch skips this wait.
			if(rv!=null||rv==null){
				isdisconnect = true;
				RaidView.sleeptime = 1;
				while(rv.ttt.isAlive()){
					try{
						Thread.sleep(1);
					}
					catch(Exception ex){
					ex.printStackTrace();
					}
				}
		}		    
	}
	catch(Exception e1){}
		      
	// Same unlock protocol as the disconnect paths, with 1 ms polls on unlockCheck. ctlr and the
	// status bar are not reset afterwards.
	if(ctlr!=null){
		do{
			if(ctlr.unlockCheck()==0){
				break;
			}
			else{
				try{
					Thread.sleep(1);
				}catch(Exception ee){
					ee.printStackTrace();
				}		
			}
		}while(true);

		if(UNLCOKDEBUG){System.out.println("call unlock if != 0");}
		do{
			rc1 = ctlr.unlock();
			if(rc1==0){
				break;
			}
			else if((rc1==13)||(rc1==14)||(rc1==5)){
				ctlr.reinit();
				afterdisconnect();
				break;
			}
			else{
				try{
					Thread.sleep(100);
				}catch(Exception ee){
					ee.printStackTrace();
				}					
			}
		}while(rc1!=0);
		if(UNLCOKDEBUG){System.out.println("1612 unlock rc:" + rc1);}	        
	}				
	if(UNLCOKDEBUG){System.out.println("GrmInit.agent:" + GrmInit.agent);}
	// The agent is disconnected only after the controller unlock has finished.
	if(GrmInit.agent!=null)
		GrmInit.agent.disconnect();	 
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
	GrmApplet.myExit();
    }

    //Call Help | About menu item
    public void helpAbout_actionPerformed(ActionEvent e) {
        //show About Box
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	// The About box title follows the same OEM rule as the window title.
	if((oemname!=null)&&(oemlogo!=null))	
		new GrmFrame_AboutBox(gf, "About " + oemname, true);
	else
		new GrmFrame_AboutBox(gf, "About RAIDGuide", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
        // Default handling runs first. On WINDOW_CLOSING the same exit path as the Exit menu item
        // follows.
        super.processWindowEvent(e);
	  if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            fileExit_actionPerformed(null);
        }
    }

    /**
     * Connect flow for the selected tree node. Order matters: lock (with force-lock and retry
     * prompts), GrmAfterConnect, the lock watcher, IFTFlag, HwVer and MultiRAID, the enclosure
     * type, the password, the RAID view, then the .saf and .enc files. rv must be set by
     * butRaidView_actionPerformed before the file steps, which write rv.Tile. Exceptions propagate
     * to the caller.
     */
    void butConnect_actionPerformed(ActionEvent e){
		// Longer worker intervals for a live session. The disconnect and exit paths lower them
		// again before waiting on the threads.
		RaidView.sleeptime = 1300;
		UpdateBoardInfoPane.ubpsleep = 4000;
		StatisticsCache.scsleep = 4000;
		StatisticsCache.dirtytime = 4000;
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		conTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		int response=-1;
		int rc = -1;
		byte gip[] = new byte[4];
		// Only nodes named RS-232, In-Band SCSI or PCI Bus connect. Any other selection skips to
		// the optional hint at the end.
		if(selNode.toString().equals("RS-232")||selNode.toString().equals("In-Band SCSI")||selNode.toString().equals("PCI Bus")){
			System.out.println("Connecting...");
			if(isdisconnect){
				isdisconnect = false;
			}
			// The node's user object must be a Method and its parent's a Device; anything else
			// throws ClassCastException to the caller.
			conMethod = ((Method)((DefaultMutableTreeNode)selNode).getUserObject());
			ctlr = (Device)((DefaultMutableTreeNode)((DefaultMutableTreeNode)selNode).getParent()).getUserObject();
			do{
				rc = -1;
				// An Agent3 agent uses the three-argument lock with gip; other agents use the
				// one-argument form.
				if(GrmInit.agent instanceof Agent3 ){
					rc = ctlr.lock(conMethod,0,gip);
				}
				else{
					rc = ctlr.lock(conMethod);
				}
				if(rc != 0){
					// rc 11 is handled as locked elsewhere, as the dialog says. After OK,
					// forceLock repeats until it returns 0 or the user cancels, and success breaks
					// out of the outer lock loop.
					if(rc ==  11){
					conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						// Closing this dialog gives CLOSED_OPTION, which is not CANCEL_OPTION, so
						// closing it is taken as OK.
						response = JOptionPane.showConfirmDialog(this, "This controller has been locked ! \nWould you like to force lock?",  "Warning",JOptionPane.OK_CANCEL_OPTION,  JOptionPane.WARNING_MESSAGE );
						if(response==JOptionPane.CANCEL_OPTION){
							// Returning here leaves conMethod and ctlr holding the chosen node's
							// values.
							return;
						}
						do{
							rc = -1;
							rc = ctlr.forceLock(conMethod,0,gip);
							if(rc==0){
								break;
							}
							else{
								response = JOptionPane.showConfirmDialog(this, "Force lock failed !\nTry again ? (rc = " + rc + " )",  "Warning",JOptionPane.OK_CANCEL_OPTION,  JOptionPane.WARNING_MESSAGE );
							}								
							if(response==JOptionPane.CANCEL_OPTION){
								return;
							}else{
								try{
									Thread.sleep(100);
								}catch(Exception ee){
									ee.printStackTrace();
								}					
							}
						}while(rc!=0);							
						break;
					}
					else{
						// Any other nonzero code asks to retry. OK sleeps 100 ms and calls lock
						// again from the top of the loop.
						response = JOptionPane.showConfirmDialog(this, "Lock controller failed !\nPlease try again. (rc = " + rc + " )",  "Warning",JOptionPane.OK_CANCEL_OPTION,  JOptionPane.WARNING_MESSAGE );				
						if(response==JOptionPane.CANCEL_OPTION){
							conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							return;
						}else{
							try{
								Thread.sleep(100);
							}catch(Exception ee){
								ee.printStackTrace();
							}					
						}
					}
				}
				else {
					break;
				}
			}while(true);

			if(CONNECTDEBUG){System.out.println("1655 lock rc:" + rc);}

			// Built once per connect with this frame; the object is not stored.
			GrmAfterConnect gc = new GrmAfterConnect(this);
			// The watcher starts only once. Reconnects find lockThread already set and skip this.
			if (lockThread == null) {
				lockThread = new Thread(this);
				lockThread.start();
			}
			// IFTFlag is set true first, then replaced by whether company starts with the
			// three-letter prefix tested. If company is null the call throws, the trace is printed
			// and IFTFlag stays true.
			IFTFlag = true;
			try{
				if(company.toString().regionMatches(0,"IFT",0, 3)){
					IFTFlag = true;
				}
				else{
					IFTFlag = false;
				}
			}
			catch(Exception ee){
				ee.printStackTrace();
			}			
			System.out.println("Channel size="+ctlr.getScsiChannelList().size() + " EnCount="+EnCount + " company="+company + " IFTFlag="+IFTFlag);
			try{
				// Any failure here leaves HwVer at -1, which falls to SwitchEnclosure's default
				// case. Examples are no logical units, a null version, or text that is not a
				// decimal long.
				lu = ctlr.getSafteLogicalUnit();
				StrHwVer = lu[0].getHwVer();
				System.out.println("StrHwVer:" + StrHwVer + ":End");
				HwVer = Long.parseLong(StrHwVer);
				System.out.println("normal HwVer:" + HwVer + ":End");
			}
			catch(Exception eee){
				HwVer = -1;
				System.out.println("exception HwVer:" + HwVer + ":End");
			}

			// multiraid is null when the setting failed to load, and is then treated as false.
			if (multiraid != null && multiraid.toString().regionMatches(0,"true",0, 4)){
			RaidView.MultiRAID = true;}
			else{
			RaidView.MultiRAID = false;}

			// With EnCount at 2 from initUi, both the first and second branches call
			// SwitchEnclosure. The failure message appears only when EnCount is at most 1 and
			// IFTFlag is false.
			if ((EnCount> 1)&&(!IFTFlag)){
				SwitchEnclosure(HwVer);
			}
			else if(IFTFlag){
				SwitchEnclosure(HwVer);
			}
			else{
				System.out.println("Init config failed");
			}

			int option;
			ConfirmDialog cd = null;
			cd = new ConfirmDialog(this,"Please Confirm",true,"Please Input Controller Password", null);
			option = cd.getResponse();
			// Any response other than 0 runs the full disconnect and returns. Response 0 opens the
			// RAID view, which assigns rv before the file steps below.
			if (option != 0){
				butDisconnect_actionPerformed(e);
				conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}else{
				butRaidView_actionPerformed(e);
			}

			// Only the first 4 bytes are requested. The return code alone decides which
			// constructor runs below.
			int bufLen = 4;
			byte dataBuf[] = new byte[bufLen];
			int[] fileLen = new int[1];
			
			long sn1 = ctlr.getSerialNo() & 0xFFFFFFFFL;
			String filename = Long.toHexString(sn1);
			String datFileName = null;

			boolean Mode = false;
        		if (Mode){ 
         			System.out.println("T6 = " + RaidView.T6);
        			System.out.println("R6 = " + RaidView.R6);
				System.out.println("T8 = " + RaidView.T8);
        			System.out.println("R8 = " + RaidView.R8);
				System.out.println("RC = " + RaidView.RC);
			}
			// The first true flag, in the order T6, R6, T8, R8, RC, names the .saf file.
			// SwitchEnclosure sets these flags.
			if (RaidView.T6){ 
				datFileName = "t6b.saf"; 
			}else if (RaidView.R6){ 
				datFileName = "r6b.saf"; 
			}else if (RaidView.T8){ 
				datFileName = "t8b.saf"; 
			}else if (RaidView.R8){ 
				datFileName = "r8b.saf"; 
			}else if (RaidView.RC){ 
				datFileName = "rCb.saf"; 
			}else{
				System.out.println("Saf Exception");
			}

			rc = ctlr.readFile(datFileName,0,bufLen,dataBuf,fileLen);
			if(ENCDEBUG2){System.out.println("1680 rc:" + rc);}	
			// A failed read builds an Enclosure3 and runs its configuration step, with rv.Tile
			// false. A read that returns 0 builds it from the file, so a T8 controller gets new
			// Enclosure3(gf, "t8b.saf") with rv.Tile true.
			if (rc != 0){
				rv.Tile = false;
				en3 = new Enclosure3(gf);
				en3.Enclosure_Config(e);
			}else{
				rv.Tile = true;
				en3 = new Enclosure3(gf,datFileName);
			}

			// The .enc name follows the same flag order. T6 and T8 switch to the m-prefixed file
			// when MultiRAID is set; for example, T8 with MultiRAID gives mt8f.enc.
			datFileName = null;
			if (RaidView.T6){
				if (!RaidView.MultiRAID){
					datFileName = "t6f.enc";
				}else{
					datFileName = "mt6f.enc";
				}
			}else if (RaidView.R6){
				datFileName = "r6f.enc";
			}else if (RaidView.T8){
				if (!RaidView.MultiRAID){
					datFileName = "t8f.enc";
				}else{
					datFileName = "mt8f.enc";
				}
			}else if (RaidView.R8){
				datFileName = "r8f.enc";
			}else if (RaidView.RC){
				datFileName = "rCf.enc";
			}else{
				System.out.println("Enc Exception");
			}
			rc = ctlr.readFile(datFileName,0,bufLen,dataBuf,fileLen);
			if(ENCDEBUG2){System.out.println("1653 rc:" + rc);}	
			// Same choice for Enclosure2. This second read overwrites rv.Tile, so the final value
			// reflects the .enc read.
			if (rc != 0){
				rv.Tile = false;
				en2 = new Enclosure2(gf);
				en2.Enclosure_Config(e);
			}else{
				rv.Tile = true;
				en2 = new Enclosure2(gf,datFileName);
			}
	        } 
		else if(e.getActionCommand()=="Connect")
			JOptionPane.showMessageDialog(this,"Please choose connection method \"In-Band\" to get connected.", "Information", JOptionPane.INFORMATION_MESSAGE);
		conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }


    void menuFileConnect_actionPerformed(ActionEvent e) {
		// Exceptions from the menu route are swallowed, unlike the button listener, which reports
		// them and disconnects.
		try{butConnect_actionPerformed(e);}catch(Exception e1){}
    }

    void menuFileDisconnect_actionPerformed(ActionEvent e) {
		butDisconnect_actionPerformed(e);
    }

    /**
     * Opens an Enclosure internal frame after disabling its menu item and button, then retiles and
     * moves focus to Enclosure.allDrvTree.
     */
    void butEnclosure_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

		menuOpenEnclosure.setEnabled(false);
        butEnclosure.setEnabled(false);

		desktop.add(en = new Enclosure(this));

		desktop.getDesktopManager().activateFrame(en);	  	
		
        butTile_actionPerformed(e);
		Enclosure.allDrvTree.grabFocus();

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Main disconnect path, used by the toolbar, the File menu, a refused password and
     * handleForceUnlock. It stops the workers, waits for unlockCheck, unlocks, builds
     * GrmAfterDisconnect and clears ctlr. Any exception ends it silently, which can leave ctlr set
     * and the wait cursor showing.
     */
    void butDisconnect_actionPerformed(ActionEvent e) {
	try{
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	butEvtFlag.setVisible(false);

	if(RaidView.pp!=null){
		ProgressPanel.ancestorRemoved = true;
		while(ProgressPanel.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	if(DrvSettingPanel.ucp!=null){
		UpdateCopyReplaceProgress.ancestorRemoved = true;
		while(UpdateCopyReplaceProgress.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	if(DrvSettingPanel.urp!=null){
		UpdateCloneReplaceProgress.ancestorRemoved = true;
		while(UpdateCloneReplaceProgress.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	if(LdPanel.uap!=null){
		UpdateAddProgress.ancestorRemoved = true;
		while(UpdateAddProgress.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	if(LdPanel.uep!=null){
		UpdateExpandProgress.ancestorRemoved = true;
		while(UpdateExpandProgress.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	if(LdPanel.urp!=null){
		UpdateRebuildProgress.ancestorRemoved = true;
		while(UpdateRebuildProgress.progressThread.isAlive()){
			try{
				Thread.sleep(100);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	try{
			// Runs whether or not RaidView.ubp is set. A missing thread throws, and the empty
			// catch skips the wait.
			if(RaidView.ubp!=null||RaidView.ubp==null){
				UpdateBoardInfoPane.ancestorRemoved = true;
				UpdateBoardInfoPane.ubpsleep = 50;
				while(UpdateBoardInfoPane.progressThread.isAlive()){
					try{
						Thread.sleep(10);
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}		}
	}
	catch(Exception e1){}
	try{
			// Here both statistics intervals drop to 50, where raidviewdisconnect sets scsleep to
			// 0.
			if(sc!=null||sc==null){
				StatisticsCache.ancestorRemoved = true;
				StatisticsCache.scsleep = 50;
				StatisticsCache.dirtytime = 50;				
				while(StatisticsCache.cacheThread.isAlive()){
					try{
						Thread.sleep(10);
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}				
			}
	}
	catch(Exception e1){}
	try{
			if(rv!=null||rv==null){
				isdisconnect = true;
				RaidView.sleeptime = 50;
				// When rv is null the access throws, and the empty catch skips this wait.
				while(rv.ttt.isAlive()){
				try{
					Thread.sleep(10);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				}
			}		    
	}
	catch(Exception e1){}
		

		// Same unlock protocol as raidviewdisconnect: wait until unlockCheck returns 0 (10 ms
		// polls), then call unlock until it returns 0, 13, 14 or 5.
		boolean unres = false;
		if(UNLCOKDEBUG){System.out.println("ctlr:"+ctlr.toString());}
		if(ctlr!=null){
			do{
				unres = false;
				if(ctlr.unlockCheck()==0){
					unres = false;
				}
				else{
					unres = true;
					try{
						Thread.sleep(10);
					}catch(Exception ee){
						ee.printStackTrace();
					}					
				}
			}while(unres);
			if(UNLCOKDEBUG){System.out.println("call unlock if != 0");}
			do{
				rc1 = ctlr.unlock();
				if(UNLCOKDEBUG){System.out.println("2123 unlock rc:" + rc1);}
				if(rc1==0){
					break;
				}
				else if((rc1==13)||(rc1==14)||(rc1==5)){
					ctlr.reinit();
					afterdisconnect();
					break;
				}
				else{
					try{
						Thread.sleep(100);
					}catch(Exception ee){
						ee.printStackTrace();
					}					
				}
			}while(rc1!=0);
			if(UNLCOKDEBUG){System.out.println("2166 unlock rc:" + rc1);}
		}

		System.out.println("button_disconnect");

		GrmAfterDisconnect gd = new GrmAfterDisconnect(this);
		// Cleared after GrmAfterDisconnect is built, so ctlr is still set while that constructor
		// runs.
		ctlr = null;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch(Exception e1){}
    }

    /**
     * Creates a new RaidView on the desktop and assigns it to the static rv before activating it;
     * the connect flow relies on that assignment. Exceptions are swallowed and leave the wait
     * cursor in place.
     */
    void butRaidView_actionPerformed(ActionEvent e){
	try{
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
		menuOpenRaidView.setEnabled(false);
        butRaidView.setEnabled(false);
		desktop.add(rv = new RaidView(this));		
		desktop.getDesktopManager().activateFrame(rv);		
        butTile_actionPerformed(e);
		// Focus moves to the static RaidView.naviTree after tiling.
		RaidView.naviTree.grabFocus();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch(Exception e1){}
    }

    /**
     * Tiles every desktop frame in a near-square grid, filled row by row. Frames of the five known
     * kinds are first copied to the front, in the order Enclosure, RaidView, StatisticsCache,
     * StatisticsRw, EvtLog.
     */
    void butTile_actionPerformed(ActionEvent e) {
        JInternalFrame[] allframes = desktop.getAllFrames();
        JInternalFrame[] af = new JInternalFrame[5];
        int count = allframes.length;
        // An empty desktop returns at once. That also keeps the grid from reaching zero columns
        // and dividing by zero below.
        if (count == 0) return;

	// If two frames share a kind, only the later one keeps its slot in af.
	for(int i=0;i<count;i++){
		JInternalFrame subframe = allframes[i];
		if(subframe instanceof grm.Enclosure){
			af[0] = subframe;
		}
		else if(subframe instanceof grm.RaidView){
			af[1] = subframe;
		}
		else if(subframe instanceof grm.StatisticsCache){
			af[2] = subframe;
		}
		else if(subframe instanceof grm.StatisticsRw){
			af[3] = subframe;
		}
		else if(subframe instanceof grm.EvtLog){
			af[4] = subframe;
		}
	}

	int jk=0;
	for(int i=0;i<5;i++){
		if(af[i]!=null)
			allframes[jk++] = af[i];
	}
        // The grid starts at floor(sqrt(count)) on each side, adds a column, then a row if still
        // short. For 3 frames: 1x1, then 1x2, then 2x2. For 5 frames: 2x2, then 2x3, which is
        // enough.
        int sqrt = (int)Math.sqrt(count);
	int rows, cols;
	rows = sqrt;
	cols = sqrt;

	if ((rows * cols) < count) {
		cols++;
		if ((rows * cols) < count) {
			rows++;
		}
	}

		
	
        int w,h;
        Dimension size = desktop.getSize();    
        // Integer division. For example, a 1000-pixel-wide desktop with 3 columns gives 333-pixel
        // cells and leaves 1 pixel unused.
        w = size.width / cols;
        h = size.height / rows;
        int x=0; int y=0;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if ((i*cols) + j < count) {
                    JInternalFrame f = allframes[(i*cols) + j];
                    // A minimised frame is restored before resizing. A veto is ignored, and the
                    // frame is resized anyway.
                    if (!f.isClosed() && f.isIcon()) {
                        try {
                            f.setIcon(false);
                        } catch (java.beans.PropertyVetoException err) {}
                    }
                    desktop.getDesktopManager().resizeFrame(f,x,y,w,h);
                    x += w;
                }
            }
            x=0;
            y += h;
        }
    }

	/**
	 * Same grid layout as butTile_actionPerformed, callable without an event.
	 */
	void butTileSelected() {
        JInternalFrame[] allframes = desktop.getAllFrames();
        JInternalFrame[] af = new JInternalFrame[5];
        int count = allframes.length;
        if (count == 0) return;

	for(int i=0;i<count;i++){
		JInternalFrame subframe = allframes[i];
		if(subframe instanceof grm.Enclosure){
			af[0] = subframe;
		}
		else if(subframe instanceof grm.RaidView){
			af[1] = subframe;
		}
		else if(subframe instanceof grm.StatisticsCache){
			af[2] = subframe;
		}
		else if(subframe instanceof grm.StatisticsRw){
			af[3] = subframe;
		}
		else if(subframe instanceof grm.EvtLog){
			af[4] = subframe;
		}
	}

	int jk=0;
	for(int i=0;i<5;i++){
		if(af[i]!=null)
			allframes[jk++] = af[i];
	}
        int sqrt = (int)Math.sqrt(count);
	int rows, cols;
	rows = sqrt;
	cols = sqrt;

	if ((rows * cols) < count) {
		cols++;
		if ((rows * cols) < count) {
			rows++;
		}
	}

		
	
        int w,h;
        Dimension size = desktop.getSize();    
        w = size.width / cols;
        h = size.height / rows;
        int x=0; int y=0;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if ((i*cols) + j < count) {
                    JInternalFrame f = allframes[(i*cols) + j];
                    if (!f.isClosed() && f.isIcon()) {
                        try {
                            f.setIcon(false);
                        } catch (java.beans.PropertyVetoException err) {}
                    }
                    desktop.getDesktopManager().resizeFrame(f,x,y,w,h);
                    x += w;
                }
            }
            x=0;
            y += h;
        }
    }

    void menuOpenRaidView_actionPerformed(ActionEvent e) {
        butRaidView_actionPerformed(e);
    }	
    /**
     * Opens the event log from the flag button, then hides the flag and revalidates the toolbar so
     * its layout is redone without the flag.
     */
    void butEvtFlag_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        menuOpenEventlog.setEnabled(false);
        butEvtlog.setEnabled(false);
		desktop.add(el = new EvtLog(this));
		desktop.getDesktopManager().activateFrame(el);
		butTile_actionPerformed(e);
		butEvtFlag.setVisible(false);
		toolBar.revalidate();
		toolBar.repaint();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
    }
	void conTreeDoubleClick_actionPerformed(MouseEvent evt){
		// Passes an event with an empty command, so a non-connect node produces no hint dialog.
		// Exceptions are swallowed.
		try{butConnect_actionPerformed(new ActionEvent(new Object(), 0, new String()));}catch(Exception e){}
	}
    void butEvtlog_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
		butEvtFlag.setVisible(false);
        menuOpenEventlog.setEnabled(false);
        butEvtlog.setEnabled(false);

		desktop.add(el = new EvtLog(this));
		desktop.getDesktopManager().activateFrame(el);
		butTile_actionPerformed(e);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    void menuOpenEventlog_actionPerformed(ActionEvent e) {
		butEvtlog_actionPerformed(e);
    }

    void butStatistics_actionPerformed(ActionEvent e) {
    }

    void butStatistics_mouseClicked(MouseEvent e) {
        staPopupMenu.show(butStatistics, e.getX(), e.getY());
    }

    void menuOpenEnclosure_actionPerformed(ActionEvent e) {
		butEnclosure_actionPerformed(e);
    }

    /**
     * Disables both Cache Hits entries. When Disk R/W is already disabled, the Statistics button
     * and menu are turned off too, and the desktop is then retiled.
     */
    void mnuCacheHit_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        menuOpenStatisticsCache.setEnabled(false);
        mnuCacheHit.setEnabled(false);
        if (!mnuDiskRw.isEnabled()){
            butStatistics.setEnabled(false);
            menuOpenStatistics.setEnabled(false);
        }
        butTile_actionPerformed(e);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Mirror of mnuCacheHit_actionPerformed for the Disk R/W entries.
     */
    void menuOpenStatisticsRw_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        menuOpenStatisticsRw.setEnabled(false);
		mnuDiskRw.setEnabled(false);
        if (!mnuCacheHit.isEnabled()){
			butStatistics.setEnabled(false);
			menuOpenStatistics.setEnabled(false);
        }

        butTile_actionPerformed(e);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    void menuOpenStatisticsCache_actionPerformed(ActionEvent e) {
        mnuCacheHit_actionPerformed(e);
    }

    void mnuDiskRw_actionPerformed(ActionEvent e) {
        menuOpenStatisticsRw_actionPerformed(e);
    }

    void menuFileAgent_actionPerformed(ActionEvent e) {
		new GrmInit(100,this);
    }

    void menuTileInSequence_actionPerformed(ActionEvent e) {
		butTile_actionPerformed(e);
    }

    void menuTileInWindow_actionPerformed(ActionEvent e) {
		butTile_actionPerformed(e);
    }

    void conTree_keyPressed(KeyEvent e) {
		// Enter takes the same route as a double-click: an empty command and swallowed exceptions.
		try{butConnect_actionPerformed(new ActionEvent(new Object(), 0, new String()));}catch(Exception e1){}
    }

    void butStatistics_keyPressed(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_SPACE){
		}
    }
	//reads the OEM settings provided by the applet
	void initOem(){	
		// Reads each OEM setting from a URL field of GrmApplet. getContent is cast to InputStream
		// and read one byte at a time, stopping at end of stream (-1) or a zero byte. Each byte
		// becomes one char, so bytes t, r, u, e give "true". Each setting has its own try, so an
		// IOException leaves that field null or partly read, and the next setting is still read.
		if(DBG_FILES){System.out.println("call initOem");}

		int cversion;
		try{
			// A content object that is not an InputStream throws ClassCastException, which leaves
			// initOem and is printed by initUi.
			java.io.InputStream inversion = (InputStream)GrmApplet.version.getContent();
			if (inversion !=null){
				version = "";
				cversion = inversion.read();
				while ( cversion > 0 ){ version += (char)cversion; cversion = inversion.read();}
			}
		} catch ( java.io.IOException e) {	
			e.printStackTrace();	
		}

		int cipaddr;
		try{
			java.io.InputStream inipaddr = (InputStream)GrmApplet.ipaddr.getContent();
			if (inipaddr !=null){
				ipaddr = "";
				cipaddr = inipaddr.read();
				while ( cipaddr > 0 ){ ipaddr += (char)cipaddr; cipaddr = inipaddr.read();}
			}
		} catch ( java.io.IOException e) {	
			e.printStackTrace();	
		}

		int c2;
		try{
			java.io.InputStream in2 = (InputStream)GrmApplet.company.getContent();
			if (in2 !=null){
				company = "";
				c2 = in2.read();
				while ( c2 > 0 ){ company += (char)c2; c2 = in2.read();}
			}
		} catch ( java.io.IOException e) {	
			e.printStackTrace();	
		}

		int c;
		try{
			// If getContent throws, neither oemlogo nor oemname is set, so the default title is
			// used.
			GrmApplet.oemlogo.getContent();
			oemlogo = new ImageIcon(GrmApplet.oemlogo);
			java.io.InputStream in = (InputStream)GrmApplet.oemname.getContent();
			if (in !=null){
				oemname = "";
				c = in.read();
				while ( c > 0 ){ 
					oemname += (char)c; c = in.read();
				}
			}
		} catch ( java.io.IOException e){
		}

		int c3;
		try{
			java.io.InputStream in3 = (InputStream)GrmApplet.multiraid.getContent();
			if (in3 !=null){
				multiraid = "";
				c3 = in3.read();
				while ( c3 > 0 ){ multiraid += (char)c3; c3 = in3.read();}
			}
		} catch ( java.io.IOException e) {
		}
		
		int cEnc;
		try{
			java.io.InputStream inEnc = (InputStream)GrmApplet.enclosure.getContent();
			if (inEnc !=null){
				enclosure = "";
				cEnc = inEnc.read();
				while ( cEnc > 0 ){ enclosure += (char)cEnc; cEnc = inEnc.read();}
			}
		} catch ( java.io.IOException e) {	
			e.printStackTrace();	
		}
	}
	
	/**
	 * Sets enclosure flags on RaidView from the hardware version and the SCSI channel count. It
	 * clears TowerFlag, RackMountFlag, T6, R6, T8, R8 and RC first. With fewer than 13 channels,
	 * an unknown version or a setting that is not auto opens the OemFlag dialog instead.
	 */
	void SwitchEnclosure(long HwVer){		
		RaidView.TowerFlag = false;
		RaidView.RackMountFlag = false;
		RaidView.T6=false;
		RaidView.R6=false;
		RaidView.T8=false;
		RaidView.R8=false;
		RaidView.RC=false;
		System.out.println("call SwitchEnclosure HwVer=" + HwVer);
		int ChlNum = (int)ctlr.getScsiChannelList().size();
		// A null enclosure setting throws here, and the exception reaches the caller of
		// butConnect_actionPerformed.
		if (enclosure.toString().regionMatches(0,"auto",0, 4)){
			// HwVer is narrowed to int, so a parsed 2147483648 becomes the int 0x80000000 and
			// matches the first case. The -1 from a failed parse goes to default.
			switch((int)HwVer){
				// Versions 0x80000000, 0x80000003 and 0x8000000C also force MultiRAID true. 0, 3
				// and 12 keep the value taken from the multiraid setting.
				case(0x80000000):
					RaidView.TowerFlag = true; RaidView.MultiRAID = true;
					// 7 or 8 channels give the 6 size, 9 or 10 the 8 size, and 13 or 14 the C
					// size. Any other count only logs, and the size flags cleared above stay
					// false.
					switch(ChlNum){
					case(7):
					case(8):
					RaidView.T6 = true;
					break;
					case(9):
					case(10):
					RaidView.T8 = true;
					break;
					case(13):
					case(14):
					RaidView.TC = true;
					break;
					default:
					System.out.println("0x80000000 Exception");
					}
				break;
				case(0x80000003):
					RaidView.RackMountFlag = true; RaidView.MultiRAID = true;
					switch(ChlNum){
					case(7):
					case(8):
					RaidView.R6 = true;
					break;
					case(9):
					case(10):
					RaidView.R8 = true;
					break;
					case(13):
					case(14):
					RaidView.RC = true;
					break;
					default:
					System.out.println("0x80000003 Exception");
					}
				break;
				// 0x8000000C and 12 set RC without looking at the channel count.
				case(0x8000000C):
					RaidView.RackMountFlag = true; RaidView.MultiRAID = true; RaidView.RC = true;
				break;
				case(0):
					RaidView.TowerFlag = true; RaidView.RackMountFlag = false;
					switch(ChlNum){
					case(7):
					case(8):
					RaidView.T6 = true;
					break;
					case(9):
					case(10):
					RaidView.T8 = true;
					break;
					case(13):
					case(14):
					RaidView.TC = true;
					break;
					default:
					System.out.println("0x0 Exception");
					}
				break;
				case(3):	
					RaidView.TowerFlag = false; RaidView.RackMountFlag = true;
					switch(ChlNum){
					case(7):
					case(8):
					RaidView.R6 = true;
					break;
					case(9):
					case(10):
					RaidView.R8 = true;
					break;
					case(13):
					case(14):
					RaidView.RC = true;
					break;
					default:
					System.out.println("0x3 Exception");
					}
				break;
				case(12):
					System.out.println("HwVer=" + HwVer);
					RaidView.RackMountFlag = true; RaidView.RC = true;
				break;
				default:
					// With 13 or more channels no dialog is shown, and the flags cleared above
					// stay false.
					if (ctlr.getScsiChannelList().size() < 13){
						OemFlag of= new OemFlag(this,"Please choose",true,"Type  of  Enclosure", null);
						int optionEx = of.getResponse();
					}
			}
		}else{
				if (ctlr.getScsiChannelList().size() < 13){
					OemFlag of= new OemFlag(this,"Please choose",true,"Type  of  Enclosure", null);
					int optionEx = of.getResponse();
				}
		}
	}

	void StopRGThread(){}

	//Calculate the Drive Capacity
	public static String SizeTransfer(long InitSize){		
		// Multiplies by 1024/1000 per step and picks the unit by size, truncating toward zero.
		// 20,000,000 gives 20,480,000,000/1,000,000,000 = 20TB. 50,000 gives 51,200,000/1,000,000
		// = 51GB. 500 gives 512,000/1,000 = 512MB.
		float fl = InitSize;
		String rs="";
		long DspSize=0;
		if(InitSize>=10000000){
			DspSize = (long)(fl*1024/1000000000);
			rs = DspSize + "TB";
		}
		else if(InitSize>=10000){
			DspSize = (long)(fl*1024/1000000);
			rs = DspSize + "GB";
		}
		else{
			DspSize = (long)(fl*1024/1000);
			rs = DspSize + "MB";
		}
		return rs;
	}
}
