/*
 * Packs a bus, channel, id and lun address into one word and serializes it, followed by a zero
 * word, into the caller's buffer. It returns 2 on success, or 3 on IOException.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StatisticHostParameterTargetQualifier extends StatisticParameterTargetQualifier{
    int status=0;
    public StatisticHostParameterTargetQualifier(int bus,int channel,int id,int lun){
        // Each part keeps only its low byte: bus 1, channel 2, id 3 and lun 0 pack to 0x00030201.
        status|=bus & 0xFF;
        status|=(channel & 0xFF)<< 8;
        status|=(id & 0xFF)<< 16;
        status|=(lun & 0xFF)<< 24;
    }
    public StatisticHostParameterTargetQualifier(){
        // With no address given, all bits are set (-1).
        status=-1;
    }
    public int copyByteArray(byte[] buffer,int offset){
        int ret=2;
        try{
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            OutputCdataStream dos=new OutputCdataStream(baos);
            dos.writeCLong(status);
            dos.writeCLong(0);
            byte[] b=baos.toByteArray();
            System.arraycopy(b,0,buffer,offset, Math.min(b.length, buffer.length-offset));
        }catch(IOException e){ ret=3;}
        return ret;
    }
}
