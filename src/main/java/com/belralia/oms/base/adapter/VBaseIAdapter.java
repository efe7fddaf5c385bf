package com.belralia.oms.base.adapter;

import android.view.View;

import java.util.Collection;
import java.util.List;

public interface VBaseIAdapter<T> {
    /**
     * 在这个位置上填充数据
     * <p/>
     * 一般情况下填充完了就调用需notifyDatasetChanged
     *
     * @param position    元素所在position
     * @param contentView View
     */
    void fillData(int position, View contentView);

    /**
     * 生成一个View
     *
     * @return 返回contentView
     */
    View generateView(int position);

    /**
     * 在指定位置添加一个元素
     *
     * @param position 需要添加的位置
     * @param item     元素
     */
    void add(int position, T item);

    /**
     * 在集合尾部添加集合
     *
     * @param data 填充的元素集合
     */
    void addAll(Collection<T> data);

    /**
     * 在指定位置添加一个新的集合
     *
     * @param position 需要添加的位置
     * @param data     元素集合
     */
    void addAll(int position, Collection<T> data);

    /**
     * remove 一般不建议直接调用
     *
     * @param position position
     */
    void remove(int position);

    /**
     * remove 一般不建议直接调用
     *
     * @param item 需要删除的元素
     */
    void remove(T item);

    /**
     * remove 一般不建议直接调用
     *
     * @param data 需要删除的元素集合
     */
    void removeAll(Collection<T> data);

    void clear();

    /**
     * 判断是否包含
     */
    boolean contain(T o);

    /**
     * 下拉刷新时，重新设置数据集
     */
    void newDataRefresh(Collection<T> data);

    /**
     * 上拉加载时，添加数据集到原来的数据集
     */
    void addDataRefresh(Collection<T> data);



    /**
     * 获取数据集合
     */
    List<T> getDataList();

}
