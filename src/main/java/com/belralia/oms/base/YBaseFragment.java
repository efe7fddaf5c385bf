/*
 * Base fragment that inflates its layout once and runs a fixed setup sequence on that first
 * inflation. The view is kept in rootView and returned again on later onCreateView calls. As a
 * result, initLogic, initView, initViewListener and requestData run once per fragment instance,
 * not each time the view is recreated.
 */
package com.belralia.oms.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class YBaseFragment extends Fragment {
    /**
     * rootView view
     */
    protected ViewGroup rootView;

    private boolean isVisible;

    private boolean hasLoadData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent, so the container is not used and the layout's root gets
            // no LayoutParams from it.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            initLogic();
            initView(savedInstanceState);
            initViewListener();
            requestData();
        }
        return rootView;
    }


    public abstract int getLayoutId();

    /**
     * 初始化逻辑
     */
    protected abstract void initLogic();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewListener();

    /**
     * 请求服务器返回数据
     */
    protected abstract void requestData();

    public void refreshUIData() {

    }


    protected ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void fetchDataIfVisible() {
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisible = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisible = false;
    }

    /**
     * Activity跳转
     */
    public void startActivity(Class<? extends Activity> tarActivity) {
        // Builds an explicit Intent from the host activity, so the fragment must be attached;
        // getActivity returns null otherwise.
        startActivity(new Intent(getActivity(), tarActivity));
    }
}
