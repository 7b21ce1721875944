package com.quadefen.raidclass.method;

/**
 * A connection method through which the agent reaches a controller.
 * The type is the agent's object type: 1 in-band, 2 Ethernet.
 */
public abstract class Method
{
  int deviceId;
  int type;
  int serialNo;
  int[] ipAddress = new int[4];

  public int getDeviceId()
  {
    return deviceId;
  }

  public void setDeviceId(int deviceId)
  {
    this.deviceId = deviceId;
  }

  public int getType()
  {
    return type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public int getSerialNo()
  {
    return serialNo;
  }

  public void setSerialNo(int serialNo)
  {
    this.serialNo = serialNo;
  }

  /**
   * Keeps the given array itself, not a copy; getIp needs at least four entries.
   */
  public void setIpAddress(int[] ipAddress)
  {
    this.ipAddress = ipAddress;
  }

  /**
   * The IP address in dotted form.
   */
  public String getIp()
  {
    return ipAddress[0] + "." + ipAddress[1] + "." + ipAddress[2] + "." + ipAddress[3];
  }

  public abstract int getControllerClass();
}
