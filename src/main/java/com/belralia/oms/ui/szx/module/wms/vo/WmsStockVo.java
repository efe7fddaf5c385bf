/*
 * Plain data holders for warehouse stock lookups, built on Lombok-generated accessors, with Gson
 * annotations controlling JSON field names. The nested types carry area, place, barcode and
 * quantity data. GoodsSetPageData groups one goods record with its per-location GoodsSetQty rows.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The all-args constructor takes FItemId then FName, in field order.
 */
@Data
@AllArgsConstructor
public class WmsStockVo {

	private int FItemId;

	private String FName;

	@Data
	public static class StockAreaPlace {

		private String name;
		private String areaname;

		private int stockid;

		private String stockname;
		private String areatype;
		private int areaid;
		private int placeid;
	}

	@Data
	@EqualsAndHashCode(callSuper = true)
	public static class StockArea extends SelectVo {

		private int FStockID;
		private int FAreaID;
		private String FAreaName;

		/**
		 * Only the area id and name are set, so FStockID stays 0 until its setter is called.
		 */
		public StockArea(int FAreaID, String FAreaName) {
			this.FAreaID = FAreaID;
			this.FAreaName = FAreaName;
		}
	}

	@Data
	@EqualsAndHashCode(callSuper = true)
	public static class StockAreaDetails extends SelectVo {
		private String id;
		/**
		 * Gson reads either "name" or "FName" into this field and always writes it back as "name";
		 * number works the same way with "FNumber".
		 */
		@SerializedName(alternate = {"FName"}, value = "name")
		private String name;
		@SerializedName(alternate = {"FNumber"}, value = "number")
		private String number;
		private String stockarea;
		private String barcode;
		private String FCube;
		private String FWeight;
		private boolean isCheck;
	}


	@Data
	@AllArgsConstructor
	public static class StockAreaPrint {
		/**
		 * These markers matter only when Gson is set to skip unmarked fields; then both of these
		 * fields are written.
		 */
		@Expose
		private String FStorePlace;
		@Expose
		private String FBarCode;
	}

	@Data
	public static class StockAreaDetailsPageData {
		private int FStockId;
		private String FStockName;
		private int FStockAreaId;
		private String FStockArea;
		private int FPlaceId;
		private String FPlace;
	}

	@Data
	public static class GoodsSetPageData {

		private String goodsname;
		private String barcode;
		private String imageurl;
		private String u1;
		private String u2;
		private String u3;
		private String e1;
		private String e2;
		private int dateManager;
		private String sumQty;
		private List<GoodsSetQty> qtylist;

	}

	@Data
	@EqualsAndHashCode(callSuper = true)
	public static class GoodsSetQty extends SelectVo {
		private String area;
		private String place;
		private String num;
		private String rowkey;

		/**
		 * A null rowkey reads as "". Lombok's generated equals uses getters by default, so a null
		 * rowkey and an empty one compare equal.
		 */
		public String getRowkey() {
			return rowkey==null?"":rowkey;
		}

		private String producedate;
		private String begQtyTxt;
		private String begQtyVal;
		private String endQtyTxt;
		private String endQtyVal;
		private String diffQtyTxt;
		private int areaId;
		private int placeId;
	}


}
