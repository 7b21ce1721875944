/*
 * Starts the GUI either as an applet, where start derives the controller host from the code base
 * and builds http URLs for its resource files, or as an application, where main points the same
 * URLs at local files. Both paths set isStandalone and then create the main frame and a Guirm in
 * static fields; GrmAfterDisconnect reads isStandalone, and myExit disposes the frame and ends the
 * JVM only in standalone mode.
 */
package grm;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Dimension;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.swing.JApplet;
import javax.swing.UIManager;

public class GrmApplet extends JApplet {
 public static boolean APPLETDEBUG = true;
 public static URL oemlogo;
    public static URL oemname;
    public static URL company;
    public static URL version;
    public static URL multiraid;
    public static URL ipaddr;
    public static URL enclosure;
    public static boolean isStandalone = false;
    public static String ip;
    public static int port;
 public static Guirm g;
 public static GrmFrame f;
    static {
        // The look and feel is set when the class loads, before any frame is built, so frames
        // created later use it.
        try {
   UIManager.setLookAndFeel(new WindowsLookAndFeel());
  } catch (Exception e) { e.printStackTrace (); }
 }

 //Get a parameter value
    public String getParameter(String key, String def) {
        // Standalone runs read a system property, applet runs an applet parameter; either falls
        // back to def when the key is absent.
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }

 //Construct the applet
 public GrmApplet() {
  System.out.print ("GrmApplet constructor starting...\n");
 }

 //Initialize the applet
 public void init() {
     try  {
    setAppletSize();
     } catch (Exception e) {  e.printStackTrace(); }
 }

    private void setAppletSize() throws Exception {
        setSize(new Dimension(438, 329));
    }
 
 //Start the applet
    public void start() {
  if (GrmInit.DefaultPort)
   port = 58632;
  else
   port = 58698;
        try {      
            byte addr[] = InetAddress.getByName(getCodeBase().getHost()).getAddress();
            // Masking each byte with 0xff turns Java's signed bytes into 0-255, e.g. byte -64
            // becomes 192; only the first four address bytes are used.
            ip = (addr[0]&0xff)+"."+(addr[1]&0xff)+"."+(addr[2]&0xff)+"."+(addr[3]&0xff);
        } catch (UnknownHostException e) { e.printStackTrace(); }
        System.out.println("ip="+ip+"port="+port);
     
  try {
   version = new URL("http", ip, "/version.txt");
             company = new URL("http", ip, "/company");
             oemname = new URL("http", ip, "/oemname");
             oemlogo = new URL("http", ip, "/oemlogo.gif");
             multiraid = new URL("http", ip, "/multiraid.txt");
             ipaddr = new URL("http", ip, "/ipaddr.txt");
             enclosure = new URL("http", ip, "/enclosure.txt");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
  isStandalone = false;
  f = new GrmFrame();
  g = new Guirm();
    }

 //Stop the applet
 public void stop() {
 }
 
 //Destroy the applet
 public void destroy() {
  // f is static, so destroy on any GrmApplet instance disposes the one shared frame.
  f.dispose();
 }

 //Get Applet information
 public String getAppletInfo() {
  return "Applet Information";
 }

 //Get parameter info
 public String[][] getParameterInfo() {
  return null;
 }

    public static void myExit() {
  if(isStandalone)
   {
             // A fresh instance serves only to reach destroy, which disposes the shared frame;
             // only this branch then exits the JVM.
             GrmApplet d = new GrmApplet();
             d.destroy();
    System.exit(0);
   }
  else
   {
    GrmApplet d = new GrmApplet();
    d.destroy();
   }
 }

 //Main method
    public static void main(String[] args) {
        if ( APPLETDEBUG ) {
         try {
           // With APPLETDEBUG on, the URLs use the file scheme with host localhost and relative
           // paths.
           version = new URL("file","localhost","version.txt");
           oemname = new URL("file","localhost","oemname");
           oemlogo = new URL("file","localhost","oemlogo.gif");
           company = new URL("file","localhost","company");
           multiraid = new URL("file","localhost","multiraid.txt");
           ipaddr = new URL("file","localhost","ipaddr.txt");
           enclosure = new URL("file","localhost","enclosure.txt");
         } catch (MalformedURLException e) {
              e.printStackTrace ();
         }
        }
        isStandalone = true;
     f = new GrmFrame();
  g = new Guirm();
    }
}
