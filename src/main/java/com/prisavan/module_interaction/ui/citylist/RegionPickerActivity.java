/*
 * Lets the user pick a region from a list built from a local JSON array of names, shown in an
 * indexed list with a search panel on top. onCreate wires the list adapter, the embedded
 * SearchFragment and the SearchView; once the adapter finishes indexing, the same list and the
 * launch type go to the fragment, which does the filtering. A click in either list puts the chosen
 * City under "city" in the result Intent and finishes with RESULT_OK. Callers build the launch
 * Intent with newIntent and read the choice with getCity.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityRegionPickerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.indexablerv.EntityWrapper;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_interaction.util.SearchViewUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.RegionJsonUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RegionPickerActivity extends MyBaseActivity<BMAC<ActivityRegionPickerBinding, RegionPickerViewModel>> {
    /**
     * Same value as SearchFragment's REGION mode, so the no-argument newIntent makes the fragment
     * filter the local list rather than query a server.
     */
    public final static int REGION = 334;
    private static final String TYPE = "TYPE";
    private int type;

    private SearchFragment mSearchFragment;
    private SearchView mSearchView;

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityRegionPickerBinding, RegionPickerViewModel> newAC() {
        // The factory lambda builds RegionPickerViewModel from the Application, and BR.vm names
        // the layout variable it is bound to.
        return new BMAC<>(this,
                R.layout.activity_region_picker,
                null,
                RegionPickerActivity.this,
                () -> new RegionPickerViewModel(getApplication()),
                Integer.valueOf(BR.vm));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be looked up before initDatas, because the adapter's index callback
        // passes the data to it.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.act_city_picker_search_fragment);
        IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mSearchView = (SearchView) findViewById(R.id.act_city_picker_searchview);
        SearchViewUtils.centerText(mSearchView, 48);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);
        CityAdapter adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        initDatas(adapter);

        indexableLayout.setOverlayStyle_Center();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                mSearchView.clearFocus();
                // The identify value is copied from the id, which initRegion sets to the item's
                // position in the JSON array.
                entity.setIdentify(entity.getId());
                Intent data = new Intent();
                data.putExtra("city", entity);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mSearchFragment.setOnEventClickListener(new SearchFragment.OnEventClickListener() {
            @Override
            public void onCityClick(City city) {
                mSearchView.clearFocus();
                city.setIdentify(city.getId());
                Intent data = new Intent();
                data.putExtra("city", city);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        initSearch();
        // Closes the screen when the ViewModel's finishActivity sets the finish state; a null
        // value is ignored.
        getAc().getViewModel().state.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch(state) {
                case finish:
                    finish();
                default:
                    break;
            }
        });

    }

    private void initDatas(CityAdapter adapter) {

        // Falls back to -1 when the extra is absent, a value none of SearchFragment's mode
        // constants match.
        type = this.getIntent().getIntExtra(TYPE,-1);

        initRegion(adapter);
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, RegionPickerActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return newIntent(context, REGION);
    }

    /**
     * Reads the City put under "city" by either click listener; data is the result Intent returned
     * to the caller.
     */
    public static City getCity(Intent data) {
        return data.getParcelableExtra("city");
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        // The search panel starts hidden so the full list is visible until text is typed.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        // Both callbacks return false so the SearchView keeps its own default handling of the
        // event.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                DeviceLogger.info("142" + query);
                mSearchFragment.bindSubmitQueryText(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                DeviceLogger.info("149" + newText);
                // The trim makes whitespace-only text, such as "  ", count as empty and hide the
                // panel, while the untrimmed text is still passed on below.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                // Every change is forwarded, including empty text, so the fragment can clear or
                // refilter its results.
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    private void initRegion(CityAdapter adapter) {
        List<City> list = new ArrayList<>();

        try {
            JSONArray regionJsonArray = RegionJsonUtils.localTimeZoneJsonArray();
            int num = regionJsonArray.length();

            for(int i = 0 ;i<regionJsonArray.length();i++){
                String region = (String) regionJsonArray.get(i);
                City city = new City();
                city.setName(region);
                // The id is the element's index as text, e.g. the third name gets id "2".
                city.setId(i + "");
                list.add(city);
            }
        } catch (Exception e) {
            // The catch sits outside the loop, so on failure the names read so far stay in the
            // list and are still shown.
            Logger.Companion.error(null,e);
        }

        // onFinished runs after the adapter has built its index; only then does the search
        // fragment receive the same list and the launch type.
        adapter.setDatas(list, new IndexableAdapter.IndexCallback<City>() {
            @Override
            public void onFinished(List<EntityWrapper<City>> datas) {
                mSearchFragment.bindData(list, type);
            }
        });
    }

    public void onBackClickListener(View.OnClickListener listener) {
    }

}
