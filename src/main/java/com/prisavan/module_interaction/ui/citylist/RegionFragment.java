/*
 * Hosts the searchable city list that is shown over the picker while a query is typed. bindData
 * stores the full list in mData and builds a fresh SearchCityAdapter. Query text then goes through
 * that adapter's Filter: for CITY it matches mData locally, and for WEATHER it sends a remote
 * request whose answer is applied on the main thread. Results are mirrored into items and mTemp,
 * and an empty result swaps the list for the no-result text. onCreateView must run before
 * bindData, and bindData before any query, since the layout and the adapter are set up there.
 * Clicks go to the listener set by setOnEventClickListener.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RegionFragment extends Fragment {

    /**
     * Receives content clicks; it must be set before the user can click a result.
     */
    private OnEventClickListener onClickListener;

    private IndexableLayout mIndexLayout;
    private int type;
    private SearchCityAdapter mAdapter;
    /**
     * A query kept for later; when it is set, bindData re-applies it through the new adapter's
     * filter.
     */
    private String mQueryText;
    /**
     * mData holds the full list searched in CITY mode; mTemp mirrors whatever results the list
     * currently shows.
     */
    private List<City> mData = new ArrayList<>();
    private List<City> mTemp = new ArrayList<>();
    private TextView mTvNoResult;
    /**
     * The in-flight remote search. It is volatile because it is replaced from the filter's worker
     * thread and disposed from the main thread.
     */
    private volatile Disposable mSearchDisposable;

    public void setOnEventClickListener(OnEventClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mIndexLayout = view.findViewById(R.id.index_layout);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending remote search so that its callback does not touch views that are being
        // torn down.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Rebuilds everything on each call. The elements are copied into the fragment's own lists, and
     * a null list, as passed in WEATHER mode, leaves both lists empty. A new adapter also means a
     * new Filter, so any earlier filter state is dropped.
     */
    public void bindData(List<City> data, int type) {
        this.type = type;
        mData.clear();
        mTemp.clear();
        if (data != null) {
            mTemp.addAll(data);
            mData.addAll(data);
        }
        mIndexLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getContext())));
        mIndexLayout.setCompareMode(0);
        mAdapter = new SearchCityAdapter(getContext());

        mIndexLayout.setAdapter(mAdapter);
        mAdapter.setDatas(data);
        mIndexLayout.setOverlayStyle_Center();
        if (mQueryText != null) {
            if (mAdapter != null && mAdapter.getFilter() != null)
                mAdapter.getFilter().filter(mQueryText);
        }
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                onClickListener.onCityClick(entity);
            }
        });
    }

    /**
     * Text is lowercased before filtering. For CITY, non-empty text filters locally, and empty
     * text is ignored so the last results stay. For WEATHER, empty text clears the shown results
     * at once and any other text starts a remote search; this path needs bindData to have created
     * mAdapter.
     */
    public void bindQueryText(String newText) {
        if (type == CityPickerActivity.CITY) {
            if (mData == null) {
                mQueryText = newText.toLowerCase();
                return;
            }
            if (!TextUtils.isEmpty(newText) && mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(newText.toLowerCase());
            }
        } else if (type == CityPickerActivity.WEATHER) {
            if (newText.isEmpty()) {
                mTemp.clear();
                mAdapter.items.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                if (mAdapter != null && mAdapter.getFilter() != null) {
                    mAdapter.getFilter().filter(newText.toLowerCase());
                }
            }
        }
    }

    /**
     * An indexable adapter that also implements Filterable; it renders rows the same way
     * CityAdapter does and owns the Filter that drives searching. It is an inner class so the
     * filter can read the fragment's type, mData, mTemp and views.
     */
    class SearchCityAdapter extends IndexableAdapter<City> implements Filterable {
        /**
         * The results currently shown, refreshed by both filter paths.
         */
        private List<City> items = new ArrayList<>();
        private LayoutInflater mInflater;
        private Filter mFilter;

        public SearchCityAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_city, parent, false);
            return new IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_city, parent, false);
            return new ContentVH(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            TextView tv = ((IndexVH) holder).tv;
            tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City entity) {
            TextView tv = ((ContentVH) holder).tv;
            if (entity.getCountry() != null) {
                tv.setText(entity.getName() + "(" + entity.getCountry() + ")");
            } else {
                tv.setText(entity.getName());
            }
        }

        @Override
        public Filter getFilter() {
            // The Filter is created once per adapter and then cached.
            if (mFilter != null) {
                return mFilter;
            }
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    if (type == CityPickerActivity.CITY) {
                        List<City> mFilterList = new ArrayList<>();
                        for (City person : mData) {
                            // A city matches when its pinyin starts with the lowercased query or
                            // its name contains the query; for example, "bei" matches a pinyin
                            // beginning with "bei", and a query in Chinese characters matches by
                            // name.
                            if (person.getPinyin().startsWith(constraint.toString()) || person.getName().contains(constraint)) {
                                mFilterList.add(person);
                            }
                        }
                        FilterResults results = new FilterResults();
                        results.count = mFilterList.size();
                        results.values = mFilterList;
                        // The adapter data is replaced with the matches here; publishResults then
                        // copies them into items and mTemp and toggles the empty view.
                        setDatas(mFilterList);
                        return results;
                    } else if (type == CityPickerActivity.WEATHER) {
                        CityRemote.CityRequest request = new CityRemote.CityRequest();
                        request.lang = getString(R.string.language);
                        request.name = constraint.toString();
                        // Disposing the previous request first means only the latest query's
                        // response updates the list.
                        if (mSearchDisposable != null) {
                            mSearchDisposable.dispose();
                        }
                        // The request runs on the io scheduler and is resubscribed up to three
                        // times on error. Its result or error is handled on the main thread, where
                        // views may be changed.
                        mSearchDisposable = RetrofitClient.retrofit().create(CityRemote.class).getCity(request)
                                .subscribeOn(Schedulers.io())
                                .retry(3)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((RemoteListResponse<City> response) -> {
                                    // A response with code 407 is dropped without changing the
                                    // list or the empty view.
                                    if (response.getCode() == 407) return;
                                    if (response.isOk() && response.getRows() != null) {
                                        List<City> mFilterList = response.getRows();
                                        FilterResults results = new FilterResults();
                                        results.count = mFilterList.size();
                                        results.values = mFilterList;
                                        items.clear();
                                        items.addAll(mFilterList);
                                        mTemp.clear();
                                        mTemp.addAll(mFilterList);
                                        // Zero rows shows the no-result text and hides the list;
                                        // any rows bring the list back.
                                        if (results.count == 0) {
                                            mTvNoResult.setVisibility(View.VISIBLE);
                                            mIndexLayout.setVisibility(View.GONE);
                                            mIndexLayout.clearDisappearingChildren();
                                        } else {
                                            mIndexLayout.setVisibility(View.VISIBLE);
                                            mTvNoResult.setVisibility(View.INVISIBLE);
                                        }
                                        setDatas(items);
                                        notifyDataSetChanged();
                                    } else {
                                        // A failed or row-less response is shown as no result, but
                                        // items and mTemp keep their previous content.
                                        mTvNoResult.setVisibility(View.VISIBLE);
                                        mIndexLayout.setVisibility(View.GONE);
                                        mIndexLayout.clearDisappearingChildren();
                                    }
                                }, e -> {
                                    // Once the retries are used up, a tip dialog reports the
                                    // error, the results are cleared and the no-result text is
                                    // shown.
                                    DialogSupport
                                            .tipDialog(requireActivity())
                                            .resetMetadata()
                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.base_wait_tip_dialog_error))
                                            .show();
                                    Logger.Companion.error(null, e);
                                    mTemp.clear();
                                    items.clear();
                                    mIndexLayout.setVisibility(View.GONE);
                                    mTvNoResult.setVisibility(View.VISIBLE);
                                    notifyDataSetChanged();
                                });
                    }
                    // WEATHER returns no results here because its update happens asynchronously in
                    // the subscriber above; any other type also gets null.
                    return null;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only CITY publishes here; WEATHER results were already applied by the
                    // subscriber.
                    if (type == CityPickerActivity.CITY) {
                        ArrayList<City> filterList = (ArrayList<City>) results.values;
                        items.clear();
                        mTemp.clear();
                        mTemp.addAll(filterList);
                        items.addAll(filterList);
                        if (results.count == 0) {
                            mTvNoResult.setVisibility(View.VISIBLE);
                            mIndexLayout.setVisibility(View.GONE);
                        } else {
                            mTvNoResult.setVisibility(View.INVISIBLE);
                            mIndexLayout.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    }
                }
            };
            return mFilter;
        }

        private class IndexVH extends RecyclerView.ViewHolder {
            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_index);
            }
        }

        private class ContentVH extends RecyclerView.ViewHolder {
            TextView tv;

            public ContentVH(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * A submit only searches in WEATHER mode and only for non-empty text; it repeats the query
     * that bindQueryText already sent for the same text.
     */
    public void bindSubmitQueryText(String newText) {
        if (type == CityPickerActivity.WEATHER && !TextUtils.isEmpty(newText) && mAdapter != null && mAdapter.getFilter() != null) {
            mAdapter.getFilter().filter(newText.toLowerCase());
        }
    }

    /**
     * Callback through which a clicked search result goes back to the host.
     */
    public interface OnEventClickListener {
        void onCityClick(City city);
    }
}
