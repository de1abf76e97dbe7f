/*
 * Parses the first sheet of an .xlsx workbook into a list of ObjectTypeLocationConfig entries and
 * serves copies of it to concurrent callers. loadConfig takes the write lock, builds a new list
 * row by row and swaps it in. getObjectTypeLocationConfig takes the read lock and copies the
 * current list. setConfigFile must be called before loadConfig.
 */
package com.lorlevik.xworks.windchill.listeners.objectcreation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * configuration reader for object location
 * 对象类型默认存放路径
 * 对象标识,对象显示名,容器路径,文件夹相对路径,自动创建文件夹,域相对路径,代理处理类名,
 */
public class ObjectTypeLocationConfigReader {
	private final static String EMPTY_STRING = "" ;
	/**
	 * Guards locationConfigList between loadConfig and getObjectTypeLocationConfig, which may run
	 * on different threads.
	 */
	private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	
	private List<ObjectTypeLocationConfig> locationConfigList= new ArrayList<ObjectTypeLocationConfig>();
	
	private File configFile;
	
	public void setConfigFile(File configFile) {
		this.configFile = configFile;
	}
	/**
	 * 重新加载并替换当前的配置
	 * @throws IOException
	 */
	public void loadConfig() throws IOException {
		try {
			lock.writeLock().lock();
			List<ObjectTypeLocationConfig> newConfigList = new ArrayList<ObjectTypeLocationConfig>();
			FileInputStream fis = new FileInputStream(configFile);
			try (XSSFWorkbook workbook = new XSSFWorkbook(fis)) {
				
				XSSFSheet sheet =  workbook.getSheetAt(0);
				if(sheet == null) {
					// Unlike the normal path, these early exits empty the current list in place
					// instead of swapping in a new one.
					locationConfigList.clear();
					return;
				}
				int lastRow = sheet.getLastRowNum();
				if(lastRow ==0) {
					//只有一个Title行或者0行，表面没有配置
					locationConfigList.clear();
					return;
				}
				// Row 0 is the header. Reading stops at the first missing row or blank first cell,
				// so rows after a gap are ignored; rows starting with '#' are skipped but do not
				// stop the loop.
				for(int row= 1; row <=lastRow; row++) {
					XSSFRow xr = sheet.getRow(row);
					if(xr==null) {
						break;
					}
					xr.getLastCellNum();
					String objectTypeId = getCellStringValue(xr,0);
					if(StringUtils.isBlank(objectTypeId)) {
						break;
					}
					if(StringUtils.startsWith(objectTypeId, "#")) {
						//begin with character '#' is comment
						continue;
					}
					ObjectTypeLocationConfig config = new ObjectTypeLocationConfig();
					config.setInternalName(objectTypeId);
					config.setDisplayName(getCellStringValue(xr, 1));
					config.setContainerPath(getCellStringValue(xr, 2));
					config.setFolderPath(getCellStringValue(xr,3));
					if(StringUtils.isBlank(config.getFolderPath())) {
						//folder path 为空
					}
					
					String autoStr = getCellStringValue(xr,4);
					// Example: a text cell 'Y' or a boolean cell TRUE (read as "true") turns
					// auto-creation on, while a numeric 1 is read as "1.0" and leaves it false.
					if("true".equalsIgnoreCase(autoStr) || "yes".equalsIgnoreCase(autoStr)
							|| "y".equalsIgnoreCase(autoStr) || "是".equals(autoStr)) {
						config.setAutoCreateFolder(true);
					}
					config.setDomainPath(getCellStringValue(xr, 5));
					config.setDelegateClassName(getCellStringValue(xr,6));
									
					newConfigList.add(config);
				}
				// Assigned only after every row is parsed, so an exception partway through leaves
				// the previous list in place.
				locationConfigList = newConfigList;
			}
		} finally {
			lock.writeLock().unlock();
		}

	}
	public List<ObjectTypeLocationConfig> getObjectTypeLocationConfig(){
		try {
			lock.readLock().lock();
			// Shallow copy: callers may iterate freely, but the config objects themselves are
			// shared.
			ArrayList<ObjectTypeLocationConfig> copyedList = new ArrayList<ObjectTypeLocationConfig>(locationConfigList.size());
			copyedList.addAll(locationConfigList);
			return copyedList;
		}finally {
			lock.readLock().unlock();
		}
	}
	/**
	 * Returns every cell as a string, empty for missing or blank cells; text is trimmed and
	 * numbers come back in double form, e.g. 3 as "3.0".
	 */
	private String getCellStringValue(XSSFRow row, int colIndex) {
		XSSFCell cell = row.getCell(colIndex);
		if(cell == null ) {
			return EMPTY_STRING;
		}
		
		if(CellType.BOOLEAN == cell.getCellTypeEnum()) {
			return  Boolean.valueOf(cell.getBooleanCellValue()).toString();
		}
		if(CellType.STRING == cell.getCellTypeEnum()) {
			return StringUtils.trim(cell.getStringCellValue());
		}
		if(CellType.BLANK == cell.getCellTypeEnum()) {
			return EMPTY_STRING;
		}
		if(CellType.NUMERIC == cell.getCellTypeEnum()) {
			return String.valueOf(cell.getNumericCellValue());
		}
		if(CellType.FORMULA == cell.getCellTypeEnum()) {
			return StringUtils.trim(cell.getStringCellValue());
		}
		return EMPTY_STRING;
	}

	/**
	 * for test only
	 * @param args
	 * @throws IOException 
	 */
	public static void main(String[] args) throws IOException {
		ObjectTypeLocationConfigReader reader = new ObjectTypeLocationConfigReader();
		reader.setConfigFile(new File("E:/eclipse_workspaces/workspace_wc110/xworks/src/conf/config/custom/ObjectLocation.xlsx"));
		reader.loadConfig();
		reader.getObjectTypeLocationConfig();
	}

}
