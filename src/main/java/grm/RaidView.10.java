package grm;
import com.quadefen.raidclass.Device;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.AncestorEvent;
import javax.swing.tree.DefaultMutableTreeNode;

public class RaidView extends JInternalFrame implements Runnable
{   // a hash table contains logical drive to colors mapping
    public static Hashtable ldColorHash = new Hashtable();
    public static String[] color = {"yellow","cyan","light green","blue",
                                    "orange","purple","green","magenta"};
    Device ctlr = GrmFrame.ctlr;
    public static GrmFrame f ;
    public static JTree naviTree = new JTree(new Vector());
    public static Object naviSelNode = new Object();
    public static Object structSelNode = new Object();
    public static JTree structTree = new JTree(new Vector());

    public static JTree contTree = new JTree(new Vector());
    JRadioButton wbBut = new JRadioButton();
    JRadioButton ranBut = new JRadioButton();
    public static LdPanel ldp;
    public static DrvSettingPanel dsp;
    JComboBox smartCmb = new JComboBox();
    JPasswordField newPwd = new JPasswordField();
    JPasswordField verPwd = new JPasswordField();
    JRadioButton downFwBut = new JRadioButton();
    JRadioButton downFwBrBut = new JRadioButton();
    JRadioButton downNvBut = new JRadioButton();
    JRadioButton downBiosBut = new JRadioButton();
    JRadioButton upNvBut = new JRadioButton();
    JFileChooser chooser;
    JButton resetBut = new JButton();
    JTextField uniqueId = new JTextField();
    JComboBox redModeCmb = new JComboBox();
    JLabel redStatus = new JLabel();
    JComboBox redChlCmb = new JComboBox();

