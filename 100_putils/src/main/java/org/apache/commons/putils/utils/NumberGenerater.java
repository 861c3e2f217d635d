/*
 * Builds hierarchical tree ids from fixed four-digit segments, one segment per level, along with
 * zero-padded serial numbers. getTreeId chooses its case by which of the parent id and the
 * largest-child id are empty. With both empty it returns the initial segment, and with only a
 * child it increments the child. With only a parent it appends the initial segment to the parent,
 * and with both it increments the child's last four-digit segment. geneterNextNumber does every
 * increment by parsing the segment as an int, adding one and padding the result to at least four
 * digits.
 */
package org.apache.commons.putils.utils;

import java.text.DecimalFormat;

/**
 * 编码生成器<br>
 * 该类采用了单例模式，其中有根据树形关系生成节点的方法以及生成定长数字编号的方法<br>
 * 设置的要求是长度区间根据<br>
 * 	private static final String SERIAL_NUMBER = "XXXX";<br>
 *  private static final String INIT_LAVER = "1000";<br>这两个参数的值进行改变<br>
 * 以上两项为数字补位的判断条件
 *
 */
public class NumberGenerater {
	
	//常量标志位
	public static final int LENGTH_ZERO = 0; //长度为0
	/**
	 * Each level adds four characters, so these lengths pick the segment to increment for depths 1
	 * to 10.
	 */
	public static final int LENGTH_FOUR = 4; //长度为4
	public static final int LENGTH_EIGHT = 8; //长度为8
	public static final int LENGTH_TWELVE = 12; //长度为12
	public static final int LENGTH_SIXTEEN = 16; //长度为16
	public static final int LENGTH_TWENTY = 20; //长度为20
	public static final int LENGTH_TWENTY_FOUR = 24; //长度为24
	public static final int LENGTH_TWENTY_EIGHT = 28; //长度为28
	public static final int LENGTH_TIRTY_TWO = 32; //长度为32
	public static final int LENGTH_TIRTY_SIX = 36; //长度为36
	public static final int LENGTH_FORTY = 40; //长度为40

	
	/**序列化格式，长度为4个X，不可变*/
	private static final String SERIAL_NUMBER = "XXXX";
	/**初始化层级，不可变*/
	private static final String INIT_LAVER = "1000";
	
	/**
	 * Created lazily by getInstance; every other method is static and never uses it.
	 */
	private static NumberGenerater numberGenerater = null;
	
	public static NumberGenerater getInstance(){
		// The second null check inside the lock stops a thread that waited on the lock from
		// creating a second instance.
		if (numberGenerater == null){
			synchronized(NumberGenerater.class){
				if (numberGenerater == null){
					numberGenerater = new NumberGenerater();
				}
			}
		}
		return numberGenerater;
	}
	
