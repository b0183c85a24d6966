/*
 * Loads a Java properties file into one Properties object and reads string, int and boolean values
 * from it. The source can be a path, a File or an open stream. A failed load leaves properties
 * null, and each typed getter then substitutes an empty Properties, so a lookup sees a missing key
 * instead of a NullPointerException.
 */
package gov.bravinix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileUtil {
    private Properties properties;
    /**
     * A missing file is printed and rethrown. Any other read error is only printed, which leaves
     * properties null.
     */
    public PropertyFileUtil(String propertyFileName) throws FileNotFoundException{
        try {
            InputStream  input = new FileInputStream(new File(propertyFileName));
            try {
                Properties  properties = new Properties();
                properties.load(input);
                this.properties  = properties;
            } finally {
                input.close();
            }
        } catch (FileNotFoundException  e){
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The stream is closed only after a successful load. On an IOException it stays open and
     * properties stays null.
     */
    public PropertyFileUtil(InputStream inputStream){
        try {

            Properties  properties = new Properties();
            properties.load(inputStream);
            this.properties  = properties;
            inputStream.close();
        } catch (FileNotFoundException  e){
            System.out.println("错误：配置文件没有找到" );
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("错误：无法读取配置文件" );
            e.printStackTrace();
        }

    }
    
    /**
     * Never throws. A missing or unreadable file prints a warning and leaves properties null.
     */
    public PropertyFileUtil(File file){
        try {
            InputStream  input = new FileInputStream(file);
            try {
                Properties  properties = new Properties();
                properties.load(input);
                this.properties  = properties;
            } finally {
                input.close();
            }
        } catch (FileNotFoundException  e){
            System.out.println("警告：配置文件" + file.getName() + "没有找到" );
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("警告：无法读取配置文件"+ file.getName() );
            e.printStackTrace();
        }

    }

    public  int getIntProperty(String key){
        if (properties == null)
        {
            properties  =   new Properties();
        }
        // A missing key gives null, which Integer.parseInt rejects with NumberFormatException.
        // Text such as "abc" fails the same way.
        return  Integer.parseInt(properties.getProperty(key)) ;
    }

    public boolean getBooleanProperty(String key){
        if (properties == null)
        {
            properties  =   new Properties();
        }
        // Boolean.valueOf is true only for "true", ignoring case. A missing key or any other text
        // gives false.
        return Boolean.valueOf(properties.getProperty(key));
    }
    
    
    /**
	 * @return the properties
	 */
	public Properties getProperties() {
		// Can return null after a failed load unless one of the typed getters has already replaced
		// it.
		return properties;
	}
	/**
     * 根据Key读取Value.
     *
     * @param key
     * @return
     */
    public  String getStringProperty(String key){
        if (properties == null)
        {
            properties  =   new Properties();
        }
        // Returns null when the key is absent.
        return properties.getProperty(key);
    }




}
