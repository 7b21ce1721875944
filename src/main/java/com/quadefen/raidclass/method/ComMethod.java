/*
 * Holds serial-port connection settings, a port number and a baud rate, plus a controller class
 * that starts at 1 and can be changed through setClass; toString always reports "RS-232".
 */
package com.quadefen.raidclass.method;

public class ComMethod extends Method
{
  
  int portNo ;
  int baudrate ;
  int controllerClass = 1;
  
  public int getPortNo()
  {
    return portNo;
  }
  
  public int getBaudrate()
  {
    return baudrate;
  }
  
  public void setPortNo(int portNo){
	  this.portNo = portNo;
  }
  public void setBaudrate(int baudrate){
	  this.baudrate=baudrate;
  }public void setClass(int controllerclass){
	  this.controllerClass=controllerclass;
  }


  public ComMethod()
  {
  }
  
  
  public int getControllerClass()
  {
    return controllerClass;
  }

  public String toString(){
	  return new String("RS-232");
  }

}
