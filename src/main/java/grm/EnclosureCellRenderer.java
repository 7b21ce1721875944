/*
 * Renders cells of the enclosure tables as icon-only labels: a controller Device gets one fixed
 * icon, a Disk gets an icon chosen from its logical drive's color and its numeric status, and any
 * other value gets a fixed fallback icon. One label instance is reused for every cell, so
 * getTableCellRendererComponent resets colors, border, icon and tooltip on each call and returns
 * itself. It reads static state from Enclosure (selection flag, edit mode, the horizontal table),
 * the controller held by GrmFrame and the color map in RaidView. Icons are loaded as resources
 * relative to GrmTreeCellRenderer, and any failure, including a checked ClassNotFoundException, is
 * rethrown unchecked through sneakyThrow.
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

/**
 * The label is the renderer component itself, so the table paints this one object for every cell,
 * and anything a call leaves unset carries over from the previous cell.
 */
public class EnclosureCellRenderer extends JLabel implements TableCellRenderer,Serializable
{

    /**
     * Last disk rendered and its status code, overwritten on each Disk cell; they hold nothing
     * beyond the most recent call.
     */
    Disk disk;
    int status;
    /**
     * Static but assigned in the constructor, so all instances share the border objects made by
     * whichever renderer was constructed last.
     */
    protected static Border noFocusBorder;
    protected static Border lineBorder;
    /**
     * Colors stored by setForeground and setBackground; when non-null they replace the table's own
     * colors for unselected cells.
     */
    private Color foregroundColor;
    private Color backgroundColor;

    TitledBorder titledBorder1;

    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;

    /**
     * Opaque is required for a JLabel to paint its background behind the icon; the empty border is
     * the default until edit mode applies focus borders.
     */
    public EnclosureCellRenderer()
    {
       super();
       noFocusBorder= new EmptyBorder(0,0,0,0);
       lineBorder=new LineBorder(Color.red,1);
       setOpaque(true);
       setBorder(noFocusBorder);
    }

    /**
     * Storing the color lets unselected cells use it over the table foreground; a null stored
     * value makes them fall back to the table's color.
     */
    public void setForeground(Color c)
    {
       super.setForeground(c);
       foregroundColor=c;
    }

    /**
     * The argument is not used: the component and the stored color both become black, so once this
     * has run the non-null stored color means unselected cells are painted on black.
     */
    public void setBackground(Color c)
    {
      super.setBackground(Color.black);
      backgroundColor=Color.black;
    }

    /**
     * A look-and-feel change clears the foreground, so cells fall back to the table's foreground,
     * and through setBackground the background returns to black.
     */
    public void updateUI()
    {
       super.updateUI();
       setForeground(null);
       setBackground(null);
    }

