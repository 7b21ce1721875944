package grm;
import java.awt.Color;
import java.awt.Font;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

// Internal frame for RAID setup and status.
public class RaidView extends JInternalFrame implements Runnable {
	boolean CheckClosed=true;// 判断检查状态，如果是true 存在，如果是false 关闭检查
	public static boolean yesraidviewclosed=false;//如果是true
	//表示已关闭，否则表示没有关闭
	//--------------------------错误定义区---------------------------------部件异常变量
	public static boolean isready=true;//true表示系统可用
	public static boolean isbusy=false;//true表示系统繁忙
	public static boolean iserror=false;//true表示系统中有错误

	boolean islderror=false;
	boolean diskerror=false;//硬盘
	boolean temperatureb=false;
	boolean temperaturec=false;
	boolean temperaturee=false;
	boolean voltage33=false;
	boolean voltage5=false;
	boolean voltage12=false;
	boolean power=false;
	boolean fan0=false;
	boolean fan1=false;
	boolean fan=false;
	boolean iscreate=false;

	public static GrmFrame f;
	static int num=0;
	//自动创建raid
	JRadioButton butsa = new JRadioButton("Auto RAID Setup");
	JRadioButton buts0 = new JRadioButton("RAID 0");
	JRadioButton buts1 = new JRadioButton("RAID 1");
	JRadioButton buts3 = new JRadioButton("RAID 3");
	JRadioButton buts5 = new JRadioButton("RAID 5");
	JRadioButton butsspa = new JRadioButton("Spare Drive");
	CreateLdPanel cld=new CreateLdPanel(selNode,rv);
	JLabel jLabels2c = new JLabel();
	JLabel jLabels2s = new JLabel();

	JButton jButtonpre = new JButton("Previous");
	JButton jButtonnex =  new JButton("Next");
	
	JPanel jPaneldsta2104 = new JPanel();
	public static JLabel jLabellay897 = new JLabel();
    public static JLabel jLabellay898 = new JLabel();
	JButton jButton1 = new JButton();

	void raidgif()
	{
		try	
		{
		//是否选择了相应的按钮，如果选择了，就对图片进行相应的改动
		if(butsa.isSelected())//判断按钮是否选中
		{
			// Auto setup picks the level from the drive count: 2 drives give RAID 0, 3 or more
			// give RAID 5, fewer show nothing.
			switch (cld.model.getSize())
			{
			case 0:jLabels2c.setIcon(null);
				   jLabels2s.setText("");break;
			case 1:jLabels2c.setIcon(null);
				   jLabels2s.setText("");break;
			case 2:jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
				   jLabels2s.setText("RAID 0");break;
			default:jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
				    jLabels2s.setText("RAID 5");break;
			}
		}
		else if(buts0.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
			jLabels2s.setText("RAID 0");
		}
		else if(buts1.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid1.gif")));
			jLabels2s.setText("RAID 1");
		}
		else if(buts3.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid3.gif")));
			jLabels2s.setText("RAID 3");
		}
		else if(buts5.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
			jLabels2s.setText("RAID 5");
		}
		}
		catch (Throwable t) {
			// Checked failures from Class.forName are passed on unchanged rather than wrapped.
			throw rethrow$(t);
		}
	}
	void entrybutton()
	{
		//判断选中的数目以确定这些指示是否应该被选中
		switch (cld.model.getSize())
		{
		case 0:
			buts0.setSelected(false);
			buts1.setSelected(false);
			buts3.setSelected(false);
			buts5.setSelected(false);
			butsspa.setSelected(false);	
			butsa.setSelected(false);
			break;
		case 1:
			buts0.setSelected(false);	
			buts1.setSelected(false);
			buts3.setSelected(false);
			buts5.setSelected(false);
			butsspa.setSelected(false);
			butsa.setSelected(false);
			break;
		// From 2 drives up auto setup is selected by default; the other choices keep whatever
		// state they had.
		default:

			butsa.setSelected(true);
			break;
		}
	}
	void initbutton()
	{
		//判断选中的数目以确定哪些按钮可用		
	switch (cld.model.getSize())
	{
	case 0:
		buts0.setEnabled(false);
		buts1.setEnabled(false);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(false);
		buts0.setSelected(false);
		buts1.setSelected(false);	
		buts3.setSelected(false);	
		buts5.setSelected(false);	
		butsspa.setSelected(false);
		butsa.setSelected(false);
		break;
	case 1:
		buts0.setEnabled(false);
		buts1.setEnabled(false);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(false);
		buts0.setSelected(false);
		buts1.setSelected(false);	
		buts3.setSelected(false);	
		buts5.setSelected(false);	
		butsspa.setSelected(false);
		butsa.setSelected(false);
		break;
	// With 2 drives only RAID 0, RAID 1 and auto setup are offered, so any RAID 3 or RAID 5
	// selection is cleared.
	case 2:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(true);
		buts3.setSelected(false);
		buts5.setSelected(false);
		break;
	case 3:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(true);
		buts5.setEnabled(true);
		butsa.setEnabled(true);
		break;
	default:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(true);
		buts5.setEnabled(true);
		butsa.setEnabled(true);
		break;	
	}
	//hot-spare开关状态单独判断－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
	if(butsa.isSelected())
	{
		butsspa.setEnabled(false);
		butsspa.setSelected(false);
	}
	else if(buts0.isSelected())
	{
		switch (cld.model.getSize())
		{
		case 0:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 1:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 2:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		default:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		}

	}
	else if(buts1.isSelected())
	{
		switch (cld.model.getSize())
		{
		case 0:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 1:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 2:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 3:
			// With 3 drives under RAID 1, one pair is mirrored and the third drive is enabled and
			// selected as the spare.
			butsspa.setEnabled(true);
			butsspa.setSelected(true);break;
		default:
			// Only odd counts of 5 or more turn the spare on: with RAID 1 an even count pairs
			// every drive, so a spare drive needs the one left over (7 drives gives three pairs
			// and a spare).
			if(cld.model.getSize()%2==0)
			{
				butsspa.setEnabled(false);
				butsspa.setSelected(false);break;
			}
			else
			{
				butsspa.setEnabled(true);
				butsspa.setSelected(true);break;
			}
		}
	}
	else if(buts3.isSelected())
	{
		switch (cld.model.getSize())
		{
		// Under 3 drives RAID 3 cannot be enabled, so the spare state set by the size switch above
		// is left as it is.
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		// From 4 drives up the spare is only enabled, not selected; at exactly 3 every drive is
		// needed for the array, so the spare stays off.
		default:
			butsspa.setEnabled(true);break;						
		}
	}
	else if(buts5.isSelected())
	{
		switch (cld.model.getSize())
		{
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		default:
			butsspa.setEnabled(true);break;						
		}
	}
}


