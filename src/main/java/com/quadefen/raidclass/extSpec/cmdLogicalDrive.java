/*
 * Builds the request body for logical-drive operations. Each constructor fixes opKind, the drive
 * id and the value handed to the superclass, and most encode their parameters into data2 up front.
 * The create form instead keeps raw member arrays in data and data1. copyByteArray lets the
 * superclass fill its part first and, only when that returns 0, serializes the body for opKind
 * into a scratch stream and copies it after the header. Kinds without a branch of their own send
 * just the drive id.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public
class cmdLogicalDrive extends cmd
{
	int opKind = 0, id = 0;
	int raidLevel = 0, flag = 0;
	int capacity = 0;
	byte data[][];
	byte data1[][], data2[];

	ByteArrayOutputStream bs;
	OutputCdataStream out;

	public
	cmdLogicalDrive(int kind, int id, byte data[][])
	{
		// Generic form: super receives 49 plus kind, and data2 stays null. For kind 2 with a
		// nonzero id, copyByteArray sends data[0] preceded by its length.
		super(49+kind);
		opKind = kind; this.id = id; this.data = data;
	}

	public
	cmdLogicalDrive(int id, long spareMap)
	{
		super(55, 0, 1); opKind = 6; this.id = id;
		// With id 0 no payload is built and data2 stays null; the constructor taking param arrays
		// follows the same rule.
		if ( id != 0 )
		{
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);
			try
			{
				out.writeCChar(0x10);
				out.write(0, 3);
				out.writeCLong(spareMap);
				data2 = bs.toByteArray();
			}
			catch ( IOException e ) {}
		}
	}

	public
	cmdLogicalDrive(int id, byte param[][])
	{
		super(55, 0, 1); opKind = 6; this.id = id;
		if ( id != 0 )
		{
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);
			try
			{
				out.writeCChar(0x11); out.writeCChar(0);
				// A null param is sent as a count of zero with no entries. Otherwise the count is
				// followed by each entry's bytes, back to back.
				if ( param == null ) out.writeCInt(0);
				else {
					out.writeCInt(param.length);
					for ( int i = 0 ; i < param.length ; ++i )
						out.write(param[i]);
				}
				data2 = bs.toByteArray();
			}
			catch ( IOException e ) {}
		}
	}

	public
	cmdLogicalDrive(int stat, int startDrv, int nDrv, int id)
	{
		super(53); this.id = id;
		opKind = 4; ByteArrayOutputStream bs = new ByteArrayOutputStream();
		OutputCdataStream out = new OutputCdataStream(bs);
		try
		{
			out.writeCChar(stat);	// New Status
			out.writeCChar(startDrv);	// Start Index
			out.writeCChar(nDrv);	// Number of Drives
			out.writeCChar(0);	// Drive Type
			out.writeCLong(id);		// Logical Drive ID
			data2 = bs.toByteArray();
		}
		catch ( IOException e )
		{
			data = null;
		}
	}

	public
	cmdLogicalDrive(int id, byte subcode, byte param1[], byte param2[])
	{
		super(55, 0, 1); this.id = id; opKind = 6;
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		OutputCdataStream out = new OutputCdataStream(bs);
		try
		{
			out.writeCChar(subcode);
			// Both param arrays must be non-null for anything past the subcode to be sent. If
			// either is null, the body is the subcode byte alone, with no reserved padding.
			if ( param1 != null && param2 != null )
			{
				out.write(0, 3);
				out.write(param1); out.write(param2);
			}
			data2 = bs.toByteArray();
		}
		catch ( IOException e )
		{
		}
	}

	public
	cmdLogicalDrive(int subcode, int LVol[], int LPart[])
	{
		super(55, 0, 1);
		id = 0; opKind = 6; ByteArrayOutputStream bs = new ByteArrayOutputStream();
		OutputCdataStream out = new OutputCdataStream(bs);
		try
		{
			out.writeCChar(subcode);
			out.write(0, 3);

			// LVol and LPart, when non-null, need at least four elements. Elements 1 to 3 are sent
			// and then a zero, so {9,5,6,7} becomes 5,6,7,0. A null array becomes four zeros.
			if ( LVol != null )
			{
				// index 0 is skipped
				for ( int i = 1 ; i < 4 ; ++i )
				{
					out.writeCChar(LVol[i]);
				}
				out.writeCChar(0);
			}
			else
			{
				for ( int i = 0 ; i < 4 ; ++i )
				{
					out.writeCChar(0);
				}
			}

			if ( LPart != null )
			{
				for ( int i = 1 ; i < 4 ; ++i )
				{
					out.writeCChar(LPart[i]);
				}
				out.writeCChar(0);
			}
			else
			{
				for ( int i = 0 ; i < 4 ; ++i )
				{
					out.writeCChar(0);
				}
			}
			data2 = bs.toByteArray();
		}
		catch ( IOException e ) {}
	}

	public
	cmdLogicalDrive(byte cmd[])
	{
		// The caller's array becomes data2 directly and is sent after the zero id.
		super(57, 0, 0); id = 0; opKind = 8;
		data2 = cmd;
	}

	public
	cmdLogicalDrive(int raidLevel, int flag, int capacity, byte data[][], byte data1[][])
	{
		// Create form: because id is 0, copyByteArray writes the full description. That is the
		// RAID level, flag and capacity, the counts of data and data1 entries, then each entry of
		// data followed by each entry of data1.
		super(51);
		id = 0; opKind = 2;
		this.data = data; this.data1 = data1;
		this.raidLevel = raidLevel;
		this.flag = flag;
		this.capacity = capacity;
	}

	public
	cmdLogicalDrive(int id, int speed)
	{
		super(51);
		this.id = id; opKind = 5;

		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		OutputCdataStream out = new OutputCdataStream(bs);
		try
		{
			// Fixed leading fields come before the speed, and copyByteArray sends this data2 after
			// the id.
			out.writeCInt(0x0C);
			out.writeCInt(0);
			out.writeCLong(4);
			out.writeCLong(0x80);
			out.writeCLong(speed);

			data2 = bs.toByteArray();
		}
		catch ( IOException e ) {}
	}

	/**
	 * The payload starts 4 bytes past offset. For the status form of opKind 4 the payload is only
	 * data2. Every other command, kind 4 from the generic constructor too, puts the drive id first.
	 */
	public int
	copyByteArray(byte data[], int offset)
	{
		int ret = super.copyByteArray(data, offset);
		if ( ret == 0 )
		{
			byte buf[] = null;
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);
			try
			{
			if ( opKind == 4 && data2 != null )
				out.write(data2);
			else {
				out.writeCLong(id);
				if ( opKind == 6 )
					out.write(data2);
				else if ( opKind == 8 && id == 0 )
					out.write(data2);
				else if ( opKind == 5 )
					out.write(data2);
				else if ( opKind == 2 )
				{
					if ( id != 0 )
					{
						// A nonzero id with kind 2 sends only the first entry of data, preceded by
						// its length and a zero field.
						out.writeCInt(this.data[0].length); out.writeCInt(0);
						out.write(this.data[0]);
					}
					else {
						out.writeCChar((byte)raidLevel); out.writeCChar(0);
						out.writeCInt(flag);
						out.writeCLong(capacity);
						// The counts are written before the entries so the receiver can split the
						// concatenated member records. A null data1 counts as zero.
						out.writeCChar(this.data.length);
						out.writeCChar(data1 == null ? 0 : data1.length);
						out.writeCInt(0);	// ARG3
						for ( int i = 0 ; i < this.data.length ; ++i )
							out.write(this.data[i]);
						if ( data1 != null )
						{
							for ( int i = 0 ; i < data1.length ; ++i )
								out.write(data1[i]);
						}
					}
				}
			}

			buf = bs.toByteArray();
			// At most data.length bytes of the body are copied, which is normally the whole body.
			System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
			bs = null; out = null; buf = null;
			}
			catch ( IOException e )
			{
				ret = 1;
			}
		}

		return ret;
	}
}
