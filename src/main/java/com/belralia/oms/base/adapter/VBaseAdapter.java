/*
 * Base for list adapters that keeps its own ArrayList of items and refreshes the list view after
 * each change. Subclasses supply generateView and fillData; getView reuses a recycled view when
 * one is given and always refills it. The single-item and collection edits run inside one lock and
 * call notifyDataSetChanged, while the two refresh methods either replace the list or extend it.
 */
package com.belralia.oms.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 万能基类适配器
 */
public abstract class VBaseAdapter<T> extends BaseAdapter implements VBaseIAdapter<T> {
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    public VBaseAdapter(Context context) {
        mData=new ArrayList<>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    public VBaseAdapter(Context context, List<T> data) {
        // The adapter always owns a fresh list and copies the caller's items into it, so later
        // changes to the passed list do not affect it.
        mData=new ArrayList<>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
        // A null list leaves the adapter empty instead of failing.
        if (data==null){
            return;
        }
        this.mData.clear();
        this.mData.addAll(data);
    }

    private final Object LOCK = new Object();


    public void add(T item) {
        synchronized (LOCK) {
            mData.add(item);
            notifyDataSetChanged();
        }
    }

    public Context getmContext() {
        return mContext;
    }

    public void add(int position, T item) {
        synchronized (LOCK) {
            mData.add(position, item);
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<T> itemlist) {

        if (itemlist==null){
            return;
        }
        synchronized (LOCK) {
            mData.addAll(itemlist);
            notifyDataSetChanged();
        }
    }

    public void addAll(int position, Collection<T> itemlist) {

        if (itemlist==null){
            return;
        }
        synchronized (LOCK) {
            mData.addAll(position, itemlist);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        synchronized (LOCK) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        synchronized (LOCK) {
            mData.remove(item);
            notifyDataSetChanged();
        }
    }

    public void removeAll(Collection<T> itemlist) {

        synchronized (LOCK) {
            mData.removeAll(itemlist);
            notifyDataSetChanged();
        }
    }

    public void clear() {
    }

    public boolean contain(T item) {
        if (item == null) {
            return false;
        }
        synchronized (LOCK) {
            for (T l : mData) {
                // Matching uses equals, so an equal but distinct object counts as contained.
                if (l.equals(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 查找项目目标物体的位置
     * @return 当前实现始终返回-1
     */
    public int getItemPosition(T item){

        return -1;
    }

    public void newDataRefresh(Collection<T> data) {
        // Clearing first means that null or empty input leaves the list empty, and the view is
        // notified either way.
        mData.clear();
        if (null != data && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addDataRefresh(Collection<T> data) {
        // Null or empty input changes nothing but still triggers a redraw.
        if (null != data && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when it moves.
        return position;
    }

    @Override
    public int getCount() {
        return null==mData ? 0 : mData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new view is created only when no recycled one is given; a reused view keeps its old
        // content until fillData overwrites it.
        if (convertView == null) {
            view = generateView(position);
        }
        fillData(position, view);
        return view;
    }

    public List<T> getDataList() {
        // Read-only view backed by mData, so it shows later adds and removes, and any write
        // through it throws UnsupportedOperationException.
        return Collections.unmodifiableList(mData);
    }
}
