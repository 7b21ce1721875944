/*
 * Builds the request body for host mapping commands. Constructors store the addressing fields and
 * set cmdMapMode, and copyByteArray(data, offset) uses that mode to pick one overload. Modes 1 and
 * 3 use the channel-addressed descriptor form, modes 2 and 4 the name-addressed form, mode 5 the
 * sequence form, and mode 0 the plain map of one device. Every path asks the superclass to fill
 * its part first and continues only when that returns 0. Each path copies its body 4 bytes past
 * offset, and an IOException yields 3.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.Partition;
import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

//
// command map
//
public
class cmdMap extends cmd
{
	/**
	 * Added to 81 for the superclass value. Only kind 1 adds device or name details; other kinds
	 * send just the addressing fields.
	 */
	byte opKind;

	int chl;			// Host Channel
	int scsiId;		// scsi Id
	int scsiLun;		// scsi Lun
	Object mappedObject;	// Dev to be mapped
	byte hostId[], idMask[];
	byte gname[], wname[];
	int filterType, accessMode;
	byte desMode = 0;

	/**
	 * 0, from the plain constructor, or 1 to 5; selects the serialization used by
	 * copyByteArray(data, offset).
	 */
	public int cmdMapMode = 0;
	/**
	 * startEntIdx and desCnt hold the first descriptor index and the count for modes 1 to 4.
	 * seqNum, idCnt and startIdx are used only in mode 5.
	 */
	int startEntIdx, desCnt, seqNum, idCnt, startIdx;

	public
	cmdMap(int opKind, int hostChl, int seq, int idNum, int startId)
	{
		super(81+opKind, 0, 0);
		chl = hostChl; seqNum = seq; idCnt = idNum; startIdx = startId;
		cmdMapMode = 5;
		this.opKind = (byte)opKind;
	}

	public
	cmdMap(int opKind, int hostChl, int scsiId, int scsiLun, Object dev)
	{
		super(81+opKind, 0, 0);
		this.chl = hostChl; this.scsiId = scsiId; this.scsiLun = scsiLun;

		this.opKind = (byte)opKind;
		this.mappedObject = dev;
	}

	public
	cmdMap(int opKind, int hostChl, int scsiId, int scsiLun, Object dev, byte gname[], byte hostId[], byte idMask[],
		int filterType, int accessMode, int ori_scsi, int scsis_per_pag)
	{
		super(81+opKind, 0, 1);
		this.chl = hostChl; this.scsiId = scsiId; this.scsiLun = scsiLun;

		this.opKind = (byte)opKind;
		this.gname = gname;
		this.hostId = hostId; this.idMask = idMask;
		this.filterType = filterType; this.accessMode = accessMode;
		this.startEntIdx = ori_scsi;
		this.desCnt = scsis_per_pag; cmdMapMode = 1;
		mappedObject = dev;
	}

	public
	cmdMap(int opKind, int hostChl, int scsiId, int scsiLun, Object dev, int from, int to)
	{
		super(81+opKind, 0, 1);
		this.chl = hostChl; this.scsiId = scsiId; this.scsiLun = scsiLun;

		this.opKind = (byte)opKind;
		// Mode 3 shares the mode 1 serializer but leaves gname, hostId and idMask null, and a null
		// gname gives zero name rows.
		startEntIdx = from; desCnt = to; cmdMapMode = 3;
		mappedObject = dev;
	}

	public
	cmdMap(int opKind, byte wname[], byte hostId[], int from, int to)
	{
		super(81+opKind, 0, 1);
		this.opKind = (byte)opKind; this.wname = wname;
		this.hostId = hostId; startEntIdx = from; desCnt = to;
		// Mode 2 is used when either a name or a host id is present.
		if ( wname == null && hostId == null )
			cmdMapMode = 4;
		else
			cmdMapMode = 2;
	}

	// row selects an 8-byte slice of the name
	byte[]
	getName( byte origName[], int loopCount, int row)
	{
		// Rows before the last (loopCount above 0) copy a full 8 bytes, so origName must reach
		// row*8+8. The last row copies what remains, up to 8 bytes, and leaves the rest zero. For
		// a 10-byte name, row 1 copies 2 bytes followed by 6 zeros.
		byte[] nameName = new byte[8];

		for(int i=0; i < 8; i++)
		{
			nameName[i] = 0;
		}
		if(loopCount > 0)
			System.arraycopy(origName,row*8,nameName,0,8);
		else
		{
			System.arraycopy(origName, row*8, nameName,0,
				Math.min(Array.getLength(origName)-row*8, 8));
		}
		return nameName;
	}

	public int
	copyByteArray(byte data[], int offset, int from, int count)
	{
		int ret = super.copyByteArray(data, offset);
		if ( ret == 0 )
		{
			byte buf[] = null;
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);
			try
			{
				out.writeCChar(chl); out.writeCChar(scsiId);
				out.writeCChar(scsiLun); out.writeCChar(0);	// ARG3
			if ( opKind == 1)
			{
				// A count of -1 requests every descriptor, so only the start index and -1 are
				// sent.
				if(count == -1)
				{
					// for all entry desp
					out.writeCInt(startEntIdx);
					out.writeCInt(count);
				}
				else if(mappedObject == null)
					Debug.stdout("cmdMap::copyToByte-No device to be mapped");
				else if(!mappedObject.getClass().isArray())
				{
					int nameLoops = 0;

					// A null gname counts as an empty name.
					int length = (gname == null) ? 0 : Array.getLength(gname);
					if ( length <= 0)
					{
						nameLoops = 0;
					}
					else
					{
						// Names go out in at most two 8-byte rows. A 5-byte name gives 1 row, 8 to
						// 15 bytes give 2, and 16 or more also give 2, dropping any bytes past 16.
						if (length < 16)
							nameLoops = 1+(length/8);
						else
							nameLoops = 2;
					}
					out.writeCInt(startEntIdx);
					// The count sent includes the name rows that follow the descriptor.
					out.writeCInt(count+nameLoops);
					// desMode is rebuilt on each call: 8 always, plus 2 for filterType 1 and 4 for
					// accessMode 1. So filterType 1 with accessMode 0 gives 10.
					desMode = 0;
					if ( filterType == 1)
						desMode |= 2;
					if ( accessMode == 1)
						desMode |= 4;
					desMode |= 8;
					out.writeCChar(desMode);
					out.write(0,3);//it is reserved for 3 bytes
					// A non-array device must be a Partition, or the cast throws
					// ClassCastException. It is identified by its container's logical id and its
					// index.
					Partition dev = (Partition)mappedObject;
					out.writeCLong( ((dev.getContainer()).getLogicalId()));
					out.writeCChar(dev.getIndex());
					out.write(0,3);
					out.write(hostId);

					// 8 marks that name rows follow, and 0 that none do.
					if(nameLoops > 0)
						out.writeCChar(8);
					else
						out.writeCChar(0);
					out.write(0,11);//fill in the rest reserved 11 bytes not use
					out.write(idMask);// copy the idmask
					int index = 0;
					// Post-decrement leaves nameLoops as the number of rows still to come, so
					// every row but the last is tagged 9 and the last is tagged 1. With two rows,
					// row 0 gets 9 and a full slice, and row 1 gets 1 and the remainder.
					while(nameLoops-- > 0)
					{
						if(nameLoops > 0)
							out.writeCChar(9);
						else
							out.writeCChar(1);
						out.write(0,11);
						out.write( getName(gname, nameLoops, index++));
					}
				}
				else if(mappedObject.getClass().getComponentType() != byte.class)
				{
					Debug.stdout("cmdMap::copyToByte-Invalid nondisk device");
				}
				else
				{
					byte [] ftrId;
					// A byte-array device is sent as raw bytes in place of the descriptor.
					ftrId = (byte [])mappedObject;
					out.write(ftrId);
				}
				}
				else
				{
					// Kinds other than 1 send only the start index and count.
					out.writeCInt(startEntIdx);
					out.writeCInt(count);
				}

				buf = bs.toByteArray();
				System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
				bs = null; out = null; buf = null;
			}
			catch ( IOException e )
			{
				ret = 3;
			}
		}

		return ret;
	}

	public int
	copyByteArray(byte data[], int offset, int from)
	{
		int ret = super.copyByteArray(data, offset);
		if ( ret == 0 )
		{
			byte buf[] = null;
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);
			try
			{
				// Name-addressed requests send 0xFF followed by a zero byte in place of both the
				// channel and the SCSI id.
				out.writeCChar(0xFF); out.writeCChar(0);	// channel
				out.writeCChar(0xFF); out.writeCChar(0x0);	// scsi id
			if ( opKind == 1)
			{
				// Mode 4 has no name or host ID, so it sends the index and count as for all entries.
				if(desCnt == -1 || cmdMapMode == 4)
				{
					// for all entry desp
					out.writeCInt(startEntIdx);
					out.writeCInt(desCnt);// if desc=-1, match all lines
				}
				else
				{
					int nameLoops = 0;

					// wname must be a non-null array here, or Array.getLength throws. The row
					// count follows the same rule as the channel form.
					int length = Array.getLength(wname);
					if ( length <= 0)
					{
						nameLoops = 0;
					}
					else
					{
						if (length < 16)
							nameLoops = 1+(length/8);// just support 1 or 2 wwn
						else
							nameLoops = 2;
					}
					out.writeCInt(startEntIdx);
					out.writeCInt(desCnt+nameLoops);
					out.writeCChar(8);//it is fixed value
					out.write(0,3);//it is reserved for 3 bytes

					out.write(hostId);

					int index = 0;
					while(nameLoops-- > 0)
					{
						if(nameLoops > 0)
							out.writeCChar(9);
						else
							out.writeCChar(1);
						// Rows in this form carry 3 reserved bytes instead of the 11 used by the
						// channel form.
						out.write(0,3);
						out.write( getName(wname, nameLoops, index++) );
					}
				}
			}
				else
				{
					out.writeCInt(startEntIdx);
					out.writeCInt(desCnt);
				}

				buf = bs.toByteArray();
				System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
				bs = null; out = null; buf = null;
			}
			catch ( IOException e )
			{
				ret = 3;
			}
		}

		return ret;
	}

	public int
	copyByteArray(byte data[], int offset, int seq, int idNum, int startId)
	{
		int ret = super.copyByteArray(data, offset);
		if ( ret == 0 )
		{
			byte buf[] = null;
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			OutputCdataStream out = new OutputCdataStream(bs);

			try
			{
				// Sequence form: the channel, 3 reserved bytes, then the sequence number, id count
				// and start id stored by the mode 5 constructor.
				out.writeCChar(chl);
				out.write(0, 3);
				out.writeCLong( seq );
				out.writeCLong( idNum );
				out.writeCLong( startId );
				buf = bs.toByteArray();
				System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
				bs = null; out = null; buf = null;
			}
			catch ( IOException e )
			{
				ret = 3;
			}
		}

		return ret;
	}

	public int
	copyByteArray(byte data[], int offset)
	{
		int ret = 0;

		if ( cmdMapMode == 1 )
			ret = copyByteArray(data, offset, startEntIdx, desCnt);
		else if ( cmdMapMode == 2 )
			ret = copyByteArray(data, offset, startEntIdx);
		else if ( cmdMapMode == 3 )
			ret = copyByteArray(data, offset, startEntIdx, desCnt);
		else if ( cmdMapMode == 4 )
			ret = copyByteArray(data, offset, startEntIdx);
		else if ( cmdMapMode == 5 )
			ret = copyByteArray(data, offset, seqNum, idCnt, startIdx);
		else
		{
			// Mode 0 serializes a single mapping: channel, SCSI id, LUN and a zero byte, followed
			// for kind 1 by the device reference.
			ret = super.copyByteArray(data, offset);
			if ( ret == 0 )
			{
				byte buf[] = null;
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				OutputCdataStream out = new OutputCdataStream(bs);

				try
				{
					out.writeCChar(chl); out.writeCChar(scsiId);
					out.writeCChar(scsiLun); out.writeCChar(0);	// ARG3
					if ( opKind == 1)
					{
						// A missing device, or an array that is not a byte array, is only logged,
						// and the body then holds just the four address bytes.
						if(mappedObject == null)
						{
							Debug.stdout("cmdMap::copyToByte-No device to be mapped");
						}
						else if(!mappedObject.getClass().isArray())
						{
							Partition dev = (Partition)mappedObject;
							out.writeCLong( ((dev.getContainer()).getLogicalId()));
							out.writeCChar(dev.getIndex());
							out.write(0,3);
						}
						else if(mappedObject.getClass().getComponentType() != byte.class)
						{
							Debug.stdout("cmdMap::copyToByte-Invalid nondisk device");
						}
						else
						{
							byte [] ftrId;
							ftrId = (byte [])mappedObject;
							out.write(ftrId);
						}
					}

					buf = bs.toByteArray();
					System.arraycopy(buf, 0, data, offset+4, Math.min(data.length, buf.length));
					bs = null; out = null; buf = null;
				}
				catch ( IOException e )
				{
					ret = 3;
				}
			}
		}

		return ret;
	}

	public int
	copyByteArray(byte data[])
	{
		// Offset 0 puts the superclass part at the start of data.
		return copyByteArray(data, 0);
	}
}
