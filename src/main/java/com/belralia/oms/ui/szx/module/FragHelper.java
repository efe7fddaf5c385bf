/*
 * Swaps and stacks fragments in a container, which is R.id.fl_content unless another id is passed.
 * initFra replaces whatever is in the container. displayFra hides the current primary fragment,
 * then shows or adds the new one under a per-instance tag, optionally putting it on the back stack
 * under that same name. removeAllFra pops those back-stack entries by tag. The primary navigation
 * fragment set by displayFra is how the next displayFra call knows which fragment to hide.
 */
package com.belralia.oms.ui.szx.module;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belralia.oms.R;

import java.util.List;

public class FragHelper {
    public static void initFra(Fragment fragment, FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        //替换不需要考虑是否为同一个fragment
        ft.setCustomAnimations(R.anim.in_from_right, 0, 0, R.anim.out_to_right);
        ft.replace(R.id.fl_content, fragment);
        //commitNow不支持回退栈
        ft.commitNow();
    }

    public static void removeAllFra(FragmentManager fm) {
        List<Fragment> fras = fm.getFragments();
        // Each tagged fragment pops the back-stack entry of that name together with every entry
        // above it.
        for (int i = 0; i < fras.size(); i++) {
            Fragment fragment = fras.get(i);
            if (fragment != null) {
                // Only fragments with a non-empty tag trigger a pop. Fragments added by
                // displayFra always carry a tag and are popped by it.
                if (!TextUtils.isEmpty(fragment.getTag())) {
                    // 加入backStack后，要用popBackStack方法把fragment从backStack中弹出
                    fm.popBackStackImmediate(fras.get(i).getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    public static void displayFra(Fragment fragment, FragmentManager fm) {
        displayFra(fragment, fm, R.id.fl_content, true);
    }

    public static void displayFra(Fragment fragment, FragmentManager fm, boolean display) {
        displayFra(fragment, fm, R.id.fl_content, display);
    }

    public static void displayFra(Fragment fragment, FragmentManager fm, int flContent, boolean display) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.in_from_right, 0, 0, R.anim.out_to_right);
        // Class name plus identity hash gives each instance its own tag. For example, HomeFrag
        // with hash 12345 becomes "HomeFrag12345", so separate instances of one class are tracked
        // separately.
        String fraName = fragment.getClass().getSimpleName() + System.identityHashCode(fragment);
        Fragment currFra = fm.getPrimaryNavigationFragment();
        // The fragment is already primary, so the method returns and the transaction it started is
        // never committed.
        if (currFra == fragment) {
            return;
        }
        if (currFra != null) {
            ft.hide(currFra);
        }
        Fragment myFra = fm.findFragmentByTag(fraName);
        // A fragment that is found by its tag and still added is only shown again. Otherwise it is
        // added under its tag, and when display is true it is also pushed onto the back stack
        // under that name.
        if (myFra != null && myFra.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(flContent, fragment, fraName);
            if (display) {
                //加入回退栈
                ft.addToBackStack(fraName);
            }
        }
        // Marks it primary so that the next displayFra call hides it.
        ft.setPrimaryNavigationFragment(fragment);
        // The commit runs asynchronously and is allowed even after the activity's state is saved,
        // at the cost of this change possibly being lost on restore.
        ft.commitAllowingStateLoss();
    }
}
