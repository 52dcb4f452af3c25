/*
 * Shows search results for the region picker in its own indexed list. bindData stores the full
 * list and builds a fresh SearchCityAdapter; bindQueryText and bindSubmitQueryText then route each
 * query by the mode given to bindData. REGION and COUNTRY match the stored list by pinyin prefix
 * or name substring, while COUNTRY_ALL asks a remote city service through Retrofit and RxJava and
 * shows the rows it returns. A click on a result goes to the OnEventClickListener, and a running
 * remote request is disposed when a new one starts and in onDestroyView.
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

import androidx.annotation.Nullable;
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
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    // search modes handed in through bindData
    private static final int COUNTRY = 123;
    /**
     * Selects the remote lookup; COUNTRY and REGION filter the list from bindData instead.
     */
    private static final int COUNTRY_ALL = 234;
    /**
     * Must equal RegionPickerActivity.REGION so the activity's default launch selects local
     * filtering.
     */
    private static final int REGION = 334;

    /**
     * Full list from the last bindData; the local filter scans it on each query.
     */
    private List<City> mData = new ArrayList<>();

    /**
     * Copy of the results on screen: filled by bindData, replaced by each COUNTRY or COUNTRY_ALL
     * result and cleared on an empty COUNTRY_ALL query or a failed request.
     */
    private List<City> mTemp = new ArrayList<>();

    private IndexableLayout mIndexLayout;
    private TextView mTvNoResult;
    private SearchCityAdapter mAdapter;
    private int type;
    /**
     * Query saved when one arrives before data; bindData replays it through the new adapter's
     * filter.
     */
    private String mQueryText;
    /**
     * volatile because it is written in performFiltering on the Filter's worker thread and read on
     * the main thread in onDestroyView.
     */
    private volatile Disposable mSearchDisposable;

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Called without a null check when a result is clicked, so it must be set before the list
     * built by bindData can be tapped.
     */
    private OnEventClickListener onClickListener;

    public interface OnEventClickListener {
        void onCityClick(City city);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = (TextView) view.findViewById(R.id.tv_no_result);
        mIndexLayout = (IndexableLayout) view.findViewById(R.id.index_layout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending remote search so its callbacks no longer update mIndexLayout and
        // mTvNoResult once the view is gone.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
    }

    /**
     * Called by RegionPickerActivity after its own adapter has indexed the list; the view must
     * already exist because mIndexLayout is used. A null list leaves mData and mTemp empty.
     */
    public void bindData(List<City> data, int type) {

        this.type = type;

        mData.clear();
        mTemp.clear();

        if (data != null) {
            mTemp.addAll(data);
            mData.addAll(data);
        }


        // Each call installs a new layout manager and adapter, so the filter from an earlier call,
        // cached per adapter, is dropped too.
        mIndexLayout.setLayoutManager(new LinearLayoutManager(getContext()));

        // Registers the city-name lexicon with the pinyin library so pinyin conversion of city
        // names uses it.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(getContext())));

        mIndexLayout.setCompareMode(0);
        mAdapter = new SearchCityAdapter(getContext());
        mIndexLayout.setAdapter(mAdapter);
        mAdapter.setDatas(data);
        mIndexLayout.setOverlayStyle_Center();

        if (mQueryText != null && mAdapter != null && mAdapter.getFilter() != null) {
            mAdapter.getFilter().filter(mQueryText);
        }

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                // Hands the tapped City to the activity, which returns it as the picker result.
                onClickListener.onCityClick(entity);
            }
        });
    }

    /**
     * Lowercases the query before filtering; for "Lon" the filter gets "lon", so the pinyin must
     * start with "lon" or the name must contain "lon" in that case.
     */
    public void bindQueryText(String query) {
        DeviceLogger.info("bindQueryText==" + query + "==type==" + type);

        if (type == COUNTRY) {
            if (mData == null) {
                mQueryText = query.toLowerCase();//全部转成小写，拼音也是这样
                return;
            }
            // In COUNTRY mode an empty query is ignored, so the previous matches stay on screen.
            if (!TextUtils.isEmpty(query) && mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(query.toLowerCase());//全部转成小写，拼音也是这样
            }
        } else if (type == COUNTRY_ALL) {
            // An empty query clears the results at once without contacting the server.
            if (query.isEmpty()) {
                mTemp.clear();
                mAdapter.items.clear();
                mAdapter.notifyDataSetChanged();
                return;
            }
            if (mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(query.toLowerCase());//全部转成小写，拼音也是这样
            }
        } else {
            if (mData == null) {
                DeviceLogger.info("122==");
                mQueryText = query.toLowerCase();//全部转成小写，拼音也是这样
                return;
            }
            if (!TextUtils.isEmpty(query)) {
                DeviceLogger.info("124==");
                if (mAdapter != null && mAdapter.getFilter() != null) {
                    DeviceLogger.info("127==");
                    mAdapter.getFilter().filter(query.toLowerCase());//全部转成小写，拼音也是这样
                    return;
                }
                DeviceLogger.info("129==");
            }
        }
    }

    /**
     * Only COUNTRY_ALL reacts to submit, sending the text to the server again; the local modes
     * already filter on every change.
     */
    public void bindSubmitQueryText(String query) {
        if (type == COUNTRY_ALL) {
            if (TextUtils.isEmpty(query)) {
                return;
            }
            if (mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(query.toLowerCase());//全部转成小写，拼音也是这样
            }
        }
    }

    /**
     * An inner class so it reads the fragment's type, mData, mTemp and views directly.
     */
    class SearchCityAdapter extends IndexableAdapter<City> implements Filterable {

        /**
         * Results shown in COUNTRY and COUNTRY_ALL modes; set by publishResults or by the remote
         * response.
         */
        private List<City> items = new ArrayList<>();
        private LayoutInflater mInflater;
        private Filter mFilter;

        public SearchCityAdapter(Context context) {
            super();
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
            IndexVH vh = (IndexVH) holder;
            vh.tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City entity) {
            ContentVH vh = (ContentVH) holder;

            // Appends the country in parentheses when present, e.g. name "Paris" with country
            // "France" shows "Paris(France)".
            if (entity.getCountry() == null) {
                vh.tv.setText(entity.getName());
            } else {
                vh.tv.setText(entity.getName() + "(" + entity.getCountry() + ")");
            }
        }

        @Override
        public Filter getFilter() {
            // One Filter per adapter, so a later filter call replaces requests queued on an
            // earlier one.
            if (mFilter != null) {
                return mFilter;
            }
            mFilter = new Filter() {
                /**
                 * 在这里实现我的过滤逻辑啊
                 */
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // performFiltering runs on the Filter's worker thread. In REGION mode the list
                    // is replaced here through setDatas, since publishResults has no branch for
                    // this mode.
                    if (type == REGION) {
                        ArrayList<City> cities = new ArrayList<>();
                            // 过滤出新数据
                            for (City city : mData) {
                                // A city matches when its pinyin starts with the query or its name
                                // contains it; the query arrives already lowercased from the
                                // callers.
                                if (city.getPinyin().startsWith(constraint.toString()) ||
                                        city.getName().contains(constraint)) {
                                    cities.add(city);
                                }
                            }
                            FilterResults results = new FilterResults();
                            results.count = cities.size();
                            results.values = cities;
                            setDatas(cities);
                            return results;
                    } else if (type == COUNTRY) {
                        ArrayList<City> cities = new ArrayList<>();
                            // 过滤出新数据
                            for (City city : mData) {
                                if (city.getPinyin().startsWith(constraint.toString()) ||
                                        city.getName().contains(constraint)) {
                                    cities.add(city);
                                }
                            }
                            FilterResults results = new FilterResults();
                            results.count = cities.size();
                            results.values = cities;
                            // Besides setDatas, COUNTRY results are returned so publishResults can
                            // copy them into items and mTemp.
                            setDatas(cities);
                            return results;
                    } else if (type == COUNTRY_ALL) {
                        // The request carries the app's language string and the query text as
                        // given to filter.
                        CityRemote.CityRequest request = new CityRemote.CityRequest();
                        request.lang = getString(R.string.language);
                        request.name = constraint.toString();
                         // Disposing the previous request means only the latest query's response
                         // can change the list.
                         if (mSearchDisposable != null) {
                             mSearchDisposable.dispose();
                         }
                         // Runs on the io scheduler, resubscribes up to 3 times after an error (so
                         // at most 4 attempts), and delivers results on the main thread, where the
                         // views are updated.
                         mSearchDisposable = RetrofitClient.retrofit()
                                .create(CityRemote.class)
                                 .getCity(request)
                                 .subscribeOn(Schedulers.io())
                                 .retry(3)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(
                                         response -> {
                                             // A response with code 407 is dropped and the current
                                             // results stay as they are.
                                             if (response.getCode() == 407) {return;}
                                             // With rows present, items and mTemp are replaced;
                                             // zero rows shows the no-result text and hides the
                                             // list. The FilterResults object here only carries
                                             // the count.
                                             if (response.isOk() && response.getRows() != null) {
                                                 List<City> cities = response.getRows();
                                                 // 过滤出新数据
                                                 FilterResults results = new FilterResults();
                                                 results.count = cities.size();
                                                 results.values = cities;

                                                 items.clear();
                                                 items.addAll(cities);

                                                 mTemp.clear();
                                                 mTemp.addAll(cities);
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
                                                 // A failed response or one without rows shows the
                                                 // no-result text.
                                                 mTvNoResult.setVisibility(View.VISIBLE);
                                                 mIndexLayout.setVisibility(View.GONE);
                                                 mIndexLayout.clearDisappearingChildren();
                                             }
                                    },
                                        error -> {
                                        // After the retries run out, a tip dialog shows an error
                                        // message derived from the error, with
                                        // base_wait_tip_dialog_error as default, then the results
                                        // are cleared and hidden.
                                        DialogSupport.tipDialog(requireActivity())
                                                .resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                .setMessageResource(
                                                        GlobalTaskManager.getErrorMessage(error, R.string.base_wait_tip_dialog_error))
                                                .show();
                                        Logger.Companion.error(null,error);
                                        mTemp.clear();
                                        items.clear();
                                        mIndexLayout.setVisibility(View.GONE);
                                        mTvNoResult.setVisibility(View.VISIBLE);
                                        notifyDataSetChanged();
                                        }
                                  );
                     }
                    // COUNTRY_ALL results arrive later through the subscription, so null is
                    // returned; publishResults reads results only in COUNTRY mode, which never
                    // reaches this line.
                    return null;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread after performFiltering; only COUNTRY mode copies its
                    // matches into items and mTemp and refreshes.
                    if (type == COUNTRY) {
                        ArrayList<City> cities = (ArrayList) results.values;
                        items.clear();
                        mTemp.clear();

                        //mTemp必须保存数据！！！
                        mTemp.addAll(cities);
                        items.addAll(cities);

                        // With no match the message is shown and the list removed; otherwise the
                        // message becomes INVISIBLE, still taking its space.
                        if (results.count == 0) {
                            mTvNoResult.setVisibility(View.VISIBLE);
                            mIndexLayout.setVisibility(View.GONE);
                        } else {
                            mTvNoResult.setVisibility(View.INVISIBLE);
                            mIndexLayout.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();   //刷新数据

                    }
                }
            };
            return mFilter;
        }

        /**
         * Holds a section title row from item_index_city.
         */
        private class IndexVH extends RecyclerView.ViewHolder {
            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_index);
            }
        }

        /**
         * Holds a result row from item_city, filled by onBindContentViewHolder.
         */
        private class ContentVH extends RecyclerView.ViewHolder {
            TextView tv;

            public ContentVH(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
