/*
 * Renders one cell of an enclosure table as an icon with a tooltip, choosing the picture from the
 * cell value and the table it is drawn in. A JTable calls getTableCellRendererComponent for each
 * cell and paints the returned label, so this one instance is restyled on every call. A Device
 * value gets the controller image; a Disk value has its logical drive resolved through
 * GrmFrame.ctlr and coloured through RaidView.ldColorHash, then its status code picks one of five
 * colour-specific images and a status word; any other value gets the empty-slot image. Selection,
 * focus and layout depend on the static Enclosure.isVTableSelected, Enclosure.editMode and
 * Enclosure.hTable, and every Throwable leaves through rethrow unchecked.
 */
package grm;

import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;

public class EnclosureCellRenderer1 extends JLabel
                                 implements TableCellRenderer, Serializable
{
    /**
     * Disk and status code from the most recent Disk cell; they are overwritten on every Disk
     * render.
     */
    Disk disk;
    int status;

    /**
     * Static, so all instances share both borders, and each construction replaces them with new
     * objects.
     */
    protected static Border noFocusBorder;
    protected static Border lineBorder;

    /**
     * Foreground for unselected cells; when null the table's own foreground is used instead.
     */
    private Color foregroundColor;
    /**
     * Only setBackground writes this field, and it writes black every time.
     */
    private Color backgroundColor;
    TitledBorder titledBorder1;
    /**
     * Used only by initBorders.
     */
    Border border1, border2, border3, border4, border5, border6;

    public EnclosureCellRenderer1()
    {
        super();
        // The empty border is the unfocused state; the one-pixel red line marks the focused cell
        // in edit mode.
        noFocusBorder = new EmptyBorder(0, 0, 0, 0);
        lineBorder = new LineBorder(Color.red, 1);
        // JLabel is transparent by default, so without this the background colours set during
        // rendering would not be painted.
        setOpaque(true);
        setBorder(noFocusBorder);
    }


    /**
     * Records the colour as well, so later renders of unselected cells reuse it rather than the
     * table's foreground.
     */
    public void setForeground(Color c)
    {
        super.setForeground(c);
        foregroundColor = c;
    }

    // the requested color is ignored; the background is always black
    public void setBackground(Color c)
    {
        super.setBackground(Color.black);
        backgroundColor = Color.black;
    }

    /**
     * After the look and feel resets colours, the stored foreground is cleared to null so
     * unselected cells fall back to the table foreground; the background still ends up black
     * through the setBackground override.
     */
    public void updateUI()
    {
        super.updateUI();
        setForeground(null);
        setBackground(null);
    }

    /**
     * Applies colours, font and focus border first, then the icon and tooltip for the value type,
     * and returns this label; the same instance serves every cell, so any property left unset here
     * keeps its value from the previous cell.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
    try
    {
		// Selection is shown only when the cell is selected and Enclosure.isVTableSelected is also
		// true; yellow replaces the table's selection background.
		if (isSelected && Enclosure.isVTableSelected)
        {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(Color.yellow);
        }
        else
        {
            // These calls go to super directly, so the overrides above do not change the stored
            // fields here.
            super.setForeground((foregroundColor == null) ? table.getForeground() : foregroundColor);
            // Once setBackground has run, backgroundColor is black, so the table background is
            // used only while the field is still null.
            super.setBackground((backgroundColor == null) ? table.getBackground() : backgroundColor);
        }
        // Copied from the table each time so text drawn by the label matches the table font.
        setFont(table.getFont());

        // Outside edit mode the border is left as it is and not reset per cell.
        if (Enclosure.editMode)
        {
            if (hasFocus)
            {
                setBorder(lineBorder);
            }
            else
            {
                setBorder(noFocusBorder);
            }
        }
        // Device cells show only the controller image and the device's toString as tooltip;
        // channel, size and status are not read.
        if (value instanceof Device)
        {
			setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Ctlrv.GIF")));
			setToolTipText(value.toString());
        }
        else
        {
        	if (value instanceof Disk)
         {
            // Kept in fields as well as locals, so they remain set after the call returns.
            disk = (Disk)value;
            status = disk.getStatus();
				// disk의 logical drive, SCSI ID, 용량, 채널번호 출력
            int logicaldrive  = disk.getLogicalDriveId();
            // These four values go only into the tooltip; size is printed followed by "MB" with no
            // unit conversion.
            int id            = disk.getScsiId();
            long size         =  disk.getSize();
            int channel     =  disk.getPhysicalChannelId(); 

            String xferRate = disk.getXferRateString();

            // Stays empty when the disk has no logical drive, which leads to the plain enclosure
            // images below.
            String RaidColor= "";

            LogicalDrive ldrive = null;
            // A logical drive id of 0 skips the controller lookup, so the disk is drawn with the
            // uncoloured default set.
            if(logicaldrive != 0) {
                ldrive = (LogicalDrive)GrmFrame.ctlr.getPartitionContainer(logicaldrive);
                // A drive the controller cannot find is marked "unknown"; a drive with no entry in
                // the colour hash leaves RaidColor null, which matches no colour branch and
                // reaches the default set.
                if(ldrive != null)
                    RaidColor = (String)RaidView.ldColorHash.get(ldrive);
                else
                    RaidColor = "unknown";                    
            }

            // Five image names, each used by a group of status codes in the switches below; every
            // colour branch fills all five, with the horizontal table using the plain names and
            // the other table the names ending in "a".
            String ONL_file = "", USED_file= "", AVL_file= "", AVL2_file= "", SBY_file= "";            
            // Each colour has its own letter prefix, and the digit fixes the slot: 1 for ONL_file,
            // 2 for AVL_file, 3 for SBY_file, 4 for AVL2_file, 5 for USED_file.
            if(RaidColor == "yellow") {         // yellow
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncY1.GIF";
                    USED_file= "EncY5.GIF";
                    AVL_file = "EncY2.GIF";
                    AVL2_file= "EncY4.GIF";
                    SBY_file = "EncY3.GIF";                    
                }else{
                    ONL_file = "EncY1a.GIF";
                    USED_file= "EncY5a.GIF";
                    AVL_file = "EncY2a.GIF";
                    AVL2_file= "EncY4a.GIF";
                    SBY_file = "EncY3a.GIF";                    
                }
            }
            else if(RaidColor == "cyan") {      // cyan
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncC1.GIF";
                    USED_file= "EncC5.GIF";
                    AVL_file = "EncC2.GIF";
                    AVL2_file= "EncC4.GIF";
                    SBY_file = "EncC3.GIF";                    
                }else{
                    ONL_file = "EncC1a.GIF";
                    USED_file= "EncC5a.GIF";
                    AVL_file = "EncC2a.GIF";
                    AVL2_file= "EncC4a.GIF";
                    SBY_file = "EncC3a.GIF";                    
                }  
            }
            else if(RaidColor == "blue") {      // blue
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncB1.GIF";
                    USED_file= "EncB5.GIF";
                    AVL_file = "EncB2.GIF";
                    AVL2_file= "EncB4.GIF";
                    SBY_file = "EncB3.GIF";                    
                }else{
                    ONL_file = "EncB1a.GIF";
                    USED_file= "EncB5a.GIF";
                    AVL_file = "EncB2a.GIF";
                    AVL2_file= "EncB4a.GIF";
                    SBY_file = "EncB3a.GIF";                    
                }    
            }
            else if(RaidColor == "green") {     // green
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncG1.GIF";
                    USED_file= "EncG5.GIF";
                    AVL_file = "EncG2.GIF";
                    AVL2_file= "EncG4.GIF";
                    SBY_file = "EncG3.GIF";                    
                }else{
                    ONL_file = "EncG1a.GIF";
                    USED_file= "EncG5a.GIF";
                    AVL_file = "EncG2a.GIF";
                    AVL2_file= "EncG4a.GIF";
                    SBY_file = "EncG3a.GIF";                    
                }    
            }
            else if(RaidColor == "light green") {   // light green
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncLG1.GIF";
                    USED_file= "EncLG5.GIF";
                    AVL_file = "EncLG2.GIF";
                    AVL2_file= "EncLG4.GIF";
                    SBY_file = "EncLG3.GIF";                    
                }else{
                    ONL_file = "EncLG1a.GIF";
                    USED_file= "EncLG5a.GIF";
                    AVL_file = "EncLG2a.GIF";
                    AVL2_file= "EncLG4a.GIF";
                    SBY_file = "EncLG3a.GIF";                    
                }    
            }
            else if(RaidColor == "orange") {    // orange
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncO1.GIF";
                    USED_file= "EncO5.GIF";
                    AVL_file = "EncO2.GIF";
                    AVL2_file= "EncO4.GIF";
                    SBY_file = "EncO3.GIF";                    
                }else{
                    ONL_file = "EncO1a.GIF";
                    USED_file= "EncO5a.GIF";
                    AVL_file = "EncO2a.GIF";
                    AVL2_file= "EncO4a.GIF";
                    SBY_file = "EncO3a.GIF";                    
                }    
            }
            else if(RaidColor == "purple") {    // purple
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncP1.GIF";
                    USED_file= "EncP5.GIF";
                    AVL_file = "EncP2.GIF";
                    AVL2_file= "EncP4.GIF";
                    SBY_file = "EncP3.GIF";                    
                }else{
                    ONL_file = "EncP1a.GIF";
                    USED_file= "EncP5a.GIF";
                    AVL_file = "EncP2a.GIF";
                    AVL2_file= "EncP4a.GIF";
                    SBY_file = "EncP3a.GIF";                    
                }    
            }
            else if(RaidColor == "magenta") {   // magenta
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncM1.GIF";
                    USED_file= "EncM5.GIF";
                    AVL_file = "EncM2.GIF";
                    AVL2_file= "EncM4.GIF";
                    SBY_file = "EncM3.GIF";                    
                }else{
                    ONL_file = "EncM1a.GIF";
                    USED_file= "EncM5a.GIF";
                    AVL_file = "EncM2a.GIF";
                    AVL2_file= "EncM4a.GIF";
                    SBY_file = "EncM3a.GIF";                    
                }    
            }
            else if(RaidColor == "unknown") {
                // An unresolved drive reuses the magenta image set, so on screen it looks the same
                // as a magenta drive.
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "EncM1.GIF";
                    USED_file= "EncM5.GIF";
                    AVL_file = "EncM2.GIF";
                    AVL2_file= "EncM4.GIF";
                    SBY_file = "EncM3.GIF";                    
                }else{
                    ONL_file = "EncM1a.GIF";
                    USED_file= "EncM5a.GIF";
                    AVL_file = "EncM2a.GIF";
                    AVL2_file= "EncM4a.GIF";
                    SBY_file = "EncM3a.GIF";                    
                }                                   
            }
            else {
                // Uncoloured set: USED_file gets the "Bad" image and the other four slots share
                // the plain enclosure image.
                if(table.equals(Enclosure.hTable)){
                    ONL_file = "Enclosureh.GIF";
                    USED_file= "EnclosurehBad.GIF";
                    AVL_file = "Enclosureh.GIF";
                    AVL2_file= "Enclosureh.GIF";
                    SBY_file = "Enclosureh.GIF";                    
                }else{
                    ONL_file = "Enclosurev.GIF";
                    USED_file= "EnclosurevBad.GIF";
                    AVL_file = "Enclosurev.GIF";
                    AVL2_file= "Enclosurev.GIF";
                    SBY_file = "Enclosurev.GIF";                    
                }                    
            }
            
            // Example: a disk on channel 1, ID 4, size 9000, on a drive coloured "cyan", drawn in
            // a table other than hTable with status 0x05, gets sts "Rebuilding", icon AVL_file =
            // EncC2a.GIF, and the tooltip "Chl : 1, ID : 4, Size : 9000 MB, Speed : " followed by
            // its transfer-rate string, ", Rebuilding".
            String sts=null;
//          상태 아이콘설정 및 text변경
            if(table.equals(Enclosure.hTable)) {     
                // Status codes map to slots: 0x01 to ONL_file, 0x03 to AVL2_file, 0x04 to 0x06 and
                // 0x11 to 0x13 to AVL_file, 0xFC to 0xFE to SBY_file, 0xFF to USED_file; New,
                // Used, Global Spare and Absent use fixed images that do not depend on the drive
                // colour.
                switch(status){
                case 0x00 : sts = "New";
                			setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Enclosureh.GIF")));
                			break;
                case 0x01 : sts = "On-Line";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(ONL_file)));
                            break;                    
                case 0x02 : sts = "Used";
                			setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Enclosureh.GIF")));
                            break;
                case 0x03 : sts = "Local Spare";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL2_file)));
                            break;                   
                case 0x04 : sts = "Creating";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
                            break;
                case 0x05 : sts = "Rebuilding";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
							break;
                case 0x06 : sts = "Adding";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
                        	break;
                case 0x09 : sts = "Global Spare";
			            	setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("GSpareH.GIF")));
				            break;
                case 0x11 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Cloning";
					        break; 
                case 0x12 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Clone";
					        break; 
                case 0x13 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Copying";
					        break; 
                case 0x3F : sts = "Absent";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("absenth.GIF")));
            	    		break;
                case 0xFC : sts = "Global Spare Missing";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
            	    		break;
                case 0xFD : sts = "Local Spare Missing";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
                            break;
                case 0xFE : sts = "Drive Missing";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
                            break;
                case 0xFF : sts = "Failed";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(USED_file)));
                            break;               
                // Any code not listed above, such as 0x07 or 0x10, shows as "Undefined".
                default	: sts = "Undefined";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("undefh.GIF")));
                }   
            }  
            else {        //vertical 상태 아이콘설정 및 text변경    
                // Same code-to-slot mapping as the horizontal switch; only the fixed images
                // differ, using their vertical variants.
                switch(status){
                case 0x00 : sts = "New";
			            	setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Enclosurev.GIF")));
				            break;
                case 0x01 : sts = "On-Line";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(ONL_file)));
                            break;                    
                case 0x02 : sts = "Used";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Enclosurev.GIF")));
                            break;
                case 0x03 : sts = "Local Spare";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL2_file)));
                            break;                   
                case 0x04 : sts = "Creating";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
                            break;
                case 0x05 : sts = "Rebuilding";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
							break;
                case 0x06 : sts = "Adding";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
                        	break;   
                case 0x09 : sts = "Global Spare";
					        setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("GSpareV.GIF")));
                            break;
                case 0x11 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Cloning";
			                break; 
                case 0x12 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Clone";
			                break; 
                case 0x13 : setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(AVL_file)));
			            	sts = "Copying";
			                break; 
                case 0x3F : sts = "Absent";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("absentv.GIF")));
					        break;
                case 0xFC : sts = "Global Spare Missing";
			                setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
		                    break;
                case 0xFD : sts = "Local Spare Missing";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
	                        break;
                case 0xFE : sts = "Drive Missing";
                            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(SBY_file)));
				            break;
                case 0xFF : sts = "Failed";   
					        setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(USED_file)));
					        break;               
                default	: sts = "Undefined";
                	        setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("undefv.GIF")));
                }  
            }       
        	              
//----------------------------------------------------------------------------
//          ToolTipText
//----------------------------------------------------------------------------
        	setToolTipText("Chl : ".concat(String.valueOf(channel)).concat(String.valueOf(", ID : ")).concat(String.valueOf(id)).concat(String.valueOf(", Size : ")).concat(String.valueOf(size)).concat(String.valueOf(" MB, Speed : ")).concat(String.valueOf(xferRate)).concat(String.valueOf(", ")).concat(String.valueOf(sts)));
            // Anchors the icon at the top left of the cell instead of JLabel's default centring.
            setHorizontalAlignment(SwingConstants.LEFT);
            setVerticalAlignment(SwingConstants.TOP);
        }
        else
        {
			// Covers null and any other type; the tooltip is cleared so a previous disk's tooltip
			// does not stay on an empty slot.
			setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("EemptyH.GIF")));
			setToolTipText(null);
        }
    }

    // JTable paints this component straight away, so it is safe to restyle it on the next call.
    return this;
    }
    catch (Throwable thrown)
    {
        // Any failure, such as ClassNotFoundException from Class.forName or a ClassCastException
        // from the logical drive cast, reaches the caller unchanged, so no throws clause is needed
        // here.
        throw rethrow(thrown);
    }
}

/**
 * Turns a null value into empty text rather than the string "null".
 */
protected void setValue(Object value)
{
      setText((value == null) ? "" : value.toString());
}

        /**
         * Pairs EnclosureCellRenderer with Swing's UIResource marker interface, which
         * look-and-feel code checks to tell installed defaults apart from values the application
         * set.
         */
        public static class UIResource extends EnclosureCellRenderer implements javax.swing.plaf.UIResource
        {
        }


    /**
     * Fills the six border fields from BorderFactory: the odd ones as one-pixel line borders in
     * SystemColor.controlText, the even ones as compound borders with noFocusBorder inside. It
     * then installs border6 on this label.
     */
    private void initBorders() throws Exception {
        border6 = BorderFactory.createCompoundBorder(border5,noFocusBorder);
        border5 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        border4 = BorderFactory.createCompoundBorder(border3,noFocusBorder);
        border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        border2 = BorderFactory.createCompoundBorder(border1,noFocusBorder);
        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        this.setBorder(border6);
    }

    // passes checked exceptions (e.g. from Class.forName) through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Generics are erased, so this cast performs no runtime check and the original object is
        // thrown as it is; the RuntimeException return type lets callers write "throw rethrow(t)",
        // although the method never returns.
        throw (T) thrown;
    }

}
