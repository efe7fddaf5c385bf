/*
 * Groups the row types behind a stock-count detail list. Data is one material line with book,
 * counted and difference quantities in the base unit and the second unit, display fields such as
 * name, image, price and barcode, a selection flag and a lock flag; Goods extends it with counts
 * for a third unit, the conversion factors and a list of GoodsUnit rows, each tagged with a
 * production date. DataPageData and GoodsPageData wrap lists of Data, one with a total and one
 * with an area name. refresh lets an existing row take new figures in place.
 */
package com.belralia.oms.ui.szx.module.inventory.vo;

import java.io.Serializable;
import java.util.List;

public class InventoryDetailsVo {

    /**
     * A Goods can sit in any Data list, since the wrappers are typed on Data; code that needs Fu2,
     * Fe3 or qtylist has to check or cast the element type.
     */
    public static class Goods extends InventoryDetailsVo.Data {
        private String Fu1; // (string, optional): 当前盘点基础单位数量 ,
        private String Fu2; // (string, optional): 当前盘点二计量单位数量 ,
        /**
         * Fe2 and Fe3 arrive as text, so converting Fu2 or Fu3 into base units needs parsing
         * first; both are null when not supplied.
         */
        private String Fe2; // (string, optional): 换算关系e2 ,
        private String Fu3; // (string, optional): 当前盘点三计量单位数量 ,
        private String Fe3; // (string, optional): e3
        private int FProduceDateMan;
        /**
         * Null until set; each GoodsUnit repeats the book, counted and difference quantities for
         * one production date.
         */
        private List<GoodsUnit> qtylist;

        public List<GoodsUnit> getQtylist() {
            return qtylist;
        }

        public void setQtylist(List<GoodsUnit> qtylist) {
            this.qtylist = qtylist;
        }

        public int getFProduceDateMan() {
            return FProduceDateMan;
        }

        public void setFProduceDateMan(int FProduceDateMan) {
            this.FProduceDateMan = FProduceDateMan;
        }

        public String getFu1() {
            return Fu1;
        }

        public void setFu1(String fu1) {
            Fu1 = fu1;
        }

        public String getFu2() {
            return Fu2;
        }

        public void setFu2(String fu2) {
            Fu2 = fu2;
        }

        public String getFe2() {
            return Fe2;
        }

        public void setFe2(String fe2) {
            Fe2 = fe2;
        }

        public String getFu3() {
            return Fu3;
        }

        public void setFu3(String fu3) {
            Fu3 = fu3;
        }

        public String getFe3() {
            return Fe3;
        }

        public void setFe3(String fe3) {
            Fe3 = fe3;
        }
    }

    public static class GoodsUnit {
        private String Fkc; // : 当前账面基础单位数量 ,
        private String FkcV; // : 当前账面二计量单位数量 ,
        private String Fpd; // : 当前盘点基础单位数量 ,
        private String FpdV; // : 当前盘点二计量单位数量 ,
        private String Fdiff; // : 当前差异基础单位数量 ,
        private String FProduceDate; // : 保质期

        public String getFkc() {
            return Fkc;
        }

        public void setFkc(String fkc) {
            Fkc = fkc;
        }

        public String getFpd() {
            return Fpd;
        }

        public void setFpd(String fpd) {
            Fpd = fpd;
        }

        public String getFdiff() {
            return Fdiff;
        }

        public void setFdiff(String fdiff) {
            Fdiff = fdiff;
        }

        public String getFkcV() {
            return FkcV;
        }

        public void setFkcV(String fkcV) {
            FkcV = fkcV;
        }

        public String getFpdV() {
            return FpdV;
        }

        public void setFpdV(String fpdV) {
            FpdV = fpdV;
        }

        public String getFProduceDate() {
            return FProduceDate;
        }

        public void setFProduceDate(String FProduceDate) {
            this.FProduceDate = FProduceDate;
        }
    }