    /**
     * Configures and returns this label for one cell in a fixed order: colors from selection
     * state, the table font, the focus border in edit mode, then icon and tooltip by the value's
     * type. Example: a Disk in logical drive 3 mapped to cyan, status 5, in Enclosure.hTable gets
     * the label Rebuilding and the degrade icon EncC2.GIF.
     */
    public Component getTableCellRendererComponent(JTable table,Object value,
           boolean isSelected, boolean hasFocus, int row, int column)
    {
     // Wrapping the whole body lets the checked exception from Class.forName leave this interface
     // method, which declares none.
     try
     {
       // Selection highlighting needs both the table's isSelected and Enclosure's static flag;
       // when the flag is off, selected cells are drawn like unselected ones.
       if (isSelected && Enclosure.isHTableSelected)
       {
         super.setForeground(table.getSelectionForeground());
         super.setBackground(Color.yellow);
       }
       else
       {  super.setForeground(foregroundColor!=null?
                              foregroundColor :
                              table.getForeground());
          super.setBackground(backgroundColor!=null?
                              backgroundColor :
                              table.getBackground());
      }
      setFont(table.getFont());
      // Outside edit mode the border is left untouched, so the label keeps whatever border an
      // earlier call gave it.
      if(Enclosure.editMode)
        if(hasFocus)
         setBorder(lineBorder);
        else
          setBorder(noFocusBorder);

      // Controller devices always get the same icon, and their tooltip is the device's toString.
      if(value instanceof Device)
      {
       // A relative resource name resolves against the package of GrmTreeCellRenderer, so every
       // image here is looked up in grm.
       setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
               .getResource("Ctlrh.GIF")));
       setToolTipText(value.toString());
      }
      else if(value instanceof Disk)
      {
        // The disk and its status are cached in fields; the locals read next feed the icon choice
        // and the tooltip.
        disk= (Disk)value;
        String sts, diskRate;
        int chl, id, ldid;
        long size;
        status= disk.getStatus();
        ldid= disk.getLogicalDriveId();
        id= disk.getScsiId();
        size= disk.getSize();
        chl= disk.getPhysicalChannelId();
        diskRate =disk.getXferRateString();
        // get color of logical drive assigned to this disk
        String color;
        // With id 0 no logical drive is looked up, and the empty color falls through to the plain
        // enclosure image set below.
        if(ldid != 0)
        {
           // The partition container for the id is cast to LogicalDrive and used as the key into
           // the color map of RaidView; when the controller returns null, the color becomes
           // unknown.
           LogicalDrive logDrv= (LogicalDrive)GrmFrame.ctlr.getPartitionContainer(ldid);
           if(logDrv != null)
            color= (String)RaidView.ldColorHash.get(logDrv);
           else
             color= "unknown";
        }
        else
          color= "";
        // selecting disk icons depending on the logical drive color
        String good,bad,degrade,lSpare,missing;
        // Each color chooses five image names, one each for the good, bad, degrade, local spare
        // and missing groups; the set for Enclosure.hTable and the set for any other table differ
        // only by the a suffix before .GIF.
        if(color=="yellow")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncY1.GIF";
            bad="EncY5.GIF";
            degrade="EncY2.GIF";
            lSpare="EncY4.GIF";
            missing="EncY3.GIF";
          }
          else
          {
            good="EncY1a.GIF";
            bad="EncY5a.GIF";
            degrade="EncY2a.GIF";
            lSpare="EncY4a.GIF";
            missing="EncY3a.GIF";
          }
        }
        else if(color=="cyan")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncC1.GIF";
            bad="EncC5.GIF";
            degrade="EncC2.GIF";
            lSpare="EncC4.GIF";
            missing="EncC3.GIF";
          }
          else
          {
            good="EncC1a.GIF";
            bad="EncC5a.GIF";
            degrade="EncC2a.GIF";
            lSpare="EncC4a.GIF";
            missing="EncC3a.GIF";
          }
        }
        else if(color=="blue")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncB1.GIF";
            bad="EncB5.GIF";
            degrade="EncB2.GIF";
            lSpare="EncB4.GIF";
            missing="EncB3.GIF";
          }
          else
          {
            good="EncB1a.GIF";
            bad="EncB5a.GIF";
            degrade="EncB2a.GIF";
            lSpare="EncB4a.GIF";
            missing="EncB3a.GIF";
          }
        }
        else if(color=="green")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncG1.GIF";
            bad="EncG5.GIF";
            degrade="EncG2.GIF";
            lSpare="EncG4.GIF";
            missing="EncG3.GIF";
          }
          else
          {
            good="EncG1a.GIF";
            bad="EncG5a.GIF";
            degrade="EncG2a.GIF";
            lSpare="EncG4a.GIF";
            missing="EncG3a.GIF";
          }
        }
       else if(color=="light green")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncLG1.GIF";
            bad="EncLG5.GIF";
            degrade="EncLG2.GIF";
            lSpare="EncLG4.GIF";
            missing="EncLG3.GIF";
          }
          else
          {
            good="EncLG1a.GIF";
            bad="EncLG5a.GIF";
            degrade="EncLG2a.GIF";
            lSpare="EncLG4a.GIF";
            missing="EncLG3a.GIF";
          }
        }
       else if(color=="orange")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncO1.GIF";
            bad="EncO5.GIF";
            degrade="EncO2.GIF";
            lSpare="EncO4.GIF";
            missing="EncO3.GIF";
          }
          else
          {
            good="EncO1a.GIF";
            bad="EncO5a.GIF";
            degrade="EncO2a.GIF";
            lSpare="EncO4a.GIF";
            missing="EncO3a.GIF";
          }
        }
        else if(color=="purple")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncP1.GIF";
            bad="EncP5.GIF";
            degrade="EncP2.GIF";
            lSpare="EncP4.GIF";
            missing="EncP3.GIF";
          }
          else
          {
            good="EncP1a.GIF";
            bad="EncP5a.GIF";
            degrade="EncP2a.GIF";
            lSpare="EncP4a.GIF";
            missing="EncP3a.GIF";
          }
       }
        else if(color=="magenta")
        {
          if (table.equals(Enclosure.hTable))
          {
            good="EncM1.GIF";
            bad="EncM5.GIF";
            degrade="EncM2.GIF";
            lSpare="EncM4.GIF";
            missing="EncM3.GIF";
          }
          else
          {
            good="EncM1a.GIF";
            bad="EncM5a.GIF";
            degrade="EncM2a.GIF";
            lSpare="EncM4a.GIF";
            missing="EncM3a.GIF";
         }
        }
        else if(color=="unknown")
        {
          // The unknown color reuses exactly the magenta image names.
          if (table.equals(Enclosure.hTable))
          {
            good="EncM1.GIF";
            bad="EncM5.GIF";
            degrade="EncM2.GIF";
            lSpare="EncM4.GIF";
            missing="EncM3.GIF";
          }
          else
          {
            good="EncM1a.GIF";
            bad="EncM5a.GIF";
            degrade="EncM2a.GIF";
            lSpare="EncM4a.GIF";
            missing="EncM3a.GIF";
         }
        }
        else
        {
         // Fallback set: every group but the failed one uses the plain enclosure image, so only
         // status 255 looks different.
         if (table.equals(Enclosure.hTable))
          {
            good="Enclosureh.GIF";
            bad="EnclosurehBad.GIF";
            degrade="Enclosureh.GIF";
            lSpare="Enclosureh.GIF";
            missing="Enclosureh.GIF";
          }
          else
          {
            good="Enclosurev.GIF";
            bad="EnclosurevBad.GIF";
            degrade="Enclosurev.GIF";
            lSpare="Enclosurev.GIF";
            missing="Enclosurev.GIF";
          }
       }

        // Status picks both label and image: 0 and 2 use the plain image whatever the color, 1
        // good, 3 lSpare, 4, 5, 6, 17, 18 and 19 degrade, 252 to 254 missing, 255 bad; 9, 63 and
        // unlisted codes use fixed images.
        if (table.equals(Enclosure.hTable))
        {
          switch(status)
          {
          case 0:
            sts= "New";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                       .getResource("Enclosureh.GIF")));
            break;
          case 1:
            sts= "On-Line";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                             .getResource(good)));
            break;
          case 2:
            sts= "Used";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                       .getResource("Enclosureh.GIF")));
            break;
          case 3:
            sts= "Local Spare";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                             .getResource(lSpare)));
            break;
          case 4:
            sts= "Creating";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                             .getResource(degrade)));
            break;
          case 5:
            sts= "Rebuilding";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                             .getResource(degrade)));
            break;
          case 6:
            sts= "Adding";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                              .getResource(degrade)));
            break;
          // Global spares ignore the logical drive color and always show their own image.
          case 9:
            sts= "Global Spare";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                .getResource("GSpareH.GIF")));
            break;
          case 17:
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(degrade)));
            sts= "Cloning";
            break;
          case 18:
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(degrade)));
             sts= "Clone";
             break;
          case 19:
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(degrade)));
            sts= "Copying";
            break;
          // Absent drives also ignore the color set.
          case 63:
            sts= "Absent";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                  .getResource("absenth.GIF")));
            break;
          case 252:
            sts= "Global Spare Missing";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(missing)));
            break;
          case 253:
            sts= "Local Spare Missing";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                            .getResource(missing)));
            break;
          case 254:
            sts= "Drive Missing";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                            .getResource(missing)));
            break;
          case 255:
            sts= "Failed";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                            .getResource(bad)));
            break;
          // Any code not listed, such as 7 or 64, is labeled Undefined.
          default:
             sts= "Undefined";
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                .getResource("undefh.GIF")));
           }
        }
        else  // vTable selected
        {
          // Same mapping as the horizontal switch but with the vertical images; every table other
          // than Enclosure.hTable takes this branch.
          switch(status)
          {
          case 0:
            sts= "New";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                           .getResource("Enclosurev.GIF")));
            break;
          case 1:
            sts= "On-Line";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                          .getResource(good)));
            break;
          case 2:
            sts= "Used";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                         .getResource("Enclosurev.GIF")));
            break;
          case 3:
            sts= "Local Spare";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                       .getResource(lSpare)));
            break;
          case 4:
            sts= "Creating";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                    .getResource(degrade)));
            break;
          case 5:
            sts= "Rebuilding";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                    .getResource(degrade)));
            break;
          case 6:
            sts= "Adding";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                    .getResource(degrade)));
            break;
          case 9:
            sts= "Global Spare";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                       .getResource("GSpareV.GIF")));
            break;
          case 17:
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(degrade)));
             sts= "Cloning";
             break;
          case 18:
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                         .getResource(degrade)));
             sts= "Clone";
             break;
          case 19:
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                                        .getResource(degrade)));
             sts= "Copying";
             break;
          case 63:
            sts= "Absent";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                  .getResource("absentv.GIF")));
            break;
          case 252:
            sts= "Global Spare Missing";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                           .getResource(missing)));
            break;
          case 253:
            sts= "Local Spare Missing";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                            .getResource(missing)));
            break;
           case 254:
             sts= "Drive Missing";
             setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                  .getResource(missing)));
            break;
          case 255:
            sts= "Failed";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                     .getResource(bad)));
            break;
          default:
            sts= "Undefined";
            setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                        .getResource("undefv.GIF")));
          }
        }
        // Example: channel 1, SCSI id 2, size 500 and status 255 give Chl : 1, ID : 2, Size : 500
        // MB, Speed : followed by the transfer rate string, then , Failed.
        setToolTipText(
            "Chl : "+ chl
           + ", ID : "+id
           + ", Size : " + size +" MB" + ", Speed : " + diskRate
           + ", " + sts);
        // Top-left alignment pins the icon to the cell corner rather than centering it.
        setHorizontalAlignment(SwingConstants.LEFT);
        setVerticalAlignment(SwingConstants.TOP);
      }
      else
      {
         // Any other value, including null, shows EemptyV.GIF and clears the tooltip so the text
         // left from an earlier disk cell is not shown.
         setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer")
                        .getResource("EemptyV.GIF")));
         setToolTipText(null);
      }

      // The table paints the returned label right away, before the next call reconfigures the same
      // object.
      return this;
     }
     catch (Throwable thrown)
     {
       // sneakyThrow always throws itself; the throw keyword here only gives the compiler a
       // statement that ends the method.
       throw sneakyThrow(thrown);
     }
   }

    /**
     * A null value becomes empty text rather than the string null.
     */
    protected void setValue(Object value)
    {
      setText((value == null) ? "" : value.toString());
    }

    /**
     * The javax.swing.plaf.UIResource marker lets Swing look-and-feel code tell this renderer
     * apart from one the application installed, so it may be replaced on a UI change.
     */
    public static class UIResource extends EnclosureCellRenderer
        implements javax.swing.plaf.UIResource
        {
        }

    private void initBorders()throws Exception
        {
          border6 = BorderFactory.createCompoundBorder(border5, noFocusBorder);
          border5 = BorderFactory.createLineBorder(SystemColor.controlText,1);
                             border4 = BorderFactory.createCompoundBorder(border3, noFocusBorder);
          border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
          border2 = BorderFactory.createCompoundBorder(border1, noFocusBorder);
          border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
          this.setBorder(border6);
        }

    // rethrows checked exceptions (e.g. from Class.forName) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
      // The cast to T is erased at runtime, so the original Throwable is thrown as is, never
      // wrapped, and callers need not declare it.
      throw (T) thrown;
    }

}
