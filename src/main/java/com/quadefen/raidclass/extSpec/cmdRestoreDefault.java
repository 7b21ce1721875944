/*
 * Restore-default command with code 129 that appends one mode byte after the miscellaneous block;
 * mode stays 0 with the no-argument constructor.
 */
package com.quadefen.raidclass.extSpec;

/**<p>Restore default command
 */
public class cmdRestoreDefault extends cmdMiscellanea
{
	int mode = 0;
	public cmdRestoreDefault(int imode)
	{
		super(129);
		mode = imode;
	}

	public cmdRestoreDefault()
	{
		super(129);
	}

	@Override
	public int copyByteArray(byte[] mem, int ofs)
	{
		int rtn = 0;
   
   		rtn = super.copyByteArray(mem, ofs);
   		if (rtn == 0)
   		{
   			// Returns 5 when the buffer has no room for the mode byte. Only the low eight bits are
   			// stored, so mode 0x1FF is sent as 0xFF.
   			if( mem.length < ofs + cmdMiscellanea.sizeof() + 1)
   			{
   				rtn = 5;
   			}
   			else
   			{
   				mem[ofs + cmdMiscellanea.sizeof() + 0] = (byte) (mode & 0xff);
   				rtn = 0;
   			}
   		}
   		return rtn;
   		
	}

}
