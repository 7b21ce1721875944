/*
 * Password command built on the miscellaneous command with code 17. The parent writes the header
 * and code; this class then appends, at ofs + cmdMiscellanea.sizeof(), the direction flag, a zero
 * integer, a length and the password bytes. setPassword selects direction 1 and checkPassword
 * direction 0, and each replaces the stored password.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**<p>Password operation
 */
public class cmdPassword extends cmdMiscellanea
{
	int dir = 0;
	String password = null;
	
	private void init(int idir, String ipassword)
	{
		dir = idir;
		password = ipassword;
	}
	
	public cmdPassword(int idir, String ipassword)
	{
		super(17);
		init( idir, ipassword );
	}
	
	public cmdPassword(int idir, String ipassword, int addr, int numOfBlock)
	{
		super(17, addr, numOfBlock);
		init( idir, ipassword );
	}

	public void setPassword(String newPassword)
	{
		init(1, newPassword);
	}

	public void checkPassword(String curPassword)
	{
		init(0, curPassword);
	}

	public int copyByteArray(byte[] mem, int ofs)
	{
		int rtn = 0;
   
   		rtn = super.copyByteArray(mem, ofs);
   		if (rtn == 0)
   		{
   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(dir);
				os.writeCInt(0);
				// Null and empty passwords both send a length of zero with no bytes after it.
				if( password == null || ( password != null && password.length() == 0 ) )
				{
					os.writeCChar(0);
				}
				else
				{
					os.writeCChar(password.length());
					// The bytes come from String.getBytes(), so they use the platform default
					// charset.
					os.write(password.getBytes());
				}
				
				byte[] us = bos.toByteArray();
				System.arraycopy(us, 0, mem, ofs + cmdMiscellanea.sizeof()
					, Math.min(mem.length, us.length));
					
				bos = null;
				os = null;
				us = null;
			}
			catch (IOException e)
			{
				rtn = 3;
			}
   		}
		return rtn;
	}
	
	static public int sizeof()
	{
		return 11;
	}
	
	
}