    public static class DataPageData implements Serializable {
        private List<InventoryDetailsVo.Data> data;
        /**
         * The total comes as a String, so paging logic must parse it before comparing it with the
         * size of data.
         */
        private String total;

        public List<InventoryDetailsVo.Data> getData() {
            return data;
        }

        public void setData(List<InventoryDetailsVo.Data> data) {
            this.data = data;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

    }

    /**
     * Pairs an area name with the rows that belong to that area.
     */
    public static class GoodsPageData {

        private String areaname;
        private List<InventoryDetailsVo.Data> data;

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public List<InventoryDetailsVo.Data> getData() {
            return data;
        }

        public void setData(List<InventoryDetailsVo.Data> data) {
            this.data = data;
        }

    }

    /**
     * Quantities are kept as text exactly as received; Fdiff is stored, not computed here from Fkc
     * and Fpd.
     */
    public static class Data implements Serializable {

        private String Fkc; // : 当前账面基础单位数量 ,
        private String Fpd; // : 当前盘点基础单位数量 ,
        private String Fdiff; // : 当前差异基础单位数量 ,

        private String FkcV; // : 当前账面二计量单位数量 ,
        private String FpdV; // : 当前盘点二计量单位数量 ,

        /**
         * Int flag kept apart from FProduceDate; refresh copies the date but leaves this flag
         * untouched.
         */
        private int FDateManager;
        private String FProduceDate;
        private String FImageUrl; // : 图片url,
        private String FName; // : 物料名称,
        private String FPrice; // : 价格,
        private String FPackages; // : 标准包装,
        private String FBarCode; // : 条码,
        private int FItemId; // : 物料id
        /**
         * Pure UI state: refresh never copies it, so a row stays selected while its figures are
         * reloaded.
         */
        private boolean isSelect;
        private int Fpdok; // 0/1 可编辑/锁定

        /**
         * Copies only the changing figures from the given row: book, counted and difference
         * quantities in both units, the lock flag and the production date. Name, barcode, price,
         * image, packaging, item id, date flag and selection are kept, so a list row can be
         * updated in place without losing its UI state. Example: a row with Fpd "5" and isSelect
         * true, refreshed from a row with Fpd "7", ends with Fpd "7" and isSelect still true. A
         * null argument throws NullPointerException at the first getter call.
         */
        public void refresh(InventoryDetailsVo.Data data) {
            Fkc = data.getFkc();
            Fpd = data.getFpd();
            Fdiff = data.getFdiff();
            FkcV = data.getFkcV();
            FpdV = data.getFpdV();
            Fpdok = data.getFpdok();
            FProduceDate = data.getFProduceDate();
        }

        public int getFpdok() {
            return Fpdok;
        }

        public void setFpdok(int fpdok) {
            this.Fpdok = fpdok;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getFProduceDate() {
            return FProduceDate;
        }

        public void setFProduceDate(String FProduceDate) {
            this.FProduceDate = FProduceDate;
        }

        public String getFpdV() {
            return FpdV;
        }

        public void setFpdV(String fpdV) {
            FpdV = fpdV;
        }

        public String getFkcV() {
            return FkcV;
        }

        public void setFkcV(String fkcV) {
            FkcV = fkcV;
        }

        public int getFItemId() {
            return FItemId;
        }

        public void setFItemId(int FItemId) {
            this.FItemId = FItemId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }

        public String getFPackages() {
            return FPackages;
        }

        public void setFPackages(String FPackages) {
            this.FPackages = FPackages;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public int getFDateManager() {
            return FDateManager;
        }

        public void setFDateManager(int FDateManager) {
            this.FDateManager = FDateManager;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFkc() {
            return Fkc;
        }

        public void setFkc(String fkc) {
            Fkc = fkc;
        }

        public String getFpd() {
            return Fpd;
        }

        public void setFpd(String fpd) {
            Fpd = fpd;
        }

        public String getFdiff() {
            return Fdiff;
        }

        public void setFdiff(String fdiff) {
            Fdiff = fdiff;
        }
    }
}
