/*
 * Holds bus-attached adapter settings: base port, IRQ, bus number, device number and host bus
 * type, each a plain int that stays 0 until its setter runs. getControllerClass is fixed at 0
 * whatever these fields hold, and toString always reports "PCI Bus".
 */
package com.quadefen.raidclass.method;

public class HbaMethod extends Method
{
  
  int basePort ;
  int irq;
  int busNo;
  int devNo;
  int hostBusType;

  public int getBasePort()
  {
    return basePort;
  }

  public void setBasePort(int basePort)
  {
    this.basePort = basePort;
  }

  public int getIrq()
  {
    return irq;
  }

  public void setIrq(int i)
  {
    irq = i;
  }

  public int getBusNo()
  {
    return busNo;
  }

  public void setBusNo(int i)
  {
    busNo = i;
  }

  public int getDevNo()
  {
    return devNo;
  }

  public void setDevNo(int i)
  {
    devNo = i;
  }

  public int getHostBusType()
  {
    return hostBusType;
  }

  public void setHostBusType(int i)
  {
    hostBusType = i;
  }
  public HbaMethod()
   {
   }
public int getControllerClass()
{
    return 0;
}
  public String toString(){
  	return new String("PCI Bus");
  }
}
