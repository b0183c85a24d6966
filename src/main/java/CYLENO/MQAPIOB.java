/*
 * Validates records for each stage of an approval case, sends each one to a data center as an XML
 * object message, and keeps a per-day running number in a log file. Create must run first. It sets
 * the shared root path used by the config lookup, the counter directory and every
 * DatacenterClient, reports the package version on its first call, and rebuilds the counter
 * through InitNumber. Each stage method gathers error text from DataCheck-based or presence
 * checks: non-empty text is logged and returns 3; otherwise a fresh client opens, sends and
 * closes, returning 2 on a DatacenterException and 1 on success. getMaxNumber appends numbered
 * lines to today's file, and on a date change it reports the previous day's last line before
 * InitNumber moves to a new file. All counter and path state is static and shared by every caller
 * of the single instance.
 */
package CYLENO;

import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.DatacenterException;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;
import gov.bravinix.sdk.DatacenterClient;
import gov.bravinix.util.PropertyFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;

public class MQAPIOB
{
	/**
	 * The one instance Create hands out. It is built once, but every later Create call still swaps
	 * the path and the error log and reruns InitNumber before returning it.
	 */
	private static MQAPIOB instance = null;
	DatacenterClient client=null;
	/**
	 * Root directory for everything here. GetClientConfig builds the config path from it,
	 * InitNumber builds the counter directory from it, and every DatacenterClient in this class is
	 * constructed with it. It stays null until Create runs, so any path built before then starts
	 * with the text "null".
	 */
	private static String stPath = null;
	/**
	 * Version string that sendVersion reports on the first Create, sent together with the fixed
	 * type "java".
	 */
	public static String version="1.0.3";
	//目录分隔符
	public static String dirSeparator=System.getProperty("file.separator");
	//错误日志输出记录类
	private static InspurErr inspurErr=null;
	//当前计数值
	private static int MaxListNumber=0;
	//getMaxNumber函数与系统环境相关的变量
	private static String strDate="";
	/**
	 * Append handle on today's counter file. InitNumber opens it in "rwd" mode, so each line's
	 * content is written synchronously to the storage device before writeBytes returns.
	 * getMaxNumber writes through it and closes it when the date changes.
	 */
	private static RandomAccessFile iStream=null;
	/**
	 * Last line that getMaxNumber built and returned, in the form number|date|uniqueCode. At a
	 * date change it still holds the previous day's final line, which is what CYLENODateNumber
	 * reports. It is empty until the first number is taken, and CYLENODateNumber skips an empty
	 * value.
	 */
	private static String strSend="";
	/**
	 * Node code written into each counter line. It is ServerNode.NodeName from the client config,
	 * or a random UUID when that key is absent; the UUID is not stored anywhere, so each
	 * InitNumber draws a new one.
	 */
	private static String uniqueCode="";
	
	/**
	 * Must be the first call on this class: it fixes the root path, the error log and the counter
	 * before any send. Because it is static and synchronized, concurrent first calls still build
	 * only one instance. Later calls return that same object while swapping the path and rerunning
	 * InitNumber.
	 */
	public static synchronized MQAPIOB Create(String strPath)
	{
		// Set before sendVersion runs, because sendVersion reads the config file and builds its
		// client from this path.
		stPath = strPath;
		// Replaced on every call, so errors go to the log under the most recent path. It is made
		// before the version send, whose failure it logs.
		inspurErr = new InspurErr(strPath);
		if (instance == null) 
		{
			//发送数据包版本到中心
			try {
				// Only the first Create reports the version. sendVersion drops DatacenterException
				// itself, so this catch logs only other exceptions, such as a runtime exception
				// thrown while the message is built or sent.
				sendVersion("ZHENGWUBAN",version);
			} catch (Exception ex) {
				inspurErr.AddErrorMessage("Send Version Error");
			}
			instance = new MQAPIOB();
		}
		stPath = strPath;
		/**
		 * 功能：相应平台的计数程序(选用)
		 * 标志：获取计数
		 */
		
		if(InitNumber(strPath)==-1)
		{
			// InitNumber returns -1 only when CYLENOLog/VOA is missing under the path. Other
			// failures inside it are logged there and still return 1, so this message means the
			// directory is absent and no new counter file was opened.
			inspurErr.AddErrorMessage("MAX Number Init Error");
		}
		return instance;
	}
	
	/**
	 * Returns the next line of the day counter and appends it to today's file. Each line carries
	 * the value from before the increment, so the file's last line records the last number handed
	 * out, and InitNumber adds one to it on restart. Example: on a day with no file, InitNumber
	 * leaves MaxListNumber at 1; the first call then returns and writes "1|<today>|<code>" and
	 * leaves 2 for the next call.
	 */
	public String getMaxNumber()
	{
		try
		{
			String strTodate=getCurrentDateString();
			// strDate holds the date InitNumber last matched or created a file for. Any difference
			// from the clock means the day has changed since then, so the counter must move to a
			// new day's file.
			if(strDate.equals(strTodate))
			{
				// Line layout is number, date and node code joined by '|'; InitNumber later splits
				// on '|' and parses only the first field.
				strSend=MaxListNumber+"|"+strTodate+"|"+uniqueCode;
				MaxListNumber++;
				// writeBytes keeps only the low byte of each char, which is exact for the digits,
				// dashes and '|' in the line.
				iStream.writeBytes(strSend+"\r\n");
			}
			else
			{
				// Reports the previous day's final line while strSend still holds it. This must
				// come before InitNumber, which deletes every file not named with today's date,
				// including yesterday's log.
				CYLENODateNumber(strSend);
				if(iStream!=null)
				{
					// Closes the old file before InitNumber deletes it and opens a new handle.
					// InitNumber's own close then acts on an already-closed RandomAccessFile,
					// which has no effect.
					iStream.close();
				}
				// Zeroed so that, when no file for the new day exists yet, InitNumber's single
				// increment starts the day at 1. If a file for the new day already exists, its
				// last line sets the counter instead.
				MaxListNumber=0;
				if(InitNumber(stPath)==-1)
				{
					// No VOA directory, so no counter log: nothing is counted, and the error is
					// logged.
					throw new FileNotFoundException(stPath+dirSeparator+"CYLENOLog"+dirSeparator+"VOA");
				}
				// Same layout as the same-day branch. Here the write comes before the increment,
				// which gives the same result because the line was already built.
				strSend=MaxListNumber+"|"+strTodate+"|"+uniqueCode;
				iStream.writeBytes(strSend+"\r\n");
				MaxListNumber++;
			}
		}
		catch(FileNotFoundException e)
		{
			inspurErr.AddErrorMessage(e.toString());
		}
		catch(IOException e)
		{
			// I/O failures, including a failed write, are logged through inspurErr rather than
			// thrown to the caller.
			inspurErr.AddErrorMessage(e.toString());
		}
		return strSend;
	}
	
