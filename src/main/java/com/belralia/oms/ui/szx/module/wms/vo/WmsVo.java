/*
 * Groups the warehouse data holders that Gson fills from JSON, with Lombok generating their
 * accessors, equals and hashCode. Goods inherits item id, name, image and barcode from BaseGoods
 * and up to three unit names with their factors from UnitGoods, and it records which unit a
 * scanned code matched. Order holds a bill header: its comma-separated bill id string is parsed
 * once into a cached integer list that isSame compares, and refreshItem copies the changeable
 * fields from a newer copy. The page classes wrap lists of these for paged results.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class WmsVo {

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class UnitGoods extends BaseGoods{
        /**
         * The base unit name is read from either the "FUnitName" or the "Fu1" key; Fu2/FEx2 and
         * Fu3/FEx3 pair the second and third unit names with the values contains() copies into
         * currentSelectUnitEx.
         */
        @SerializedName(value = "FUnitName",alternate = "Fu1")
        protected String FUnitName;
        protected String Fu2;
        protected String FEx2;
        protected String Fu3;
        protected String FEx3;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class BaseGoods extends SelectVo {
        /**
         * Accepts both "FItemId" and "FItemID" spellings from the server.
         */
        @SerializedName(value = "FItemId",alternate = "FItemID")
        private int FItemId;

        private String FImageUrl;

        private String FName;

        private String FBarCode;

        private String FPackages;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Goods extends UnitGoods {

        private int FInterID;
        private int FOrgaId;
        private int FActionDays;
        //保质期
        private String FKeepDays;
        private String FOrgaName;

        private String FQuickNum;

        //货位名称
        private String FStorePlace;
        private String FMemo;

        private String FStockQty;

        private String FStockQtyTxt;

        private String FStockQtyTxt_unrk;

        private String FOrderSumQty;
        private int FProduceDateMan;
        private String FOrderQty;
        private String FBhQty;
        private String FYhQty;
        private String FShQty;
        private String FthQty;

        private String FBillNo;
        private String FbhyhNo;

        private int FStatus;

        private String FOrderQtyV;
        private String FShortQtyV;
        private String FBhQtyV;
        private String FYhQtyV;
        private String FShQtyV;

        private String FShortQty;

        private String Fu1BarCode;

        private String Fu2BarCode;

        private String Fu3BarCode;

        /**
         * Only contains() sets these two fields; they stay null until a scanned code matches a
         * unit barcode.
         */
        private String currentSelectUnit;
        private String currentSelectUnitEx;

        private List<WmsGoodsStockVo.Qty> FQtyDetailList;

        private List<String> FDateList;

        private String FPlaceBarCode;

        private String FBhKey;

        /**
         * Checks the unit barcodes in order 1, 2, 3 and the first match wins, so a code shared by
         * two units selects the lower one. For example, code equal to Fu2BarCode sets the unit to
         * Fu2 and the factor to FEx2 and returns true. The base unit always gets "1". Empty
         * barcode fields are skipped, and a miss returns false with the previous selection left
         * unchanged.
         */
        public boolean contains(String code) {
            if (!TextUtils.isEmpty(Fu1BarCode) && Fu1BarCode.equals(code)) {
                currentSelectUnit = FUnitName;
                currentSelectUnitEx = "1";
                return true;
            }
            if (!TextUtils.isEmpty(Fu2BarCode) && Fu2BarCode.equals(code)) {
                currentSelectUnit = Fu2;
                currentSelectUnitEx = FEx2;
                return true;
            }
            if (!TextUtils.isEmpty(Fu3BarCode) && Fu3BarCode.equals(code)) {
                currentSelectUnit = Fu3;
                currentSelectUnitEx = FEx3;
                return true;
            }
            return false;
        }
    }

    @Data
    public static class StockAreaGoodsPageData<T> {
        private int stockid;
        private String stockname;
        private String placename;
        private String areaname;
        private int areaid;
        private int placeid;
        private List<T> goodslist;
        private String pdkey;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class GoodsQuery extends WmsGoodsVo {
        private String FsumQty;
        private String FonQty;
        private String FoffQty;
    }

    @Data
    public static class QueryPageData {
        /**
         * Either "FData" or "goods" fills the list, and FTotal can also come from an "areaname"
         * key.
         */
        @SerializedName(value = "FData", alternate = "goods")
        private List<GoodsQuery> FData;

        @SerializedName(value = "FTotal", alternate = "areaname")
        private String FTotal;

    }

    @Data
    public static class WmsGoodsStockDetails {
        private String FDate;
        private String FType;

        private String FInQty;
        private String FOutQty;
        private String FEndQty;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Order extends SelectVo {
        private int FId;
        private int FInterID;
        private int FTrantype;

        private int FOrgaId;
        private String FRegion;
        private String FBillNo;
        private String FOrgaName;
        private String FQuickNum;
        private String FDate;
        private String FMainWorker;
        private String FWorker;
        private String FbhWorker;
        private String FWorkerId;
        private List<String> FWorkerIDList;
        private int FStatusValue;
        private String FStatus;

        private String FRemark;

        private double FGpsX;
        private double FGpsY;

        private String FAddress;
        private String FPhone;

        private String FStock;
        private int FStockID;

        private String FStockArea;

        private int FStockAreaID;
        private String FPackageArea;

        private String FbhKey;
        private String FBillIdList;

        private Map<String,String> FunCplOrderBill;

        private String FNameModel;

        private String FEntryRows;

        private String FCreatetime;
        private String FsumAuxQty;
        private String FItemsCount;
        private boolean isCheck;

        private List<Integer> billIdList;

        private boolean isTh;

        private int FDisEdit;

        /**
         * Reads FWorkerIDList directly because its getter returns a String. The other order's list
         * reference is assigned, so both orders then share that list. The status goes through
         * setFStatusValue so that a nonzero status also clears isCheck.
         */
        public void refreshItem(WmsVo.Order order) {
            FDate = order.getFDate();
            FWorker = order.getFWorker();
            FWorkerIDList = order.FWorkerIDList;
            FMainWorker = order.getFMainWorker();
            setFStatusValue(order.getFStatusValue());
            FStatus = order.getFStatus();
            FbhKey=order.getFbhKey();
        }

        // parsed lazily from the comma-separated FBillIdList
        public List<Integer> getBillIdList() {
            // The list is built on the first call and reused afterwards, so later changes to
            // FBillIdList do not show up here.
            if(billIdList==null){
                billIdList = new ArrayList<>();
                if(!TextUtils.isEmpty(FBillIdList)){
                    String[] split = FBillIdList.split(",");
                    for (String s : split) {
                        // Each piece is converted by BigDecimalUtils, and intValue drops any
                        // fractional part.
                        billIdList.add(BigDecimalUtils.string2BigDecimal0(s).intValue());
                    }

                }
            }
            return billIdList;
        }

        public boolean isSame(WmsVo.Order order) {
            List<Integer> newBillIdList = order.getBillIdList();
            List<Integer> selfBillIdList = getBillIdList();
            // Empty lists or lists of different length never count as the same bill set.
            if(newBillIdList==null||selfBillIdList==null||newBillIdList.size()==0||selfBillIdList.size()==0||newBillIdList.size()!=selfBillIdList.size()){
                return false;
            }
            // The orders must also belong to the same organisation id.
            if(order.getFOrgaId()!=FOrgaId){
                return false;
            }
            // The comparison is positional, so "3,5" and "5,3" are not the same.
            for (int i = 0; i < selfBillIdList.size(); i++) {
                if(selfBillIdList.get(i).compareTo(newBillIdList.get(i))!=0){
                    return false;
                }
            }

            return true;
        }

        /**
         * A null value is replaced by "" and stored, so this getter never returns null.
         */
        public String getFQuickNum() {
            if(FQuickNum==null){
                FQuickNum="";
            }
            return FQuickNum;
        }

        public String getFOrgaName() {
            if(FOrgaName==null){
                FOrgaName="";
            }
            return FOrgaName;
        }

        public int getFStockAreaIDOrStockId() {
            // Prefers the area id when it is positive. For example, area 0 and stock 7 gives 7.
            return FStockAreaID>0?FStockAreaID:FStockID;
        }

        public String getFWorkerIDList() {

            // Replaces Lombok's list getter with its string form from ListUtils; code that needs
            // the list reads the field itself.
            return ListUtils.list2String(FWorkerIDList);
        }

        public void setFStatusValue(int fStatusValue) {
            // A nonzero status clears the check mark, while status 0 leaves isCheck as it was.
            if(fStatusValue!=0){
                isCheck=false;
            }
            FStatusValue = fStatusValue;
        }
    }

    @Data
    public static class OrderPage {
        private List<Order> datalist;
        private int GetCplBillQty;
    }

    @Data
    public static class OrgaRegion implements Serializable {
        private String group;
        private String place;
    }

    @Data
    public static class OrgaRegionPageData {
        /**
         * Group names are kept apart from the OrgaRegion rows in data, each of which carries its
         * own group and place strings.
         */
        private List<String> group;
        private List<OrgaRegion> data;
    }

}
