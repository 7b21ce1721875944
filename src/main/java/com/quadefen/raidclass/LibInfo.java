package com.quadefen.raidclass;

/**
 * LibInfo is a library information class.
 *
 */
public class LibInfo
{
    static String ver = "1.21C";
    /**
     * get library version.
     * @return library name and version
     **/
    public static String getVersion()  {
        // E.g. "Raidclass Version 1.21C"; main prints only the bare version.
        return new StringBuffer("Raidclass Version ").append(ver).toString();
    }
    /**
     * showing the version info in the command shell.
     **/
    public static void main(String arg[]) {
        System.out.println(ver);
    }
}
