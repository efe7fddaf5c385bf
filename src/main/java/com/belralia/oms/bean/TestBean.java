/*
 * Holds a time string with X and Y strings, set together by the constructor and open to change
 * through the public fields or the accessors.
 */
package com.belralia.oms.bean;

public class TestBean {
	


	public String FTime;
	public String FX;
	public String FY;

	public TestBean(String FTime,String FX,String FY){
		this.FTime=FTime;
		this.FX=FX;
		this.FY=FY;	
	}

	/**
	 * Quotes FTime but prints FX and FY without quotes.
	 */
	@Override
	public String toString() {  
		
        return "TestBean{" +
                "FTime='" + FTime + '\'' +
                ", FX=" + FX +
                ", FY=" + FY +
                '}';
    }





	public String getFTime() {
		return FTime;
	}
	public void setFTime(String fTime) {
		FTime = fTime;
	}
	public String getFX() {
		return FX;
	}
	public void setFX(String fX) {
		FX = fX;
	}
	public String getFY() {
		return FY;
	}
	public void setFY(String fY) {
		FY = fY;
	}
	
	

}
