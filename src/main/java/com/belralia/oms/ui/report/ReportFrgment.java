/*
 * Hosts four document lists in a pager below a row of five text tabs, each tab paired with an
 * underline view. initView builds one DocutmentChildFragment for each of the codes 3-1, 3-3, 3-4
 * and 3-5 and hands their views, in that order, to MyPagerAdapter. A tab tap moves the pager
 * through onClick. The pager then calls onPageSelected on this fragment, which turns the selected
 * tab orange and the others grey. The shop tab listens for clicks but is mapped to no page.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.MyPagerAdapter;
import com.belralia.oms.ui.document.DocutmentChildFragment;
import com.smart.library.view.NoScrollViewPager;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ReportFrgment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private NoScrollViewPager viewPager;
    private View view;

    /**
     * Tab labels in display order; tvShope has no page index in either onClick or onPageSelected.
     */
    private TextView tvSale, tvShope, tvStogy, tvBuy, tvFiled;
    private View vSale, vShop, vStogy, vBuy, vFiled;
    private ArrayList<View> list;
    /**
     * Color resource ids chosen per page in onPageSelected: one text color and one underline color
     * for each tab, in field order, applied together at the end of that method.
     */
    private int color = 0, color1 = 0, color2 = 0, color3 = 0, color4 = 0;
    private int vcolor = 0, vcolor1 = 0, vcolor2 = 0, vcolor3 = 0, vcolor4 = 0;
    private DocutmentChildFragment docutmentChildFragment1;
    private DocutmentChildFragment docutmentChildFragment3;
    private DocutmentChildFragment docutmentChildFragment4;
    private DocutmentChildFragment docutmentChildFragment5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_report, container, false);
        initView();
        return view;
    }

    private void initView() {
        list = new ArrayList<>();
        viewPager = (NoScrollViewPager) view.findViewById(R.id.vp_report);
        tvSale = (TextView) view.findViewById(R.id.tv_report_sale);
        tvShope = (TextView) view.findViewById(R.id.tv_report_shop);
        tvStogy = (TextView) view.findViewById(R.id.tv_report_story);
        tvBuy = (TextView) view.findViewById(R.id.tv_report_buy);
        tvFiled = (TextView) view.findViewById(R.id.tv_report_filed);
        vSale = view.findViewById(R.id.v_report_sale);
        vShop = view.findViewById(R.id.v_report_shop);
        vStogy = view.findViewById(R.id.v_report_story);
        vBuy = view.findViewById(R.id.v_report_buy);
        vFiled = view.findViewById(R.id.v_report_filed);
        // This fragment receives the page changes, so the tab colors follow the page whether it
        // was reached by a tab tap or another way.
        viewPager.setOnPageChangeListener(this);
        viewPager.setNoScroll(false);
        // Each child is built with a document code and this activity, and the code picks the data
        // set it shows.
        docutmentChildFragment1 = new DocutmentChildFragment("3-1", getActivity(), LayoutInflater.from(getActivity()), false);
        docutmentChildFragment3 = new DocutmentChildFragment("3-3", getActivity(), LayoutInflater.from(getActivity()), false);
        docutmentChildFragment4 = new DocutmentChildFragment("3-4", getActivity(), LayoutInflater.from(getActivity()), false);
        docutmentChildFragment5 = new DocutmentChildFragment("3-5", getActivity(), LayoutInflater.from(getActivity()), false);

        // The order here fixes the page indexes used in onClick and onPageSelected: 0 is 3-1, 1 is
        // 3-3, 2 is 3-4 and 3 is 3-5.
        list.add(docutmentChildFragment1.getView());
        list.add(docutmentChildFragment3.getView());
        list.add(docutmentChildFragment4.getView());
        list.add(docutmentChildFragment5.getView());
        // With four pages, no two are more than 3 apart, so a limit of 4 keeps every page built
        // and the pager never asks the adapter to destroy one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new MyPagerAdapter(list));
        tvSale.setOnClickListener(this);
        tvShope.setOnClickListener(this);
        tvStogy.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvFiled.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each case highlights one label and its underline: page 0 marks sale, 1 marks story, 2 marks
     * buy and 3 marks filed. The shop pair (color1, vcolor1) stays grey in every case.
     */
    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                color = R.color.orange;
                color1 = R.color.dark_grey;
                color2 = R.color.dark_grey;
                color3 = R.color.dark_grey;
                color4 = R.color.dark_grey;
                vcolor = R.color.orange;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.default_shape_line_color;
                break;
            case 1:
                color = R.color.dark_grey;
                color1 = R.color.dark_grey;
                color2 = R.color.orange;
                color3 = R.color.dark_grey;
                color4 = R.color.dark_grey;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.orange;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.default_shape_line_color;
                break;
            case 2:
                color = R.color.dark_grey;
                color1 = R.color.dark_grey;
                color2 = R.color.dark_grey;
                color3 = R.color.orange;
                color4 = R.color.dark_grey;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.orange;
                vcolor4 = R.color.default_shape_line_color;
                break;
            case 3:
                color = R.color.dark_grey;
                color1 = R.color.dark_grey;
                color2 = R.color.dark_grey;
                color3 = R.color.dark_grey;
                color4 = R.color.orange;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.orange;
                break;
        }
        // All ten colors are applied after the switch, so each selection repaints every tab, not
        // just the old and new ones.
        tvSale.setTextColor(getActivity().getResources().getColor(color));
        tvShope.setTextColor(getActivity().getResources().getColor(color1));
        tvStogy.setTextColor(getActivity().getResources().getColor(color2));
        tvBuy.setTextColor(getActivity().getResources().getColor(color3));
        tvFiled.setTextColor(getActivity().getResources().getColor(color4));
        vSale.setBackgroundColor(getActivity().getResources().getColor(vcolor));
        vShop.setBackgroundColor(getActivity().getResources().getColor(vcolor1));
        vStogy.setBackgroundColor(getActivity().getResources().getColor(vcolor2));
        vBuy.setBackgroundColor(getActivity().getResources().getColor(vcolor3));
        vFiled.setBackgroundColor(getActivity().getResources().getColor(vcolor4));
    }

    /**
     * Tab ids map to the same page indexes that onPageSelected uses. The shop label is registered
     * as a listener but has no case, so a tap on it leaves the page unchanged. When the page does
     * change, the pager's call to onPageSelected does the recoloring.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_sale:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_report_story:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_report_buy:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_report_filed:
                viewPager.setCurrentItem(3);
                break;
        }
    }
}
