/*
 * Prints to standard output only while the static debug flag is true.
 */
package com.quadefen.raidclass;

public class Debug
{
    static boolean debug = false;
    public static void stdout(String str)
    {
        if (debug)
            System.out.println(str);
    }
}
