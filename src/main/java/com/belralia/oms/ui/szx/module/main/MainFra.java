/*
 * Shows one category of function shortcuts as a rearrangeable grid that is four cells wide, with
 * the category chosen by the "value" argument from newInstance. initPage loads the items from the
 * server and places each one by its 1-based row and column into menuList, one list per cell; an
 * item with children becomes a folder cell. initMenu pads the grid and attaches a ClassifyView
 * adapter. Every drag, merge or rename re-flattens menuList through setItem into JSON, and the
 * latest snapshot is posted once edits pause for a second.
 */
package com.belralia.oms.ui.szx.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.landero.classify.ClassifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.base.BaseFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.adapter.MainAdapter;
import com.belralia.oms.ui.szx.module.main.vo.ItemVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFra extends BaseFra {


    /**
     * The row width, used by initMenu to pad the cell count; the static position helpers write 4
     * directly.
     */
    private static final int ITEM_SIZE = 4;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.classify_view)
    ClassifyView classifyView;


    /**
     * The category from the arguments; it picks the title and is sent to both functionList and
     * functionListSet.
     */
    private int type;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    /**
     * One list per grid cell: an empty list is a blank slot, one entry is a shortcut, and several
     * entries are a folder's children. initMenu hands this same list to the adapter, and the
     * adapter callbacks index it by cell position.
     */
    private List<List<ItemVo>> menuList;

    public static MainFra newInstance(int value) {
        Bundle args = new Bundle();
        MainFra fragment = new MainFra();
        args.putInt("value", value);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 按网格位置(每行4个)查找对应行列的item
     *
     * @param position 现在的位置
     * @param items    处哪来的item列表
     * @return 当前位置的item
     */
    public static ItemVo getItem(int position, List<ItemVo> items) {
        // For example, position 5 gives row 2 and column 2; null is returned if no item has that
        // pair.
        int row = position / 4 + 1;
        int col = position % 4 + 1;
        for (ItemVo item : items) {
            if (item.getFCol() == col && item.getFRow() == row) {
                return item;
            }
        }
        return null;
    }

    /**
     * Inverse of getItem: row 2, column 3 gives (2-1)*4+3-1 = 6.
     */
    public static int getItemPosition(ItemVo vo) {
        return (vo.getFRow() - 1) * 4 + vo.getFCol() - 1;
    }

    /**
     * Flattens cell i into target. A single item gets slot i. Several items are renumbered 0..n-1
     * inside their folder, and the folder, reused or newly made, takes slot i and receives them as
     * children. An empty cell adds nothing, so blank slots are left out of the upload.
     */
    public static void setItem(int i, List<ItemVo> itemVos, List<ItemVo> target) {
        if (itemVos.size() > 1) {
            for (int j = 0; j < itemVos.size(); j++) {
                setItemPosition(j, itemVos.get(j));
            }
            ItemVo parent = itemVos.get(0).getParent();
            if (parent == null) {
                // A new folder's key joins the first two children's keys, so "A" and "B" give
                // "AB".
                parent = new ItemVo("", itemVos.get(0).getFKey() + itemVos.get(1).getFKey(), "", "新建文件夹", new ArrayList<>());
            }
            setItemPosition(i, parent);
            target.add(parent);
            parent.getFSon().clear();
            parent.getFSon().addAll(itemVos);
            // Every child is linked back, so onChangeTitle reaches the folder through
            // get(0).getParent() whatever the order.
            for (ItemVo son : itemVos) {
                son.setParent(parent);
            }
        } else if (itemVos.size() == 1) {
            setItemPosition(i, itemVos.get(0));
            target.add(itemVos.get(0));
        }
    }

    /**
     * For example, i = 7 gives row 2 and column 4.
     */
    public static void setItemPosition(int i, ItemVo vo) {
        int row = i / 4 + 1;
        int col = i % 4 + 1;
        vo.setFRow(row);
        vo.setFCol(col);
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_main;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Types other than 1–4 leave the title as the layout set it.
        type = getArguments().getInt("value");
        switch (type) {
            case 1:
                tvTitle.setText("业务单据");
                break;
            case 2:
                tvTitle.setText("报表中心");
                break;
            case 3:
                tvTitle.setText("外勤管理");
                break;
            case 4:
                tvTitle.setText("基础资料");
                break;
        }
        initPage();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initPage();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Jumps back to the first row whenever this page becomes the visible one.
        if (isVisibleToUser) {
            classifyView.getMainRecyclerView().scrollToPosition(0);
        }
    }

    private void initPage() {
        OkHttpHelper.request(Api.functionList(type), new NetCallBack<ResponseVo<List<ItemVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ItemVo>> listResponseVo) {
                // Each load replaces menuList instead of merging into it, so a refresh discards
                // local ordering that has not been uploaded.
                refreshLayout.finishRefresh();
                menuList = new ArrayList<>();
                for (int i = 0; i < listResponseVo.getData().size(); i++) {
                    List<ItemVo> items = new ArrayList<>();
                    ItemVo vo = listResponseVo.getData().get(i);
                    int position = getItemPosition(vo);
                    if (vo != null) {
                        // Children are linked to their parent here so that onChangeTitle and
                        // setItem can reach the folder from any child.
                        if (vo.getFSon().size() > 0) {
                            for (int j = 0; j < vo.getFSon().size(); j++) {
                                ItemVo son = vo.getFSon().get(j);
                                son.setParent(vo);
                                items.add(son);
                            }
                        } else {
                            items.add(vo);
                        }
                    }
                    addData(position, menuList, items);
                }
                initMenu(menuList);
            }
        });
    }

    // 不足position时先补空列表, 再插入到position处
    private void addData(int position, List<List<ItemVo>> data, List<ItemVo> items) {
        // Pads with empty cells until position exists, then inserts there, shifting later cells
        // right. With empty data and position 2, three blanks are added, and add(2, items) gives
        // [[], [], items, []].
        if (position > data.size() - 1) {
            data.add(new ArrayList<ItemVo>());
            addData(position, data, items);
        } else {
            data.add(position, items);
        }
    }

    private void initMenu(final List<List<ItemVo>> data) {
        // Rounds the cell count up to a full row: 6 cells gives last = 2, so 2 blanks are added
        // for 8.
        int last = data.size() % ITEM_SIZE;
        if (last != 0) {
            for (int i = 0; i < ITEM_SIZE - last; i++) {
                data.add(new ArrayList<ItemVo>());
            }
        }
        classifyView.setAdapter(new MainAdapter(data) {

            // Every edit appends a JSON snapshot; the runnable sends only the newest one.
            private List submitData = new ArrayList();
            private long lastEditTime = 0;
            private Handler handler;
            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (submitData.size() > 0) {
                        OkHttpHelper.requestPost(Api.functionListSet(),
                                Api.functionListSet(type, (String) submitData.get(submitData.size() - 1)),
                                new NetCallBack<ResponseVo>() {
                                    @Override
                                    public void doSuccess(ResponseVo o) {

                                    }
                                });
                    }
                }
            };

            @Override
            public void onChangeTitle(String title, int position) {
                super.onChangeTitle(title, position);
                // Treats the cell as a folder and renames the shared parent through its first
                // child.
                menuList.get(position).get(0).getParent().setFCaption(title);
                notifyItemChanged(position);
                //更新文件夹名称
                submit();
            }

            @Override
            protected void onItemClick(View view, int position, int itemPosition) {
                ItemVo itemData = null;
                // -1 means the cell itself was tapped, so its first entry is opened; tapping an
                // empty cell does nothing.
                if (itemPosition == -1) {
                    if (menuList.get(position).size() > 0) {
                        itemData = menuList.get(position).get(0);
                    }
                } else {
                    itemData = menuList.get(position).get(itemPosition);
                }
                if (itemData == null) {
                    return;
                }
                ActionHelper.action(itemData.getFKey(), itemData.getFCaption(), getActivity());
            }

            @Override
            protected void onCovered(int from, int to) {
                super.onCovered(from, to);
                submit();
            }

            @Override
            protected void onMoved(int from, int to) {
                super.onMoved(from, to);
                submit();
            }

            @Override
            protected void onMerged(int from, int to) {
                super.onMerged(from, to);
                submit();
            }

            @Override
            protected int onLeaveSubRegion(int from, List<ItemVo> subItemData, int to) {
                int i = super.onLeaveSubRegion(from, subItemData, to);
                submit();
                return i;
            }

            @Override
            protected void onSubMoved(List<ItemVo> subItemData, int from, int to) {
                submit();
            }

            // Positions are rebuilt from the current list order, so the uploaded rows and columns
            // follow the grid as it now stands, not the values the server sent.
            private void submit() {
                List<ItemVo> target = new ArrayList<>();
                for (int i = 0; i < menuList.size(); i++) {
                    setItem(i, menuList.get(i), target);
                }
                submitData.add(GsonUtils.getInstance().toJson(target));
                // An edit within 1 s of the previous one cancels the pending send, so a burst of
                // edits yields one request 1 s after the last.
                if (System.currentTimeMillis() - lastEditTime < 1000) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                handler = new Handler();
                handler.postDelayed(runnable, 1000);
                lastEditTime = System.currentTimeMillis();
            }
        });
    }

}
