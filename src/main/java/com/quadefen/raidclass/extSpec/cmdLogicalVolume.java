/*
 * Builds the request body for logical-volume operations. Constructors set opKind and the volume
 * id, and for kind 2 they also set logicalCount, which later selects one of three body layouts.
 * copyByteArray runs only after the superclass part returns 0 and places the body 4 bytes past
 * offset. Kind 0, from the no-argument constructor, sends no body.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public
class cmdLogicalVolume extends cmd
{
	int opKind = 0;
	int logicalId = 0, logicalCount = 0;
	int flag = 0;
	byte data[];
	int idData[];

	int addedSize;

	public
	cmdLogicalVolume()
	{
		super(97);
	}

	public
	cmdLogicalVolume(int kind, int id)
	{
		super(97+kind, 0, 0);
		logicalId = id; opKind = kind;
	}

	public
	cmdLogicalVolume(int id, int totalPart, int sizeInfo)
	{
		super(99, 0, 0);
		// logicalCount 255 marks the partition-layout form, whose three values are encoded into
		// data here.
		logicalId = id; opKind = 2; logicalCount = 255;

		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		OutputCdataStream out = new OutputCdataStream(bs);
		try
		{
			// Total Partition
			out.writeCLong(totalPart);
			// Sector per block
			out.writeCLong(128);
			// Partition Size
			out.writeCLong(sizeInfo);
			data = bs.toByteArray();
		}
		catch ( IOException e ) {}
	}

	public
	cmdLogicalVolume(int id, long addedSize)
	{
		super(99, 0, 0);
		// logicalCount 0 marks the resize form. addedSize is narrowed to int, so values beyond int
		// range lose their high bits.
		opKind = 2; logicalId = id; logicalCount = 0;
		this.addedSize = (int)addedSize;
	}

	public
	cmdLogicalVolume(int id, int numId, int idData[], int flag)
	{
		super(99, 0, 0);
		// numId must not be 0 or 255, since those counts select the other two layouts. Every
		// element of idData is sent regardless of numId.
		this.logicalId = id; this.logicalCount = numId;
		this.idData = idData; this.flag = flag;
		opKind = 2;
	}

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
			if ( opKind != 0 )
			{
				out.writeCLong(logicalId);
				if ( opKind == 2 )
				{
					out.writeCChar((byte)logicalCount);
					if ( logicalCount == 0 || logicalCount == 255 )
					{
						if ( logicalCount == 0 )
						{
							out.write(0, 3);
							// Added Size
							out.writeCLong(addedSize);
						}
						else
						{
							out.writeCChar(0);
							// The prebuilt partition block is preceded by a zero byte and its
							// length.
							out.writeCInt(this.data.length);
							out.write(this.data);
						}
					}
					else
					{
						out.writeCChar(0); out.writeCChar(flag);
						out.writeCChar(0);

						for ( int i = 0 ; i < idData.length ; ++i )
						{
							out.writeCLong(idData[i]);
						}
					}
				}
			}

			buf = bs.toByteArray();
			System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
			buf = null; bs = null; out = null;
			}
			catch ( IOException e )
			{
				ret = 1;
			}
		}

		return ret;
	}
}
