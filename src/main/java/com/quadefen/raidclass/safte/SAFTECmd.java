/*
 * Builds the fixed command header, which is a qualifier, a command set and code, a data version
 * (major, minor) and a type, and serializes it through OutputCdataStream into a caller's byte
 * array. Subclasses pass set, code and type to a constructor, report their larger size through
 * sizeOf, and call copyByteArray here first before appending their own payload after these
 * sizeOf() bytes.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd
{
    int cmdQualifier = 0;
    int cmdSet = 0;
    int cmdCode = 0;
    
    int dataMajor = 0;
    int dataMinor = 0;
    int type = 0;

    public SAFTECmd(int cmdQualifier, int cmdSet, int cmdCode, int dataMajor, int dataMinor, int type) {
    	this.cmdQualifier = cmdQualifier;
    	this.cmdSet = cmdSet;
    	this.cmdCode = cmdCode;
    	this.dataMajor = dataMajor;
    	this.dataMinor = dataMinor;
    	this.type = type;
    }

    /**
     * The data version stays 0.0 here; call setDataVersion to change it.
     */
    public SAFTECmd(int cmdQualifier, int cmdSet, int cmdCode, int type) {
    	this.cmdQualifier = cmdQualifier;
    	this.cmdSet = cmdSet;
    	this.cmdCode = cmdCode;
    	this.type = type;
    }

    /**
     * The qualifier and the data version stay 0.
     */
    public SAFTECmd(int cmdSet, int cmdCode, int type) {
    	this.cmdSet = cmdSet;
    	this.cmdCode = cmdCode;
    	this.type = type;
    }

    public int sizeOf() {
    	return 7;
    }

    public void setCmdHeader(int cmdQualifier, int cmdSet, int cmdCode) {
    	this.cmdQualifier = cmdQualifier;
    	this.cmdSet = cmdSet;
    	this.cmdCode = cmdCode;
    }

    public void setDataVersion(int dataMajor, int dataMinor) {
    	this.dataMajor = dataMajor;
    	this.dataMinor = dataMinor;
    }
    
  public int getType()
  {
    return type;
  }

  public void setType(int i)
  {
    type = i;
  }

  /**
   * Writes the qualifier with writeCInt and the other five fields with writeCChar, in that order,
   * then copies the bytes into byteArray starting at offset. Returns 0 on success, or 3 if the
   * stream throws IOException.
   */
  public int copyByteArray(byte[] byteArray, int offset){
      int rtn = 0;
      OutputCdataStream outCmdData;
      ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
      outCmdData =  new OutputCdataStream(CmdData);
      try{
          outCmdData.writeCInt(cmdQualifier);
          outCmdData.writeCChar(cmdSet);
          outCmdData.writeCChar(cmdCode);
          outCmdData.writeCChar(dataMajor);
          outCmdData.writeCChar(dataMinor);
          outCmdData.writeCChar(type);
          
          byte[] data = CmdData.toByteArray();
          System.arraycopy(data, 0, byteArray, offset, Math.min(byteArray.length, data.length));
          data = null;
          CmdData = null;
          outCmdData = null;
      }catch (IOException e){
        rtn = 3;
      }
      return rtn;
    
  }
  /**
   * Same as writing at offset 0.
   */
  public int copyByteArray(byte[] byteArray){
      return copyByteArray(byteArray, 0);
    }
}
