/*
 * Base class for screens that type into an EditText through an on-screen numeric keypad instead of
 * the system keyboard. Subclasses supply the field and the VirtualKeyboardView. onCreate loads the
 * slide animations and the key labels, which initKeyboard's listeners use later, when keys are
 * pressed. When a subclass calls initKeyboard, it hides the system keyboard, opens the keypad with
 * a slide-in when the field is tapped, and closes it from the keypad's back area. Each key press
 * rebuilds the field's text from its trimmed value and moves the cursor to the end.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.view.keyboard.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public abstract class KeyboardAct extends BaseAct {
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    private Animation enterAnim;
    private Animation exitAnim;

    private void initAnim() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    protected void initKeyboard() {
        // Keeps the system keyboard hidden for this window, and the reflective call below also
        // stops the field from raising it when it gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            // The method is looked up by reflection. Any failure is printed, the field keeps its
            // default behaviour, and the rest of the setup still runs.
            Method method = EditText.class.getMethod(
                    "setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(getCurrentEditText(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVirtualKeyboardView().startAnimation(exitAnim);
                getVirtualKeyboardView().setVisibility(View.GONE);
            }
        });
        gridView = getVirtualKeyboardView().getGridView();
        gridView.setOnItemClickListener(onItemClickListener);

        getCurrentEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVirtualKeyboardView().setFocusable(true);
                getVirtualKeyboardView().setFocusableInTouchMode(true);
                getVirtualKeyboardView().startAnimation(enterAnim);
                getVirtualKeyboardView().setVisibility(View.VISIBLE);
            }
        });
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions 0 to 10, except 9, are digit keys whose "name" label is appended to the
            // trimmed text. For example, "12" plus a key named "5" gives "125".
            if (position < 11 && position != 9) {//点击P0-P10，按顺序添加到content尾部
                String amount = getCurrentEditText().getText().toString().trim();
                amount = amount + valueList.get(position).get("name");

                getCurrentEditText().setText(amount);

                // setText would leave the cursor at the start, so it is moved to the end after
                // every change.
                getCurrentEditText().setSelection(getCurrentEditText().getText().length());
            } else {//点击小数点或退格键
                // Position 9 adds its label only when the text has no "." yet. So "3.1" stays as
                // it is, while "3" gets the label appended.
                if (position == 9) {   //点击小数点，只能输入一个
                    String amount = getCurrentEditText().getText().toString().trim();
                    if (amount.contains(".")){
                        //已经有一个点了 不能输入第二点
                    }else{
                        amount = amount + valueList.get(position).get("name");
                        getCurrentEditText().setText(amount);

                        getCurrentEditText().setSelection(getCurrentEditText().getText().length());
                    }
                }
                // Positions above 11 match none of these branches, so pressing them does nothing.
                if (position == 11) {   //退格键
                    String amount = getCurrentEditText().getText().toString().trim();
                    // Backspace removes the last character of the trimmed text, for example "12"
                    // becomes "1", and empty text is left alone.
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        getCurrentEditText().setText(amount);

                        getCurrentEditText().setSelection(getCurrentEditText().getText().length());
                    }
                }
            }
        }
    };


    /**
     * Called again on every key press rather than being cached in a field.
     */
    protected abstract EditText getCurrentEditText();

    public abstract VirtualKeyboardView getVirtualKeyboardView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAnim();
        // Read after super.onCreate, so the keypad view is only queried once the base setup has
        // run.
        valueList = getVirtualKeyboardView().getValueList();
    }
}
