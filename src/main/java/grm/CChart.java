/*
 * Draws a bar chart of two series per time slot on a light yellow background, with a y axis
 * labelled in MB/Sec. setValue turns a pair of rates into pixel heights for one slot. Each paint
 * reads the current size, fills the background, then draws the axes and the bars in that order.
 * setValue scales by the height recorded at the last paint, so values set before the first paint
 * are stored as 0.
 */
package grm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class CChart extends JPanel
{

	int width,height;
	Image buffer;
	Graphics offScreen;
	public static int max= Integer.MAX_VALUE;
	/**
	 * Value per y tick; the axis tops out at 5*scale, so the default 4 gives a range of 0 to 20.
	 */
	public static int scale=4;
	int[] barHeight= new int[200];
	int[] barHeight1= new int[200];
	public CChart()
	{
		clearData();
	}

	public void paint(Graphics g)
	{
		width = getSize().width;
		height=getSize().height;
//Create the offscreen buffer and associated Graphics
		if(offScreen==null)
		{
			try
			{
				buffer=createImage(width, height);
				offScreen=buffer.getGraphics();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				offScreen=null;
			}
		}

// Trigger the painting
		update(g);
	}

   //开始绘图 g  在目前构件g

   public synchronized void update(Graphics g)
	{
		paintBackground(g);
	}
   //画背景 画x轴和y轴
   private void paintBackground(Graphics g)
	{
		g.setColor(new Color(255,255,220));

		g.fillRect(0, 0, width, height);

		paintAxes(g);
	}
   private void paintAxes(Graphics g)
	{
		g.setColor(java.awt.Color.black);
		g.drawLine(40,20,40,height-30);
		g.drawLine(40,height-30,width-20,height-30);
	    for (int i=0;i<=5;i++)
		{
			// Tick i sits i*(height-50)/5 pixels above the x axis; with height 250, tick 5 lands
			// at y=20, the top of the y axis, and the label is drawn 5 px lower to line up with
			// its tick.
			g.drawString(" ".concat( String.valueOf(i*scale)),10,height -30-i*(height-50)/5+5);
			g.drawLine(39,height-30-i*(height-50)/5,41,height-30-i*(height-50)/5);

		}
		
		g.drawString("MB/Sec.",10,10);
		g.drawString("Time",width/2,height-15);
		    
		paintBars(g);
	}
  private void paintBars(Graphics g)
	{
	  int i;
	  // Slot i starts at x=41+4i, blue in its first 2 px and red in the next 2; with width 400 the
	  // loop stops at i=85, and if all 200 fit, max keeps whatever value it had.
	  for (i = 0;i<200;i++)
		{
		  // stop at the right edge and remember how many bars fit
		  if(41+i*4>width-20){max =i;break;}
		  g.setColor(java.awt.Color.blue);
		  g.fillRect(41+i*4,20+(height -50-barHeight[i]),2,barHeight[i]);
		  g.setColor(java.awt.Color.red);
		  g.fillRect(41+i*4+2,20+(height -50-barHeight1[i]),2,barHeight1[i]);
		}
	}

   void setValue(float pri,float back,int xd)
   {
	 // Height is value/(5*scale) of the plot height; with scale 4 and height 250, pri=10 gives
	 // 10/20*200=100 px. xd must be 0 to 199 and negative results clamp to 0.
	 barHeight[xd]=(int)((float)pri/(scale*5)*(height-50));
	 if(barHeight[xd]<0)barHeight[xd]=0;
	 barHeight1[xd]=(int)((float)back/(scale*5)*(height-50));
	 if(barHeight1[xd]<0)barHeight1[xd]=0;
   }
   void clearData()
   { for(int j=0;j<200;j++)
      {
      barHeight[j] = 0;
      barHeight1[j] = 0;
       }
   }


}
