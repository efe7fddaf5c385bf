package com.belralia.oms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.library.manager.AppManager;

/**
 * Base of the app's screens: keeps them on the AppManager stack, and is the click and list-item
 * listener the screens hand to their views (they override onClick / onItemClick and call super).
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Page-change callbacks for the screens that declare ViewPager.OnPageChangeListener and
     * override only the ones they need.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The back arrow of the title bar (android:onClick of ll_titlev_back).
     */
    public void BackSharingClick(View view) {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Whether the back key takes the screen off the AppManager stack and closes it.
     */
    public boolean isCloseActivity() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCloseActivity()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppManager.getAppManager().finishActivity(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
