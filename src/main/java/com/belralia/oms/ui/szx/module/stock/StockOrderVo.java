/*
 * Groups the plain data holders for the stock-order screens: each nested static class only stores
 * fields behind getter and setter pairs, with no checks or computation. PageData and
 * PageDataCustomer hold their row lists (Goods or GoodsCustomer) in FValue3, ConfirmPageData keeps
 * GoodsConfirm rows in FValue4, and DetailsPageData pairs GoodsDetails rows with totals and status
 * flags. GoodsAttr is the attribute entry shared by Goods, GoodsSubmit and GoodsConfirm, while the
 * other row types keep attributes as ValueVo lists and PageDataAdd uses ConditionVo. Quantities,
 * prices and amounts are strings, so any arithmetic on them must parse them first, while ids and
 * flags are ints that read 0 when never set.
 */
package com.belralia.oms.ui.szx.module.stock;

import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsInputVo;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class StockOrderVo {
    /**
     * Row type for the stock goods list: it inherits whatever GoodsInputVo holds and adds stock,
     * price, batch, memo and location fields. Only the getters and setters below touch these
     * fields, so every value is stored exactly as given and none is derived from another.
     */
    public static class Goods extends GoodsInputVo {

        /**
         * Stock quantity kept as text; comparing it with FLimitBuyQty or FShoppingQty needs
         * parsing first, since all three are strings.
         */
        private String FStockQty;//库存数量
        private String FLimitBuyQty; //限购数量
        private String FShoppingQty; //购物车数量
        /**
         * FPriceV, FBzkPriceV and FPrice are three independent price strings; setting one never
         * changes the others.
         */
        private String FPriceV;//批发价
        private String FBzkPriceV;//标准批发价
        /**
         * Paired with FStockQty in the same way FStockAuxQtyV pairs with FStockAuxQty; each value
         * is stored separately and nothing keeps a pair in step.
         */
        private String FStockQtyV;//实际库存
        /**
         * Plain price text with no comment of its own; GoodsSubmit also has FPrice and FBzkPrice,
         * which mirror this field and FBzkPriceV by name only.
         */
        private String FPrice;
        private String FUnitName;  //单位名
        /**
         * Row identifier held as text; a String field with the same name also appears on
         * GoodsSubmit, GoodsCustomer, GoodsConfirm and GoodsDetails.
         */
        private String FRowID;
        /**
         * Int, so it reads 0 when never set; GoodsSubmit carries a field of the same name and
         * type.
         */
        private int FSdyhBillID;
        /**
         * Stored as an int flag that defaults to 0; this class gives its values no meaning.
         */
        private int FEnableInputQty;
        /**
         * FStockID and FStockAreaID both default to 0 when unset; GoodsSubmit holds the same pair.
         */
        private int FStockID;
        private int FStockAreaID;
        /**
         * May be null until set; the getter returns the stored list itself, so changes made
         * through it show up in this object.
         */
        private List<GoodsAttr> FAttribList;
        private String FBatchNo; //批号
        private String FBatchMemo; //批附言
        private String FGoodsMemo; //商品注

        /**
         * Auxiliary stock quantity as text, kept apart from the main FStockQty.
         */
        private String FStockAuxQty; // 库存辅数量
        private String FStockAuxQtyV;

        public String getFStockAuxQty() {
            return FStockAuxQty;
        }

        public void setFStockAuxQty(String FStockAuxQty) {
            this.FStockAuxQty = FStockAuxQty;
        }

        public String getFStockAuxQtyV() {
            return FStockAuxQtyV;
        }

        public void setFStockAuxQtyV(String FStockAuxQtyV) {
            this.FStockAuxQtyV = FStockAuxQtyV;
        }

        public List<GoodsAttr> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<GoodsAttr> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public String getFBatchNo() {
            return FBatchNo;
        }

        public void setFBatchNo(String FBatchNo) {
            this.FBatchNo = FBatchNo;
        }

        public String getFBatchMemo() {
            return FBatchMemo;
        }

        public void setFBatchMemo(String FBatchMemo) {
            this.FBatchMemo = FBatchMemo;
        }

        public String getFGoodsMemo() {
            return FGoodsMemo;
        }

        public void setFGoodsMemo(String FGoodsMemo) {
            this.FGoodsMemo = FGoodsMemo;
        }

        public String getFStockQty() {
            return FStockQty;
        }

        public void setFStockQty(String FStockQty) {
            this.FStockQty = FStockQty;
        }

        public String getFLimitBuyQty() {
            return FLimitBuyQty;
        }

        public void setFLimitBuyQty(String FLimitBuyQty) {
            this.FLimitBuyQty = FLimitBuyQty;
        }

        public String getFShoppingQty() {
            return FShoppingQty;
        }

        public void setFShoppingQty(String FShoppingQty) {
            this.FShoppingQty = FShoppingQty;
        }

        public String getFPriceV() {
            return FPriceV;
        }

        public void setFPriceV(String FPriceV) {
            this.FPriceV = FPriceV;
        }

        public String getFBzkPriceV() {
            return FBzkPriceV;
        }

        public void setFBzkPriceV(String FBzkPriceV) {
            this.FBzkPriceV = FBzkPriceV;
        }

        public String getFStockQtyV() {
            return FStockQtyV;
        }

        public void setFStockQtyV(String FStockQtyV) {
            this.FStockQtyV = FStockQtyV;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFUnitName() {
            return FUnitName;
        }

        public void setFUnitName(String FUnitName) {
            this.FUnitName = FUnitName;
        }

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }

        public int getFSdyhBillID() {
            return FSdyhBillID;
        }

        public void setFSdyhBillID(int FSdyhBillID) {
            this.FSdyhBillID = FSdyhBillID;
        }

        public int getFEnableInputQty() {
            return FEnableInputQty;
        }

        public void setFEnableInputQty(int FEnableInputQty) {
            this.FEnableInputQty = FEnableInputQty;
        }

        public int getFStockID() {
            return FStockID;
        }

        public void setFStockID(int FStockID) {
            this.FStockID = FStockID;
        }

        public int getFStockAreaID() {
            return FStockAreaID;
        }

        public void setFStockAreaID(int FStockAreaID) {
            this.FStockAreaID = FStockAreaID;
        }
    }

    /**
     * Page wrapper for the Goods list: FValue3 holds the rows and may be null if never set, while
     * FValue1 and FValue2 are plain strings with no meaning fixed here.
     */
    public static class PageData {
        private String FValue1;
        private String FValue2;
        private List<Goods> FValue3;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }

        public List<Goods> getFValue3() {
            return FValue3;
        }

        public void setFValue3(List<Goods> FValue3) {
            this.FValue3 = FValue3;
        }
    }

    //提交库存/仓位
    public static class GoodsAddSubmit {
        /**
         * Being an int, a value left unfilled on a new submission reads as 0 rather than null.
         */
        private int FIDValue;//库存ID/仓位ID (新增提交时不填)
        /**
         * Plain text as far as this class goes: nothing restricts it to the two names in the note
         * or makes sure StockID is sent.
         */
        private String FFieldName;//StockID/StockAreaID(StockID一定要传)
        private String FDataType;//库存/仓位
        private String FValue;//库存编号 仓位编码

        public int getFIDValue() {
            return FIDValue;
        }

        public void setFIDValue(int FIDValue) {
            this.FIDValue = FIDValue;
        }

        public String getFFieldName() {
            return FFieldName;
        }

        public void setFFieldName(String FFieldName) {
            this.FFieldName = FFieldName;
        }

        public String getFDataType() {
            return FDataType;
        }

        public void setFDataType(String FDataType) {
            this.FDataType = FDataType;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }

    /**
     * Describes one field of an entry that may be a formula; FIsFormula is an int, so an instance
     * that is never set counts as 0, which the note marks as not a formula.
     */
    public static class GoodsAddFormualSubmit {
        private String FFieldDesc;//公式字段名
        private String FDataType;//公式数据类型
        private String FValue;//公式值
        private int FIsFormula;//是否为公式字段  1:是  0:否

        public String getFFieldDesc() {
            return FFieldDesc;
        }

        public void setFFieldDesc(String FFieldDesc) {
            this.FFieldDesc = FFieldDesc;
        }

        public String getFDataType() {
            return FDataType;
        }

        public void setFDataType(String FDataType) {
            this.FDataType = FDataType;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public int getFIsFormula() {
            return FIsFormula;
        }

        public void setFIsFormula(int FIsFormula) {
            this.FIsFormula = FIsFormula;
        }
    }

    /**
     * Per-line payload with the item id, quantities, price, location and batch values; unlike
     * Goods it has no unit name, goods memo or stock quantities.
     */
    public static class GoodsSubmit {
        /**
         * Auxiliary quantity kept next to the main FQty; both are strings, and nothing here
         * converts one into the other.
         */
        private String FAuxQty;
        private String FQty; // 主数量
        private String FPrice; // 商品价格
        private String FBzkPrice;// 商品标准价格
        private String FRowID; // 来源单据行号(Fitemid, fentryid, fsdyhfinterid)
        private int FItemID; // 商品 ID
        private int FStockID; //库存id
        private int FStockAreaID;//仓位id
        private String FBatchNo; //批号
        private String FBatchMemo; //批附言
        /**
         * Defaults to 0 if never set, the same as the field of this name in Goods.
         */
        private int FSdyhBillID;
        /**
         * Holds GoodsAttr entries, the same element type as Goods.FAttribList, so one row's
         * attribute list can be handed over without conversion.
         */
        private List<GoodsAttr> FAttribList;

        public List<GoodsAttr> getFAttribList() {
            return FAttribList;
        }


        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public void setFAttribList(List<GoodsAttr> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public String getFBatchNo() {
            return FBatchNo;
        }

        public void setFBatchNo(String FBatchNo) {
            this.FBatchNo = FBatchNo;
        }

        public String getFBatchMemo() {
            return FBatchMemo;
        }

        public void setFBatchMemo(String FBatchMemo) {
            this.FBatchMemo = FBatchMemo;
        }

        public int getFSdyhBillID() {
            return FSdyhBillID;
        }

        public void setFSdyhBillID(int FSdyhBillID) {
            this.FSdyhBillID = FSdyhBillID;
        }

        public int getFStockID() {
            return FStockID;
        }

        public void setFStockID(int FStockID) {
            this.FStockID = FStockID;
        }

        public int getFStockAreaID() {
            return FStockAreaID;
        }

        public void setFStockAreaID(int FStockAreaID) {
            this.FStockAreaID = FStockAreaID;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFBzkPrice() {
            return FBzkPrice;
        }

        public void setFBzkPrice(String FBzkPrice) {
            this.FBzkPrice = FBzkPrice;
        }

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }
    }

    /**
     * Order row whose attributes and images are ValueVo lists; FDate and FStatus are plain
     * strings, so any date parsing or status check is left to the caller.
     */
    public static class GoodsOrder {
        private List<ValueVo> FAttribList;
        private List<ValueVo> FImageUrl;
        private String FAuxQty;
        private String FQty;
        private String FDate;
        private String FStatus;

        public List<ValueVo> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<ValueVo> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public List<ValueVo> getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(List<ValueVo> FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }
    }

    /**
     * Same layout as PageData, except that FValue3 holds GoodsCustomer rows, which keep attributes
     * as ValueVo rather than GoodsAttr.
     */
    public static class PageDataCustomer {
        private String FValue1;
        private String FValue2;
        private List<GoodsCustomer> FValue3;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }

        public List<GoodsCustomer> getFValue3() {
            return FValue3;
        }

        public void setFValue3(List<GoodsCustomer> FValue3) {
            this.FValue3 = FValue3;
        }
    }

    /**
     * Lighter row than Goods: only attributes, images, the two quantities and the row id, with no
     * stock, price or batch fields.
     */
    public static class GoodsCustomer {
        private List<ValueVo> FAttribList;
        private List<ValueVo> FImageUrl;

        private String FAuxQty;
        private String FQty;
        private String FRowID;

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }

        public List<ValueVo> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<ValueVo> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public List<ValueVo> getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(List<ValueVo> FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }
    }

    /**
     * Confirm-page wrapper: its rows sit in FValue4, not in FValue3 as in PageData and
     * PageDataCustomer, and FValue1 to FValue3 are plain strings.
     */
    public static class ConfirmPageData {
        private String FValue1;
        private String FValue2;
        private String FValue3;
        private List<GoodsConfirm> FValue4;
        private String FValue5; //批号

        public String getFValue5() {
            return FValue5;
        }

        public void setFValue5(String FValue5) {
            this.FValue5 = FValue5;
        }

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }

        public String getFValue3() {
            return FValue3;
        }

        public void setFValue3(String FValue3) {
            this.FValue3 = FValue3;
        }

        public List<GoodsConfirm> getFValue4() {
            return FValue4;
        }

        public void setFValue4(List<GoodsConfirm> FValue4) {
            this.FValue4 = FValue4;
        }
    }

    /**
     * Data for the add form: the attribute inputs are ConditionVo entries, while images and extra
     * files are ValueVo lists.
     */
    public static class PageDataAdd {
        private List<ConditionVo> FAttribList;
        private List<ValueVo> FImageUrl;
        private List<ValueVo> FAddFiles;
        private String FHttpUrl;   //Oss图片服务器地址
        /**
         * Defaults to 0 when unset, which by the note means uploads are not allowed until a 1 is
         * set.
         */
        private int FUpLoadImage;//是否可以上传图片(1:可以上传,0:不可以上传)

        public List<ConditionVo> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<ConditionVo> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public List<ValueVo> getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(List<ValueVo> FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public List<ValueVo> getFAddFiles() {
            return FAddFiles;
        }

        public void setFAddFiles(List<ValueVo> FAddFiles) {
            this.FAddFiles = FAddFiles;
        }

        public String getFHttpUrl() {
            return FHttpUrl;
        }

        public void setFHttpUrl(String FHttpUrl) {
            this.FHttpUrl = FHttpUrl;
        }

        public int getFUpLoadImage() {
            return FUpLoadImage;
        }

        public void setFUpLoadImage(int FUpLoadImage) {
            this.FUpLoadImage = FUpLoadImage;
        }
    }

    /**
     * Details page: the GoodsDetails rows plus totals and status flags. Row count and sums are
     * strings taken as given, never recomputed from FGoodsList, so editing rows leaves them
     * unchanged.
     */
    public static class DetailsPageData {
        private List<GoodsDetails> FGoodsList;

        private String FRows;
        private String FSumAmount;
        private String FSumAuxQty;
        private String FSumQty;
        private String FCreateTime;
        private String FOrgaName;
        /**
         * The edit, status and button flags below are all ints, so any of them left unset reads as
         * 0.
         */
        private int FAllowEdit;
        private int FStatus;
        private int FUnCheckBtnVisible;

        private int FCancelBtnVisible;
        private int FConfirmAndCancelBtnVisible;
        private int FCheckBtnVisible;

        public int getFAllowEdit() {
            return FAllowEdit;
        }

        public void setFAllowEdit(int FAllowEdit) {
            this.FAllowEdit = FAllowEdit;
        }

        public int getFStatus() {
            return FStatus;
        }

        public void setFStatus(int FStatus) {
            this.FStatus = FStatus;
        }

        public int getFUnCheckBtnVisible() {
            return FUnCheckBtnVisible;
        }

        public void setFUnCheckBtnVisible(int FUnCheckBtnVisible) {
            this.FUnCheckBtnVisible = FUnCheckBtnVisible;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFCreateTime() {
            return FCreateTime;
        }

        public void setFCreateTime(String FCreateTime) {
            this.FCreateTime = FCreateTime;
        }


        public List<GoodsDetails> getFGoodsList() {
            return FGoodsList;
        }

        public void setFGoodsList(List<GoodsDetails> FGoodsList) {
            this.FGoodsList = FGoodsList;
        }

        public String getFRows() {
            return FRows;
        }

        public void setFRows(String FRows) {
            this.FRows = FRows;
        }

        public String getFSumAmount() {
            return FSumAmount;
        }

        public void setFSumAmount(String FSumAmount) {
            this.FSumAmount = FSumAmount;
        }

        public String getFSumAuxQty() {
            return FSumAuxQty;
        }

        public void setFSumAuxQty(String FSumAuxQty) {
            this.FSumAuxQty = FSumAuxQty;
        }

        public String getFSumQty() {
            return FSumQty;
        }

        public void setFSumQty(String FSumQty) {
            this.FSumQty = FSumQty;
        }

        public int getFCancelBtnVisible() {
            return FCancelBtnVisible;
        }

        public void setFCancelBtnVisible(int FCancelBtnVisible) {
            this.FCancelBtnVisible = FCancelBtnVisible;
        }

        public int getFConfirmAndCancelBtnVisible() {
            return FConfirmAndCancelBtnVisible;
        }

        public void setFConfirmAndCancelBtnVisible(int FConfirmAndCancelBtnVisible) {
            this.FConfirmAndCancelBtnVisible = FConfirmAndCancelBtnVisible;
        }

        public int getFCheckBtnVisible() {
            return FCheckBtnVisible;
        }

        public void setFCheckBtnVisible(int FCheckBtnVisible) {
            this.FCheckBtnVisible = FCheckBtnVisible;
        }
    }

    /**
     * Detail row whose FAmount sits next to FQty and FPrice but is not derived from them; changing
     * quantity or price here does not update it.
     */
    public static class GoodsDetails {
        private String FRowID;

        private String FAuxQty;
        private String FQty;

        private String FPrice; // 商品价格
        private String FAmount; // 金额
        private List<ValueVo> FAttribList;
        private List<ValueVo> FImageUrl;

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }


        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }


        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public List<ValueVo> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<ValueVo> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public List<ValueVo> getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(List<ValueVo> FImageUrl) {
            this.FImageUrl = FImageUrl;
        }
    }

    /**
     * Like GoodsDetails but with GoodsAttr attributes and the FNoKc flag; FAmount is likewise
     * stored as given and not worked out from FQty and FPrice.
     */
    public static class GoodsConfirm {
        private String FAuxQty;
        private String FQty;
        private String FPrice; // 商品价格
        private String FAmount; // 金额
        private List<GoodsAttr> FAttribList;
        private List<ValueVo> FImageUrl;
        private String FRowID;
        /**
         * Int, so a row built without setting it reads 0.
         */
        private int FNoKc;//缺货标识

        public int getFNoKc() {
            return FNoKc;
        }

        public void setFNoKc(int FNoKc) {
            this.FNoKc = FNoKc;
        }

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }


        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }


        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public List<GoodsAttr> getFAttribList() {
            return FAttribList;
        }

        public void setFAttribList(List<GoodsAttr> FAttribList) {
            this.FAttribList = FAttribList;
        }

        public List<ValueVo> getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(List<ValueVo> FImageUrl) {
            this.FImageUrl = FImageUrl;
        }
    }

    /**
     * Attribute entry used by Goods, GoodsSubmit and GoodsConfirm: name, caption and value are
     * text, and FVisible is an int flag that defaults to 0.
     */
    public static class GoodsAttr {
        private String FName;
        private String FCaption;
        private String FValue;
        private int FVisible;

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public int getFVisible() {
            return FVisible;
        }

        public void setFVisible(int FVisible) {
            this.FVisible = FVisible;
        }
    }
}
