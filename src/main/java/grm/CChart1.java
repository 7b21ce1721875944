/*
 * Plots two percentage series as connected point lines on a light yellow background, one slot per
 * setValue call. setValue stores the pixel heights for slot xd and records xd in cnt. Each paint
 * recomputes the size and max, then draws the background, the axes and the lines for slots below
 * cnt. Heights use the height from the last paint, so values set before the first paint are stored
 * as 0.
 */
package grm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class CChart1 extends JPanel
{

	int width,height;
	Image buffer;
	Graphics offScreen;
	/**
	 * Index last passed to setValue; paintBars draws only the slots below it.
	 */
	int cnt=0;
	public static int max= Integer.MAX_VALUE;
	public static int scale=4;
	int[] barHeight= new int[450];
	int[] barHeight1= new int[450];
	public CChart1()
	{
		clearData();
	}

	public void paint(Graphics g)
	{
		width = getSize().width;
		// Counts the 4-pixel slots from x=41 to the right margin; width 400 gives (400-61)/4+1 =
		// 85.
		max =(width-20-41)/4+1;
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
				// Labels read 0, 20, ..., 100 because the axis is fixed at 0 to 100 percent,
				// whatever scale holds.
				g.drawString(" ".concat( String.valueOf(i*20)),10,height -30-i*(height-50)/5+5);
				g.drawLine(39,height-30-i*(height-50)/5,41,height-30-i*(height-50)/5);

		}

		g.drawString("%",15,10);
		g.drawString("Time",width/2,height-15);

		paintBars(g);
	}
   private void paintBars(Graphics g)
	{

	  // Each slot gets a 1-px point and, from the second slot on, a line back to the previous
	  // point; red is offset 2 px right of blue.
	  for (int i = 0;i<cnt;i++)
		{
		  g.setColor(java.awt.Color.blue);
		  g.fillRect(41+i*4,20+(height -50-barHeight[i]),1,1);
		  
		  if(i>0)g.drawLine(41+(i-1)*4,20+(height -50-barHeight[i-1]),41+i*4,20+(height -50-barHeight[i]));
		  
		  g.setColor(java.awt.Color.red);
		  g.fillRect(41+i*4+2,20+(height -50-barHeight1[i]),1,1);
		  
		 if(i>0)g.drawLine(41+(i-1)*4+2,20+(height -50-barHeight1[i-1]),41+i*4+2,20+(height -50-barHeight1[i]));
		}
	}

   // values are percentages, scaled to the plot height
   void setValue(float pri,float back,int xd)
   {
	 cnt=xd;
	 // 50 percent with height 250 gives 0.5*200 = 100 px; xd must stay below 450 and negative
	 // results clamp to 0.
	 barHeight[xd]=(int)((float)pri/(100)*(height-50));
	 if(barHeight[xd]<0)barHeight[xd]=0;
	 barHeight1[xd]=(int)((float)back/(100)*(height-50));
	 if(barHeight1[xd]<0)barHeight1[xd]=0;
   }
   void clearData()
   { for(int j=0;j<450;j++)
      { barHeight[j] = 0;
      barHeight1[j] = 0;
       }
   }


}