	/**
	 * Builds at most one message for one field. The incoming errMessage is overwritten at once, so
	 * callers get nothing back through it and must concatenate the return value themselves. A
	 * blank value gives mes+"is NULL"; a value longer than maxLen replaces that with the too-long
	 * message. Example: mes "查询密码", maxLen 16 and a 17-char value give "查询密码is longger than16
	 * char!\r\n".
	 */
	private String DataCheck( String errMessage,String src,int maxLen,String mes)
	{
		errMessage = "";
		// src must not be null, since trim would throw a NullPointerException. That makes every
		// field passed through DataCheck a non-null precondition of its caller.
		if(src.trim().length()==0)
		{
			errMessage = mes+"is NULL\r\n";
		}
		// Length is counted in Java chars, not bytes, so a 60 limit allows 60 Chinese characters
		// just as it allows 60 ASCII ones.
		if(src!=""&&src.length()>maxLen)
		{
			errMessage = mes+"is longger than"+(maxLen)+" char!"+"\r\n";
		}
		return errMessage;
	}
	/**
	 * 功能：
	 * 返回DC客户端配置文件路径 stPath/conf/dc-client.properties
	 */
	public static String  GetClientConfig()
	{
		// The same properties file supplies ServerNode.NodeName to InitNumber and ServerNode.Name
		// to sendVersion and CYLENODateNumber. Example: with stPath "/app" on Unix, this returns
		// "/app/conf/dc-client.properties".
		return stPath+dirSeparator+"conf"+dirSeparator+"dc-client.properties";
	}
	/**
	 * 功能：数据格式化 用零补齐
	 * 返回值：格式化后的str
	 */
	private static String   fillZero(String str,int len)
	{
		// Left-pads with '0' up to len characters; a string already that long or longer comes back
		// unchanged. Example: ("7", 2) gives "07", and ("12", 2) gives "12".
		int tmp = str.length();
		String str1 = str;
	    if(tmp>=len)
	    {
	        return str1;
	    }
	    else
	    {
	    	int t = len-tmp;
	        for( int i=0; i<t; i++ )
	        {
	            str1 = "0"+str1;
	        }
	        return str1;
	    }
	}
	/**
	 * 功能：获取当前时间 格式是 yyyy-mm-dd
	 * 返回值：格式化后的字符串
	 */
	private static String getCurrentDateString() 
	{
		// Calendar.MONTH is zero-based, hence the +1. Month and day are padded to two digits but
		// the year is not, and the default time zone decides where the day boundary falls. This
		// string is both the counter file name stem and the value getMaxNumber compares to detect
		// a new day.
		Calendar c = GregorianCalendar.getInstance();
		String datetime = c.get( Calendar.YEAR ) + "-" + fillZero( String.valueOf(
	        c.get( Calendar.MONTH ) + 1 ), 2 ) + "-" + fillZero( String.valueOf(
	        c.get( Calendar.DATE ) ), 2 );
	    return datetime;
	}
	/**
	 * Returns the last line of a file whose lines end in "\r\n". It scans backwards from len-3,
	 * which skips the final "\r\n" and starts on the last content byte. At the first '\r' or '\n'
	 * it meets, readLine reads from just after that byte. Example: "0|d|u\r\n1|d|u\r\n" is 14
	 * bytes; the scan starts at offset 11, stops on the '\n' at offset 6, and returns "1|d|u".
	 */
	private static String getFileLastLine(String strFilePath)
	{
		String strRes="";
		RandomAccessFile rf =null;
		try
		{
			rf=new RandomAccessFile(strFilePath, "r");
			long len=rf.length();
			long start= rf.getFilePointer();
			// For a file shorter than 3 bytes, including an empty one, nextend is negative and
			// seek throws an IOException, so "" is returned and an error is logged. At exactly 3
			// bytes the loop never runs and "" comes back with no log entry. InitNumber treats
			// either result as an empty file.
			long nextend=start+len-3;
			rf.seek(nextend);
			int c=-1;
			while(nextend>start)
			{
				// read advances the file pointer by one, so after a line break is found, readLine
				// starts at the first byte of the following line.
				c=rf.read();
				if(c=='\n'||c=='\r')
				{
					String line=rf.readLine();
					strRes=line;
					nextend--;
					break;
				}
				nextend--;
				rf.seek(nextend);
				// Reached only when no line break lies before the scan position, so the file holds
				// a single line that begins at offset 0. Example: "5|d|u\r\n" walks back to 0 and
				// returns "5|d|u".
				if(nextend==0)
				{
					strRes=rf.readLine();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			inspurErr.AddErrorMessage(e.toString());
		}
		catch(IOException e)
		{
			inspurErr.AddErrorMessage(e.toString());
		}
		finally
		{
			try
			{
				// Closed in finally so the read handle is released whether the scan succeeded,
				// found nothing, or threw.
				if(rf!=null)
				{
					rf.close();
				}
			}
			catch(IOException e)
			{
				inspurErr.AddErrorMessage(e.toString());
			}
		}
		return strRes;
	}
	/*
	 * 功能：初始化最大流水号
	 * 主要思想，每当程序被调用的时候，函数去查看日志路径下面是否有当天的日志，没有则新建一个，有则取出其最后一行的计数
	 * 在进行累加，同时删除不是当天的日志和临时日志
	 * 返回值：1正常，-1失败
	 */
	private static int InitNumber(String strPath)
	{
		// The counter directory is <root>/CYLENOLog/VOA, for example /app/CYLENOLog/VOA on Unix.
		// It is never created here, so it must exist beforehand for any number to be counted.
		strPath = strPath +dirSeparator+"CYLENOLog"+dirSeparator+"VOA";
		String fileName = null;
		long pos;
		String st=null;
		File myFilePath = new File(strPath); 
		if (!myFilePath.isDirectory()) 
		{ 
			// Returning here, before the close below, leaves any earlier handle and all counter
			// fields as they were.
			return -1;
		}
		boolean hasTodayLog=false;
		try
		{
			// A repeated Create replaces the handle, so the old one is closed first.
			if(iStream!=null)
			{
				iStream.close();
			}
			// Read before the scan. If the config lookup throws, the catch below skips the rest of
			// the try, so strDate is not updated and no file is opened, yet 1 is still returned.
			String str=GetClientConfig();
			PropertyFileUtil fileUtil =new PropertyFileUtil(str);
			Properties fileProperties=fileUtil.getProperties();
			if(fileProperties.containsKey("ServerNode.NodeName"))
			{
				uniqueCode=fileProperties.getProperty("ServerNode.NodeName");
			}
			else
			{
				uniqueCode=UUID.randomUUID().toString();
			}
			// Set before the scan, because file names are matched against this value and
			// getMaxNumber later compares it with the clock.
			strDate=getCurrentDateString();//获得当前日期
			File root = new File(strPath);
			// listFiles is called on a directory checked above, so it returns an array; the order
			// of its entries is not specified.
			File[] filesOrDirs = root.listFiles();
			for (int i = 0; i < filesOrDirs.length; i++) 
			{
				if(!filesOrDirs[i].isDirectory())
				{
					String strFile = filesOrDirs[i].getName();
					//删除所有不是当天或者包含~，即临时文件
					if(!strFile.contains(strDate)||strFile.contains("~"))
					{
						// Every file whose name lacks today's date is deleted, so yesterday's log
						// is gone after the first InitNumber of a new day. A name containing "~"
						// is removed even when it carries today's date.
						File oldLog = new File(strPath+dirSeparator+strFile);
						oldLog.delete();
					}
					//找出当前日志
					if(strFile.contains(strDate)&&!strFile.contains("~"))
					{
						// If several files carry today's date, each match overwrites the counter
						// and the handle, so the one listed last decides where counting continues.
						hasTodayLog=true;
						st=getFileLastLine(strPath+dirSeparator+strFile);
						// Only the field before the first '|' is used for the counter; the date
						// and node code in the rest of the line are ignored.
						String[] stList=st.split("\\|");
						// Continues after the last written number: a last line of "7|...|..."
						// makes the next number 8. An empty file (no number taken yet) starts at
						// 1, as a new day does. A non-numeric last line throws here and is only
						// logged.
						MaxListNumber=st.trim().length()==0?1:(Integer.parseInt(stList[0]))+1;
						// Opened in "rwd" mode and moved to the end, so new lines are appended
						// after the existing ones instead of overwriting them.
						iStream = new RandomAccessFile(strPath+dirSeparator+strFile, "rwd");    
						pos = iStream.length();
						iStream.seek(pos);
					}
				}
			}
			if(!hasTodayLog)//没有找到当天的
			{
				// The new file is named after today's date plus ".txt", and opening in "rwd"
				// creates it when it is missing. The scan above matches this name on later calls
				// the same day.
				fileName = strPath+dirSeparator+getCurrentDateString()+".txt";
				iStream = new RandomAccessFile(fileName, "rwd");
			}
			
		}
		catch(Exception ex)
		{
			// Catches everything, including a NumberFormatException from a malformed last line and
			// a failure reading the config. Whatever fields were set before the failure keep their
			// new values.
			inspurErr.AddErrorMessage(ex.toString());
		}
		if(!hasTodayLog)
		{
			// Runs even when the try failed. With no file for today, the counter moves up by one
			// from its current value: from 0 to 1 on the first Create, and likewise after
			// getMaxNumber's reset.
			MaxListNumber++;
		}
		return 1;
	}
	/**
	 * 功能：送流水号类至中心
	 * 日期变更时调用，将上一天日志的最大数发往中心
	 * 
	 */
	public void CYLENODateNumber(String strTemp)
	{
		// Nothing is reported when no number was handed out since start, because strSend starts
		// empty.
		if(strTemp.trim().length()==0)
		{
			return;
		}
		// The source name comes from ServerNode.Name, not from the NodeName key InitNumber writes
		// into counter lines. A missing file or key leaves "NULL".
		String str=GetClientConfig();
		String SourceName="NULL";
		try
		{
			PropertyFileUtil fileUtil =new PropertyFileUtil(str);
			Properties fileProperties=fileUtil.getProperties();
			if(fileProperties.containsKey("ServerNode.Name"))
			{
				SourceName=fileProperties.getProperty("ServerNode.Name");
			}
		}
		catch(FileNotFoundException e)
		{
			;
		}
		CYLENODateNumber DN=new CYLENODateNumber();
		// The whole last line "n|date|code" is sent, not just the number, so the receiver gets the
		// day's final count together with its date and node code.
		DN.setMaxNumber(strTemp);
		DN.setSourceNode(SourceName);
		DN.setDateTime(new Date());

		// A fresh client is used for each report. Any exception from open to close is logged and
		// not rethrown, so a failed report does not stop getMaxNumber from moving to the new day's
		// file.
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			ObjectMessage message = client.createObjectMessage();
			message.setDestinationNode("ZHENGWUBAN");
			// 设置报文主体
			try {
				// A serialization failure is only logged; the subject is still set and the message
				// is still sent.
				message.setObject(DN);
			} catch (PropertyException e1) {
				inspurErr.AddErrorMessage(e1.toString());
			} catch (JAXBException e1) {
				inspurErr.AddErrorMessage(e1.toString());
			} catch (IOException e1) {
				inspurErr.AddErrorMessage(e1.toString());
			}
			message.setBizTime(new Date());
			message.setSubjectName("委局MAXNUMBER");
			message.setSubjectCode("MaxNumber");
			client.send(message);
			client.close();
		} catch (Exception e) {
			inspurErr.AddErrorMessage(e.toString());
		}
	}
	/**
	 * 功能：向中心发送当前使用的包的版本,
	 * 不用客户端手工维护
	 * 返回值：
	 */
	public static void sendVersion(String destination,String ver)
	{
		// Follows the same steps as CYLENODateNumber but is static, so Create can call it before
		// the instance exists. It addresses the destination passed in, and its serialization
		// errors go to standard error instead of the error log.
		String str=GetClientConfig();
		String SourceName="NULL";
		try
		{
			PropertyFileUtil fileUtil =new PropertyFileUtil(str);
			Properties fileProperties=fileUtil.getProperties();
			if(fileProperties.containsKey("ServerNode.Name"))
			{
				SourceName=fileProperties.getProperty("ServerNode.Name");
			}
		}
		catch(FileNotFoundException e)
		{
			;
		}
		// The body carries the current time, the version string, the fixed type "java" and the
		// source node name read above.
		CYLENOVersion vo=new CYLENOVersion();
		vo.setDateTime(new java.util.Date());
		vo.setVersion(ver);
		vo.setType("java");
		vo.setSourceNode(SourceName);
		DatacenterClient client = new DatacenterClient(stPath);
		try 
		{
			client.open();
			ObjectMessage message = client.createObjectMessage();
			message.setDestinationNode(destination);
			// 设置报文主体
			try {
				message.setObject(vo);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("委局当前使用版本");
			message.setSubjectCode("Version");
			client.send(message);
			client.close();
		} 
		catch (DatacenterException e) 
		{
			;
		}
	}
	@Override
	protected void finalize( ) throws Throwable
	{
		super.finalize( );
		try {
			if (client != null)
				client.close();
		} catch (DatacenterException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Closes the client a failed open or send left behind; a client that never opened has
	 * nothing to close.
	 */
	private static void closeAfterFailure(DatacenterClient client)
	{
		try {
			client.close();
		} catch (DatacenterException e) {
			// A failure while closing is dropped, so the calling stage method still reaches its
			// return of 2.
			;
		}
	}
	/**
	 * 功能：发送文本消息
	 * 返回值：
	 */
	public static void SendTextMessage()
	{
		// Sample send of a fixed text with a fixed message ID to the same destination the other
		// samples use. A failed open is only printed, and the method continues into create and
		// send; a DatacenterException there is printed as well. Nothing reaches inspurErr.
		DatacenterClient client = new DatacenterClient(stPath);
		try 
		{
			client.open();
		} 
		catch (DatacenterException e) 
		{
			e.printStackTrace();
		}
		try
		{
			TextMessage message = client.createTextMessage();
			message.setDestinationNode("ZHENGWUBAN");
			message.setText("这是一个示例");
			message.setMessageID("T-DCCLIENT-01-001");
			client.send(message);
			client.close();  
		}
		catch (DatacenterException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * 功能：发送二进制数据消息
	 * 返回值：
	 */
	public static void SendBlobMessage()
	{
		// The payload is the sample text encoded as UTF-8, passed with a file name and an
		// extension. Error handling is the same as in SendTextMessage.
		DatacenterClient client = new DatacenterClient(stPath);
		try 
		{
			client.open();
		} 
		catch (DatacenterException e) 
		{
			e.printStackTrace();
		}
		try
		{
			BlobMessage message = client.createBlobMessage(
					"这是一个示例".getBytes(StandardCharsets.UTF_8), "example.txt", ".txt");
			message.setDestinationNode("ZHENGWUBAN");
			client.send(message);
			client.close();  
		}
		catch (DatacenterException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * 功能：发送对象消息MQAPI
	 * 返回值：
	 */
	public static void SendObjectMessage()
	{
		// Sample WSSB with fixed fields, sent under subject code "WSSB", the same code
		// OnlineAccept uses. Unlike the two other samples, open and send share one try here, so a
		// failed open skips the send.
		DatacenterClient client = new DatacenterClient(stPath);
		try 
		{
			client.open();
			// 获取对象消息
			ObjectMessage message = client.createObjectMessage();
			message.setDestinationNode("ZHENGWUBAN"); // 设置接收节点
			message.setMessageID("ZHENGWUBAN002");
	
			// 设置报文主体
			WSSB wssb =new WSSB();
			wssb.setSerialNO("123456");
			wssb.setPassword("password");
			wssb.setSJBBH(1);
			wssb.setSPSXMC("名称");
			try {
				message.setObject(wssb);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizID("123");
			// hh is the 12-hour field, and parse(String) stops where the pattern ends, so the
			// trailing ".11" in the text parsed below is ignored.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	        try 
	        {
				Date date = format.parse("2011-01-12 10:50:10.11");
				message.setBizTime(date);
			} 
	        catch (ParseException e) 
			{
				e.printStackTrace();
			}
			message.setSubjectName("网上申报");
			message.setSubjectCode("WSSB");
			for(int i=0;i<100;i++)
			{
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				try 
				{
					dateFormat.parse("2011-12-15");
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
			}
			// 发送消息
			client.send(message);
			// 关闭连接
			client.close();
		} 
		catch (DatacenterException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * 功能：网上受理在线验证
	 * 返回值：空，正确，不空为错
	 */
	private String OnLineAccptCheck(String SQRHSQDW,
			String SQRXM,java.util.Date WSTJSJ,String WSTXCLQD,String HZBH,String SQRSJ,
			String SQRDH)
	{
		// Unlike DataCheck, every test here is null-safe and checks only presence, never length.
		// Messages accumulate, so the caller sees every missing field in one string.
		String strreturn="";
		if(SQRHSQDW==null||SQRHSQDW.trim().length()==0)
		{
			strreturn = strreturn+"申请人或申请单位不能为空！  ";
		}
		if(SQRXM==null||SQRXM.trim().length()==0)
		{
			strreturn = strreturn+"申请人姓名不能为空！  ";
		}
		if(WSTXCLQD==null||WSTXCLQD.trim().length()==0)
		{
			strreturn = strreturn+"网上填写材料清单不能为空！";
		}
		if(HZBH==null||HZBH.trim().length()==0)
		{
			strreturn = strreturn+"回执编号不能为空！";
		}
		// Fails only when both the mobile and the phone field are null or blank; either one alone
		// is enough.
		if((SQRSJ==null||SQRSJ.trim().length()==0)&&(SQRDH==null||SQRDH.trim().length()==0))
		{
			strreturn =strreturn+ "申请人电话和申请人电话必须有一个不能为空！  ";
		}
		return strreturn;
	}
	/**
	 * 功能：网上受理在线
	 * 返回值：错误代码
	 */
	public int  OnlineAccept(String SourceNode,String destination,
			String SerialNO,String Password,int SJBBH,String SXBM,String YXTYWLSH,
			String SPSXMC,String SQRHSQDW,String SQRXM,String SQRSJ,
			String SQRDH,String SQRYX,java.util.Date WSTJSJ,String WSTXCLQD,String HZBH,
			String BZ,String BYZDA,String BYZDB,String BYZDC,java.util.Date BYZDD)
	{
		// Returns 3 when checks fail (logged, nothing sent), 2 on any DatacenterException from
		// open to close, and 1 when sent. SXBM fills CheckIn's 18-char code slot and SPSXMC its
		// 200-char name slot. Those seven CheckIn values must be non-null, since DataCheck trims
		// them; the OnLineAccptCheck fields may be null.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,SPSXMC);//进行通用检测
		strReturn=strReturn+ this.OnLineAccptCheck(SQRHSQDW,SQRXM,WSTJSJ,WSTXCLQD,HZBH,SQRSJ,SQRDH);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			// The log line carries the original system number so a rejected record can be traced;
			// the caller gets only the code.
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"网上受理环节的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		WSSB sl=new WSSB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		// SJBBH and the optional fields are copied as given, with no check.
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		sl.setSPSXMC(SPSXMC);
		//以下为实体内容
		sl.setSQRHSQDW(SQRHSQDW);
		sl.setSQRXM(SQRXM);
		sl.setSQRSJ(SQRSJ);
		sl.setSQRDH(SQRDH);
		sl.setSQRYX(SQRYX);
		sl.setWSTJSJ(WSTJSJ);
		sl.setWSTXCLQD(WSTXCLQD);
		sl.setHZBH(HZBH);
		//通用字段
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		// A new client is built for each call from the root path Create set, so no connection is
		// shared between sends.
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				// If marshalling fails, the error is only printed and the message is still sent,
				// so the method can still return 1.
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("网上申报");
			message.setSubjectCode("WSSB");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			// Covers failures anywhere from open through close. closeAfterFailure drops its own
			// errors, so this branch returns 2.
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * Same checks and return codes as the field-by-field overload, but the caller's object is sent
	 * as it is. The getters feeding CheckIn must return non-null values, or DataCheck throws.
	 */
	public int OnlineAccept(WSSB sl)
	{
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),sl.getSPSXMC());//进行通用检测
		strReturn=strReturn+ this.OnLineAccptCheck(sl.getSQRHSQDW(),sl.getSQRXM(),sl.getWSTJSJ(),sl.getWSTXCLQD(),sl.getHZBH(),sl.getSQRSJ(),sl.getSQRDH());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"网上受理环节的"+strReturn);
			return	3;
		}
		
		// No fields are copied here; the destination and BizID are read back from the object
		// itself.
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置报文主体和消息ID
			try {
				message.setObject(sl);
				message.setBizID(sl.getSerialNO());
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("网上申报");
			message.setSubjectCode("WSSB");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：受理环节验证
	 * 返回值：空，正确，不空为错
	 */
	private String AccptCheck(int GDBLSX,String GDBLSXDW,
		String GDSF,String XMMC,String FLGDGXD,
		String FSYWGXD,String SQDWHSQRXM,String SQDWJBRXM,
		String SLJGZZJGDM,String SLJGMC,String SLDWCBRXM,
		java.util.Date SLSJ,String HZBH,
		String SLZLQD,String SLYF,String TJFS,String SQDWLXDH,String SQDWJBRSJ)
	{
		String strreturn="";
		// Length limits: GDBLSXDW, SLYF and TJFS 1 char; FLGDGXD and FSYWGXD 20; SLJGZZJGDM 24;
		// SQDWJBRXM and SLDWCBRXM 60; SLJGMC and HZBH 100; XMMC 400; GDSF and SQDWHSQRXM 1000.
		// Each of them is also required to be non-blank.
		strreturn = strreturn+ this.DataCheck(strreturn ,GDBLSXDW,  1,"规定办理时限的单位");
		strreturn = strreturn+ this.DataCheck(strreturn ,GDSF,  1000,"规定收费");
		strreturn = strreturn+ this.DataCheck(strreturn ,XMMC,  400,"项目名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,FLGDGXD,  20,"法律规定管辖地");
		strreturn = strreturn+ this.DataCheck(strreturn ,FSYWGXD,  20,"发生业务管辖地");
		strreturn = strreturn+ this.DataCheck(strreturn ,SQDWHSQRXM,  1000,"申请单位或申请人名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,SQDWJBRXM,  60,"申请单位经办人姓名");
		strreturn = strreturn+ this.DataCheck(strreturn ,SLJGZZJGDM,  24,"受理机关组织机构代码");
		strreturn = strreturn+ this.DataCheck(strreturn ,SLJGMC,  100,"受理机关名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,SLDWCBRXM,  60,"受理单位办理人");
		strreturn = strreturn+ this.DataCheck(strreturn ,HZBH,  100,"回执编号");
		// SLZLQD gets only a blank check, with no length limit, and must be non-null.
		if(SLZLQD.trim().length()==0)
		{
			strreturn =strreturn+ "受理资料清单不能为空！" ;
		}
		strreturn = strreturn+ this.DataCheck(strreturn ,SLYF,   1,"受理与否");
		strreturn = strreturn+ this.DataCheck(strreturn ,TJFS,  1,"提交方式");
		// TJFS has already gone through DataCheck above, which also reports a blank value, so a
		// blank TJFS adds two messages.
		if(TJFS.trim().length()==0)
		{
			strreturn =strreturn+ "提交方式不能为空！  ";
		}
		// Only zero is rejected here; the sign of GDBLSX is not checked.
		if(GDBLSX==0)
		{
			strreturn =strreturn+ "法律规定时间不能为0天！  ";
		}
		// Uses length(), not trim(), and needs both values non-null, so it fires only when both
		// are exactly "". Two whitespace-only numbers don't trigger it.
		if(SQDWLXDH!=null&&SQDWLXDH.length()==0&&SQDWJBRSJ!=null&&SQDWJBRSJ.length()==0)
		{
			strreturn =strreturn+ "SQDWLXDH和SQDWJBRSJ必须有一个不为空！   ";
		}
		// These length checks run only for non-blank values, so a blank phone field adds no "is
		// NULL" message. Both fields must be non-null, since trim is called on them directly.
		// Example: a 41-char SQDWLXDH adds the 40-char message.
		if(SQDWLXDH.trim().length()>0)
		{
			strreturn = strreturn+ this.DataCheck(strreturn ,SQDWLXDH,  40,"SQDWLXDH");
		}
		if(SQDWJBRSJ.trim().length()>0)
		{
			strreturn = strreturn+ this.DataCheck(strreturn ,SQDWJBRSJ,  30,"SQDWJBRSJ");
		}
		return strreturn;
	}
	/**
	 * 功能：受理环节
	 * 返回值：错误代码
	 */
	public int  Accept( String SourceNode, String destination, 
			String SerialNO,String Password, int SJBBH, String SXBM, 
			String YXTYWLSH, String SPSXMC, int GDBLSX, 
			String GDBLSXDW, String GDSF, String XMMC, 
			String FLGDGXD, String FSYWGXD, String SQDWHSQRXM, 
			String SQDWJBRXM, String SQDWLXDH,String SQDWJBRSJ, 
			String SQDWJBRYJ, String SLJGZZJGDM, String SLJGMC, 
			String SLDWCBRXM, String SLDWCBRGH, String SLJTDD, 
			java.util.Date SLSJ,String HZBH,  String SLZLQD, 
			String SLYF, String BSLYY, 
			String TJFS, String PHD, String BZ, 
			String BYZDA, String BYZDB, String BYZDC, 
			java.util.Date BYZDD)
	{
		// Same flow and return codes as OnlineAccept, with AccptCheck as the stage check, so its
		// null preconditions on SLZLQD, TJFS and both phone fields apply as well.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,SPSXMC);//进行通用检测
		strReturn=strReturn+ this.AccptCheck(GDBLSX, GDBLSXDW,
				GDSF,XMMC,FLGDGXD,
				FSYWGXD,SQDWHSQRXM,SQDWJBRXM,
				SLJGZZJGDM,SLJGMC,SLDWCBRXM,
				SLSJ,HZBH,
				SLZLQD,SLYF,TJFS,SQDWLXDH,SQDWJBRSJ);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			// The log line names the original system number, followed by every message from both
			// checks.
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"的受理信息的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		AceeptOB sl=new AceeptOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		sl.setSPSXMC(SPSXMC);
		//以下为实体内容
		sl.setGDBLSX(GDBLSX);
		sl.setGDBLSXDW(GDBLSXDW);
		sl.setGDSF(GDSF);
		sl.setXMMC(XMMC);
		sl.setFLGDGXD(FLGDGXD);
		sl.setFSYWGXD(FSYWGXD);
		sl.setSQDWHSQRXM(SQDWHSQRXM);
		sl.setSQDWJBRXM(SQDWJBRXM);
		sl.setSQDWLXDH(SQDWLXDH);
		sl.setSQDWJBRSJ(SQDWJBRSJ);
		sl.setSQDWJBRYJ(SQDWJBRYJ);
		sl.setSLJGZZJGDM(SLJGZZJGDM);
		sl.setSLJGMC(SLJGMC);
		sl.setSLDWCBRXM(SLDWCBRXM);
		sl.setSLDWCBRGH(SLDWCBRGH);
		sl.setSLJTDD(SLJTDD);
		// SLSJ, SQDWJBRYJ, SLDWCBRGH, SLJTDD, BSLYY and PHD go into the object without any check.
		sl.setSLSJ(SLSJ);
		sl.setHZBH(HZBH);
		sl.setSLZLQD(SLZLQD);
		sl.setSLYF(SLYF);
		sl.setBSLYY(BSLYY);
		sl.setTJFS(TJFS);
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			// Each stage sets its own subject name and code on the message; for this stage they
			// are "受理" and "Accept".
			message.setSubjectName("受理");
			message.setSubjectCode("Accept");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int  Accept( AceeptOB sl)
	{
		// Validates through the getters and then sends the caller's AceeptOB itself, with its
		// SerialNO as the BizID.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),sl.getSPSXMC());//进行通用检测
		strReturn=strReturn+ this.AccptCheck(sl.getGDBLSX(), sl.getGDBLSXDW(),
				sl.getGDSF(),sl.getXMMC(),sl.getFLGDGXD(),
				sl.getFSYWGXD(),sl.getSQDWHSQRXM(),sl.getSQDWJBRXM(),
				sl.getSLJGZZJGDM(),sl.getSLJGMC(),sl.getSLDWCBRXM(),
				sl.getSLSJ(),sl.getHZBH(),
				sl.getSLZLQD(),sl.getSLYF(),sl.getTJFS(),sl.getSQDWLXDH(),sl.getSQDWJBRSJ());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"的受理信息的"+strReturn);
			return	3;
		}
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
				message.setBizID(sl.getSerialNO());
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("受理");
			message.setSubjectCode("Accept");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：承办、审核、审批环节验证
	 * 返回值：空，正确，不空为错
	 */
	private String SubmitCheck(String SPHJDM,
		String SPHJMC,String SPRXM,String SPRZWDM,
		String SPRZWMC,String SPYJ,java.util.Date SPSJ)
	{
		String strreturn="";
		// Length limits: SPHJDM 4, SPRZWDM 5, SPHJMC and SPRZWMC 50, SPRXM 60, SPYJ 1000. Every
		// one must also be non-null and non-blank.
		strreturn = strreturn+ this.DataCheck(strreturn ,SPHJDM,  4,"审批环节代码");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPHJMC,  50,"审批环节名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPRXM,  60,"审批人姓名");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPRZWDM,  5,"审批人职务代码");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPRZWMC,  50,"审批人职务名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPYJ,  1000,"审批意见");
		return strreturn;
	}
	/**
	 * 功能：承办、审核、审批环节
	 * 返回值：错误代码
	 */
	public int Submit
	(
			String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, int SPBZH, 
			String SXBM, String YXTYWLSH, String SPHJDM, 
			String SPHJMC, String SPRXM, String SPRZWDM, 
			String SPRZWMC, String SPYJ, java.util.Date SPSJ, 
			String PHD, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD
	)
	{
		// SPSXMC is not a parameter here, so a fixed label fills CheckIn's name slot. It is
		// non-blank and under 200 chars, so that slot always passes.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"承办、审核、审批环节");//进行通用检测
		strReturn=strReturn + this.SubmitCheck(SPHJDM, 
				SPHJMC, SPRXM,SPRZWDM, 
				SPRZWMC, SPYJ,SPSJ);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"承办、审核、审批环节的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		SubmitOB sl=new SubmitOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setSPBZH(SPBZH);
		sl.setSPHJDM(SPHJDM);
		sl.setSPHJMC(SPHJMC);
		sl.setSPRXM(SPRXM);
		sl.setSPRZWDM(SPRZWDM);
		sl.setSPRZWMC(SPRZWMC);
		sl.setSPYJ(SPYJ);
		sl.setSPSJ(SPSJ);
		
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("承办、审核、审批");
			message.setSubjectCode("Submit");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int Submit(SubmitOB sl)
	{
		// The name slot again gets the fixed label rather than a value taken from the object.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"承办、审核、审批环节");//进行通用检测
		strReturn=strReturn + this.SubmitCheck(sl.getSPHJDM(), 
				sl.getSPHJMC(), sl.getSPRXM(),sl.getSPRZWDM(), 
				sl.getSPRZWMC(), sl.getSPYJ(),sl.getSPSJ());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"承办、审核、审批环节的"+strReturn);
			return	3;
		}
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("承办、审核、审批");
			message.setSubjectCode("Submit");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：办结验证
	 * 返回值：空，正确，不空为错
	 */
	private String CompleteCleck(String BJJGZZJGDM,
		String BJJGMC,java.util.Date BJSJ,String BJJG,
		String BLJGMS,String JEDWDM)
	{
		String strreturn="";
		// Length limits: BJJG 1, BJJGZZJGDM 9, JEDWDM 20, BJJGMC 200, BLJGMS 2000. Each is also
		// required to be non-null and non-blank.
		strreturn = strreturn+ this.DataCheck(strreturn ,BJJGZZJGDM,  9,"办结机关组织机构代码");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJJGMC,  200,"办结机关名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJJG,   1,"办结结果");
		strreturn = strreturn+ this.DataCheck(strreturn ,BLJGMS,  2000,"办理结果描述");
		strreturn = strreturn+ this.DataCheck(strreturn ,JEDWDM,  20,"金额单位代码");
		return strreturn;
	}
	/**
	 * 功能：办结
	 * 返回值：错误代码
	 */
	public int Complete(String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, String SXBM, 
			String YXTYWLSH, String BJJGZZJGDM, String BJJGMC, 
			java.util.Date BJSJ, String BJJG, String BLJGMS,
			String ZFTHYY, String ZJMC, String ZJBH,
			String ZJYXQX, String FZDW, float SFJE,
			String JEDWDM, String PHD, String BZ, 
			String BYZDA, String BYZDB, String BYZDC, 
			java.util.Date BYZDD)
	{
		// The fixed label "办结环节" fills the name slot. ZFTHYY, ZJMC, ZJBH, ZJYXQX, FZDW and SFJE
		// are copied into the object without checks.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"办结环节");//进行通用检测
		strReturn=strReturn+ this.CompleteCleck(BJJGZZJGDM, 
				BJJGMC, BJSJ,BJJG, BLJGMS,JEDWDM);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"办结环节信息的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		CompleteOB sl=new CompleteOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setBJJGZZJGDM(BJJGZZJGDM);
		sl.setBJJGMC(BJJGMC);
		sl.setBJSJ(BJSJ);
		sl.setBJJG(BJJG);
		sl.setBLJGMS(BLJGMS);
		sl.setZFTHYY(ZFTHYY);
		sl.setZJMC(ZJMC);
		sl.setZJBH(ZJBH);
		sl.setPHD(PHD);
		sl.setZJYXQX(ZJYXQX);
		sl.setFZDW(FZDW);
		// SFJE is a float here and goes straight into the object, while its unit code JEDWDM is
		// required above.
		sl.setSFJE(SFJE);
		sl.setJEDWDM(JEDWDM);
		//通用字段
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
			
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("办结");
			message.setSubjectCode("Complete");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int Complete(CompleteOB sl)
	{
		// Validates the CompleteOB through its getters, then sends it unchanged with its own
		// SerialNO as the BizID.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"办结环节");//进行通用检测
		strReturn=strReturn+ this.CompleteCleck(sl.getBJJGZZJGDM(), 
				sl.getBJJGMC(), sl.getBJSJ(),sl.getBJJG(), sl.getBLJGMS(),sl.getJEDWDM());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"办结环节信息的"+strReturn);
			return	3;
		}
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("办结");
			message.setSubjectCode("Complete");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;	
	}
	/**
	 * 功能：补交告知验证
	 * 返回值：空，正确，不空为错
	 */
	private String SupplyCheck(String BJGZFCR,
		String BJGZYY,String BJCLGZQD,java.util.Date BJGZSJ)
	{
		String strreturn="";
		// Length limits: BJGZFCR 60, BJGZYY and BJCLGZQD 2000. All three are also required to be
		// non-null and non-blank.
		strreturn = strreturn+ this.DataCheck(strreturn ,BJGZFCR,  60,"补交告知发出人");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJGZYY,  2000,"补交告知原因");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJCLGZQD,  2000,"补交材料告知清单");
		
		return strreturn;
	}
	/**
	 * 功能：补交告知
	 * 返回值：错误代码
	 */
	public int  Supply(String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, String SXBM, 
			String YXTYWLSH, String BJGZFCR, 
			String BJGZYY, String BJCLGZQD, java.util.Date BJGZSJ, 
			String PHD, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD
	)
	{
		// The fixed label "补交告知" fills the name slot. The result follows the usual 3, 2, 1 codes.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"补交告知");//进行通用检测
		strReturn=strReturn+ this.SupplyCheck(BJGZFCR,BJGZYY,BJCLGZQD,BJGZSJ);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"补交告知环节的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		SupplyOB sl=new SupplyOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setBJGZFCR(BJGZFCR);
		sl.setBJGZYY(BJGZYY);
		sl.setBJCLGZQD(BJCLGZQD);
		sl.setBJGZSJ(BJGZSJ);
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("补交告知");
			message.setSubjectCode("Supply");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int Supply(SupplyOB sl)
	{
		// Same checks as the field-by-field Supply; the caller's SupplyOB is sent without changes.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"补交告知");//进行通用检测
		strReturn=strReturn+ this.SupplyCheck(sl.getBJGZFCR(),sl.getBJGZYY(),sl.getBJCLGZQD(),sl.getBJGZSJ());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"补交告知环节的"+strReturn);
			return	3;
		}
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("补交告知");
			message.setSubjectCode("Supply");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：补交受理验证
	 * 返回值：空，正确，不空为错
	 */
	private String SupplyAcceptCheck(String SLDWCBRXM,
		String BJSLJTDD,java.util.Date BJSJ,String BJCLQD)
	{
		String strreturn="";
		// Length limits: SLDWCBRXM 60, BJSLJTDD 400, BJCLQD 2000. All three are also required to
		// be non-null and non-blank.
		strreturn = strreturn+ this.DataCheck(strreturn ,SLDWCBRXM,  60,"补交受理单位办理人姓名");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJSLJTDD,  400,"补交受理具体地点");
		strreturn = strreturn+ this.DataCheck(strreturn ,BJCLQD,  2000,"补交材料清单");
		return strreturn;
	}
	/**
	 * 功能：补交受理
	 * 返回值：错误代码
	 */
	public int  SupplyAccept(String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, 
			String SXBM, String YXTYWLSH, String SLDWCBRXM, 
			String BJSLJTDD, java.util.Date BJSJ, String BJCLQD, 
			String PHD, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD
	)
	{
		// The fixed label "补交受理" fills the name slot, and the message goes out under subject code
		// "SupplyAccept".
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"补交受理");//进行通用检测
		strReturn=strReturn+ this.SupplyAcceptCheck(SLDWCBRXM,BJSLJTDD,BJSJ,BJCLQD);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"补交受理的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		SupplyAcceptOB sl=new SupplyAcceptOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setSLDWCBRXM(SLDWCBRXM);
		sl.setBJSLJTDD(BJSLJTDD);
		sl.setBJSJ(BJSJ);
		sl.setBJCLQD(BJCLQD);
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
			
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("补交受理");
			message.setSubjectCode("SupplyAccept");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int SupplyAccept(SupplyAcceptOB sl)
	{
		// Checks the SupplyAcceptOB through its getters; on success the object itself becomes the
		// message body.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"补交受理");//进行通用检测
		strReturn=strReturn+ this.SupplyAcceptCheck(sl.getSLDWCBRXM(),sl.getBJSLJTDD(),sl.getBJSJ(),sl.getBJCLQD());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"补交受理的"+strReturn);
			return	3;
		}
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置报文主体和消息ID
			try {
				message.setObject(sl);
				message.setBizID(sl.getSerialNO());
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("补交受理");
			message.setSubjectCode("SupplyAccept");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：特别程序启动检查
	 * 返回值：空，正确，不空为错
	 */
	public String  BlockCheck(String TBCXZL,String TBCXZLMC,
			java.util.Date TBCXKSRQ,String TBCXPZR,String TBCXQDLYHYJ,String SQNR)
	{
		// Public, unlike the other stage checks, so callers can run it on their own. Length
		// limits: TBCXZL 1, TBCXZLMC and TBCXPZR 60, TBCXQDLYHYJ and SQNR 2000, each also required
		// to be non-blank.
		String strreturn="";
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXZL,   1,"特别程序种类");
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXZLMC,  60,"特别程序种类名称");
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXPZR,  60,"特别程序批准人");
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXQDLYHYJ,  2000,"特别程序启动理由或依据");
		strreturn = strreturn+ this.DataCheck(strreturn ,SQNR,  2000,"申请内容");
		return strreturn;
	}
	/**
	 * 功能：特别程序启动
	 * 返回值：错误代码
	 */
	public int Block(String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, int XH, 
			String SXBM, String YXTYWLSH, String TBCXZL, 
			String TBCXZLMC, java.util.Date TBCXKSRQ, String TBCXPZR, 
			String TBCXPZRDH, String TBCXPZRSJ, String TBCXQDLYHYJ, 
			String SQNR,int TBCXSX,String TBCXSXDW, 
			String PHD, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD
			)
	{
		// The fixed label "特别程序申请" fills the name slot. XH, TBCXPZRDH, TBCXPZRSJ, TBCXSX and
		// TBCXSXDW are copied without checks.
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"特别程序申请");//进行通用检测
		strReturn=strReturn+ this.BlockCheck(TBCXZL, TBCXZLMC,
				TBCXKSRQ,TBCXPZR,TBCXQDLYHYJ,SQNR);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"的特别程序申请信息的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		BlockOB sl=new BlockOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setXH(XH);
		sl.setTBCXZL(TBCXZL);
		sl.setTBCXZLMC(TBCXZLMC);
		sl.setTBCXKSRQ(TBCXKSRQ);
		sl.setTBCXPZR(TBCXPZR);
		sl.setTBCXPZRDH(TBCXPZRDH);
		sl.setTBCXPZRSJ(TBCXPZRSJ);
		sl.setTBCXQDLYHYJ(TBCXQDLYHYJ);
		sl.setSQNR(SQNR);
		sl.setTBCXSX(TBCXSX);
		sl.setTBCXSXDW(TBCXSXDW);
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("特别程序启动");
			message.setSubjectCode("Block");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int Block(BlockOB sl )
	{
		// Validates the BlockOB through its getters and sends it under subject code "Block", as
		// the field-by-field overload does.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"特别程序申请");//进行通用检测
		strReturn=strReturn+ this.BlockCheck(sl.getTBCXZL(), sl.getTBCXZLMC(),
				sl.getTBCXKSRQ(),sl.getTBCXPZR(),
				sl.getTBCXQDLYHYJ(),
				sl.getSQNR());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"的特别程序申请信息的"+strReturn);
			return	3;
		}
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("特别程序启动");
			message.setSubjectCode("Block");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：特别程序办结检查
	 * 返回值：空，正确，不空为错
	 */
	private String  ResumeCheck(String TBCXJG,
			java.util.Date JGCSRQ,java.util.Date TBCXJSRQ,String TBCXSFJE)
	{
		String strreturn="";
		// TBCXSFJE is a string, so only its length (30) and presence are checked, not whether it
		// is a number. TBCXJG allows up to 2000 chars.
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXJG,  2000,"特别程序结果");
		strreturn = strreturn+ this.DataCheck(strreturn ,TBCXSFJE,  30,"特别程序收费金额");
		return strreturn;
	}
	/**
	 * 功能：特别程序办结
	 * 返回值：错误代码
	 */
	public int Resume(String SourceNode, String destination, String SerialNO, 
			String Password, int SJBBH, int XH, 
			String SXBM, String YXTYWLSH, String TBCXJG, 
			java.util.Date JGCSRQ, java.util.Date TBCXJSRQ, String TBCXSFJE, 
			String PHD, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD)
	{
		// The fixed label "特别程序办结" fills the name slot, and the message goes out under subject
		// code "Resume".
		String strReturn=this.CheckIn(SourceNode,destination,//进行通用检测
				SerialNO,Password,//进行通用检测
				SXBM,YXTYWLSH,"特别程序办结");//进行通用检测
		strReturn=strReturn+ this.ResumeCheck(TBCXJG, 
				JGCSRQ,TBCXJSRQ,TBCXSFJE);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"特别程序办结的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		ResumeOB sl=new ResumeOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		sl.setDestinationNode(destination);
		sl.setSXBM(SXBM);
		sl.setSerialNO(SerialNO);
		sl.setPassword(Password);
		sl.setSJBBH(SJBBH);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setXH(XH);
		sl.setTBCXJG(TBCXJG);
		sl.setJGCSRQ(JGCSRQ);
		sl.setTBCXJSRQ(TBCXJSRQ);
		sl.setTBCXSFJE(TBCXSFJE);
		//通用字段
		sl.setPHD(PHD);
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(destination);
			//设置消息ID
			message.setBizID(SerialNO);
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("特别程序办结");
			message.setSubjectCode("Resume");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int Resume(ResumeOB sl)
	{
		// Same checks as the field-by-field Resume; the caller's ResumeOB is sent as the body.
		String strReturn=this.CheckIn(sl.getSourceNode(),sl.getDestinationNode(),//进行通用检测
				sl.getSerialNO(),sl.getPassword(),//进行通用检测
				sl.getSXBM(),sl.getYXTYWLSH(),"特别程序办结");//进行通用检测
		strReturn=strReturn+ this.ResumeCheck(sl.getTBCXJG(), 
				sl.getJGCSRQ(),sl.getTBCXJSRQ(), sl.getTBCXSFJE());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()>0&&!strReturn.equals(""))
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"特别程序办结的"+strReturn);
			return	3;
		}
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("特别程序办结");
			message.setSubjectCode("Resume");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：办事结果信息验证
	 * 返回值：空，正确，不空为错
	 */
	private String WorkRuslCheckIn(String SourceNode,
			String SerialNO,String YXTYWLSH, String destination,
			String ZJHPWBH, String ZJHPWMC,
			String SQQYMC, String SQQYDZ, 
			String FFJGZZJGDM, String FFJGJGMC)
	{
		// Replaces CheckIn for this stage. Every test is null-safe and checks presence only, with
		// no length limits, and there is no password or SXBM check. Note the parameter order:
		// SerialNO and YXTYWLSH come before destination.
		String sReturnLogMsg="";
		if(SourceNode==null||SourceNode.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"源节点不能为空！  ";
		}
		if(destination==null||destination.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"目标节点不能为空！  ";
		}
		if(ZJHPWBH==null||ZJHPWBH.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"证件/批文的编号不能为空！";
		}
		if(SerialNO==null||SerialNO.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"统一查询编号不能为空";
		}
		if(YXTYWLSH==null||YXTYWLSH.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"原系统业务流水号不能为空";
		}
		if(ZJHPWMC==null||ZJHPWMC.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"证件/批文名称不能为空！  ";
		}
		if(SQQYMC==null||SQQYMC.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"申请企业名称不能为空！  ";
		}
		if(SQQYDZ==null||SQQYDZ.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"申请企业地址不能为空！";
		}
		if(FFJGZZJGDM==null||FFJGZZJGDM.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"发放结果机关组织机构代码不能为空！  ";
		}
		if(FFJGJGMC==null||FFJGJGMC.trim().length()==0)
		{
			sReturnLogMsg = sReturnLogMsg+"发放结果机关名称不能为空！  ";
		}
		return sReturnLogMsg;
	}
	/**
	 * 功能：办事结果信息
	 * 返回值：错误代码
	 */
	public int  WorkRuslInfo(String SourceNode, String DestinationNode, 
			String SerialNO,String YXTYWLSH, String ZJHPWBH, 
			String ZJHPWMC, String ZJHPWYXQX, String SQQYMC, 
			String SQQYDZ,String FDDBR,String FFJGZZJGDM, 
			String FFJGJGMC,java.util.Date FFSJ,
			int FFJGLX, String JGJTNR, String FZDW, 
			byte[] ZZST, String BZ, String BYZDA, 
			String BYZDB, String BYZDC, java.util.Date BYZDD)
	{
		// Arguments follow WorkRuslCheckIn's order, so DestinationNode is passed fourth, after
		// YXTYWLSH.
		String strReturn=WorkRuslCheckIn(SourceNode,
				 SerialNO ,YXTYWLSH,
				 DestinationNode,ZJHPWBH,
				 ZJHPWMC,SQQYMC,SQQYDZ,
				 FFJGZZJGDM, FFJGJGMC);//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()!=0)
		{
			// WorkRuslCheckIn builds its result from "", so any non-empty text here means at least
			// one required field was missing.
			inspurErr.AddErrorMessage("原系统编号："+YXTYWLSH+"办事结果信息的"+strReturn);
			return	3;
		}
		//建立要发送的对象
		WorkRuslInfoOB sl=new WorkRuslInfoOB();
		//以下接口是发送必须的接口
		sl.setSourceNode(SourceNode);
		// No Password, SXBM or SJBBH is set on this object, matching the absence of those checks
		// above.
		sl.setDestinationNode(DestinationNode);
		sl.setSerialNO(SerialNO);
		sl.setYXTYWLSH(YXTYWLSH);
		//以下为实体内容
		sl.setZJHPWBH(ZJHPWBH);
		sl.setZJHPWMC(ZJHPWMC);
		sl.setZJHPWYXQX(ZJHPWYXQX);
		sl.setSQQYMC(SQQYMC);
		sl.setSQQYDZ(SQQYDZ);
		sl.setFDDBR(FDDBR);
		sl.setFFJGZZJGDM(FFJGZZJGDM);
		sl.setFFJGJGMC(FFJGJGMC);
		sl.setFFSJ(FFSJ);
		sl.setFFJGLX(FFJGLX);
		sl.setJGJTNR(JGJTNR);
		sl.setFZDW(FZDW);
		// The ZZST byte array is handed to the object as it is; its size is not checked.
		sl.setZZST(ZZST);
		//通用字段
		sl.setBZ(BZ);
		sl.setBYZDA(BYZDA);
		sl.setBYZDB(BYZDB);
		sl.setBYZDC(BYZDC);
		sl.setBYZDD(BYZDD);
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("办事结果信息");
			message.setSubjectCode("WorkRuslInfo");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	public int WorkRuslInfo(WorkRuslInfoOB sl)
	{
		// Because WorkRuslCheckIn is null-safe, an object with missing fields returns 3 instead of
		// throwing, unlike the CheckIn-based overloads.
		String strReturn=WorkRuslCheckIn(sl.getSourceNode(),
				 sl.getSerialNO(),sl.getYXTYWLSH(),
				 sl.getDestinationNode(),sl.getZJHPWBH(), 
				 sl.getZJHPWMC(),sl.getSQQYMC(),sl.getSQQYDZ(), 
				 sl.getFFJGZZJGDM(),sl.getFFJGJGMC());//进行具体实体输入验证
		//根据验证输出结果对不同的结果进行处理
		if(strReturn!=null&&strReturn.length()!=0)
		{
			inspurErr.AddErrorMessage("原系统编号："+sl.getYXTYWLSH()+"办事结果信息的"+strReturn);
			return	3;
		}
		
		DatacenterClient client = new DatacenterClient(stPath);
		try {
			client.open();
			//获取对象消息
			ObjectMessage message = client.createObjectMessage();
			//设置消息目标地址
			message.setDestinationNode(sl.getDestinationNode());
			//设置消息ID
			message.setBizID(sl.getSerialNO());
			//设置报文主体
			try {
				message.setObject(sl);
			} catch (PropertyException e1) {
				e1.printStackTrace();
			} catch (JAXBException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			message.setBizTime(new Date());
			message.setSubjectName("办事结果信息");
			message.setSubjectCode("WorkRuslInfo");
			client.send(message);
			//关闭连接
			client.close();
		} catch (DatacenterException e) {
			closeAfterFailure(client);
			return	2;
		}
		return	1;
	}
	/**
	 * 功能：检测实体通用部分数据是否正确
	 * 返回值：空，正确，不空为错
	 */
	public String  CheckIn(String SourceNode,String destination,
			String SerialNO,String Password,String SPSXBH,String YXTYWLSH,
			String SPSXMC)
	{	
		// Shared first check for every stage except WorkRuslInfo. Limits: SourceNode and SerialNO
		// 15, Password 16, SPSXBH 18, destination and YXTYWLSH 100, SPSXMC 200; all seven must be
		// non-null and non-blank. Example: an empty SourceNode plus a 16-char SerialNO gives two
		// "\r\n"-terminated messages.
		String strreturn="";
		strreturn = strreturn+ this.DataCheck(strreturn ,SourceNode,  15,"源节点");
		strreturn = strreturn+ this.DataCheck(strreturn ,destination,  100,"目标节点");
		strreturn = strreturn+ this.DataCheck(strreturn ,SerialNO,   15,"统一查询号码");
		strreturn = strreturn+ this.DataCheck(strreturn ,Password,   16,"查询密码");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPSXBH,   18,"事项编码");
		strreturn = strreturn+ this.DataCheck(strreturn ,YXTYWLSH,  100,"原系统业务流水号");
		strreturn = strreturn+ this.DataCheck(strreturn ,SPSXMC,  200,"审批事项名称");
		return strreturn;
	}
	/**
	 * 功能：将对象序列化为XML字符串
	 * 返回值：序列化结果，不会返回NULL
	 */
	public String  Serialize(Object obj)
	{
		// Builds a JAXBContext for the object's runtime class on every call, so obj must be
		// non-null and of a type JAXB can marshal as a root element. On a JAXBException the stack
		// trace is printed, and whatever had been written, possibly "", is returned.
		StringWriter writer = new StringWriter();
        //获取JAXBContext对象
		try
		{
		JAXBContext context = JAXBContext.newInstance(obj.getClass());
        
        //获取Marshaller对象
		Marshaller marshaller;
			marshaller = context.createMarshaller();
			// Default marshaller settings apply, so the output is unformatted and starts with an
			// XML declaration.
			marshaller.marshal(obj, writer);// 序列化       
		} 
		catch (JAXBException e) 
		{
			e.printStackTrace();
		}
        
        return writer.toString();
	}
}
