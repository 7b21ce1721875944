/*
 * Base qualifier: copyByteArray writes nothing and returns 0.
 */
package com.quadefen.raidclass.extSpec;

public class StatisticParameterTargetQualifier {

    public int copyByteArray(byte[] buffer,int offset){
        return 0;
    }
}
