/*
 * Serializes a logical drive id and then a zero word through OutputCdataStream into the caller's
 * buffer. It returns 0 on success, or 3 if the stream write fails.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StatisticCacheParameterTargetQualifier extends StatisticParameterTargetQualifier{
    int logicalDriveId=0;
    public StatisticCacheParameterTargetQualifier(int id){
        this.logicalDriveId=id;
    }
    public int copyByteArray(byte[] buffer,int offset){
        int ret=0;
        try{
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            OutputCdataStream dos=new OutputCdataStream(baos);
            dos.writeCLong(logicalDriveId);
            dos.writeCLong(0);
            byte[] b=baos.toByteArray();
            // Copies only as many bytes as fit after offset, so a short buffer receives a
            // truncated record.
            System.arraycopy(b,0,buffer,offset, Math.min(b.length, buffer.length-offset));
        }catch(IOException e){ ret=3;}
        return ret;
    }
}
