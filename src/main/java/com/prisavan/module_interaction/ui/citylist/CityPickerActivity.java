/*
 * Lets the user pick a city and hands it back to the caller as the "city" extra with RESULT_OK.
 * The launch type set by newIntent decides where the cities come from. CITY fills an indexed list
 * from local time-zone JSON and gives the same list to the embedded search fragment, while WEATHER
 * leaves the list empty and lets the fragment look cities up remotely. Typing in the SearchView
 * shows or hides the fragment and forwards the text, and a click in either list ends the activity
 * with its result. The view model can also close the screen through its state.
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
import com.prisavan.module_interaction.databinding.ActivityCityPickerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.indexablerv.EntityWrapper;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.TimeZoneJsonUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityPickerActivity extends MyBaseActivity<BMAC<ActivityCityPickerBinding, CityPickerViewModel>> {

    /**
     * Intent extra key for the launch type; initDatas reads it, and a missing value becomes -1,
     * which loads nothing.
     */
    private static final String TYPE = "TYPE";

    /**
     * Launch types compared against the TYPE extra; only CITY and WEATHER change what onCreate
     * loads.
     */
    public static final int CITY = 123;

    public static final int WEATHER = 234;

    public static final int REGION = 334;

    private SearchView mSearchView;
    private int type;
    private SearchFragment mSearchFragment;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    /**
     * Defaults to CITY, the locally loaded list.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, CITY);
    }

    @Override
    protected BMAC<ActivityCityPickerBinding, CityPickerViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_city_picker, null,
                this,
                () -> new CityPickerViewModel(getApplication()),
                BR.vm);
    }

    public void onBackClickListener(View.OnClickListener listener) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search fragment must be found before initDatas runs, because both loading paths call
        // bindData on it.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.act_city_picker_search_fragment);

        IndexableLayout mIndexLayout = findViewById(R.id.indexableLayout);
        mSearchView = findViewById(R.id.act_city_picker_searchview);
        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        // Pinyin is set up with the city dictionary before any data reaches the adapter, so city
        // names are converted with that lexicon.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        mIndexLayout.setCompareMode(0);
        CityAdapter mAdapter = new CityAdapter(this);
        mIndexLayout.setAdapter(mAdapter);
        initDatas(mAdapter);
        mIndexLayout.setOverlayStyle_Center();
        // Clicks in the main list and in the search fragment act the same way: clear search focus,
        // copy the id into identify for WEATHER, then return the city and finish.
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {

            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                mSearchView.clearFocus();
                if (type == WEATHER) {
                    entity.setIdentify(entity.getId());
                }
                Intent intent = new Intent();
                intent.putExtra("city", entity);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mSearchFragment.setOnEventClickListener(new SearchFragment.OnEventClickListener() {
            @Override
            public void onCityClick(City city) {
                mSearchView.clearFocus();
                if (type == WEATHER) {
                    city.setIdentify(city.getId());
                }
                Intent intent = new Intent();
                intent.putExtra("city", city);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        initSearch();
        // Only the finish state is acted on; any other state, and null, is ignored.
        getAc().getViewModel().state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish: {
                        finish();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private void initDatas(CityAdapter mAdapter) {
        // The type field stays 0 until this call sets it; REGION or a missing extra leaves both
        // the title and the list untouched.
        type = getIntent().getIntExtra(TYPE, -1);
        if (type == CITY) {
            ((AppBarView)findViewById(R.id.act_city_pick_app_bar)).setTitle(getString(R.string.base_city_list_choose_a_city));
            initCityData(mAdapter);
        } else if (type == WEATHER) {
            ((AppBarView)findViewById(R.id.act_city_pick_app_bar)).setTitle(getString(R.string.base_city_List_weather));
            initWeather(mAdapter);
        }
    }

    /**
     * Reads the picked city back from the result intent, where the click handlers stored it under
     * the "city" key.
     */
    public static City getCity(Intent data) {
        return data.getParcelableExtra("city");
    }

    private void initSearch() {
        // The fragment starts hidden, so the indexed list stays visible until the user types.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment)
                .commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // The fragment acts on a submit only in WEATHER mode; returning false keeps
                // SearchView's default submit handling.
                mSearchFragment.bindSubmitQueryText(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty and hides the fragment. A transaction is
                // committed only when the visibility actually changes, and the raw text is
                // forwarded either way.
                if ((newText.trim()).length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment)
                                .commit();
                    }
                }
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    private void initWeather(CityAdapter mAdapter) {
        // Weather has no local list: the fragment gets null data, and its results come only from
        // remote search.
        mSearchFragment.bindData(null, type);
    }

    private void initCityData(CityAdapter mAdapter) {
        final List<City> list = new ArrayList<>();
        // Each JSON object supplies identify and name; if reading fails part way, the cities read
        // so far are kept and the error is logged.
        try {
            JSONArray jsonArray = TimeZoneJsonUtils.localTimeZoneJsonArray();
            for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                City city = new City();
                city.setIdentify(jsonObject.getString("identify"));
                city.setName(jsonObject.getString("name"));
                list.add(city);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        // The fragment receives the same list only after the adapter reports that indexing has
        // finished.
        mAdapter.setDatas(list, new IndexableAdapter.IndexCallback<City>() {
            @Override
            public void onFinished(List<EntityWrapper<City>> dataItems) {
                mSearchFragment.bindData(list, type);
            }
        });
    }
}
