/*
 * mine is the list behind the top grid. showFunctionGroups replaces its contents and rebuilds one
 * titled four-column grid per group inside ll_groups. Every edit changes mine in place and then
 * notifies mineAdapter, which keeps the grid in step with the list. initEvent creates mineAdapter
 * before it calls loadFunctions, because showFunctionGroups notifies that adapter.
 */
package com.galvofen.ubox.ui.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.FunctionBean;
import com.galvofen.ubox.bean.vo.FunctionGroupVo;
import com.galvofen.ubox.bean.vo.FunctionVo;
import com.galvofen.ubox.ui.home.presenter.FunctionEditPresenter;
import com.galvofen.ubox.utils.ImageLoaderUtils;

import contract.FunctionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Edits the home functions: a tap on a group tile adds it to "mine", a tap on one of mine removes
 * it, save sends the ids of mine in their order.
 */
public class MoreFunctionActivity extends BaseMvpAct<FunctionView, FunctionEditPresenter> implements FunctionView {
    /**
     * The chosen functions in display order. This same list instance feeds mineAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private final List<FunctionVo> mine = new ArrayList<>();
    private BaseQuickAdapter<FunctionVo, BaseViewHolder> mineAdapter;
    private LinearLayout groupLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_function;
    }

    @Override
    protected void initEvent() {
        getTitleView().setTitle(getString(R.string.more));
        groupLayout = findViewById(R.id.ll_groups);
        mineAdapter = createGrid(findViewById(R.id.rv_my_function), mine);
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mine directly because this grid has no header; later items shift
            // up, e.g. removing index 1 from [A, B, C] leaves [A, C].
            mine.remove(position);
            mineAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_save).setOnClickListener(view -> {
            List<String> ids = new ArrayList<>();
            for (FunctionVo functionVo : mine) {
                ids.add(functionVo.getId());
            }
            // Ids are joined with commas in list order, e.g. ids 3 then 7 give "3,7"; an empty
            // list sends an empty string.
            getPresenter().saveFunctions(String.join(",", ids));
        });
        getPresenter().loadFunctions();
    }

    @Override
    public FunctionEditPresenter createPresenter() {
        return new FunctionEditPresenter();
    }

    @Override
    public void showFunctionGroups(FunctionGroupVo groupVo, List<FunctionVo> functionVos) {
        mine.clear();
        if (functionVos != null) {
            mine.addAll(functionVos);
        }
        mineAdapter.notifyDataSetChanged();
        groupLayout.removeAllViews();
        for (Map.Entry<String, String> group : groupVo.getLeft().entrySet()) {
            List<FunctionVo> functions = groupVo.getRight().get(group.getKey());
            // A group title with no matching list in getRight is skipped, so it gets no title view
            // either.
            if (functions == null) {
                continue;
            }
            TextView title = new TextView(this);
            title.setText(group.getValue());
            groupLayout.addView(title);
            RecyclerView recyclerView = new RecyclerView(this);
            groupLayout.addView(recyclerView);
            createGrid(recyclerView, functions).setOnItemClickListener((adapter, view, position) -> {
                FunctionVo picked = functions.get(position);
                // Duplicates are matched by id, not by object, so picking a tile already in mine
                // changes nothing. A new pick goes to the end, e.g. [A, B] plus C gives [A, B, C].
                for (FunctionVo functionVo : mine) {
                    if (functionVo.getId().equals(picked.getId())) {
                        return;
                    }
                }
                mine.add(picked);
                mineAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns the adapter so the caller can attach its own click behaviour; both grids share the
     * cell layout and the FunctionBean mapping.
     */
    private BaseQuickAdapter<FunctionVo, BaseViewHolder> createGrid(RecyclerView recyclerView, List<FunctionVo> data) {
        BaseQuickAdapter<FunctionVo, BaseViewHolder> adapter = new BaseQuickAdapter<FunctionVo, BaseViewHolder>(R.layout.item_homepage_function, data) {
            @Override
            protected void convert(BaseViewHolder helper, FunctionVo item) {
                FunctionBean functionBean = FunctionBean.of(item);
                helper.setText(R.id.tv_function_name, functionBean.getName());
                ImageLoaderUtils.loadImage(helper.getView(R.id.iv_function_image), functionBean.getImageUrl());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
