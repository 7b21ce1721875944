/*
 * Base response record holding an opcode and two status words, set through numeric field codes;
 * codes it does not handle are passed to extSpecObject.
 */
package com.quadefen.raidclass.extSpec;

public class rsp extends extSpecObject {
	int opCode;
	int status = 0;
	int status2 = 0;

	static final int FD_OPCODE = 4;
	static final int FD_STATUS = 8;
	static final int FD_STATUS2 = 16;

	public int getStatus(){
		return unsigned2signed(status);
	}
	public int getStatus2(){        	
		return unsigned2signed(status2);
	}
	public void setStatus(int value){
		status = value;
	}
	public void setStatus2(int value){        	
		status2 = value;
	}
	public void setByField(int field, int value){
		switch(field){
			case FD_OPCODE:
				opCode = value; 
				break;
			case FD_STATUS:
				status = value; 
				break;
			case FD_STATUS2:
				status2 = value;
				break;
			default:
				super.setByField(field, value);
		}
	}
	public void setByField(int field, byte value){
		super.setByField(field, value);
	}

	public static int sizeof(){
		return 8;
	}
	/**
	 * Keeps the low 16 bits as a signed value, so 0xFFFF gives -1 and 0x7FFF stays 32767.
	 */
	public static int unsigned2signed(int rawStatus){
		return (int)((short)rawStatus);
	}
	public int[][] getPattern(){
		return null; // unsupported
	}
}
