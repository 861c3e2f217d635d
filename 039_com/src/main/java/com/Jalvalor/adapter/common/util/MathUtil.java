package com.Jalvalor.adapter.common.util;

/**
 * 价格与数值计算的工具类
 */
public class MathUtil {
	
	/**
	 * 获得一随机数，目前采用当前系统当前时间的毫秒数
	 * @return 当前系统时间的毫秒数
	 */
	public static long getRandomNumber(){
		return System.currentTimeMillis();
	}
	
	/**
	 * 计算机票价格
	 * @param orginalPrice 机票原价
	 * @param discount 机票折扣
	 * @return 折扣后按十位取整的价格
	 */
	public static int calcCabinPrice(double orginalPrice,double discount){
		// Rounds to the nearest ten: 1234 * 0.85 = 1048.9, /10 = 104.89, +0.501 floors to 105,
		// giving 1050.
		return (int)Math.floor(orginalPrice*discount/10+0.501)*10 ;
	}
	
    public static int calcItemPrice(double orginalPrice, double discount) {
        
        return (int)Math.round(orginalPrice*discount);
    }

    /**
     * 将原始浮点数四舍五入到小数点后point位
     * @param orginalNum 原始浮点数
     * @param point 保留的小数位数
     * @return 四舍五入后的浮点数
     */
	public static double calcMathOperation(double orginalNum,int point){
		double tempD = orginalNum * Math.pow(10,point);
		// For example, 1395.887 with point 2 gives 139588.7, which rounds to 139589 and then to
		// 1395.89.
		orginalNum = Math.round(tempD)/Math.pow(10, point);
		return orginalNum;
	}
	public static void main(String[] args) {
		double d = calcMathOperation(1395.887,2);
		System.out.println("result:"+d);
	}
}