    void okBut_Main_actionPerformed(ActionEvent e)
    {   int rc = new ConfirmDialog(f,"Please Confirm",true,null,"*Operation will take effect only after controller reset.").getResponse();
        if (rc != 0) return;
        // The radio buttons are checked in a fixed order and only the first selected one runs.
        if (downFwBut.isSelected()) // download firmware
        {
            chooser.setDialogTitle("Download Firmware");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File f = chooser.getSelectedFile();
                if (f != null)
                {
                    if (f.isFile())
                    {
                        String s = f.getAbsolutePath();
                        // The agent command wait time is raised to 4 only for the duration of the
                        // modal firmware download, then set back to 2.
                        GrmInit.agent.setCmdWaitTime(4);
                        // The dialog is modal, so this call blocks until the transfer ends, and
                        // the result is then read from the static DownloadMessage1.rc.
                        new DownloadMessage1(RaidView.f,"Download Firmware",true,null,s,null,null,null);
                        GrmInit.agent.setCmdWaitTime(2);
                        // A result code of 0 means success; any other value is shown to the user
                        // in the error message.
                        if (DownloadMessage1.rc == 0)
                        {
                            // Controller class 0 is only told to restart the computer, while other
                            // classes are also offered an immediate controller reset.
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nfirmware take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                // The reset handler is called directly with a placeholder event;
                                // the event's contents are not part of the call.
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download firmware failed ! \nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
        else if (downFwBrBut.isSelected()) //download bootrecord
        {   chooser.setDialogTitle("Download Bootrecord");
            rc = chooser.showOpenDialog(this);
            JOptionPane.showMessageDialog(this,"The Following File please select 'Firmware' File","Information",JOptionPane.INFORMATION_MESSAGE);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fbr = chooser.getSelectedFile();
                if (fbr != null)
                {
                    if (fbr.isFile())
                    {
                        // The bootrecord path is kept while a second file chooser asks for the
                        // firmware file, and both paths go into one download.
                        String fwbr = fbr.getAbsolutePath();

                        chooser.setDialogTitle("Download Firmware");
                        rc = chooser.showOpenDialog(this);
                        if (rc == JFileChooser.APPROVE_OPTION)
                        {
                            File fi = chooser.getSelectedFile();
                            if (fi != null)
                            {   if (fi.isFile())
                                {   String fw = fi.getAbsolutePath();
                                    // The bootrecord path goes in the fourth argument and the
                                    // firmware path in the fifth; the other download types leave
                                    // these null.
                                    new DownloadMessage1(RaidView.f,"Download Firmware & Bootrecord",true,fwbr,fw,null,null,null);
                                    if (DownloadMessage1.rc == 0)
                                    {
                                        if(ctlr.getControllerClass() == 0)
                                            JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nfirmware with bootrecord take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                        else
                                        {
                                            JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                            resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                                        }
                                    }
                                    else
                                    {
                                        JOptionPane.showMessageDialog(this,"Download firmware & bootrecord failed !\nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (downBiosBut.isSelected()) // download bios
        {
            chooser.setDialogTitle("Download BIOS");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fb = chooser.getSelectedFile();
                if (fb != null)
                {   if (fb.isFile())
                    {
                        String fbios = fb.getAbsolutePath();
                        // The BIOS path is passed in the sixth argument, with all other file
                        // arguments null.
                        new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,fbios,null,null);
                        if (DownloadMessage1.rc == 0)
                        {
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nBIOS take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download BIOS failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
        else if (downNvBut.isSelected()) // download nvram
        {
            chooser.setDialogTitle("Download NVRAM");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fn = chooser.getSelectedFile();
                if (fn != null)
                    if (fn.isFile())
                    {
                        String fnv = fn.getAbsolutePath();
                        new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,null,fnv,null);
                        if (DownloadMessage1.rc == 0)
                        {
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nNVRAM take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download NVRAM failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
            }
        }
        else if (upNvBut.isSelected()) // upload nvram
        {
            chooser.setDialogTitle("Upload NVRAM");
            // Upload uses a save dialog, so the chosen file need not exist yet and no isFile check
            // is made.
            rc = chooser.showSaveDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fn = chooser.getSelectedFile();
                if (fn != null)
                {
                    String nvpath = fn.getAbsolutePath();
                    // The NVRAM target path is passed in the last argument, which marks this as an
                    // upload.
                    new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,null,null,nvpath);
                    if (DownloadMessage1.rc == 0)
                    {
                        JOptionPane.showMessageDialog(this,"Upload NVRAM successfully !","Information",JOptionPane.INFORMATION_MESSAGE);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(this,"Upload NVRAM failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
    }

    void canBut_Main_actionPerformed(ActionEvent e)
    {
    }

    private void clearPasswords()
    {   newPwd.setText("");
        verPwd.setText("");
    }

    /**
     * Enables only the transfer types the controller class supports, then preselects firmware
     * download.
     */
    private void initDownloadButtons()
    {
        switch (ctlr.getControllerClass())
        {
            // Class 0 allows firmware, bootrecord and BIOS transfers.
            case 0:
                downFwBut.setEnabled(true);
                downFwBrBut.setEnabled(true);
                downBiosBut.setEnabled(true);
                downNvBut.setEnabled(false);
                upNvBut.setEnabled(false);
                break;
            // Class 1 allows firmware, bootrecord and NVRAM transfers but not BIOS.
            case 1:
                downFwBut.setEnabled(true);
                downFwBrBut.setEnabled(true);
                downBiosBut.setEnabled(false);
                downNvBut.setEnabled(true);
                upNvBut.setEnabled(true);
                break;
            default:
                break;
        }
        downNvBut.setEnabled(false);
        upNvBut.setEnabled(false);
        downFwBut.setSelected(true);
    }


    void okBut_actionPerformed(ActionEvent e)
    {
        // Any response other than 0 from the confirm dialog cancels, and nothing is sent to the
        // controller.
        int option = new ConfirmDialog(f,"Please Confirm",true,null,"*Operation will take effect only after controller reset.").getResponse();
        if (option != 0)
            return;

        // Write-back maps to 1 and write-through to 2, while random access maps to 2 and
        // sequential to 1, so the two flags use opposite encodings.
        int wb = (wbBut.isSelected()) ? 1 : 2;
        int ran = (ranBut.isSelected()) ? 2 : 1;

        // The cache setting is sent before the panel is reloaded, so initCacheOperation shows the
        // values the controller now reports.
        ctlr.setCacheParameter(wb,ran);
        initCacheOperation();
    }
    void canBut_actionPerformed(ActionEvent e)
    {
        initCacheOperation();
    }
    /**
     * Gives each logical drive the next entry of the color array, in list order, keyed by the
     * drive object.
     */
    public static void initLdColorHash()
    {  int i=0;
       // Colors are assigned by position in this list, so the first logical drive always gets
       // "yellow".
       Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
       for (Enumeration e = ldVect.elements() ; e.hasMoreElements() ;)
       {
           ldColorHash.put(e.nextElement(),color[i++]);
       }
    }

    private void revalidateNaviTree()
    {
        naviTree.revalidate();
        naviTree.repaint();
    }

    public void refreshNaviTree()
    {
        naviTree.revalidate();
        naviTree.repaint();
    }

    public void refreshStructTree()
    {
        structTree.revalidate();
        structTree.repaint();
    }
    /**
     * Picks which trees and panels to refresh from the text of the selected navigation node, by
     * exact name or by prefix.
     */
    private void refreshTreesForSelection()
    {
        Object selNode1 = naviSelNode;
        Object selNode2 = structSelNode;

        // The prefix checks compare the first 7, 2, 9, 7 and 18 characters, which are the lengths
        // of "Channel", "LD", "Fault Bus", "IIC Bus" and "SAF-TE Controllers".
        if (selNode1.toString().regionMatches(0,"Channel",0,7))
        {
            structTree.revalidate();
            structTree.repaint();
            // The drive settings panel is reloaded only when a structure tree node starting with
            // "HDD" is selected.
            if (!structTree.isSelectionEmpty())
            {   if (selNode2.toString().regionMatches(0,"HDD",0,3))
                {
                    reInitDrvSettingPanel();
                    try
                    {   dsp.DrvSettingTabbedPane.setSelectedComponent(dsp.DrvOpPanel);
                    }
                    catch (Exception e)
                    {   e.printStackTrace();
                    }
                }
            }
        }

        else if (selNode1.toString().equals("All Drives"))
        {
            structTree.revalidate();
            structTree.repaint();
            contTree.revalidate();
            contTree.repaint();
        }

        else if (selNode1.toString().equals("Logical Drive"))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            CreateLdPanel.avaDrvTree.revalidate();     // refresh the available drive tree
            CreateLdPanel.avaDrvTree.repaint();
        }

        else if (selNode1.toString().regionMatches(0,"LD",0,2))
        {
            reInitLdPanel();
            ldp.ldTabbedPane.setSelectedComponent(ldp.opPanel);
            // Each operation tab is selected in its own try block, so one failure does not stop
            // the remaining selections; the last tab that succeeds stays selected.
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.rebPanel);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.addPanel);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.expPanel);
            } catch ( Exception e )
            {
                e.printStackTrace();
            }

        }
        else if(selNode1.toString().equals("Logical Volume"))
        {
            // nothing to refresh
        }
        else if(selNode1.toString().regionMatches(0,"LV",0,2))
        {
            structTree.revalidate();
            structTree.repaint();
            LvPanel.delLvTree.revalidate();
            LvPanel.delLvTree.repaint();
        }
        else if (selNode1.toString().equals("All LDs"))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            contTree.revalidate();     // refresh the controller tree
            contTree.repaint();

        }
        else if (((DefaultMutableTreeNode)selNode1).getUserObject() instanceof Device)
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
        }
        else if (selNode1.toString().regionMatches(0,"Fault Bus",0,9))
        {
            // SAF-TE device status is refreshed from the controller before the trees are
            // repainted, so they show current values.
            ctlr.refreshSafteDeviceStatus();

            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();

            FaultBusPanel.fbTree.revalidate();
            FaultBusPanel.fbTree.repaint();
            // The tree's model is set to its own model again to force the tree to rebuild its
            // display.
            FaultBusPanel.fbTree.setModel(FaultBusPanel.fbTree.getModel());
        }
        else if (selNode1.toString().regionMatches(0,"IIC Bus",0,7))
        {
            ctlr.refreshSafteDeviceStatus();
            IicBusPanel.ibTree.revalidate();
            IicBusPanel.ibTree.repaint();
        }
        else if (selNode1.toString().regionMatches(0,"SAF-TE Controllers",0,18))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            if (!structTree.isSelectionEmpty())
            {   if (selNode2.toString().regionMatches(0,"SAF-TE",0,6))
                {
                    ctlr.refreshSafteDeviceStatus();
                    SaftePanel.safteTree.revalidate();
                    SaftePanel.safteTree.repaint();
                }
            }
        }
        else // any other node: refresh the structure tree
        {
            structTree.revalidate();
            structTree.repaint();
        }
    }

    /**
     * Builds a table with one key, "Host IDs", mapping to the 16 labels " ID 0" to " ID 15".
     */
    final Hashtable buildHostIdTable()
    {
        Vector IdVect = new Vector();
        Hashtable IdHash = new Hashtable();
        for (int i=0; i<16; i++)
        {
            IdVect.addElement(" ID " + i);
        }
        IdHash.put("Host IDs",IdVect);
        return IdHash;
    }

    void this_ancestorRemoved(AncestorEvent e)
    {
    }

    private void updateResetButton()
    {
        if (ctlr.getControllerClass() == 0)
            resetBut.setEnabled(false);
        else
            resetBut.setEnabled(true);
    }

    /**
     * The mode reported by the controller is used directly as the combo index, so it must be in
     * the range 0 to 3.
     */
    private void initSmartCombo()
    {
        Vector smartVect = new Vector();
        smartVect.addElement("Disabled");
        smartVect.addElement("Detect Only");
        smartVect.addElement("Clone Only");
        smartVect.addElement("Clone&Replace");
        smartCmb.setModel(new JComboBox(smartVect).getModel());
        int cnt = GrmFrame.ctlr.getSMARTMode();
        smartCmb.setSelectedIndex(cnt);
    }

    private void initUniqueId()
    {
        uniqueId.setText(Integer.toString(ctlr.getUniqueId()));
    }

    /**
     * Redundancy modes outside the range 0 to 3 are shown as "Disabled" (index 0).
     */
    private void initRedModeCmb()
    {
        Vector redVect = new Vector();
        redVect.addElement("Disabled");
        redVect.addElement("Primary");
        redVect.addElement("Secondary");
        redVect.addElement("AutoConfigure");
        redModeCmb.setModel(new JComboBox(redVect).getModel());
        int idx = ctlr.getRedundantCfg();
        if ((idx >= 0) && (idx <= 3))
            redModeCmb.setSelectedIndex(idx);
        else
            redModeCmb.setSelectedIndex(0);

    }

    /**
     * Maps the peripheral redundancy status code to a label; code 0 shows "Disabled" or "Inactive"
     * depending on whether redundancy is configured.
     */
    private void updateRedStatus()
    {   switch (ctlr.getPeripheralRedundantStatus())
        {
            case 0x00:
                if (ctlr.getRedundantCfg() == 0)
                    redStatus.setText("Disabled");
                else
                    redStatus.setText("Inactive");
                break;
            case 0x01:
                redStatus.setText("Scanning");
                break;
            case 0x11:
                redStatus.setText("Detected");
                break;
            case 0x12:
                redStatus.setText("Enabled");
                break;
            case 0x3f:
                redStatus.setText("Controller Failed");
                break;
            default:
                redStatus.setText("Unknown");
                break;
        }
    }

    /**
     * Validates the unique ID, writes it with the controller name, then applies the redundancy
     * settings only if the ID is greater than 0.
     */
    void okBut_red_actionPerformed(ActionEvent e)
    {
        uniqueId.setEditable(true);
        int option = new ConfirmDialog(f,"Please Confirm",true).getResponse();
        if (option != 0)
            return;
        int uid;
        String ui;
        try
        {  ui = uniqueId.getText();
           // Text that is not a number is caught by the handler below and gets the same range
           // warning as an out-of-range value.
           uid = Integer.parseInt(ui);
           // The unique ID must fit in 16 bits, that is 0 to 65535 inclusive.
           if (uid < 0 || uid >=65536)
           {
               JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
               "Warning",JOptionPane.WARNING_MESSAGE);
               reInitRedPane();
               return;
           }

           // The ID is sent as the text the user typed, after it has been validated as a number.
           ctlr.setControllerString(ctlr.getName(),ui);  // set controller name and unique ID

        }
        catch (Exception exp)
        {  exp.printStackTrace();
           JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
                "Warning",JOptionPane.WARNING_MESSAGE);
           reInitRedPane();
           return;

        }

        // A unique ID of 0 is accepted and stored, but redundancy cannot be configured with it.
        if (uid > 0)
        {
            int cfg = redModeCmb.getSelectedIndex(); //0: disabled, 1: primary, 2: secondary, 3: autoconfigure
            int chltype = redChlCmb.getSelectedIndex(); // 0: RS-232, 1: in-band bus
            int rc = ctlr.setRedundantParameter(cfg,chltype);
            if (rc != 0)
                JOptionPane.showMessageDialog(this,"Setup redundant controller failed ! (rc = " + rc + ")","Warning",JOptionPane.WARNING_MESSAGE);
        }
        else if (uid == 0)
            JOptionPane.showMessageDialog(this,"To setup redundant controller, Controller Unique ID\n should be greater than 0 !","Warning",JOptionPane.WARNING_MESSAGE);
        else
            JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
                "Warning",JOptionPane.WARNING_MESSAGE);
        // The pane is always reloaded from the controller, so it shows the stored values rather
        // than what the user entered.
        reInitRedPane();
    }

    void canBut_red_actionPerformed(ActionEvent e)
    {   uniqueId.setEditable(true);
        reInitRedPane();
    }
    /**
     * Channel type 0 from the controller selects "In-Band Bus" (index 1); any other value selects
     * "RS-232" (index 0).
     */
    void initRedChlCmb()
    {
        Vector redChlVect = new Vector();
        redChlVect.addElement("RS-232");
        redChlVect.addElement("In-Band Bus");
        redChlCmb.setModel(new JComboBox(redChlVect).getModel());
        if (ctlr.getRedundantChannelType() == 0)
            redChlCmb.setSelectedIndex(1);
        else
            redChlCmb.setSelectedIndex(0);

    }

    void reInitRedModeCmb()
    {   int idx = ctlr.getRedundantCfg();
        if ((idx >= 0) && (idx <= 3))
            redModeCmb.setSelectedIndex(idx);
        else
            redModeCmb.setSelectedIndex(0);
    }

    void reInitUniqueId()
    {   uniqueId.setText(Integer.toString(ctlr.getUniqueId()));
    }

    void reInitRedStatus()
    {
    }

    void reInitRedChlCmb()
    {   if (ctlr.getRedundantChannelType() == 0)
            redChlCmb.setSelectedIndex(0);
        else
            redChlCmb.setSelectedIndex(1);
    }

    /**
     * Reloads every field of the redundancy pane from the current controller state.
     */
    void reInitRedPane()
    {
        updateRedStatus();
        reInitUniqueId();
        reInitRedModeCmb();
        reInitRedChlCmb();
    }

    void uniqueId_ancestorRemoved(AncestorEvent e)
    {
    }
}