	/**
	 * Any set component flag counts as an error; num below zero is also treated as an error,
	 * whatever the flags say.
	 */
	void 
	numnotzero()
	{	
		//state操作 
		if(num>=0)
			{
				// The tooltip hint is shown only when no error is pending, and cleared while one
				// is.
				if(iserror||diskerror||islderror||temperatureb||temperaturec||temperaturee||voltage33||voltage5||voltage12||power||fan0||fan1||fan)
				{
					jPaneldsta2104.setToolTipText(null);
				}
				else
				{
					jPaneldsta2104.setToolTipText("If there are pending errors, they will be shown over here");
				}
				// The navigation buttons are disabled whenever num is not negative and enabled
				// only when it is.
				jButtonpre.setEnabled(false);//不可以点
				jButtonnex.setEnabled(false);//不可以点
				jButton1.setEnabled(false);//置灰操作
			}
		else
			{
			jButtonpre.setEnabled(true);
			jButtonnex.setEnabled(true);
			jButton1.setEnabled(true);	
			}
		if(num>=0)
		{
			if((iserror||diskerror||islderror||temperatureb||temperaturec||temperaturee||voltage33||voltage5||voltage12||power||fan0||fan1||fan))
			{
			isready=false;
			iserror=true;
			f.jLabelRed.setForeground(Color.red);
			f.jLabelRed.setText("o");
			f.jLabelRedT.setForeground(Color.black);
			jLabellay897.setForeground(Color.red);
			jLabellay897.setText("o");
			}
			else
			{
			isready=true;
			iserror=false;
			// With no error left, num is reset to 0 so a later check starts from a clean count.
			num=0;
			}
		}
		else
		{
			isready=false;
			iserror=true;
			f.jLabelRed.setForeground(Color.red);
			f.jLabelRed.setText("o");
			f.jLabelRedT.setForeground(Color.black);
			jLabellay897.setForeground(Color.red);
			jLabellay897.setText("o");
		}
	}

	void smallstatus() //小状态赋值
	{
		jLabellay898.setFont(new java.awt.Font("Dialog", 1, 7));
		jLabellay897.setFont(new java.awt.Font("Dialog", 1, 7));
		jLabellay898.setForeground(new java.awt.Color(255, 255, 255));
		jLabellay897.setForeground(new java.awt.Color(255, 255, 255));
		jLabellay898.setText("o");
		jLabellay897.setText("o");
	}

	void isreadybusyerror()
	{
		// Gray marks an idle indicator; white with black caption marks it as active.
		if(isready)//系统可用,
		{
			f.jLabelRed.setForeground(Color.gray);
			f.jLabelRedT.setForeground(Color.gray);
			f.jLabelRed.setText("o");
		}
		else
		{
			f.jLabelRed.setForeground(new java.awt.Color(255, 255, 255));
			f.jLabelRedT.setForeground(Color.black);
			f.jLabelRed.setText("o");
		}
		// A RAID creation in progress lights the busy indicator the same way as a busy system.
		if(isbusy||iscreate)
		{
			f.jLabelYellow.setForeground(new java.awt.Color(255, 255, 255));
			f.jLabelYellowT.setForeground(Color.black);
			f.jLabelYellow.setText("o");
		}
		else
		{
			f.jLabelYellow.setForeground(Color.gray);
			f.jLabelYellowT.setForeground(Color.gray);
			f.jLabelYellow.setText("o");
		}
	}

	void yesready()
	{
		f.jLabelGreenT.setForeground(Color.black);
	}
	void yesbusy()
	{
		f.jLabelYellowT.setForeground(Color.black);
	}
	void yeserror()
	{
		f.jLabelRedT.setForeground(Color.black);
	}
	void DataInCache()
	{
	}
	void allclosed()
	{
		// yesraidviewclosed is set only while CheckClosed is true; it is never cleared here.
		if(CheckClosed)
		{
			if(isClosed())
			{
				yesraidviewclosed=true;

			}
		}
	}
}