	/**
	 * 该方法用新增节点生成前台唯一treid<br>
	 * 注：这里前台传进当前选择的父级(即后台对应父id)，以及父级最大的树id<br>
	 * 默认可以有保证对应的treeid是唯一的。
	 * @param treePid
	 * @param treeCid
	 * @return
	 */
	public static String getTreeId(String treePid,String treeCid){
		String treeId = "";
		
		//如果不存在父级以及其下子级，则生成TreeID为：初始层级
		if (StringUtils.isEmpty(treePid) && StringUtils.isEmpty(treeCid)){
			// Example: getTreeId("", "") returns "1000".
			treeId = INIT_LAVER;
		}else if(StringUtils.isEmpty(treePid) && StringUtils.isNotEmpty(treeCid)){
			//如果不存在父级但有子级，则对子级treeId加1
			treeId = geneterNextNumber(treeCid);
		}else if(StringUtils.isNotEmpty(treePid) && StringUtils.isEmpty(treeCid)){
			//父级已经存在 ，但是没有子级时：父级TreeID+初始层级
			treeId = treePid + INIT_LAVER;
		}else if(StringUtils.isNotEmpty(treePid) && StringUtils.isNotEmpty(treeCid)){
			//父级已经存在，有子级时：最大子级treeId的最后四位加1
			//根据子级的长度来判断当前子级的层次
			switch(treeCid.length()){
				// Only the last four characters change. For example, child "00210000" (length 8)
				// keeps "0021" and increments "0000" to give "00210001". A length that is not one
				// of these cases falls to default and returns the initial empty treeId.
				case LENGTH_FOUR:
					//长度为4时直接加1
					treeId = geneterNextNumber(treeCid);
					break;
				case LENGTH_EIGHT:
					treeId = treeCid.substring(0,4)+geneterNextNumber(treeCid.substring(4,8));
					break;
				case LENGTH_TWELVE:
					treeId = treeCid.substring(0,8)+geneterNextNumber(treeCid.substring(8,12));
					break;
				case LENGTH_SIXTEEN:
					treeId = treeCid.substring(0,12)+geneterNextNumber(treeCid.substring(12,16));
					break;
				case LENGTH_TWENTY:
					treeId = treeCid.substring(0,16)+geneterNextNumber(treeCid.substring(16,20));
					break;
				case LENGTH_TWENTY_FOUR:
					treeId = treeCid.substring(0,20)+geneterNextNumber(treeCid.substring(20,24));
					break;
				case LENGTH_TWENTY_EIGHT:
					treeId = treeCid.substring(0,24)+geneterNextNumber(treeCid.substring(24,28));
					break;
				case LENGTH_TIRTY_TWO:
					treeId = treeCid.substring(0,28)+geneterNextNumber(treeCid.substring(28,32));
					break;
				case LENGTH_TIRTY_SIX:
					treeId = treeCid.substring(0,32)+geneterNextNumber(treeCid.substring(32,36));
					break;
				case LENGTH_FORTY:
					treeId = treeCid.substring(0,36)+geneterNextNumber(treeCid.substring(36,40));
					break;
				default:
					break;
			}
		}
		
		return treeId;
	}
	
	/**
	 * 将传入的编号加1，并按SERIAL_NUMBER的长度补零
	 * @param code
	 * @return
	 */
	public static String geneterNextNumber(String code) {
			
		//根据长度定义一个长度的格式
		int count = SERIAL_NUMBER.length();
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<count;i++){
			sb.append("0");
		}
		
		// The pattern is "0000", built from the length of SERIAL_NUMBER. It pads short numbers but
		// never truncates: "0999" becomes 1000 and gives "1000", while "9999" gives the five-digit
		// "10000", which adds a character to the id. Input that is not an integer makes parseInt
		// throw NumberFormatException.
		DecimalFormat df = new DecimalFormat(sb.toString());
		int currentSerial = Integer.parseInt(code);
		currentSerial++;
		String currentSerialNumber = df.format(currentSerial);
		return currentSerialNumber;
	}

	/**
	 * 测试主函数
	 * @param args
	 */
	public static void main(String[] args){
		// Prints one case per id length. For example, the first call prints "1000", the third
		// prints "00210001" and the fourth prints "002110229091".
		String strp = "";
		String strc = "";
		System.out.println(getTreeId(strp, strc));//0
		String strp4 = "0999";
		String strpc4 = "";
		System.out.println(getTreeId(strp4, strpc4));//1
		String strp8 = "0021";
		String strc8 = "00210000";
		System.out.println(getTreeId(strp8, strc8));//2
		String strp12 = "00211022";
		String strc12 = "002110229090";
		System.out.println(getTreeId(strp12, strc12));//3
		String strp16 = "0021102290900001";
		String strc16 = "";
		System.out.println(getTreeId(strp16, strc16));//4
		String strp20 = "0021102290900001";
		String strc20 = "00211022909000013000";
		System.out.println(getTreeId(strp20, strc20));//5
		String strp24 = "00211022909000013000";
		String strc24 = "002110229090000130000001";
		System.out.println(getTreeId(strp24, strc24));//6
		String strp28 = "0021102290900001300000120111";
		String strc28 = "";
		System.out.println(getTreeId(strp28, strc28));//7
		String strp32 = "0021102290900001300000120111";
		String strc32 = "00211022909000013000001201119900";
		System.out.println(getTreeId(strp32, strc32));//8
		String strp36 = "002110229090000130000012011199000000";
		String strc36 = "";
		System.out.println(getTreeId(strp36, strc36));//9
		String strp40 = "002110229090000130000012011199000000";
		String strc40 = "0021102290900001300000120111990000000001";
		System.out.println(getTreeId(strp40, strc40));//10
	}
	
	
}
