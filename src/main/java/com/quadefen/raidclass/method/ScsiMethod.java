/*
 * Holds in-band connection settings; every int field starts at -1 and the driver name at null, so
 * -1 marks a value never set, and getControllerClass is fixed at 1.
 */
package com.quadefen.raidclass.method;

public class ScsiMethod extends Method
{ 
  private int scsiIndex = -1;
  private int ioAddress = -1;
  private int irq = -1;
  private int hbaIndex = -1;
  private int scsiId = -1;
  private String driverName = null;
  
public int getScsiIndex()
{
    return scsiIndex;
}
public void setScsiIndex(int i)
{
    scsiIndex = i;
}
public int getIoAddress()
{   
    return ioAddress;
}
public void setIoAddress(int i)
{
    ioAddress = i;
}
public int getIrq()
{
    return irq;
}
public void setIrq(int i)
{
    irq = i;
}
public int getHbaIndex()
{
    return hbaIndex;
}
public void setHbaIndex(int i)
{
    hbaIndex = i;
}
public int getScsiId() {return scsiId;}
public void setScsiId(int id) {scsiId = id;}
public String getDriverName() {return driverName;}
/**
 * Copies the name into a new String; a null name throws NullPointerException.
 */
public void setDriverName(String name) {driverName = new String(name);}
/**
 * Decodes the bytes with the platform default charset.
 */
public void setDriverName(byte[] bytes) {driverName = new String(bytes);}
public int getControllerClass(){
    return 1;
  }
/**
 * Picks the label from the inherited type: 2 gives "Ethernet", while 1 and every other value give
 * "In-Band SCSI".
 */
public String toString(){
	if(getType()==1){
	  	return new String("In-Band SCSI");
	}else if(getType()==2){
		return new String("Ethernet");
	}else{
	    return new String("In-Band SCSI");
	}
}
  
}
