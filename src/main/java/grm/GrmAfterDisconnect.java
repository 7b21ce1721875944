/*
 * Returns the GUI to its disconnected state: clearing isConnected ends GrmAfterConnect's polling
 * loop after its current pass, and resetGrmFrame disables session controls and puts the connection
 * tree back in place of the desktop. saveEnclosureFile separately walks Enclosure's two static
 * tables, writes a header and one fixed-width record per disk or device cell into local files
 * named after the controller's serial number, calls clearFileOnController on those names and then
 * deletes the local files. Each entry helper reopens its file in append mode, so the header
 * writer, which alone truncates, must run first.
 */
package grm;

import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class GrmAfterDisconnect
{
    public GrmAfterDisconnect(GrmFrame gFrame)
    {
    try{
   GrmAfterConnect.isConnected = false;
   resetGrmFrame(gFrame);
    } catch (Exception e) { e.printStackTrace(); }
    }

    public void resetGrmFrame(GrmFrame f) {
   // reset button states
       f.menuFileConnect.setEnabled(true);
   f.menuFileDisconnect.setEnabled(false);
   // The agent menu item is enabled only when running as a standalone application.
   if (GrmApplet.isStandalone)
      f.menuFileAgent.setEnabled(true);
   else
      f.menuFileAgent.setEnabled(false);
   f.menuOpen.setEnabled(false);
   f.menuOpenEnclosure.setEnabled(false);
   f.menuOpenRaidView.setEnabled(false);
   f.menuOpenEventlog.setEnabled(false);
   f.menuOpenStatisticsCache.setEnabled(false);
   f.menuOpenStatisticsRw.setEnabled(false);
   f.menuView.setEnabled(false);
   f.menuHelp.setEnabled(true);
      f.menuHelpAbout.setEnabled(true);
   f.butConnect.setEnabled(true);
   f.butDisconnect.setEnabled(false);
   f.butEnclosure.setEnabled(false);
   f.butRaidView.setEnabled(false);
   f.butEvtlog.setEnabled(false);
   f.butStatistics.setEnabled(false);
   f.butTile.setEnabled(false);


// turn to ConnectWin (connection tree window)
   f.desktop.removeAll();
   f.getContentPane().remove(f.desktop);
   try{
    // An interruption of the one-second pause also skips the tree update, since both share the
    // silent catch.
    Thread.sleep(1000);
    GrmFrame.conTree.update(null);
   } catch (Exception e) { }   
   GrmFrame.conScrollPane.getViewport().add(GrmFrame.conTree,null);
   f.getContentPane().add(GrmFrame.conScrollPane, BorderLayout.CENTER);
   f.getContentPane().validate();
   f.getContentPane().repaint();
    }

   public static void saveEnclosureFile(GrmFrame f) {
      // Reads the serial's low 32 bits as unsigned, e.g. -1 gives 4294967295, hex "ffffffff", so
      // the files become sffffffff.h and sffffffff.v.
      long sn1 = f.ctlr.getSerialNo() & 0x00000000ffffffffL;
    String sn = Long.toHexString(sn1);

      int row, col, row1, col1, dc=0;
      row = Enclosure.hTable.getRowCount();
      col = Enclosure.hTable.getColumnCount();
      row1 = Enclosure.vTable.getRowCount();
      col1 = Enclosure.vTable.getColumnCount();
      
      // dc counts cells holding a Disk or a Device and goes into the header's disk count.
      for (int i=0; i<row; i++)
        for (int j=0; j<col; j++)
           if ((Enclosure.hTable.getValueAt(i,j) instanceof Disk) ||
               (Enclosure.hTable.getValueAt(i,j) instanceof Device)  )
              dc++;

      // An empty table still gets a header with zero counts, so a file is written for the clear
      // and delete steps.
      if (row == 0 || col == 0) {
       writeEnclosureHeader ("s"+sn+".h", 0, 0, 0);
      }
      else {
       writeEnclosureHeader ("s"+sn+".h", row, col, dc);

       // Each matching cell appends one record carrying its row and column.
       for (int i=0; i<row; i++) {
        for (int j=0; j<col; j++) {
         Object val;
         if ( (val = Enclosure.hTable.getValueAt(i,j)) instanceof Disk) {
          writeDiskEntry("s"+sn+".h",
                  (Disk) (val),i,j);
         }
         else if ( (val = Enclosure.hTable.getValueAt(i,j)) instanceof Device) {
          writeDeviceEntry("s"+sn+".h",
                  (Device) (val),i,j);
         }

        }
       }
      }

      // The count restarts for the second table.
      dc = 0;
      for (int i=0; i<row1; i++)
        for (int j=0; j<col1; j++)
           if ((Enclosure.vTable.getValueAt(i,j) instanceof Disk) ||
               (Enclosure.vTable.getValueAt(i,j) instanceof Device)  )
              dc++;

      if (row1 == 0 || col1 == 0) {
       writeEnclosureHeader ("s"+sn+".v", 0, 0, 0);
      }
      else {
       writeEnclosureHeader ("s"+sn+".v", row1, col1, dc);


       for (int i=0; i<row1; i++) {
        for (int j=0; j<col1; j++) {
         Object val;
         if ( (val = Enclosure.vTable.getValueAt(i,j)) instanceof Disk) {
          writeDiskEntry("s"+sn+".v",
                  (Disk) (val),i,j);
         }
         else if ( (val = Enclosure.vTable.getValueAt(i,j)) instanceof Device) {
          writeDeviceEntry("s"+sn+".v",
                  (Device) (val),i,j);
         }

        }
       }
      }

   // The controller files take the same names as the local ones, which are deleted right after.
   clearFileOnController("s"+sn+".h");
      clearFileOnController("s"+sn+".v");

      deleteFile("s"+sn+".h");
      deleteFile("s"+sn+".v");
   }

   private static void writeDiskEntry (String s, Disk d, int r, int c) {
      try {
         // The true flag opens in append mode, so records follow the header written by
         // writeEnclosureHeader.
         FileWriter out = new FileWriter(s, true);
    out.write(truncateEntry("Row:" + r));
    out.write(truncateEntry("Column:" + c));
    out.write(truncateEntry("Channel:" + d.getChannel().getPhysicalChannelId()));
    out.write(truncateEntry("ID:" + d.getScsiId()));
          out.flush();
          out.close();
       }
       catch (IOException e) {
         System.err.println(e);
       }
 catch (Exception e) { e.printStackTrace(); }
   }

   private static void writeDeviceEntry (String s, Device d, int r, int c) {
      try {
         FileWriter out = new FileWriter(s, true);
    out.write(truncateEntry("Row:" + r));
    out.write(truncateEntry("Column:" + c));
    out.write(truncateEntry("Controller:" + d.getControllerClass()));
    out.write(truncateEntry("SerialNo:" + d.getSerialNo()));
          out.flush();
          out.close();
       }
       catch (IOException e) {
         System.err.println(e);
       }
 catch (Exception e) { e.printStackTrace(); }
   }

   private static void writeEnclosureHeader (String s, int r, int c, int dc) {
      try {
         // Without the append flag this writer truncates any earlier file of the same name, so
         // each save starts fresh.
         FileWriter out = new FileWriter(s);
    out.write(truncateEntry("S/N:" + (GrmFrame.ctlr.getSerialNo()& 0x00000000ffffffffL)));
    out.write(truncateEntry("Row Count:" + r));
    out.write(truncateEntry("Column Count:" + c));
    out.write(truncateEntry("Disk Count:" + dc));

      out.flush();
          out.close();
       }
       catch (IOException e) {
         System.err.println(e);
       }
 catch (Exception e) { e.printStackTrace(); }
   }

   private static String truncateEntry(String s) {
      StringBuffer sb = new StringBuffer(s);
      sb.setLength(16);
      return(sb.toString());
   }

      private static void deleteFile(String s) {
          
      File f = new File(s);
      try {
         // File.delete returns false rather than throwing when the file is missing.
         f.delete();
      }catch (Exception e) { e.printStackTrace(); }
       }
   
   private static void clearFileOnController(String s) {
          byte[]  b = new byte[16];
          Vector bufVect = new Vector();
          int dataLen = bufVect.size();
          Byte[] buf = new Byte[dataLen];
          bufVect.copyInto(buf);
          byte[]  buffer = new byte[dataLen];
          for(int i=0; i<dataLen; i++)
              buffer[i] = buf[i];
          int    offset = 0;

         // Each pass writes one zeroed 16-byte block at offset and steps both counters by 16, so a
         // dataLen that is not a multiple of 16 still ends with a full block.
         while (dataLen > 0) {
             //init byte[] b
             for (int i=0; i<16; i++)
              b[i] = 0;
                  
             GrmFrame.ctlr.writeFile(s, offset, 16, b);
             dataLen -= 16;
             offset += 16;
         }
   return;
      
      }

}
